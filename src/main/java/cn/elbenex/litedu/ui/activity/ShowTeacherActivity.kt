/*
 * Shows a bundled full-width image with a loading dialog over it until the image is ready. Glide
 * first decodes the drawable to a Bitmap, and the image view's height is set from that bitmap's
 * aspect ratio and the screen width. The bitmap is then loaded into the view. The dialog is hidden
 * only in the ready callback.
 */
package cn.elbenex.litedu.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.FrameLayout

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.baselibrary.widgets.camera.util.ScreenUtils
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.activity_show_teacher.*

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class ShowTeacherActivity : BaseActivity() {

    /**
     * Screen width in pixels, read once on first use inside the callback.
     */
    private val width: Int by lazy { ScreenUtils.getScreenWidth(this) }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
    }

    override fun getLayoutResId(): Int = R.layout.activity_show_teacher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoadingDialog()
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.img_teacher_page)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Scale the image height to the screen width, keeping the aspect ratio
                    val lp = mImg.layoutParams as FrameLayout.LayoutParams
                    // The float division keeps the ratio's fraction. A 540 by 1620 bitmap on a
                    // 1080 wide screen gives 3.0 × 1080 = 3240.
                    lp.height = (resource.height.toFloat() / resource.width * width).toInt()
                    mImg.layoutParams = lp
                    // Loads the bitmap only after the new height is set, so it is drawn at that
                    // size.
                    Glide.with(this@ShowTeacherActivity).load(resource).into(mImg)
                    hideLoadingDialog()
                }
            })
    }

}
