package cn.elbenex.baselibrary.common

class BaseConstance {

    companion object {

        const val BASE_URL = "https://api.school-app.example"

        const val NEW_HOST = BASE_URL + "/papi"
        const val TEST_HOST = BASE_URL + "/test_papi"

        /**
         * The backend address from the JVM property litedu.server (e.g. the stand-in in stubs/server); null means
         * the addresses the code names (RetrofitFactory's base URL, NEW_HOST, Qiniu's upload hosts).
         */
        val server: String? = System.getProperty("litedu.server")

        /**
         * NEW_HOST, or server + "/papi" when server is set; TEST_HOST is never returned here.
         */
        val host: String
            get() = server?.let { "$it/papi" } ?: NEW_HOST

    }

}
