/*
 * Bottom sheet offering three ways to add media: draft box, camera or album, plus cancel. Each
 * choice passes the onlyPic flag to its screen, starts it and then closes the sheet.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.content.Intent

import cn.elbenex.baselibrary.widgets.xpopup.core.BottomPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.ui.activity.DraftBoxActivity
import cn.elbenex.litedu.ui.activity.UploadMediaByAlbumActivity
import cn.elbenex.litedu.ui.activity.UploadMediaByCameraActivity
import kotlinx.android.synthetic.main.dialog_add_media.view.*

class AddMediaPopupWin(
        context: Context,
        private val count: Int,
        private val onlyPic: Boolean
) : BottomPopupView(context) {

    // The base popup inflates this layout, and the synthetic references used in onCreate are
    // looked up in it.
    override fun getImplLayoutId(): Int = R.layout.dialog_add_media

    override fun onCreate() {
        super.onCreate()
        mTvDraftBox.setOnClickListener {
            //草稿箱
            val intent = Intent(context, DraftBoxActivity::class.java)
            intent.putExtra("type", "select")
            intent.putExtra("only_pic", onlyPic)
            // The limit travels under the key "limi" here but under "count" to the album screen,
            // so each receiving activity must read its own key.
            intent.putExtra("limi", count)
            context.startActivity(intent)
            dismiss()
        }
        mTvTakePhoto.setOnClickListener {
            //拍照上传
            val intent = Intent(context, UploadMediaByCameraActivity::class.java)
            intent.putExtra("only_pic", onlyPic)
            context.startActivity(intent)
            dismiss()
        }
        mTvSelectPic.setOnClickListener {
            //从手机中选择
            val intent = Intent(context, UploadMediaByAlbumActivity::class.java)
            intent.putExtra("count", count)
            intent.putExtra("only_pic", onlyPic)
            context.startActivity(intent)
            dismiss()
        }
        mTvCancel.setOnClickListener {
            dismiss()
        }
    }
}
