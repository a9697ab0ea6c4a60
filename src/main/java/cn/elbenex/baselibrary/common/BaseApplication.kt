/*
 * Application base class that publishes itself as the shared static context when it is created. It
 * then builds the Dagger AppComponent from an AppModule wrapping itself, registers a Logger
 * adapter and hands a PreviewImageLoader to ZoomMediaLoader. The companion fields are process-wide
 * static state, and token and deviceToken are exposed to Java as static members.
 */
package cn.elbenex.baselibrary.common

import android.app.Application
import android.content.Context
import android.util.Log

import cn.elbenex.baselibrary.injection.component.AppComponent
import cn.elbenex.baselibrary.injection.component.DaggerAppComponent
import cn.elbenex.baselibrary.injection.module.AppModule
import cn.elbenex.baselibrary.widgets.zoom_preview_photo.PreviewImageLoader
import cn.elbenex.baselibrary.widgets.zoom_preview_photo.ZoomMediaLoader

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

open class BaseApplication : Application() {

    companion object {
        @JvmStatic
        lateinit var context: Context
        @JvmStatic
        var token: String = ""
        @JvmStatic
        var deviceToken: String = ""
        var version: String = ""
    }

    /**
     * Filled by initAppInjection in onCreate, so reading it earlier throws.
     */
    lateinit var appComponent: AppComponent

    private fun initAppInjection() {
        appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that the later steps, and any code reading BaseApplication.context, can see
        // it; reading it before onCreate throws.
        context = this
        initAppInjection()
        initLogger()
        ZoomMediaLoader.getInstance().init(PreviewImageLoader())
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .tag("main")   // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .methodCount(1)         // (Optional) How many method line to show. Default 2
                .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }

            override fun log(priority: Int, tag: String?, message: String) {
                // Whatever priority arrives, the message is passed on at Log.ERROR.
                super.log(Log.ERROR, tag, message)
            }
        })
    }

}
