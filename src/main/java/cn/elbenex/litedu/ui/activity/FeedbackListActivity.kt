/*
 * Shows a list of after-school feedback entries passed in through the launching Intent and lets
 * the user open a share/delete popup on each one. The list is built once in initView, which runs
 * 200 ms after onCreate behind a loading dialog. Deleting goes through the injected
 * AfterSchoolPresenter, which reports back through deleteSuccess so the adapter drops the row at
 * the clicked position.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.AfterSchoolFeedback
import cn.elbenex.litedu.injection.compoent.DaggerAfterSchoolComponent
import cn.elbenex.litedu.presenter.AfterSchoolPresenter
import cn.elbenex.litedu.presenter.view.AfterSchoolView
import cn.elbenex.litedu.ui.adapter.FeedbackAndAfterSchoolRvAdapter
import cn.elbenex.litedu.widgets.popwin.ShareAndDeletePopupWin
import kotlinx.android.synthetic.main.activity_feedback_list.*

class FeedbackListActivity : BaseMvpActivity<AfterSchoolPresenter>(), AfterSchoolView {

    // The presenter comes from the Dagger component, so mView can only be assigned after inject
    // has run.
    override fun injectComponent() {
        DaggerAfterSchoolComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_feedback_list
    }

    private lateinit var mAdapter: FeedbackAndAfterSchoolRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        // initView is posted to run 200 ms later on the main thread, and the loading dialog stays
        // up until then.
        mTvTime.postDelayed({
            initView()
            hideLoadingDialog()
        }, 200)
    }

    private fun initView() {
        val list = intent.getParcelableArrayListExtra<AfterSchoolFeedback>("list")
        val single = intent.getBooleanExtra("single", false)
        val id = intent.getIntExtra("id", 0)
        val type = intent.getStringExtra("type")
        // In single mode the header is filled from the first entry, so the list extra must hold at
        // least one item.
        if (single) {
            mTvTime.text = list[0].time_paragraph
            mTvClassName.text = list[0].course_name
            mFlClass.setVisiable(true)
        }

        mRvFeedback.setVLinerLayoutManager()
        mAdapter = FeedbackAndAfterSchoolRvAdapter(this@FeedbackListActivity, list.toMutableList(), 2)
        mRvFeedback.setAdapter(mAdapter)
        // Scrolls to the first entry that matches both id and type; indexOfFirst gives -1 when
        // none matches.
        if (type.isNotEmpty()) {
            val index = list.indexOfFirst { it.id == id && it.teach_feedback_type == type }
            mRvFeedback.scrollToPosition(index)
        }

        mAdapter.setOnRecyclerViewItemChildClickListener(object : BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>?, view: View, position: Int) {
                val item = mAdapter.getItem(position)
                // Deletion is only offered for the current user's own entries that are not student manifests
                val popupWin = ShareAndDeletePopupWin(this@FeedbackListActivity,
                        (item.teach_feedback_type != "student_manifest" && item.user_id == UserUtil.user!!.user.id))
                // The position is the one captured at click time and is handed back unchanged to
                // deleteSuccess.
                popupWin.setOnDeleteListener {
                    mPresenter.deleteFeedback(item.id, position)
                }
                XPopup.Builder(this@FeedbackListActivity)
                        .atView(view)
                        .asCustom(popupWin)
                        .show()
            }
        })
    }

    override fun refreshList(data: List<AfterSchoolFeedback>?) {
    }

    // Removes the row at the position that was passed to deleteFeedback.
    override fun deleteSuccess(position: Int) {
        mAdapter.remove(position)
    }
}
