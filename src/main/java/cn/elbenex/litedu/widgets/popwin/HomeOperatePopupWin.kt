/*
 * Anchored home-screen menu with two entries, switching user type and asking for leave. Both
 * entries require UserUtil.user to be set and show a short toast instead of navigating when it is
 * null. Every tap dismisses the popup whatever the outcome. The popup supplies its own
 * bg_pw_home_operate background.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast

import cn.elbenex.baselibrary.widgets.xpopup.core.AttachPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.ui.activity.ChangeUserTypeActivity
import cn.elbenex.litedu.ui.activity.NewAskForLeaveActivity
import kotlinx.android.synthetic.main.pw_home.view.*

import java.io.Serializable

class HomeOperatePopupWin(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pw_home

    override fun onCreate() {
        super.onCreate()
        mLlChangeUserTYpe.setOnClickListener {
            // A null user gets a toast asking them to log in, and no screen is opened.
            if (UserUtil.user == null){
                Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show()
            }else{
                context.startActivity(Intent(context, ChangeUserTypeActivity::class.java))
            }
            dismiss()
        }
        mLlAskForLeave.setOnClickListener {
            if (UserUtil.user == null){
                Toast.makeText(context, "请登录", Toast.LENGTH_SHORT).show()
            }else{
                // The user is read again with !!, relying on the null check just above. A null or
                // empty students list shows a toast saying no child data has been added yet.
                if (UserUtil.user!!.students.isNullOrEmpty()){
                    Toast.makeText(context, "您还未添加孩子数据", Toast.LENGTH_SHORT).show()
                }else {
                    val intent = Intent(context, NewAskForLeaveActivity::class.java).apply {
                        // students is copied into an ArrayList because putExtra needs a
                        // Serializable, which ArrayList is. The leave screen reads the copy under
                        // "kids".
                        val kids = arrayListOf<Student>()
                        kids.addAll(UserUtil.user!!.students)
                        putExtra("kids", kids as Serializable)
                    }
                    context.startActivity(intent)
                }
            }
            dismiss()
        }
    }

    override fun getPopupBackground(): Drawable? = resources.getDrawable(R.drawable.bg_pw_home_operate)

}
