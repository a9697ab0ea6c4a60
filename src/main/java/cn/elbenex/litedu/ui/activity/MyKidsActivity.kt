/*
 * Lists the user's children in a horizontally scrolling gallery and opens a child's details when
 * an item is tapped. initView must run before getKids because showView writes into mAdapter, and
 * initView creates it. The isInit flag stops onResume from repeating the first load. It is set
 * only after the first showView, so later resumes, such as a return from the detail screen, reload
 * the list.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.baselibrary.widgets.recyclerview.GalleryLayoutManager
import cn.elbenex.baselibrary.widgets.recyclerview.ScaleTransformer
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.injection.compoent.DaggerMyKidsActivityComponent
import cn.elbenex.litedu.presenter.MyKidsPresenter
import cn.elbenex.litedu.presenter.view.MyKidsView
import cn.elbenex.litedu.ui.adapter.MyKidsRvAdapter

import kotlinx.android.synthetic.main.activity_my_kids.*

class MyKidsActivity: BaseMvpActivity<MyKidsPresenter>(), MyKidsView {

    // Created in initView; any earlier access throws because the property is lateinit.
    private lateinit var mAdapter: MyKidsRvAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        mPresenter.getKids()
    }

    // Stays false until the first result arrives in showView.
    private var isInit = false

    private fun initView() {
        val galleryLayoutManager: GalleryLayoutManager = GalleryLayoutManager(0)
        // ScaleTransformer is applied to each item as the gallery scrolls.
        galleryLayoutManager.setItemTransformer(ScaleTransformer())
        galleryLayoutManager.attach(mRvKids)
        mAdapter = MyKidsRvAdapter(this, mutableListOf())
        mRvKids.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemChildClickListener(object : BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>, view: View, position: Int) {
                Intent(this@MyKidsActivity, StudentMsgActivity::class.java).apply {
                    // The Student is passed whole as an extra, so it must be Parcelable or
                    // Serializable for putExtra to accept it.
                    putExtra("student", mAdapter.getItem(position))
                    startActivity(this)
                }
            }
        })
        mBtnAdd.setOnClickListener {
        }
        mRlBack.setOnClickListener {
            finish()
        }
    }

    override fun showView(data: List<Student>?) {
        // The new list replaces the adapter's contents instead of being added to them.
        mAdapter.reSetData(data)
        isInit = true
    }

    override fun injectComponent() {
        DaggerMyKidsActivityComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun getLayoutResId() = R.layout.activity_my_kids

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimary), 0)
    }

    override fun onResume() {
        // Skips the reload on the first resume, because onCreate has already requested the kids.
        if (isInit)
            mPresenter.getKids()
        super.onResume()
    }
}
