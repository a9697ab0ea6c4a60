/*
 * Extension functions that load an image into an ImageView through Glide, either from a URL or
 * from a resource id, and show the given error drawable if loading fails. They differ only in the
 * transform they apply: a centre crop, rounded corners whose radius is given in dp and converted
 * to pixels, or a circle crop.
 */
package cn.elbenex.litedu.utils

import android.content.Context
import android.widget.ImageView
import cn.elbenex.baselibrary.common.Dp2px
import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.litedu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestOptions.bitmapTransform

/**
 * 显示网络图片
 */
fun showImage(context: Context, imageView: ImageView, url: String, error: Int = R.drawable.ic_media_preload) {
    Glide.with(context)
        .load(url)
        .centerCrop()
        .apply(
            RequestOptions()
                .error(error)
        )
        .into(imageView)
}

/**
 * 显示网络圆角图片
 */
fun showCornerImage(context: Context, imageView: ImageView, url: String, radius: Float, error: Int = R.drawable.ic_media_preload) {
    Glide.with(context)
        .load(url)
        .apply(bitmapTransform(RoundedCorners(Dp2px(context, radius))))
        .apply(RequestOptions().error(error))
        .into(imageView)
}

/**
 * 显示网络图片圆形
 */
fun showRoundImage(context: Context, imageView: ImageView, url: String, error: Int = R.drawable.ic_media_preload) {
    Glide.with(context)
            .load(url)
            .apply(bitmapTransform(CircleCrop()))
            .apply(RequestOptions().error(error))
            .into(imageView)
}

/**
 * 显示资源图片圆形
 */
fun showRoundImage(context: Context, imageView: ImageView, url: Int, error: Int = R.drawable.ic_media_preload) {
    // With an Int argument, Glide loads an Android resource id instead of a URL.
    Glide.with(context)
            .load(url)
            .apply(bitmapTransform(CircleCrop()))
            .apply(RequestOptions().error(error))
            .into(imageView)
}
