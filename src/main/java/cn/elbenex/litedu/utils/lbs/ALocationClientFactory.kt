/*
 * createDefaultOption prepares a single high-accuracy fix with address lookup, and
 * createLocationClient builds a client from that option and a listener.
 */
package cn.elbenex.litedu.utils.lbs

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

/**
 * Builds the AMap location client of LocationActivity: one high-accuracy fix with its address.
 */
object ALocationClientFactory {

    fun createDefaultOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isNeedAddress = true
        option.isOnceLocation = true
        return option
    }

    fun createLocationClient(context: Context, option: AMapLocationClientOption, listener: AMapLocationListener): AMapLocationClient {
        // Uses the application context so the client never holds on to the calling activity.
        val client = AMapLocationClient(context.applicationContext)
        client.setLocationOption(option)
        client.setLocationListener(listener)
        return client
    }
}
