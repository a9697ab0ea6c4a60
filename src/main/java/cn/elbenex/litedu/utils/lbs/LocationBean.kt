package cn.elbenex.litedu.utils.lbs

/**
 * A place of the address list: where it is, its name and its address; isCheck marks the one picked.
 */
class LocationBean(val lon: Double, val lat: Double, val title: String, val content: String) {
    var isCheck = false
}
