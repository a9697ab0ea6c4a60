/*
 * Lets the user pick media from the device album, uploads the chosen files and posts the resulting
 * URLs on the EventBus as a MediaSelectAdd. The intent extras "count" and "only_pic" set how many
 * items can be picked and whether the picker is limited to images. Storage permissions are
 * requested as soon as the screen is created. When they are granted, the picker opens at once;
 * when they are denied, a dialog that cannot be dismissed exits the app. Every picker outcome,
 * whether uploaded, failed or cancelled, ends by finishing the activity.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.widget.Toast

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.widgets.matisse.Matisse
import cn.elbenex.baselibrary.widgets.matisse.MimeType
import cn.elbenex.baselibrary.widgets.matisse.engine.impl.GlideEngine
import cn.elbenex.baselibrary.widgets.matisse.filter.VideoFilter
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.utils.UploadMultiResult
import cn.elbenex.litedu.utils.UploadUtil

import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

class UploadMediaByAlbumActivity: BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_upload_media
    }

    /**
     * The request code passed to the picker; onActivityResult only handles results that carry it.
     */
    val REQUEST_CODE_CHOOSE = 23
    var mCount = 0
    var mOnlyPic = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to one selectable item, with images and videos both allowed.
        mCount = intent.getIntExtra("count", 1)
        mOnlyPic = intent.getBooleanExtra("only_pic", false)
        getPermissions()
    }

    @SuppressLint("CheckResult")
    private fun getPermissions() {
        // RxPermissions emits one boolean, which is true only when both storage permissions are
        // granted.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe{
                    if (it) {
                        // With only_pic set, the picker uses MimeType.ofMyImage, and otherwise
                        // MimeType.ofMyAll. Selection numbering is shown, and the selection is
                        // capped at mCount items.
                        Matisse.from(this)
                                .choose(if (mOnlyPic) MimeType.ofMyImage() else MimeType.ofMyAll(), false)
                                .addFilter(VideoFilter())
                                .countable(true)
                                .maxSelectable(mCount)
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .imageEngine(GlideEngine())
                                .forResult(REQUEST_CODE_CHOOSE)
                    }else {
                        // Without storage permission the app cannot continue, so it exits
                        AlertDialog.Builder(this)
                                .setTitle("提醒")
                                .setMessage("权限被拒绝，请在设置里开启相关权限。")
                                .setCancelable(false)
                                .setNegativeButton("知道了"){ _, _ ->
                                    AppManager.getInstance().exitApp(this)
                                }.show()
                    }
                }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            showLoadingDialog()
            // Turns the picker's result into a list of local file paths for upload.
            val list = Matisse.obtainPathResult(data)

            // UploadUtil uploads the paths and calls either result with the uploaded URLs or
            // onError. Both callbacks hide the loading dialog and finish the activity.
            UploadUtil.uploadMulti(this, list, object : UploadMultiResult {
                override fun result(urls: List<String>) {
                    hideLoadingDialog()
                    // Subscribers receive the uploaded URLs wrapped in a MediaSelectAdd.
                    EventBus.getDefault().post(MediaSelectAdd(urls))
                    finish()
                }

                override fun onError() {
                    hideLoadingDialog()
                    // The qualified this is needed because this code runs inside the anonymous
                    // callback object.
                    Toast.makeText(this@UploadMediaByAlbumActivity, "上传失败！请重试", Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
        }else {
            // A cancelled or unrelated result closes the screen with nothing uploaded or posted.
            finish()
        }
    }
}
