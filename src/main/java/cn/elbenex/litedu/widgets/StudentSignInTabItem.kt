/*
 * Shows a sign-in tab with a label and a count. It is built in code through the three-argument
 * constructor, which inflates item_student_sign_in_tab and fills both texts; setCount then updates
 * the number.
 */
package cn.elbenex.litedu.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.elbenex.litedu.R

class StudentSignInTabItem @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by the three-argument constructor. An instance made through the XML constructors
     * leaves both fields unset, and calling setCount on it would throw.
     */
    private lateinit var mTvText: TextView
    private lateinit var mTvCount: TextView

    constructor(context: Context, text: String, count: String) : this(context) {
        val view = View.inflate(context, R.layout.item_student_sign_in_tab, null)
        mTvText = view.findViewById(R.id.mTvTitle)
        mTvCount = view.findViewById(R.id.mTvCount)
        mTvText.text = text
        mTvCount.text = count
        addView(view)
    }

    fun setCount(count: Int) {
        mTvCount.text = count.toString()
    }

}
