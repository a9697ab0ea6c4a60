/*
 * searchTips asks AMap asynchronously for input tips matching a keyword within a city;
 * onGetInputtips keeps those that carry a location as LocationBeans and lists their names in the
 * bound AutoCompleteTextView's dropdown. setAdapter must be called before a result arrives for the
 * dropdown to be filled; getBean returns the list from the latest successful result.
 */
package cn.elbenex.litedu.utils.lbs

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip

/**
 * Shows the places whose names match what is typed as the search box's dropdown; getBean() gives them in the
 * dropdown's order.
 */
class InputTipTask(private val context: Context) : Inputtips.InputtipsListener {
    private var mView: AutoCompleteTextView? = null
    private var mBeans: List<LocationBean> = ArrayList()

    fun setAdapter(view: AutoCompleteTextView): InputTipTask {
        mView = view
        return this
    }

    fun searchTips(keyword: String, city: String) {
        val tips = Inputtips(context, InputtipsQuery(keyword, city))
        tips.setInputtipsListener(this)
        tips.requestInputtipsAsyn()
    }

    fun getBean(): List<LocationBean> = mBeans

    override fun onGetInputtips(tips: List<Tip>, rCode: Int) {
        // Any code other than 1000 leaves the previous list and dropdown unchanged.
        if (rCode != 1000) return
        // Tips without a point are dropped, so positions in mBeans line up with dropdown rows
        // rather than with the raw tip list.
        mBeans = tips.mapNotNull { tip -> tip.point?.let { LocationBean(it.longitude, it.latitude, tip.name, tip.address) } }
        mView?.let {
            it.setAdapter(ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, mBeans.map { bean -> bean.title }))
            it.showDropDown()
        }
    }
}
