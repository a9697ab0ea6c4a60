/*
 * Builds one shared Retrofit instance, reached through the lazy mInstance, whose create turns a
 * service interface into an implementation using RxJava2 call adapters and a Gson converter. Each
 * request passes through the OkHttp interceptors in the order they are added. First the App-Meta
 * and Bearer Authorization headers are attached. Then a request marked with a "new" header has its
 * base URL swapped for BaseConstance.host. Finally, JSON bodies are logged.
 */
package cn.elbenex.baselibrary.data.net

import android.os.Build
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.util.Base64

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.common.BaseConstance

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.logger.Logger

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory private constructor() {
    /**
     * Falls back to the fixed address only when BaseConstance.server is null; the redirect
     * interceptor searches outgoing URLs for this same string.
     */
    private val baseUrl = BaseConstance.server ?: "https://api.app-service.example"
    private val retrofit : Retrofit

    companion object {
        /**
         * Caches the App-Meta header value, so device token or version changes are ignored while
         * it is non-empty; setting it to an empty string makes getMeta rebuild it.
         */
        var mMeta: String = ""
        private const val TIMEOUT: Long = 180

        /**
         * Lazy's default synchronized mode runs the constructor, and so builds the client and
         * Retrofit, at most once.
         */
        val mInstance: RetrofitFactory by lazy {
            RetrofitFactory()
        }

    }

    init {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(buildGson()))
            .client(initClient())
        retrofit = builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.FROYO)
    private fun initClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(object: Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request().newBuilder()
                request.addHeader("App-Meta", getMeta())
                // The token is read on every request, so a token changed after startup is used
                // without rebuilding the client.
                request.addHeader("Authorization", "Bearer "+BaseApplication.token)
                val proceed = chain.proceed(request.build())
                return proceed
            }
        })

        // Requests carrying a "new" header are redirected to the configured host
        builder.addInterceptor(object: Interceptor{
            override fun intercept(chain: Interceptor.Chain): Response {
                val oldBuilder = chain.request().newBuilder()
                val value = chain.request().headers()["new"]
                var url = chain.request().url().toString()
                if(null != value && !TextUtils.isEmpty(value)){
                    url = url.replace(baseUrl,BaseConstance.host)
                }
                val request = oldBuilder.url(url).build()
                val proceed = chain.proceed(request)
                return proceed
            }
        })

        builder.addInterceptor(HttpLoggingInterceptor(object: HttpLoggingInterceptor.Logger{
            override fun log(message: String) {
                // Only lines starting with "{" are printed, so headers, status lines and bodies
                // such as JSON arrays are dropped.
                if(message.startsWith("{")){
                    Logger.json(message)
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY))
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.FROYO)
    private fun getMeta(): String{
        if(mMeta.isNotEmpty()){
            return mMeta
        }
        val mutableMapOf = HashMap<String,String>()
        mutableMapOf.put("device_token", BaseApplication.deviceToken)
        mutableMapOf.put("os", "android")
        mutableMapOf.put("version", BaseApplication.version)

        val gson = Gson().toJson(mutableMapOf)

        // Base64.DEFAULT wraps its output with newlines, which are stripped next because a header
        // value cannot contain line breaks.
        val encoded = Base64.encodeToString(gson.toByteArray(),Base64.DEFAULT)
        val meta = encoded.replace("\n","")
        mMeta = meta
        return meta

    }
    private fun buildGson(): Gson {
        // serializeNulls writes null properties as JSON null instead of omitting them; IDENTITY
        // keeps field names as JSON keys.
        return GsonBuilder().serializeNulls().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).create()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
