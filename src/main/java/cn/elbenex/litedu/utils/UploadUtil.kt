/*
 * Uploads local files to Qiniu storage and hands back the public URL of each stored file, built
 * from the shared qiniuMsg's baseUrl. upload sends one file and reports a numeric status through
 * UploadResult. uploadMulti sends files one after another through an RxJava chain, compressing
 * non-video files with Luban first, and delivers all URLs on the main thread only when every file
 * succeeded. Both methods share one lazily built UploadManager and read the token from qiniuMsg
 * when they run, so the token must be set before calling them.
 */
package cn.elbenex.litedu.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import cn.elbenex.baselibrary.common.BaseConstance
import cn.elbenex.baselibrary.ext.isVideo
import cn.elbenex.litedu.data.entity.QiNiuMsg
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.ArrayList
import kotlin.random.Random
import org.json.JSONObject
import top.zibin.luban.Luban

class UploadUtil {
    companion object {
        /**
         * Shared mutable holder. upload reads the token before starting, and both methods read
         * baseUrl when an upload completes, so replacing it mid-upload changes the returned URLs.
         */
        var qiniuMsg = QiNiuMsg()
        /** With the litedu.server setting, uploads go to that server over http instead of Qiniu's hosts. */
        private val uploadManager: UploadManager by lazy {
            val server = BaseConstance.server
            if (server == null) UploadManager()
            else UploadManager(Configuration.Builder().zone(FixedZone(arrayOf(server.substringAfter("://")))).useHttps(false).build())
        }

        /**
         * Result codes: 0 with an empty string when there is no token, 1 with the public URL on
         * success, and 2 with an empty string when the upload failed.
         */
        fun upload(isMovie: Boolean, url: String, option: UploadOptions?, result: UploadResult) {
            if (qiniuMsg.token.isNullOrEmpty()) {
                result.result(0, "")
                return
            }
            // The random value (0 to 999999) and the millisecond time are joined without a
            // separator, so random 42 and time 1234 give "LitEdu_421234.jpg".
            val fileName = "LitEdu_" + Random.nextLong(1000000L) + System.currentTimeMillis() + (if (isMovie) ".mp4" else ".jpg")
            uploadManager.put(url, fileName, qiniuMsg.token, object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    if (info.isOK) {
                        // The URL comes from the locally generated name, not from the key the
                        // server returns.
                        result.result(1, qiniuMsg.baseUrl + "/" + fileName)
                    } else {
                        result.result(2, "")
                    }
                    Log.e("main", "$key,\r\n $info,\r\n $response")
                }
            }, option)
        }

        @SuppressLint("CheckResult")
        fun uploadMulti(conten: Context, urls: List<String>, result: UploadMultiResult) {
            val resultUrls = ArrayList<String>()
            // concatMap subscribes to each file's Observable only after the previous one
            // completes. Uploads therefore run one at a time, and resultUrls keeps the order of
            // urls.
            Observable.fromIterable(urls)
                    .concatMap { url ->
                        Observable.create<String>({ emitter ->
                            // the extension starts at the last '.'
                            var idx = -1
                            // Scans from the end for the last '.'. "/x/img.png" gives ".png", and
                            // a path with no dot gives an empty extension.
                            for (index in url.length - 1 downTo 0) {
                                val s = url[index]
                                if (s == '.') {
                                    idx = index
                                    break
                                }
                            }
                            val ext = if (idx == -1) "" else url.substring(idx, url.length)
                            Log.e("main", "uploadMulti: 文件类型=$ext")
                            var uploadPath = url
                            if (!ext.isVideo()) {
                                // Luban's get() compresses synchronously, on the io thread chosen
                                // below, and files under 100 KB are left as they are. An empty
                                // extension also counts as non-video, so such files are compressed
                                // too.
                                uploadPath = Luban.with(conten).load(url).ignoreBy(100).get()[0].path
                                Log.e("main", "uploadMulti:-------------压缩后地址=$uploadPath")
                            }
                            val fileName = "LitEdu_" + Random.nextLong(1000000L) + System.currentTimeMillis() + ext
                            uploadManager.put(uploadPath, fileName, qiniuMsg.token, object : UpCompletionHandler {
                                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                                    if (info.isOK) {
                                        emitter.onNext(qiniuMsg.baseUrl + "/" + fileName)
                                        emitter.onComplete()
                                    } else {
                                        // An error ends the whole chain: files after the failing
                                        // one are not uploaded, and onError is called instead of
                                        // result.
                                        emitter.onError(IOException(info.error))
                                    }
                                }
                            }, null)
                        }).subscribeOn(Schedulers.io())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        resultUrls.add(it)
                        // result fires only once a URL has arrived for every input. An empty list
                        // emits nothing, so neither result nor onError is ever called.
                        if (resultUrls.size == urls.size) {
                            result.result(resultUrls)
                        }
                    }, {
                        result.onError()
                    })
        }
    }
}
