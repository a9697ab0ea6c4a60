/*
 * Full-screen pager previewing the image and video paths passed in the "list" extra, opening at
 * the "position" extra with an index/count title. Each path gets an ImageFragment or VideoFragment
 * that holds the path as its "url" argument, and urlList and mFragments stay index-aligned with
 * the pager pages. Deleting the current page posts its index in a MediaPreview event, removes it
 * from both lists, and closes the screen once none remain. The shared video player is released on
 * destroy.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog

import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.event.MediaPreview
import cn.elbenex.litedu.ui.fragment.draft.ImageFragment
import cn.elbenex.litedu.ui.fragment.draft.VideoFragment

import com.dueeeke.videoplayer.player.VideoViewManager

import kotlinx.android.synthetic.main.activity_add_media_preview.*

import org.greenrobot.eventbus.EventBus

class AddMediaImgPreviewActivity : BaseActivity() {

    private lateinit var mFragments: MutableList<Fragment>
    private lateinit var urlList: ArrayList<String>
    private lateinit var mFragmentPageAdapter: FragmentStatePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        val currentPosition = intent.getIntExtra("position", 0)
        urlList = intent.getStringArrayListExtra("list")

        // The title is one-based: position 0 of 3 items reads 1/3.
        mToolbar.setTitleText("${currentPosition + 1}/${urlList.size}")

        mFragments = urlList.map {
            val fragment: Fragment = if (it.isVideo()) {
                VideoFragment()
            } else {
                ImageFragment()
            }
            val bundle = Bundle()
            bundle.putString("url", it)
            fragment.arguments = bundle
            fragment
        }.toMutableList()

        mFragmentPageAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = mFragments[position]

            override fun getCount(): Int = mFragments.size

            // Returning POSITION_NONE makes the pager drop and rebuild its pages on
            // notifyDataSetChanged, so a removed fragment does not stay on screen.
            override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE
        }

        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mToolbar.setTitleText("${position + 1}/${urlList.size}")
            }
        })

        mViewPager.adapter = mFragmentPageAdapter
        // This is set after the adapter, so the requested start page exists when the pager moves
        // to it.
        mViewPager.currentItem = currentPosition

        mImgDelete.setOnClickListener {
            AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("确定删除选中的图片/视频？")
            .setNegativeButton("取消",null)
            .setPositiveButton("确定",{ _, _ ->
                EventBus.getDefault().post(MediaPreview(mViewPager.currentItem))
                // The MediaPreview event is posted before this removal, so it carries the index of
                // the item being removed. Both lists must lose that same index to stay aligned
                // with the pager.
                urlList.removeAt(mViewPager.currentItem)
                mFragments.removeAt(mViewPager.currentItem)
                mFragmentPageAdapter.notifyDataSetChanged()
                mToolbar.setTitleText("${mViewPager.currentItem + 1}/${urlList.size}")
                if (urlList.isEmpty()) {
                    finish()
                }
            }).show()
        }
    }

    override fun onDestroy() {
        VideoViewManager.instance().release()
        super.onDestroy()
    }

    override fun getLayoutResId(): Int = R.layout.activity_add_media_preview

}
