/*
 * Exposes one ApiService, created from RetrofitFactory on first access and reused after that;
 * INSTANCE and instance return the same object.
 */
package cn.elbenex.litedu.net

import cn.elbenex.baselibrary.data.net.RetrofitFactory

class HttpUtil private constructor() {

    companion object {
        val INSTANCE: ApiService by lazy { RetrofitFactory.mInstance.create(ApiService::class.java) }
        val instance get() = INSTANCE
    }

}
