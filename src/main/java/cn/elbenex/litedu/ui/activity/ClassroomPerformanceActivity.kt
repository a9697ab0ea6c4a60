/*
 * Shows the classroom performance entries of one record, whose id, time and class name come from
 * the launching intent, and lets each student row gather media drafts and then be saved or
 * published. The presenter loads the list into the adapter. The adapter reports which row asked
 * for media, and later EventBus events add or remove media on that row. Confirm events go back to
 * the presenter, whose result collapses the published row. The EventBus subscription starts in
 * onCreate and ends in onDestroy.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.util.Log

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.entity.StudentPerformance
import cn.elbenex.litedu.data.event.ClassroomPerformanceEvent
import cn.elbenex.litedu.data.event.MediaPreview
import cn.elbenex.litedu.injection.compoent.DaggerClassroomPerformanceComponent
import cn.elbenex.litedu.presenter.ClassroomPerformancePresenter
import cn.elbenex.litedu.presenter.view.ClassroomPerformenceView
import cn.elbenex.litedu.ui.adapter.ClassroomPerformanceRvAdapter

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_classroom_performance.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ClassroomPerformanceActivity : BaseMvpActivity<ClassroomPerformancePresenter>(), ClassroomPerformenceView {

    /**
     * Row index last reported by the adapter's add-media callback. Both media handlers act on this
     * row, so they assume it is still the row that started the selection.
     */
    private var mAddMediaPosition: Int = 0

    private lateinit var mAdapter: ClassroomPerformanceRvAdapter

    private var mId: Int = 0
    private var mTime: String = ""
    private var mClassName: String = ""


    override fun injectComponent() {
        DaggerClassroomPerformanceComponent
            .builder()
            .activityComponent(mActivityComponent)
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun showList(list: List<StudentPerformance>?) {
        list?.forEach {
            // Makes sure each drafts list holds an empty entry, added at the end if absent. The
            // media add handler relies on that entry being last.
            if (!it.drafts.contains("")) {
                it.drafts.add("")
            }
            it.questions.forEach { question ->
                if (question.score == -1) {
                    // Scores of -1 are replaced with 9 before the list reaches the adapter.
                    question.score = 9
                }
            }
        }

        Log.i("ClassroomPerformanceActivity", list.toString())
        mAdapter.reSetData(list)
        // The loading dialog closes 500 ms after the adapter gets the data.
        mRvStudents.postDelayed({ hideLoadingDialog() }, 500)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()

        initView()
        // initView must run first so that mId holds the intent's id before the request.
        mPresenter.getList(mId)
        EventBus.getDefault().register(this)
    }


    private fun initView() {
        mId = intent.getIntExtra("id", 0)
        mTime = intent.getStringExtra("time")
        mClassName = intent.getStringExtra("class_name")

        mTvTime.text = mTime
        mTvClassName.text = mClassName

        mRvStudents.setVLinerLayoutManager()
        // remember which item asked to add media
        mAdapter = ClassroomPerformanceRvAdapter(this, ArrayList()) { mAddMediaPosition = it }
        mRvStudents.adapter = mAdapter
    }


    @Subscribe
    fun onConfirmPerformanceEvent(event: ClassroomPerformanceEvent) {
        //保存草稿
        if (event.position == -10) {
            // A position of -10 marks a draft save rather than publishing a row.
            mPresenter.saveClassroomPerformance(event.performance)
            return
        }

        //发布
        mPresenter.confirm(event.position, event.performance)

    }

    override fun confirmResult(position: Int, result: Boolean) {
        if (result) {
            // After a successful publish the row gets evaluate_datetime "1" and is collapsed.
            mAdapter.getItem(position).evaluate_datetime = "1"
            mAdapter.getItem(position).expand = false
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        val drafts = mAdapter.getItem(mAddMediaPosition).drafts
        // Drops the trailing empty entry, then appends the new urls followed by a fresh empty one.
        // For example, ["a",""] plus ["b"] gives ["a","b",""]. The event's own url list is
        // modified too.
        drafts.removeAt(drafts.size - 1)
        event.url.add("")
        drafts.addAll(event.url)
        mAdapter.notifyItemChanged(mAddMediaPosition)
    }

    @Subscribe
    fun onMediaPreviewRemoveEvent(event: MediaPreview) {
        // event.position indexes this row's drafts list directly.
        mAdapter.getItem(mAddMediaPosition).drafts.removeAt(event.position)
        mAdapter.notifyItemChanged(mAddMediaPosition)
    }


    override fun getLayoutResId(): Int = R.layout.activity_classroom_performance
}
