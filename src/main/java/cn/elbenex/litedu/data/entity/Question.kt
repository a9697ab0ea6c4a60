package cn.elbenex.litedu.data.entity

/**
 * One rating question; score is -1 (unset), 1, 5 or 9, and isShow is the UI flag that opens the
 * rows of its type.
 */
class Question {
    var score: Int = 0
    var isShow: Boolean? = false
    var type: String? = null
    var type_name: String? = null
    var content: String? = null
}
