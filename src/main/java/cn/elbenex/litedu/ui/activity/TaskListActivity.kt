/*
 * Shows the tasks passed in the launching intent and lets parent users toggle each task's
 * completion and submit them. Dagger injects the presenter, and this activity registers as its
 * view. The submit button calls the presenter's confirm, and on success confirmSuccess posts a
 * refresh event, shows a toast and closes. Header details come from intent extras for parents and
 * from the logged-in user's teacher profile otherwise.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle

import cn.elbenex.litedu.R
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Task
import cn.elbenex.litedu.data.event.RefreshNoticeEvent
import cn.elbenex.litedu.injection.compoent.DaggerTaskListComponent
import cn.elbenex.litedu.presenter.TaskListPresenter
import cn.elbenex.litedu.presenter.view.TaskListView
import cn.elbenex.litedu.ui.adapter.TaskListRvAdapter
import cn.elbenex.litedu.utils.showRoundImage

import kotlinx.android.synthetic.main.activity_task_list.*

import org.greenrobot.eventbus.EventBus

class TaskListActivity : BaseMvpActivity<TaskListPresenter>(), TaskListView {

	override fun injectComponent() {
		DaggerTaskListComponent.builder()
				.activityComponent(mActivityComponent)
				.build()
				.inject(this)
		// setMView must come after inject, because mPresenter is only assigned during injection.
		mPresenter.setMView(this)
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_task_list
	}

	override fun confirmSuccess() {
		// Posted before finishing so that any subscriber can reload its notices.
		EventBus.getDefault().post(RefreshNoticeEvent())
		showToast("提交成功！")
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initView()
	}

	private lateinit var mAdapter: TaskListRvAdapter
	/**
	 * Set only for parents, from the "id" extra, and 0 when that extra is absent.
	 */
	private var mId = 0

	private fun initView() {
		if (UserUtil.isParent()) {
			showRoundImage(this, mImgHead, intent.getStringExtra("logo"))
			mTvName.text = intent.getStringExtra("name")
			mTvCourseName.text = intent.getStringExtra("course")

			mId = intent.getIntExtra("id", 0)
		} else {
			// Non-null asserted, so a missing user throws here.
			val user = UserUtil.getUser()!!
			showRoundImage(this, mImgHead, user.teacher.logo)
			mTvName.text = user.teacher.nick_name
			mTvCourseName.text = user.teacher.course_label
		}

		val list = intent.getParcelableArrayListExtra<Task>("list")
		mRvTask.setVLinerLayoutManager()
		// Mode 1 is passed for parents and 2 for everyone else.
		mAdapter = TaskListRvAdapter(this, list, if (UserUtil.isParent()) 1 else 2)
		mRvTask.setAdapter(mAdapter)
		mAdapter.setOnRecyclerViewItemClickListener({ _, index ->
			if (UserUtil.isParent()) {
				val task = mAdapter.getItem(index) as Task
				// Toggle completion: stamp the current time if not completed yet, otherwise clear it
				task.complete_datetime = if (task.complete_datetime.isNullOrEmpty()) DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") else null
				mAdapter.notifyItemChanged(index)
			}
		})

		if (UserUtil.isParent()) {
			mToolbar.showRightBtnRound("提交") {
				// Sends the adapter's list, which holds the same task objects the click handler
				// toggles in place.
				mPresenter.confirm(mId, mAdapter.data)
			}
		}
	}

}
