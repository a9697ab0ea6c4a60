/*
 * Loads the image at the "url" fragment argument into a photo view with Glide, and hides the
 * progress bar once the image is ready.
 */
package cn.elbenex.litedu.ui.fragment.draft

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.litedu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.android.synthetic.main.fragment_draft_image_layout.*

class ImageFragment :Fragment() {
    private var mUrl:String? =""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_draft_image_layout,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so the synthetic mPhotoView and mProgressBar can be
        // resolved.
        initView()
    }

    private fun initView() {
        // Gives "" when the key is absent and null when there are no arguments.
        mUrl = arguments?.getString("url","")
        Glide.with(this)
                .load(mUrl)
                .listener(object :RequestListener<Drawable>{
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide handle the failure itself, and the progress
                        // bar stays visible.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        mProgressBar.setVisiable(false)
                        // Returning false lets Glide still place the drawable into mPhotoView.
                        return false
                    }
                })
                .into(mPhotoView)
    }
}
