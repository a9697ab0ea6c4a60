/*
 * Shows one oversight application in detail, using the "data" and "student" extras that
 * OverseeApplyActivity passes. It loads the kid's logo as a round avatar and fills in the name and
 * school. It maps handle_status to a result label, colour, icon and message. It also shows the
 * title, content and a dotted date, and an image grid only when the application has images.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle

import cn.elbenex.baselibrary.ext.setVisiable
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.OverseeApply
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.ui.adapter.ShareImgGvAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.synthetic.main.activity_oversee_apply_detail.*
import org.jetbrains.anko.textColor

class OverseeApplyDetailActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_oversee_apply_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val apply = intent.getParcelableExtra<OverseeApply>("data")
        val student = intent.getParcelableExtra<Student>("student")
        // Glide crops the logo to a circle and shows the default head while loading, on error, and
        // when logo is null.
        Glide.with(this)
                .load(student.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_default_head)
                        .circleCrop()
                        .error(R.drawable.ic_default_head)
                        .fallback(R.drawable.ic_default_head))
                .into(mImgHead)

        mTvName.text = student.name
        mTvSchoolName.text = student.school.name


        // Only these four statuses are mapped. Any other value leaves the result views as the
        // layout defines them.
        when (apply.handle_status) {
            "success" -> {
                mTvResult.text = "处理完"
                mTvResult.textColor = resources.getColor(R.color.colorPrimary)
                mViewIcon.setBackgroundResource(R.drawable.ic_big_check)
                mTvMsg.text = "校方将联系您对学校进行监管"
            }
            "fail" -> {
                mTvResult.text = "处理失败"
                mTvResult.textColor = resources.getColor(R.color.like)
                mViewIcon.setBackgroundResource(R.drawable.ic_big_fail)
                mTvMsg.text = "该监管权限不予允许"
            }
            "no", "proceed" -> {
                // "no" and "proceed" share the waiting colour, icon and message and differ only in
                // the label.
                mTvResult.text = if (apply.handle_status == "no") "已提交" else "处理中"
                mTvResult.textColor = resources.getColor(R.color.rating_star)
                mViewIcon.setBackgroundResource(R.drawable.ic_big_waiting)
                mTvMsg.text = "请耐心等待校方审核"
            }

        }

        mTvTitle.text = apply.name
        mTvContent.text = apply.content

        // Keeps the first ten characters of updated_at, the date part, and turns a yyyy-MM-dd
        // prefix into yyyy.MM.dd.
        mTvTime.text = apply.updated_at.substring(0, 10).replace("-", ".")

        // The grid stays in its layout state unless there is at least one image.
        if (apply.images != null && !apply.images.isEmpty()) {
            val adapter = ShareImgGvAdapter(this, apply.images!!)
            mGvImg.adapter = adapter
            mGvImg.setVisiable(true)
        }
    }
}
