/*
 * Serves a fixed list of fragments to a pager through FragmentPagerAdapter, using each list index
 * as the page position.
 */
package cn.elbenex.litedu.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class TabFragmentPagerAdapter(val list: List<Fragment>, fg: FragmentManager) :
    FragmentPagerAdapter(fg) {
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment = list[position]

}
