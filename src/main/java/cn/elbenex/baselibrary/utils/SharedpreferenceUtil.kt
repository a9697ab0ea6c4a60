/*
 * Lazily created singleton over one private SharedPreferences file, looked up through the
 * application context on each access, storing strings, booleans, Gson-serialized objects and a
 * login name and password; writes use apply, so they return before reaching disk.
 */
package cn.elbenex.baselibrary.utils

import android.content.Context
import android.content.SharedPreferences

import cn.elbenex.baselibrary.common.BaseApplication

import com.google.gson.Gson

/**
 * Preference 存储
 */
class SharedpreferenceUtil private constructor() {

    private val SP_NAME = "sharedpreference"

    val sp: SharedPreferences
        get() = BaseApplication.context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun save(key: String, value: String?) {
        sp.edit().putString(key, value).apply()
    }

    fun get(key: String): String? {
        return sp.getString(key, "")
    }

    fun <T> saveObj(key: String, value: T) {
        sp.edit().putString(key, Gson().toJson(value)).apply()
    }

    fun <T> getObj(key: String, clazz: Class<T>): T {
        return Gson().fromJson(sp.getString(key, ""), clazz)
    }

    fun saveBollean(key: String, b: Boolean) {
        sp.edit().putBoolean(key, b).apply()
    }

    /**
     * Missing keys read as true here but as false in getNewsBollean.
     */
    fun getBollean(key: String): Boolean? {
        return sp.getBoolean(key, true)
    }

    fun getNewsBollean(key: String): Boolean? {
        return sp.getBoolean(key, false)
    }

    fun saveLoginMsg(name: String, pwd: String) {
        save("name", name)
        save("password", pwd)
    }

    fun getLoginName(): String {
        return get("name").toString()
    }

    fun getLoginPwd(): String {
        return get("password").toString()
    }

    companion object {
        /**
         * JvmName makes the Java getter instance(); getInstance() returns the same lazily built
         * object.
         */
        @get:JvmName("instance") val instance: SharedpreferenceUtil by lazy { SharedpreferenceUtil() }
        fun getInstance() = instance
    }
}
