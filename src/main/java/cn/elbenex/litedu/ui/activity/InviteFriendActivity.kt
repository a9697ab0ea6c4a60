/*
 * Collects a relation name and a phone number and sends them to the presenter as an invitation.
 * The relation is picked from a popup that writes the chosen name into mEdtRelate. The invite
 * button rejects empty input before calling gotoInvite. The presenter reports back through mView,
 * and quit returns RESULT_OK.
 */
package cn.elbenex.litedu.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.injection.compoent.DaggerInviteFriendComponent
import cn.elbenex.litedu.presenter.InviteFriendsPresenter
import cn.elbenex.litedu.presenter.view.InviteFriendsView
import cn.elbenex.litedu.widgets.popwin.FriendRelationPopupWin
import com.blankj.utilcode.util.ToastUtils
import kotlinx.android.synthetic.main.act_invite_friends.*

class InviteFriendActivity : BaseMvpActivity<InviteFriendsPresenter>(), InviteFriendsView {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The popup is built once here and reused by every click on mLlselect_friends. Its
        // listener is the only code that fills the relation field.
        val popWin = XPopup.Builder(this).asCustom(FriendRelationPopupWin(this, object : FriendRelationPopupWin.OnSelectListener {
            override fun onSelect(name: String) {
                mEdtRelate.text = name
            }

        }))
        mLlselect_friends.setOnClickListener {
            popWin.show()
        }

        mTvInvite.setOnClickListener {
           val relate = mEdtRelate.text.toString()
            val phone = mEtPhone.text.toString()
            // If either field is empty, a short toast is shown and the click returns before any
            // presenter call.
            if (TextUtils.isEmpty(relate) || TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("关系或者电话号码不能为空")
                return@setOnClickListener
            }
            mPresenter.gotoInvite(relate, phone)
        }
    }

    override fun injectComponent() {
        DaggerInviteFriendComponent.builder()
            .activityComponent(mActivityComponent)
            .build()
            .inject(this)
        // Without this link the presenter cannot call quit on this activity.
        mPresenter.mView = this
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_invite_friends
    }

    override fun quit() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
