/*
 * Reports whether a string ends with a common video extension, case-sensitively.
 */
package cn.elbenex.baselibrary.ext

fun String.isVideo() : Boolean{
    return endsWith("mp4") || endsWith("flv") || endsWith("avi") || endsWith("mkv") || endsWith("3gpp") || endsWith("3gpp2")
}
