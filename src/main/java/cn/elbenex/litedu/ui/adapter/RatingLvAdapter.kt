/*
 * Binds a list of CommentRating entries to a ListView, one row per entry with a title and a rating
 * bar, and writes any change the user makes on a bar back into that entry's score. Rows are
 * recycled through a ViewHolder kept in the view's tag, and the rating listener is replaced on
 * every bind so it always points at the position now shown.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.support.v7.widget.AppCompatRatingBar
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RatingBar
import android.widget.TextView

import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.CommentRating

class RatingLvAdapter(
        private val context: Context,
        private val data: List<CommentRating>
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder

        // A new row is inflated and its holder stored in the tag. A recycled row reuses the holder
        // found there, which works because every row is created by this branch.
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_comment_rating, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        holder.mTvTitle.text = data[position].name

        // Detach the old listener first so setting the rating of a recycled view doesn't write back
        holder.mRatingBar.onRatingBarChangeListener = null
        holder.mRatingBar.rating = data[position].score.toFloat()
        // The listener turns the float rating into the Int score by truncation, so a bar showing
        // 3.5 stores 3. It captures this bind's position, so a rebind has to replace it.
        holder.mRatingBar.onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {

            override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                data[position].score = rating.toInt()
            }
        }

        return view
    }

    override fun getItem(position: Int): CommentRating = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = data.size

    class ViewHolder(view: View) {
        val mTvTitle: TextView = view.findViewById(R.id.mTvTitle)
        val mRatingBar: AppCompatRatingBar = view.findViewById(R.id.mRatingBar)
    }
}
