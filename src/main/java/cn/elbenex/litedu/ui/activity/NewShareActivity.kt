/*
 * Builds the screen for writing and publishing a share post. Parents first pick a child in a
 * horizontal carousel, which sets the student id that is sent. The text box shows a live
 * 140-character counter, and a three-column media grid shows mUrls with an empty entry kept last
 * as the add slot. The location is stored when a LocationSelectEvent arrives from
 * LocationActivity, and new media arrives through a MediaSelectAdd event; EventBus registration in
 * onCreate and unregistration in onDestroy bracket both. The publish button builds a ShareBody for
 * the presenter, and showResult closes the screen once publishing succeeds.
 */
package cn.elbenex.litedu.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.entity.ShareBody
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.event.LocationSelectEvent
import cn.elbenex.litedu.injection.compoent.DaggerNewShareComponent
import cn.elbenex.litedu.presenter.NewSharePresenter
import cn.elbenex.litedu.presenter.view.NewShareView
import cn.elbenex.litedu.ui.adapter.AddMediaRvAdapter
import cn.elbenex.litedu.ui.adapter.MyCommentKidsRvAdapter
import kotlinx.android.synthetic.main.activity_new_share.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class NewShareActivity : BaseMvpActivity<NewSharePresenter>(), NewShareView {
    private lateinit var mKidsAdapter: MyCommentKidsRvAdapter
    /**
     * Stays 0 unless a parent selects a kid in the carousel, and is sent as student_id either way.
     */
    private var mStudentId: Int = 0
    /**
     * Backs the media grid; its empty last entry is the add slot and is filtered out before
     * sending.
     */
    private val mUrls: MutableList<String> = mutableListOf()
    /**
     * Sent as text and left at "0" until a LocationSelectEvent arrives.
     */
    private var mLongitude = "0"
    private var mLatitude = "0"
    private lateinit var mAdapter: AddMediaRvAdapter

    override fun injectComponent() {
        DaggerNewShareComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Gives the presenter its view so that fetch and publish results come back through
        // showStudents and showResult.
        mPresenter.mView = this
    }

    /**
     * A null list leaves the carousel unchanged.
     */
    override fun showStudents(data: List<Student>?) {
        data?.let {
            mKidsAdapter.reSetData(data)
        }
    }

    /**
     * A false result does nothing, so the screen stays open with its input intact.
     */
    override fun showResult(result: Boolean) {
        if (result) {
            showToast("发布成功！")
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_new_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before initView so location and media events reach this screen for as long as
        // it lives.
        EventBus.getDefault().register(this)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Only parents get the child picker; for teachers the row is not shown and the student id
        // stays 0.
        if (UserUtil.isParent()) {
            mLlChild.setVisiable(true)
            val layoutManager = GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL)
            layoutManager.attach(mRvKids)
            layoutManager.setOnItemSelectedListener { _: RecyclerView, _: View, position: Int ->
                mKidsAdapter.getItem(position).also {
                    mStudentId = it.id
                }
            }
            // Uses the students cached on the logged-in user, and an empty list falls through to a
            // presenter fetch whose result returns via showStudents.
            val students = UserUtil.getUser()?.students ?: mutableListOf()
            mKidsAdapter = MyCommentKidsRvAdapter(this, students).also {
                mRvKids.adapter = it
            }
            if (students.isEmpty()) {
                mPresenter.getStudents()
            }
        }
        mToolbar.showRightBtnRound("发布") {
            // Empty content blocks publishing, while media and location are optional.
            if (mEtContent.isEmpty()) {
                Toast.makeText(this, "内容不能为空！", Toast.LENGTH_SHORT).show()
            } else {
                ShareBody().also {
                    it.content = mEtContent.text.toString()
                    it.auth_type = if (UserUtil.isParent()) "guardian" else "teacher"
                    // Drops the empty add-slot entry so that only real URLs are sent.
                    it.media_list = mUrls.filter { u -> u.isNotEmpty() }
                    it.site = mTvLocation.text.toString()
                    it.longitude = mLongitude
                    it.latitude = mLatitude
                    it.student_id = mStudentId
                    mPresenter.commit(it)
                }
            }
        }
        // trailing empty entry stands for the "add media" slot
        mUrls.add("")
        val context: Context = this
        mRvImg.isNestedScrollingEnabled = false
        mRvImg.layoutManager = GridLayoutManager(context, 3).also { it.orientation = GridLayoutManager.VERTICAL }
        mAdapter = AddMediaRvAdapter(context, mUrls, false, false).also {
            mRvImg.adapter = it

        }
        mEtContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // At exactly 140 characters the counter uses the like color, and below that it
                // uses data_en; for example, 35 characters shows "35/140" in data_en.
                if (mEtContent.length() == 140) {
                    mTvLimit.setTextColor(resources.getColor(R.color.like))
                } else {
                    mTvLimit.setTextColor(resources.getColor(R.color.data_en))
                }
                mTvLimit.text = "${mEtContent.length()}/140"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mBtnClear.setOnClickListener { mEtContent.setText("") }
        mLlLocation.setOnClickListener {
            // LocationActivity reports back through a LocationSelectEvent, not through an activity
            // result.
            this.startActivity<LocationActivity>()
        }
    }

    @Subscribe
    fun onLocationSelectEvent(event: LocationSelectEvent) {
        // The coordinates are kept as strings because ShareBody takes them in that form.
        mTvLocation.text = event.showText
        mLongitude = "${event.lon}"
        mLatitude = "${event.lat}"
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        // Removes the current trailing add slot and appends a new one after the incoming URLs so
        // that it stays last; data ["a",""] plus event ["b","c"] gives ["a","b","c",""]. This also
        // changes the event's own url list.
        mAdapter.data.removeAt(mAdapter.itemCount - 1)
        event.url.add("")
        mAdapter.addData(event.url)
    }
}
