package cn.elbenex.litedu.data.entity

/**
 * Description : 好友选框
 *
 */
data class FriendsSelect(val name: String, var select: Boolean)
