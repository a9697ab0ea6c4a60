/*
 * Runs a capture-then-upload flow. On creation it asks for storage, audio and camera permissions,
 * and if they are granted it opens CameraActivity. The captured file's path goes to uploadQiNiu.
 * That method's UploadUtil callback either asks the presenter for a token, posts the uploaded URL
 * on EventBus and finishes, or shows a failure toast and finishes. A token request ends in
 * getQiniuMsgSuccess, which calls uploadQiNiu again with the value it receives.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.widget.Toast

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.camera.CameraActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.injection.compoent.DaggerMainActivityComponent
import cn.elbenex.litedu.presenter.MainPresenter
import cn.elbenex.litedu.presenter.view.MainView
import cn.elbenex.litedu.utils.UploadResult
import cn.elbenex.litedu.utils.UploadUtil

import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

class UploadMediaByCameraActivity : BaseMvpActivity<MainPresenter>(), MainView {

    override fun getLayoutResId(): Int {
        return R.layout.activity_upload_media
    }

    override fun injectComponent() {
        DaggerMainActivityComponent.builder().activityComponent(mActivityComponent).build().inject(this)

        // mPresenter is filled in by inject, so the view can only be attached after the component
        // has injected this activity.
        mPresenter.mView = this
    }

    override fun uploadSuccess(url: String) {

    }

    override fun getQiniuMsgSuccess(isMovie: Boolean, url: String) {
        // An empty value starts no new upload, so the flow stops here with the activity still
        // open.
        if (url.isNotEmpty()) {
            uploadQiNiu(isMovie, url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera is reached only through the permission result, so nothing else is shown
        // before the user answers the prompt.
        getPermissions()
    }

    @SuppressLint("CheckResult")
    private fun getPermissions() {
        RxPermissions(this)
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    // RxPermissions emits true only when all four permissions are granted. Any
                    // denial shows a non-cancelable dialog whose single button exits the app
                    // through AppManager.
                    if (it!!) {
                        // Here intent is still the Activity's launch intent, because the local val
                        // declared on the next line shadows it only from that point on.
                        val onlyPic = intent.getBooleanExtra("only_pic", false)
                        val intent = Intent(this, CameraActivity::class.java)
                        intent.putExtra("only_pic", onlyPic)
                        // Request code 100 is not checked in onActivityResult, which acts on
                        // resultCode and data alone.
                        startActivityForResult(intent, 100)
                    } else {
                        AlertDialog.Builder(this)
                                .setTitle("提醒")
                                .setMessage("权限被拒绝，请在设置里开启相关权限。")
                                .setCancelable(false)
                                .setNegativeButton("知道了") { _, _ ->
                                    AppManager.getInstance().exitApp(this)
                                }
                                .show()
                    }
                }
    }

    private fun uploadQiNiu(isMovie: Boolean, path: String) {
        UploadUtil.upload(isMovie, path, null, object : UploadResult {
            override fun result(resultCode: Int, url: String) {
                // 0: a new token is requested, 1: upload finished, 2: upload failed
                when (resultCode) {
                    // For code 0, the file path is forwarded to getQiNiuToken, and the answer
                    // comes back through getQiniuMsgSuccess.
                    0 -> mPresenter.getQiNiuToken(isMovie, path)
                    1 -> {
                        EventBus.getDefault().post(MediaSelectAdd(arrayListOf(url)))
                        finish()
                    }
                    2 -> {
                        val toast = Toast.makeText(this@UploadMediaByCameraActivity, "上传失败！", Toast.LENGTH_SHORT)
                        toast.show()
                        finish()
                    }
                }
                // This runs after every result code, including 0, before the token request has
                // been answered.
                hideLoadingDialog()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent starts no upload and simply closes this screen.
        if (data != null) {
            showLoadingDialog()
            val path = data.getStringExtra("path")
            // 101: picture taken, 102: video recorded
            when (resultCode) {
                // For example, resultCode 102 with a path leads to uploadQiNiu(true, path), so the
                // file is treated as a movie.
                101 -> uploadQiNiu(false, path)
                102 -> uploadQiNiu(true, path)
                else -> {
                    // The loading dialog shown above is hidden before finishing, because no upload
                    // callback will hide it for this branch.
                    hideLoadingDialog()
                    finish()
                    Toast.makeText(this, "请检查相机权限！", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            finish()
        }
    }
}
