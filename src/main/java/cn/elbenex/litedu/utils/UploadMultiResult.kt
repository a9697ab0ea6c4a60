/*
 * Callback for a multi-file upload: either an error, or the resulting URLs.
 */
package cn.elbenex.litedu.utils

interface UploadMultiResult {
    fun onError()
    fun result(urls: List<String>)
}
