/*
 * Keeps the signed-in user in one shared companion property and derives role checks from its
 * login_type. A null user reads as a guardian who is neither authenticated nor applying.
 */
package cn.elbenex.litedu.data

import cn.elbenex.litedu.data.entity.User

class UserUtil {
    companion object {
        var user: User? = null
            /**
             * Both accessors are renamed so they do not clash on the JVM with the explicit getUser
             * and setUser below.
             */
            @JvmName("user") get
            @JvmName("user") set
        fun getUser() = user
        fun setUser(user: User?) { this.user = user }
        const val TEACHER = 2
        const val GUARDIAN = 1

        /**
         * Any login_type other than "guardian", including "pending", maps to TEACHER.
         */
        private fun getUserType(): Int =
            if (user != null) {
                if (user!!.user.login_type == "guardian")
                    GUARDIAN
                else TEACHER
            } else GUARDIAN

        fun isParent(): Boolean {
            return getUserType() == GUARDIAN
        }

        fun getUserTypeString(): String =
            if (user != null) {
                if (user!!.user.login_type == "guardian") {
                    "guardian"
                } else {
                    "teacher"
                }
            } else {
                "guardian"
            }

        fun isAuthUser(): Boolean {
            if (null == user) return false
            return "pending" != user!!.user.login_type
        }

        // A pending user who has submitted a guardian or teacher application
        fun isApplyingUser(): Boolean {
            if (null == user) return false
            if ("pending" != user!!.user.login_type) return false
            // Each application list counts as empty when it is null.
            if (user?.guardian_application?.size ?: 0 > 0 || user?.teacher_application?.size ?: 0 > 0) return true
            return false
        }
    }
}
