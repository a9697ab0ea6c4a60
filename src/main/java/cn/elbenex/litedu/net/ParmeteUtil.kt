/*
 * Collects request parameters through chained calls into one HashMap, logs it as JSON on build and
 * returns that same map.
 */
package cn.elbenex.litedu.net

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import java.util.HashMap

class ParmeteUtil {
    private val objectMap = HashMap<String,Any>()

    /**
     * Stores the value's Gson JSON string, while addParmete stores the value unchanged.
     */
    fun addData(key: String, value: Any): ParmeteUtil {
        val json = Gson().toJson(value)
        objectMap[key] = json
        return this
    }

    fun addParmete(key: String, value: Any): ParmeteUtil {
        objectMap[key] = value
        return this
    }

    fun build(): Map<String,Any>{

        Logger.json(Gson().toJson(objectMap))
        return objectMap
    }
}
