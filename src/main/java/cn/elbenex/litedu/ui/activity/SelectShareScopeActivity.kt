/*
 * Lets the user choose whether a post is shared with the whole school or with one class, and
 * reports that choice to whoever listens on EventBus. The presenter loads the classes and returns
 * them through setClassList, which fills the adapter; each SelectClass carries an isSelect flag
 * that the list keeps single-choice. The two rows switch which checkmark is visible and show or
 * hide the class list. The confirm button reads the visible checkmark, builds a ShareScope, posts
 * it and closes the screen.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.SelectClass
import cn.elbenex.litedu.data.event.ShareScope
import cn.elbenex.litedu.injection.compoent.DaggerSelectShareScopeComponent
import cn.elbenex.litedu.presenter.SelectShareScopePresenter
import cn.elbenex.litedu.presenter.view.SelectShareScopeView
import cn.elbenex.litedu.ui.adapter.SelectShareScopeClassRvAdapter

import com.transitionseverywhere.Fade
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_select_share_scope.*

import org.greenrobot.eventbus.EventBus

/**
 * 描述: 选择分享范围
 */
class SelectShareScopeActivity : BaseMvpActivity<SelectShareScopePresenter>(), SelectShareScopeView {

    override fun injectComponent() {
        DaggerSelectShareScopeComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        // Gives the presenter this view, so the result of getClass can come back through
        // setClassList.
        mPresenter.mView = this
    }

    private lateinit var mAdapter: SelectShareScopeClassRvAdapter

    override fun setClassList(list: List<SelectClass>?) {
        // Preselects the first class so that confirming with the class scope finds a selected
        // item; a null or empty list is passed on unchanged.
        list?.takeIf { it.isNotEmpty() }?.let { it[0].isSelect = true }
        mAdapter.reSetData(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // initView must run first, because setClassList writes into the lateinit mAdapter.
        mPresenter.getClass_2()
    }

    private fun initView() {
        mAdapter = SelectShareScopeClassRvAdapter(this, mutableListOf())
        mRvClass.setVLinerLayoutManager()
        mRvClass.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener { view, i ->
            mAdapter.data.forEach { it.isSelect = false }
            mAdapter.getItem(i)!!.isSelect = true
            mAdapter.notifyDataSetChanged()
        }

        mRlAll.setOnClickListener {
            // Only the class list fades; the checkmarks switch without the transition.
            TransitionManager.beginDelayedTransition(mLlContent, Fade().addTarget(mRvClass))
            mViewAllCheck.setVisiable(true)
            mViewClassCheck.setVisiable(false)
            mRvClass.setVisiable(false)
            // Rotation 0 marks the class list as collapsed and 180 as expanded.
            mViewArrow.rotation = 0f
        }
        mRlClass.setOnClickListener {
            // When the list is open, a tap only collapses it and keeps the class checkmark;
            // otherwise the scope switches to class and the list opens.
            if (mRvClass.visibility == View.VISIBLE) {
                TransitionManager.beginDelayedTransition(mLlContent, Fade().addTarget(mRvClass))
                mRvClass.setVisiable(false)
                mViewArrow.rotation = 0f
            } else {
                TransitionManager.beginDelayedTransition(mLlContent, Fade().addTarget(mRvClass))
                mViewAllCheck.setVisiable(false)
                mViewClassCheck.setVisiable(true)
                mRvClass.setVisiable(true)
                mViewArrow.rotation = 180f
            }
        }
        mToolbar.showRightBtnRound("确定") {
            // The scope comes from the visible checkmark, not from the list. School gives id 0 and
            // an empty label. Class gives the class's id and a label made from year_grade_name
            // followed by name, and confirming does nothing until one item is flagged.
            val share = if (mViewAllCheck.visibility == View.VISIBLE) ShareScope("school", 0, "")
            else mAdapter.data.firstOrNull { it.isSelect }?.let {
                ShareScope("class_team", it.id, it.year_grade_name + it.name)
            } ?: return@showRightBtnRound
            // Posted before finish, so subscribers get the scope as this screen closes.
            EventBus.getDefault().post(share)
            finish()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_select_share_scope
    }
}
