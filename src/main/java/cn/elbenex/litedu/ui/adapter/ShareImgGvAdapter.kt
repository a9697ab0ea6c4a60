/*
 * Feeds a grid with image strings: getView inflates item_grid_img once per recycled cell and keeps
 * its ImageView in a ViewHolder stored as the view's tag. Glide then loads the string at that
 * position into that ImageView with a RoundedCorners transform.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import cn.elbenex.baselibrary.widgets.RoundedCorners
import cn.elbenex.litedu.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ShareImgGvAdapter(private val context: Context, private val data: List<String>) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A null convertView means there is no cell to reuse, so the layout is inflated and its
        // holder is attached as the tag that the else branch casts back.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_grid_img, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        Glide.with(context).load(data[position])
            .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
            .into(holder.mImg)
        return view
    }

    override fun getItem(position: Int) = data[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = data.size

    class ViewHolder(view: View) {
        val mImg: ImageView = view.findViewById(R.id.mImg)
    }

}
