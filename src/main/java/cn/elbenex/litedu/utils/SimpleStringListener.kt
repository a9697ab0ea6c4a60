/*
 * Callback that receives a single string when an operation succeeds.
 */
package cn.elbenex.litedu.utils

interface SimpleStringListener {
    fun onSuccess(str: String)
}
