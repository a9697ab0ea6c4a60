/*
 * Uploads a local file in three chained network steps: GotoGet asks the app server for an upload
 * signature for the file's extension, uploadFile posts the file with that signature as a multipart
 * form to the storage host, and newDrawings then registers the stored object's key with the app
 * server. Each step starts only from the previous step's success callback, so the order is fixed
 * and a failed step stops the chain. All requests run on the io scheduler and deliver their
 * results on the Android main thread, where mView shows the toasts.
 */
package cn.elbenex.litedu.utils

import android.util.Log
import cn.elbenex.baselibrary.presenter.view.BaseView
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.litedu.data.entity.ColorDraw
import cn.elbenex.litedu.data.entity.UploadTokenBean
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

class AliUploadUtils {

    companion object {
        /**
         * Base address for the signature and drawing endpoints; uploadFile names the storage host
         * on its own.
         */
        private var NEW_HOST = "https://www.school-app.example/app"

        fun GotoGet(mView : BaseView, path: String) {
            // Takes the text after the last dot, so "/sdcard/pic.png" gives "png"; a path with no
            // dot yields the whole path, because lastIndexOf returns -1 and substring then starts
            // at 0.
            var extension = path.substring(path.lastIndexOf(".") + 1, path.length)
            HttpUtil.INSTANCE.getUploadToken(
                    "$NEW_HOST/api/resources/uploadsignature/",
                    ParmeteUtil()
                            .addParmete("type", 0)
                            .addParmete("extension", extension)
                            .build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<UploadTokenBean>(mView) {
                        override fun onSuccess(msg: String?, data: UploadTokenBean?) {
                            // A success that carries no token data ends the chain without any
                            // message to the user.
                            if (data != null) {
                                uploadFile(mView, data, path)
                                Log.i("AliUploadUtils", msg ?: "")
                                Log.i("AliUploadUtils", msg ?: "")
                            }
                        }

                        // Error handling is left to BaseObserver.
                        override fun onRetunError(msg: String?, code: Int, data: UploadTokenBean?) {
                            super.onRetunError(msg, code, data)
                        }
                    })
        }

        fun uploadFile(mView : BaseView, token : UploadTokenBean, path: String) {
            Log.i("AliUploadUtils","uploadFile")
            val file = File(path)
            // The file part is labelled image/jpg whatever the file's extension.
            val fileBody = RequestBody.create(MediaType.parse("image/jpg"), file)
            val paramsMap = HashMap<String,RequestBody>()
            // The signed fields from the token go as text parts beside the file, so the storage
            // host can check the upload against the policy.
            paramsMap["OSSAccessKeyId"] = RequestBody.create(MediaType.parse("text/plain"), token.accessid)
            paramsMap["policy"] = RequestBody.create(MediaType.parse("text/plain"), token.policy)
            paramsMap["signature"] = RequestBody.create(MediaType.parse("text/plain"), token.signature)
            paramsMap["success_action_status"] = RequestBody.create(MediaType.parse("text/plain"), "201")
            // The same key is later passed to newDrawings, which links the drawing record to the
            // stored object.
            paramsMap["key"] = RequestBody.create(MediaType.parse("text/plain"), token.key)
            val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
            HttpUtil.INSTANCE.UploadFile("https://media-bucket.storage.example",paramsMap, part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<ResponseBody> {
                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: ResponseBody) {

                            // string() reads the whole response body, and the body can only be
                            // read once.
                            Log.i("AliUploadUtils",t.string())
                            // Registration starts only after the storage host has answered the
                            // upload.
                            newDrawings(mView,token.key)

                        }

                        // Upload failures are logged and shown on mView; no drawing is
                        // registered.
                        override fun onError(e: Throwable) {
                            Log.i("AliUploadUtils",e.toString())
                            mView.showToast("上传彩绘失败")
                        }

                    })
        }


        fun newDrawings(mView : BaseView, key : String){
            HttpUtil.INSTANCE.newDrawings(
                    "$NEW_HOST/api/drawings/",
                    ParmeteUtil()
                            .addParmete("resource_key", key)
                            .build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ColorDraw>(mView) {
                        override fun onSuccess(msg: String?, data: ColorDraw?) {
                            // Success is reported by a toast only, and the returned ColorDraw is
                            // not used.
                            mView?.showToast("上传彩绘成功")
                        }

                        override fun onRetunError(msg: String?, code: Int, data: ColorDraw?) {
                            super.onRetunError(msg, code, data)

                        }
                    })
        }

        fun getDrawingList(mView : BaseView) {

        }
    }
}
