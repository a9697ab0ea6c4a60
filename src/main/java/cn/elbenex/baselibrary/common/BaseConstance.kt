package cn.elbenex.baselibrary.common

class BaseConstance {

    companion object {

        const val BASE_URL = "https://api.school-app.example"

        const val NEW_HOST = BASE_URL + "/papi"
        const val TEST_HOST = BASE_URL + "/test_papi"

        /**
         * Always NEW_HOST; TEST_HOST is never returned here.
         */
        val host: String
            get() = NEW_HOST

    }

}
