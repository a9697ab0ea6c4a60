/*
 * Collects a post's text, images, attached tasks and share scope, then hands the assembled
 * PublishNews to the presenter. The image grid, task list and scope arrive asynchronously through
 * EventBus subscribers. These subscribers update fields that the publish click handler later
 * reads, so the activity registers in onCreate and unregisters in onDestroy. After the presenter
 * reports success through publishSuccess, a PublishNews event is broadcast and the screen closes.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.entity.PublishNews
import cn.elbenex.litedu.data.entity.Task
import cn.elbenex.litedu.data.event.ShareScope
import cn.elbenex.litedu.injection.compoent.DaggerNewPublishNewsComponent
import cn.elbenex.litedu.presenter.NewPublishNewsPresenter
import cn.elbenex.litedu.presenter.view.NewPublishNewsView
import cn.elbenex.litedu.ui.adapter.AddMediaRvAdapter

import kotlinx.android.synthetic.main.activity_new_publish_news.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class NewPublishNewsActivity : BaseMvpActivity<NewPublishNewsPresenter>(), NewPublishNewsView {
    /** all jobs. */
    private val mJobs = mutableListOf<Task>()
    /** recycler adapter. */
    private lateinit var mAdapter: AddMediaRvAdapter
    /** choose group id. */
    private var mClassTeamId = 0
    /** choose group type. */
    private var mReceiveType = "school"

    override fun getLayoutResId() = R.layout.activity_new_publish_news

    override fun injectComponent() {
        DaggerNewPublishNewsComponent
                .builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The view can only be attached once inject has supplied mPresenter, so this call must
        // follow the component build.
        mPresenter.setMView(this)
    }

    override fun publishSuccess() {
        showToast("发布成功！")
        // Posts an empty PublishNews purely as a signal to other subscribers before closing.
        EventBus.getDefault().post(PublishNews())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        initView()
        setListener()
    }

    /** init view. */
    private fun initView() {
        val list = mutableListOf<String>()
        // A single blank entry seeds the grid. Later additions keep it as the last item, and
        // publishing skips it.
        list.add("")

        val manager = GridLayoutManager(this, 3)
        manager.orientation = GridLayoutManager.VERTICAL
        mRvImg.layoutManager = manager
        mRvImg.isNestedScrollingEnabled = false

        mAdapter = AddMediaRvAdapter(this, list, false, true)
        mRvImg.adapter = mAdapter
    }

    /** set listener. */
    private fun setListener() {
        // click add task
        mAddJob.setOnClickListener {
            val intent = Intent(this@NewPublishNewsActivity, AddJobsActivity::class.java)
            // Sends a copy of the current tasks. The edited set comes back through onAddJobsEvent,
            // not as an activity result.
            intent.putParcelableArrayListExtra("jobs", ArrayList(mJobs))
            startActivity(intent)
        }

        // click select group
        mLlShareScope.setOnClickListener { startActivity<SelectShareScopeActivity>() }

        // input
        mEtContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly 140 switches the counter to the highlight colour, so
                // 139 or 0 keep the normal colour.
                if (mEtContent.length() == 140) {
                    mTvLimit.setTextColor(resources.getColor(R.color.like))
                } else {
                    mTvLimit.setTextColor(resources.getColor(R.color.data_en))
                }
                mTvLimit.text = "${mEtContent.length()}/140"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // publish
        mBtnConfirm.setOnClickListener {
            // An empty text field stops the publish with a toast, and nothing reaches the
            // presenter.
            if (mEtContent.isEmpty()) {
                Toast.makeText(this, "内容不能为空！", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val news = PublishNews()
            news.class_team_id = mClassTeamId
            news.content = mEtContent.text.toString()
            val images = mAdapter.getData()
            val imageList = mutableListOf<String>()
            // Blank entries, such as the trailing placeholder, are dropped so that only real image
            // values are sent.
            images.forEach {
                if (it.isNotEmpty()) {
                    imageList.add(it)
                }
            }
            news.images = imageList
            news.task_complete_list = mJobs
            news.receive_type = mReceiveType
            // Attachments are always sent as an empty list from this screen.
            news.attachment_list = ArrayList()

            mPresenter.newPublishNews(news)
        }
    }

    @Subscribe
    fun onAddJobsEvent(event: MutableList<Task>) {
        // The list is replaced, not appended to, so each event carries the full task set. For
        // example, a list of 3 tasks shows a count of 3.
        mJobs.clear()
        mJobs.addAll(event)
        mAddJob.setRightText("已添加${mJobs.size}个任务")
    }

    override fun onDestroy() {
        // Unregistering here pairs with the register in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        val images = mAdapter.getData()
        // Drops the last item, which is the blank placeholder, and adds a blank to the end of the
        // incoming URLs before handing them over. This keeps a placeholder as the final entry.
        images.removeAt(mAdapter.itemCount - 1)
        event.url.add("")
        mAdapter.addData(event.url)
    }

    @Subscribe
    fun onScopeSelectEvent(event: ShareScope) {
        mReceiveType = event.receive_type
        mClassTeamId = event.class_team_id
        // Any receive type other than school shows the chosen class name in the label.
        if (event.receive_type == "school") {
            mTvOpen.text = "公开·发布"
        } else {
            mTvOpen.text = "${event.className}·发布"
        }
    }
}
