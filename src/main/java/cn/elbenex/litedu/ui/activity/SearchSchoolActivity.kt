/*
 * Lets the user pick a school by typing a search. It reuses SchoolListPresenter and the
 * SchoolListView callbacks but only follows the refresh path: onCreate requests with empty text
 * and 0.0 coordinates, and each text change requests again with the current text. Results land in
 * refreshView, which replaces the adapter data. Tapping a row posts a SelectSchoolEvent with that
 * school's id and name on the default EventBus and closes the screen, so the choice reaches only
 * subscribers registered at that moment.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.School
import cn.elbenex.litedu.data.event.SelectSchoolEvent
import cn.elbenex.litedu.injection.compoent.DaggerSchoolListComponent
import cn.elbenex.litedu.presenter.SchoolListPresenter
import cn.elbenex.litedu.presenter.view.SchoolListView
import cn.elbenex.litedu.ui.adapter.SearchSchoolRvAdapter

import kotlinx.android.synthetic.main.activity_search_school.*

import org.greenrobot.eventbus.EventBus

class SearchSchoolActivity : BaseMvpActivity<SchoolListPresenter>(), SchoolListView {

    private lateinit var mAdapter: SearchSchoolRvAdapter

    override fun getLayoutResId() = R.layout.activity_search_school

    override fun refreshView(data: List<School>?) {
        mAdapter.reSetData(data)
    }

    /**
     * Left empty: nothing here asks the presenter for more pages.
     */
    override fun loadmoreSchools(data: List<School>?) {

    }

    /**
     * A failed request leaves the current list on screen unchanged.
     */
    override fun loadError() {

    }

    override fun injectComponent() {
        DaggerSchoolListComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Links the presenter back to this view so its results reach refreshView.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Initial request, with the same arguments SchoolListActivity sends before any search text
        // or location is set.
        mPresenter.refresh("", 0.0, 0.0)
    }

    private fun initView() {
        mAdapter = SearchSchoolRvAdapter(this, mutableListOf())
        with(mSchoolRv) {
            setVLinerLayoutManager()
            setEmptyView(mEmptyView)
            setAdapter(mAdapter)
            mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Both values come from the same adapter item, cast to School; the event is
                    // posted before finish so it goes out while this screen is still alive.
                    EventBus.getDefault().post(SelectSchoolEvent((mAdapter.getItem(position) as School).id, (mAdapter.getItem(position) as School).name))
                    finish()
                }
            })
        }
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // One request is made per text change, using the full current text of the field
                // rather than the s argument.
                mPresenter.refresh(mEtSearch.text.toString(), 0.0, 0.0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }
}
