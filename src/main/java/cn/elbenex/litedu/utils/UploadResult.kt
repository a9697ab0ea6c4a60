/*
 * Callback that receives a result code together with a URL for one upload.
 */
package cn.elbenex.litedu.utils

interface UploadResult {
    fun result(resultCode: Int, url: String)
}
