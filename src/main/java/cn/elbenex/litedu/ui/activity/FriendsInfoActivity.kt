/*
 * Shows the details of one relation passed in as JSON and lets the user remove it. The relation
 * arrives in the "data" extra, and the "is_master" and "is_self" flags decide whether the operate
 * button is shown at all. Clicking the button hands the relation id to the presenter, choosing the
 * call by whether the relation is a registered friend. The presenter reports back through the
 * FriendInfoView methods, and quit ends the screen with RESULT_OK.
 */
package cn.elbenex.litedu.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.FriendRelation
import cn.elbenex.litedu.injection.compoent.DaggerFriendInfoComponent
import cn.elbenex.litedu.presenter.FriendInfoPresenter
import cn.elbenex.litedu.presenter.view.FriendInfoView
import cn.elbenex.litedu.utils.showRoundImage
import com.google.gson.Gson
import kotlinx.android.synthetic.main.act_friend_info.*

class FriendsInfoActivity : BaseMvpActivity<FriendInfoPresenter>(), FriendInfoView {
    override fun injectComponent() {
        DaggerFriendInfoComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // The presenter only reaches this activity through mView, so quit is never delivered
        // without this assignment.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isSlef = intent.getBooleanExtra("is_self", false)
        val isMaster = intent.getBooleanExtra("is_master", false)
        val str = intent.getStringExtra("data")
        // Gson returns null for a null string, so if the "data" extra is missing the let block is
        // skipped and nothing is bound.
        val friend = Gson().fromJson(str, FriendRelation::class.java)

        friend?.let {
            // The button is visible only when exactly one flag is true: master and not self shows
            // it, self and not master shows it, and both true or both false hide it.
            if (isMaster) {
                mTvOperate.visibility = if (isSlef) View.GONE else View.VISIBLE
            } else {
                mTvOperate.visibility = if (isSlef) View.VISIBLE else View.GONE
            }
            mTvName.text = it.nickname
            mTvNumber.text = it.phone
            tv_type.text = it.relation_name
            // An empty or null logo falls back to the bundled circular logo drawable.
            if (!TextUtils.isEmpty(it.guardian_logo)) {
                showRoundImage(this, mImgHead, it.guardian_logo, 0)
            } else {
                showRoundImage(this, mImgHead, R.drawable.ic_login_logo_circle, 0)
            }

            mTvOperate.text = "取消绑定"
            mTvOperate.setBackgroundResource(R.drawable.btn_shape_delete_yellow)
            // A registered friend goes through delete and anyone else through deleteNotRegister.
            // The id is turned into a string by concatenation, so id 42 becomes "42".
            if (friend.isFriend()) {
                mTvOperate.setOnClickListener {
                    mPresenter.delete("" + friend.id)
                }
            } else {
                mTvOperate.setOnClickListener {
                    mPresenter.deleteNotRegister("" + friend.id)
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_friend_info
    }

    override fun quit() {
        // RESULT_OK tells the starting activity that the removal went through.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
