/*
 * Asks the system ConnectivityManager, reached through BaseApplication's context, whether the
 * active network is connected; having no active network counts as unavailable.
 */
package cn.elbenex.baselibrary.utils

import android.content.Context
import android.net.ConnectivityManager
import cn.elbenex.baselibrary.common.BaseApplication

object NetworkUtil {

    /** True when the device has a connected network. */
    fun isNetworkAvailable(): Boolean {
        val manager = BaseApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
