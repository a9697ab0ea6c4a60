/*
 * Keeps one process-wide stack of live activities. Screens are pushed with addActivity and the top
 * one is read with currentActivity. Screens can be finished one at a time, all together, or all
 * except the login class set by setLoginActivity. exitApp finishes them all before killing the
 * process.
 */
package cn.elbenex.baselibrary.common

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import java.util.Stack

class AppManager private constructor() {

    /**
     * Must be set through setLoginActivity before logOut runs, or reading it throws.
     */
    lateinit var mLogingClazz: Class<*>

    companion object {
        @get:JvmName("instance") val instance: AppManager by lazy { AppManager() }
        fun getInstance() = instance
    }

    private val activityStack = Stack<Activity>()

    fun size() = activityStack.size

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 设置登录Activity
     */
    fun setLoginActivity(clazz: Class<*>) {
        mLogingClazz = clazz
    }

    fun finishActivity(activity: Activity) {
        activity.finish()
        activityStack.remove(activity)
    }

    fun currentActivity(): Activity {
        // Throws NoSuchElementException when no activity has been added.
        return activityStack.lastElement()
    }

    /**
     * 退出所有Activity
     */
    fun finishAllActivity() {
        for (activity: Activity in activityStack) {
            activity.finish()
            // Passing 0, 0 turns off the exit animation.
            activity.overridePendingTransition(0, 0)
        }
        activityStack.clear()
    }

    /**
     * 退出应用
     */
    fun exitApp(context: Context) {
        finishAllActivity()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.killBackgroundProcesses(context.packageName)
        System.exit(0)
    }

    /**
     * 退出登录，清除除LoginActivity外的栈Activity
     */
    fun logOut() {
        for (activity: Activity in activityStack) {
            // 判断结束的Activity是否为Login界面,如果是Login界面则不结束销毁
            if (activity::class.java != mLogingClazz) {
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

}
