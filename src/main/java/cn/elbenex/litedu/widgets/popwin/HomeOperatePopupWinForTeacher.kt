/*
 * Attached popup menu for the teacher home screen, drawn on a custom background, whose two rows
 * each start an activity from the popup's context and then close the popup.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast

import cn.elbenex.baselibrary.widgets.xpopup.core.AttachPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.ui.activity.ChangeUserTypeActivity
import cn.elbenex.litedu.ui.activity.SchoolListActivity

import kotlinx.android.synthetic.main.pw_home_teacher.view.*

class HomeOperatePopupWinForTeacher(context: Context) : AttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        mLlShool.setOnClickListener {
            context.startActivity(Intent(context, SchoolListActivity::class.java))
            dismiss()
        }

        mLlChangeUserTYpe.setOnClickListener {
            // With no logged-in user only a short toast appears instead of the user-type screen;
            // the popup is dismissed in both branches, so it never stays open after a tap.
            if (UserUtil.getUser() == null) {
                Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show()
            } else {
                context.startActivity(Intent(context, ChangeUserTypeActivity::class.java))
            }
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.pw_home_teacher
    }

    override fun getPopupBackground(): Drawable? {
        return resources.getDrawable(R.drawable.bg_pw_home_operate)
    }

}
