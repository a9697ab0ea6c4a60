/*
 * Hosts three child fragments in a ViewPager under a TabLayout with custom tab views, built lazily
 * on the first show. onHiddenChanged drives it: the first non-hidden call runs initView once,
 * guarded by isInited, and every later visibility change returns the pager to the first page.
 */
package cn.elbenex.litedu.ui.fragment.main

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.elbenex.litedu.R
import cn.elbenex.litedu.ui.adapter.TabFragmentPagerAdapter
import cn.elbenex.litedu.ui.fragment.course.ClassScheduleFragment
import cn.elbenex.litedu.ui.fragment.course.PublishNewsFragment
import cn.elbenex.litedu.ui.fragment.course.StudentFileListFragment
import cn.elbenex.litedu.widgets.CourseTabItem

import com.kotlin.base.ui.fragment.BaseFragment

import kotlinx.android.synthetic.main.fragment_course.*

class CourseFragment : BaseFragment() {
    private var isInited = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_course, null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!isInited && !hidden) {
            initView()
            isInited = true
        }
        // Also runs on hide, so the pager is already on page 0 whenever the fragment reappears;
        // the selection listener then moves the highlight back to the first tab.
        if (isInited) {
            mViewPager.setCurrentItem(0,false)
        }
    }

    private fun initView() {
        val list = ArrayList<Fragment>()
        list.add(ClassScheduleFragment())
        list.add(StudentFileListFragment())
        list.add(PublishNewsFragment())
        val mTabPagerAdapter = TabFragmentPagerAdapter(list,childFragmentManager)
        mViewPager.run {
            adapter = mTabPagerAdapter
        }
        mViewPager.run {
            // With three pages, a limit of 3 keeps every child fragment alive once it has been
            // created.
            offscreenPageLimit=3
        }
        mTabLayout.run {
            setupWithViewPager(mViewPager)
        }
        // Custom views are attached after setupWithViewPager, which rebuilds the tabs from the
        // adapter and would drop views set earlier; only the first item starts selected, matching
        // the pager's initial page 0.
        val tabList = arrayListOf<CourseTabItem>()
        tabList.add(CourseTabItem(mContext,"课程安排",true))
        tabList.add(CourseTabItem(mContext,"学生档案",false))
        tabList.add(CourseTabItem(mContext,"发布消息",false))
        for(i in 0..tabList.size-1){
            val tabItem = tabList.get(i)
            mTabLayout.getTabAt(i)?.customView = tabItem
        }
        // Indexes tabList by tab position, so it assumes one tab per page in the same order as
        // list.
        mTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(p0: TabLayout.Tab) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab) {
                tabList.get(p0.position).setSelect(false)
            }

            override fun onTabSelected(p0: TabLayout.Tab) {
                tabList.get(p0.position).setSelect(true)
            }

        })

    }
}
