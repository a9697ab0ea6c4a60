package cn.elbenex.litedu.common

/**
 * Pictures of the demo course screens, each a local placeholder image.
 */
val IMGS = List(23) { "android.resource://cn.elbenex.litedu/drawable/img_teacher_page" }
