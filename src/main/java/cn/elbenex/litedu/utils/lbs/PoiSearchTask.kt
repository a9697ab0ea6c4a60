/*
 * onSearch starts an asynchronous AMap POI search for a keyword in a city, bounded to a 3000-metre
 * radius around the given point; onPoiSearched converts each result into a LocationBean and
 * replaces the adapter's data with them.
 */
package cn.elbenex.litedu.utils.lbs

import android.content.Context
import cn.elbenex.litedu.ui.adapter.LocationAddressRvAdapter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

/**
 * Searches the places matching a keyword around a point and shows them, nearest first, in the address list.
 */
class PoiSearchTask(private val context: Context, private val adapter: LocationAddressRvAdapter) : PoiSearch.OnPoiSearchListener {

    fun onSearch(keyword: String, city: String, lat: Double, lon: Double) {
        val search = PoiSearch(context, PoiSearch.Query(keyword, "", city))
        // LatLonPoint takes latitude first, unlike the lon-first LocationBean constructor.
        search.setBound(PoiSearch.SearchBound(LatLonPoint(lat, lon), 3000))
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult, rCode: Int) {
        // Other codes leave the list as it is.
        if (rCode == 1000) {
            adapter.reSetData(result.pois.map { LocationBean(it.latLonPoint.longitude, it.latLonPoint.latitude, it.title, it.snippet) })
        }
    }
}
