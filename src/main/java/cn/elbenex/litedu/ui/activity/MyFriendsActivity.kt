/*
 * Shows the current user's friend relations as a circle and lets the user invite more friends. On
 * creation the presenter is asked for the relations and answers through setRelationUi. A
 * successful return from the invite screen repeats that request, so the circle refreshes.
 */
package cn.elbenex.litedu.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.FriendRelation
import cn.elbenex.litedu.injection.compoent.DaggerMyFriendsRelationComponent
import cn.elbenex.litedu.presenter.MyFriendPresenter
import cn.elbenex.litedu.presenter.view.MyFriendsRelationView

import kotlinx.android.synthetic.main.act_myfriends.*

class MyFriendsActivity: BaseMvpActivity<MyFriendPresenter>(), MyFriendsRelationView {
    override fun getLayoutResId(): Int = R.layout.act_myfriends

    override fun injectComponent() {
        DaggerMyFriendsRelationComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.setMView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.getStudentRelation()
        mPhoneInvite.setOnClickListener {
            startActivityForResult(Intent(this, InviteFriendActivity::class.java), 0)
        }
    }

    override fun setRelationUi(list: List<FriendRelation>?) {
        // post queues setPeoples on the view's message queue, so it runs after the current layout
        // pass instead of immediately.
        mViewGroupFriendsCircle?.post { mViewGroupFriendsCircle.setPeoples(list) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result reloads the relations; a cancelled invite keeps the current circle.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        mPresenter?.let {
            it.getStudentRelation()
        }
    }
}
