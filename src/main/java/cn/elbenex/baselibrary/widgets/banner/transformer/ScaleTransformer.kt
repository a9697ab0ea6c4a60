package cn.elbenex.baselibrary.widgets.banner.transformer

import android.support.v4.view.ViewPager
import android.view.View

/** Banner pages shrink as they slide away from the middle. */
class ScaleTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = 1 - 0.15f * Math.min(1f, Math.abs(position))
        page.scaleX = scale
        page.scaleY = scale
    }
}
