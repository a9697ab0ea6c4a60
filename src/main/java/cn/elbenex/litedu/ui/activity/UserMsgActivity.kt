/*
 * Shows and edits the current user's profile. initView fills the avatar, name and phone from
 * UserUtil.getUser. Editing the name swaps mLlMain for the mRlSetName panel, sends the text to the
 * presenter, and changeNameSuccess swaps the panels back. Changing the avatar goes through a
 * bottom sheet that launches the camera or album upload screens. A MediaSelectAdd event received
 * over EventBus is turned into presenter.changeHeadImg, and changeHeadImgSuccess loads the
 * returned image.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.injection.compoent.DaggerUserMsgActivityComponent
import cn.elbenex.litedu.presenter.UserMsgPresenter
import cn.elbenex.litedu.presenter.view.UserMsgView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.transitionseverywhere.AutoTransition
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.activity_user_msg.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class UserMsgActivity : BaseMvpActivity<UserMsgPresenter>(),
        UserMsgView {

    /**
     * This is created inside setListener, so onBackPressed and the mRlHead click both depend on
     * setListener having run in onCreate.
     */
    private lateinit var mBottomSheetDialog: BottomSheetDialog
    /**
     * Set only at the end of onCreate, so the onResume that directly follows onCreate skips a
     * second initView. Later resumes refresh the data, for example after returning from
     * ChangePhoneActivity.
     */
    private var isInited = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_msg
    }

    override fun injectComponent() {
        DaggerUserMsgActivityComponent.builder().activityComponent(mActivityComponent).build().inject(this)
        mPresenter.mView = this
    }

    override fun changeNameSuccess(name: String) {
        hindSetNameLayout()
        mTvName.text = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setListener()
        isInited = true
        // With the default @Subscribe thread mode, the handler runs on whichever thread posts
        // MediaSelectAdd.
        EventBus.getDefault().register(this)
    }

    private fun setListener() {
        mRlName.setOnClickListener {
            showSetNameLayout()
        }
        mFlDelete.setOnClickListener {
            mEtName.setText("")
        }
        mRlHead.setOnClickListener {
            // The dialog is assigned further down in this same method, and a click can only arrive
            // after setListener returns.
            mBottomSheetDialog.show()
        }
        mRlPhone.setOnClickListener {
            val intent = Intent(this, ChangePhoneActivity::class.java)
            // Passes the number currently shown on screen, not a fresh value from UserUtil.
            intent.putExtra("phone", mTvNumber.text.toString())
            startActivity(intent)
        }
        mBottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView =
                View.inflate(this, R.layout.dialog_bottom_sheet_select_pic, null)
        mBottomSheetDialog.setContentView(bottomSheetView)
        val delegate = mBottomSheetDialog.delegate
        val findViewById = delegate.findViewById<View>(R.id.design_bottom_sheet)
        // Clears the material sheet container's default background so that only the inflated
        // layout's own background is drawn.
        findViewById?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        // 从相机中选取图片
        bottomSheetView.findViewById<TextView>(R.id.mTvSelectFromCamera).setOnClickListener {
            // UploadMediaByCameraActivity posts MediaSelectAdd after a successful upload, and
            // onMediaSelectAddEvent picks that event up.
            startActivity(Intent(this, UploadMediaByCameraActivity::class.java))
            mBottomSheetDialog.dismiss()
        }
        // 从相册选取图片
        bottomSheetView.findViewById<TextView>(R.id.mTvSelectFromPhoto).setOnClickListener {
            val intent = Intent(this, UploadMediaByAlbumActivity::class.java)
            // count 1 and only_pic restrict the album picker to a single picture for the avatar.
            intent.putExtra("count", 1)
            intent.putExtra("only_pic", true)
            startActivity(intent)
            mBottomSheetDialog.dismiss()
        }
        // 取消
        bottomSheetView.findViewById<TextView>(R.id.mTvCancel).setOnClickListener {
            mBottomSheetDialog .dismiss()
        }
        mTvService.setOnClickListener {
            startActivity<ServiceActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isInited) {
            initView()
        }
    }

    private fun initView() {
        val userEntity = UserUtil.getUser()
        // When there is no stored user, the views keep their current contents and only a toast is
        // shown.
        if (userEntity == null) {
            val toast = Toast.makeText(this, "数据为空~", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val user = userEntity.user
        // The default head drawable is shown while the image loads and also when the load fails,
        // and every image is cropped to a circle.
        Glide.with(this).load(user.logo)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head))
                .into(mImgHead)
        mTvName.text = user.name
        mTvNumber.text = user.phone
    }

    override fun onBackPressed() {
        // Back presses close things in order: first the name panel, then the open bottom sheet,
        // and only then the activity.
        if (mRlSetName.visibility == View.VISIBLE) {
            hindSetNameLayout()
        } else {
            if (mBottomSheetDialog.isShowing) {
                mBottomSheetDialog.dismiss()
            } else {
                this.finish()
            }
        }
    }

    private fun showSetNameLayout() {
        TransitionManager.beginDelayedTransition(mLlContent,
                AutoTransition().setDuration(250))
        mLlMain.visibility = View.GONE
        mRlSetName.visibility = View.VISIBLE
        mToolbar.setTitleText("昵称")
        // The field starts with the current name, so an unchanged submit sends the same name
        // again.
        mEtName.setText(mTvName.text.toString())
        mToolbar.showRightBtn {
            // An empty field never reaches the presenter. Only a non-empty name is sent, and its
            // success arrives in changeNameSuccess.
            if (!mEtName.isEmpty()) {
                mPresenter.changeName(mEtName.text.toString())
            } else {
                val toast = Toast.makeText(this, "昵称不能为空！", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    private fun hindSetNameLayout() {
        TransitionManager.beginDelayedTransition(mLlContent,
                AutoTransition().setDuration(250))
        mLlMain.visibility = View.VISIBLE
        mRlSetName.visibility = View.GONE
        // The submit button exists only while the name panel is visible, so it is removed again
        // when the panel is hidden.
        mToolbar.hideRightBtn()
        mToolbar.setTitleText("个人信息")
    }

    override fun changeHeadImgSuccess(url: String) {
        Glide.with(this).load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(RequestOptions().placeholder(R.drawable.ic_default_head)
                        .error(R.drawable.ic_default_head))
                .into(mImgHead)
    }

    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        // The camera flow posts a one-element list, so index 0 is the uploaded image URL that
        // becomes the new avatar.
        mPresenter.changeHeadImg(event.url[0])
    }

    override fun onDestroy() {
        // Unregistering before super stops events from being delivered to an activity that is
        // being destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
