/*
 * Edits the list of Task entries passed in the "jobs" extra and, on confirm, posts the adapter's
 * whole list over EventBus and closes. initView fills the list, adds a footer that appends a blank
 * Task on click, and seeds one blank row when the incoming list is empty. The confirm handler
 * reads mAdapter but only runs on a click, after initView has assigned it.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Task
import cn.elbenex.litedu.ui.adapter.AddJobsRvAdapter

import kotlinx.android.synthetic.main.activity_add_jobs.*

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.toast

class AddJobsActivity : BaseActivity() {

    private lateinit var mAdapter: AddJobsRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        mToolbar.showRightBtnRound("确定") {
            // Confirm is refused while any row's task text is empty, so only a fully filled list
            // is posted.
            mAdapter.data.firstOrNull { it.task.isEmpty() }?.let {
                toast("请输入完整数据！")
            } ?: run {
                EventBus.getDefault().post(mAdapter.data)
                finish()
            }
        }

        mRvJob.setVLinerLayoutManager()
        val view = View.inflate(this, R.layout.item_add_jobs_footer, null)
        mRvJob.addFootView(view)
        val jobs = intent.getParcelableArrayListExtra<Task>("jobs").apply {
            if (isEmpty()) add(Task("", null))
        }
        mAdapter = AddJobsRvAdapter(this, jobs)
        view.setOnClickListener {
            mAdapter.add(Task("", null))
        }
        mRvJob.adapter = mAdapter
    }

    override fun getLayoutResId(): Int = R.layout.activity_add_jobs
}
