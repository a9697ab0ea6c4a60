/*
 * Lets the user pick a place from a device location fix or a typed search, then posts the choice
 * on the EventBus and closes. onCreate builds the list, search box and toolbar action before
 * asking for permissions, because the location callback calls mSearchTask. A granted permission
 * request creates locationClient; the first fix fills mNearbyLocation and starts a place search
 * that fills mAdapter. Item clicks on the list move the check mark and set mSelectLocation, which
 * the toolbar button reads. Typing in mEtSearch fetches input tips, and picking a tip runs a new
 * place search.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.Toast

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.event.LocationSelectEvent
import cn.elbenex.litedu.ui.adapter.LocationAddressRvAdapter
import cn.elbenex.litedu.utils.lbs.ALocationClientFactory
import cn.elbenex.litedu.utils.lbs.InputTipTask
import cn.elbenex.litedu.utils.lbs.LocationBean
import cn.elbenex.litedu.utils.lbs.PoiSearchTask

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_location.*

import org.greenrobot.eventbus.EventBus

class LocationActivity : BaseActivity(), AMapLocationListener {

    /**
     * Stays null until a list item is clicked, so the toolbar button refuses to post before then.
     */
    private var mSelectLocation: LocationBean? = null
    private lateinit var mAdapter: LocationAddressRvAdapter
    private lateinit var mSearchTask: PoiSearchTask
    private lateinit var mInputTipTask: InputTipTask
    private var mNearbyLocation: LocationBean? = null
    /**
     * Starts at 0, so the first click clears the check on item 0 even if that item was never
     * checked.
     */
    private var mCurrentSelectPosition: Int = 0
    /**
     * Assigned only once every requested permission is granted, which is also the only time
     * location callbacks can arrive.
     */
    private lateinit var locationClient: AMapLocationClient

    override fun getLayoutResId(): Int = R.layout.activity_location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        getPermissions()
    }

    override fun onDestroy() {
        if (this::locationClient.isInitialized) {
            locationClient.stopLocation()
            locationClient.onDestroy()
        }
        super.onDestroy()
    }

    private fun initView() {
        // On confirm, builds the address text and posts it with the selected item's lon and lat.
        // For example, with item 0 titled "ABC" and item 2 picked as "X", the posted text is "AB •
        // X".
        mToolbar.showRightBtnRound("确定") {
            val selectLocation = mSelectLocation
            if (selectLocation == null) {
                Toast.makeText(this, "请先选择地址", Toast.LENGTH_SHORT).show()
            } else {
                // Non-first picks are prefixed with the first item's title minus its last character
                val mAddress = if (mCurrentSelectPosition == 0) {
                    selectLocation.title
                } else {
                    "${mAdapter.getItem(0).title.substring(0, mAdapter.getItem(0).title.length - 1)} • ${selectLocation.title}"
                }
                EventBus.getDefault().post(LocationSelectEvent(mAddress, selectLocation.lon, selectLocation.lat))
                finish()
            }
        }
        mRvAddress.setVLinerLayoutManager()
        mAdapter = LocationAddressRvAdapter(this, ArrayList())
        mRvAddress.adapter = mAdapter
        mAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clears the previous check before moving the index, so only one item is checked
                // at a time.
                if (mCurrentSelectPosition < mAdapter.itemCount) {
                    mAdapter.getItem(mCurrentSelectPosition).isCheck = false
                }
                mCurrentSelectPosition = position
                mAdapter.getItem(mCurrentSelectPosition).isCheck = true
                mAdapter.notifyDataSetChanged()
                mSelectLocation = mAdapter.getItem(position)
            }
        })
        mSearchTask = PoiSearchTask(this, mAdapter)
        mInputTipTask = InputTipTask(this)

        mEtSearch.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Indexes the task's own bean list by the dropdown position, so that list must be
                // in the same order as the shown tips.
                val mBeanList = mInputTipTask.getBean()
                val selectBean = mBeanList[position]
                mSearchTask.onSearch(selectBean.title, "", selectBean.lat, selectBean.lon)
            }
        }
        mEtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // An empty box makes no request, so clearing the text in the nearby handler does
                // not start a tip search.
                if (s.isEmpty()) {
                    return
                }
                // Trimming drops leading and trailing characters up to and including the space
                // code point.
                val key = s.toString().trim { it <= ' ' }
                mInputTipTask.setAdapter(mEtSearch).searchTips(key, "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        mTvSearchNearby.setOnClickListener {
            // Works only after a successful fix has set mNearbyLocation; before that it shows a
            // toast instead.
            mNearbyLocation?.let {
                mEtSearch.setText("")
                mSearchTask.onSearch(it.content, it.title, it.lat, it.lon)
            } ?: Toast.makeText(this, "定位失败！", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Treats only errorCode 0 as success; a null result or any other code goes to the retry
        // dialog.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            // Stops after the first good fix, so each start gives one search rather than repeated
            // updates.
            locationClient.stopLocation()
            hideLoadingDialog()
            val mLatitude = aMapLocation.latitude
            val mLongitude = aMapLocation.longitude
            // Joins city, district and street with no separator and uses the result as the search
            // keyword.
            val mLocation = aMapLocation.city + aMapLocation.district + aMapLocation.street
            mNearbyLocation = LocationBean(mLongitude, mLatitude, aMapLocation.poiName, mLocation)
            mSearchTask.onSearch(mLocation,
                    aMapLocation.city, aMapLocation.latitude, aMapLocation.longitude)
        } else {
            locationClient.stopLocation()
            hideLoadingDialog()
            AlertDialog.Builder(this)
                    .setTitle("定位失败")
                    .setMessage("是否重新发起定位？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface?, which: Int) {
                            showLoadingDialog()
                            // A retry only restarts the same client; its next result comes back
                            // through this method.
                            locationClient.startLocation()
                        }
                    }).show()
        }
    }

    @SuppressLint("CheckResult")
    private fun getPermissions() {
        val rxPermissions = RxPermissions(this)
        // The library emits true only when all three permissions are granted, so one denial skips
        // location entirely.
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(granted: Boolean) {
                if (granted) {
                    locationClient = ALocationClientFactory.createLocationClient(
                            this@LocationActivity,
                            ALocationClientFactory.createDefaultOption(),
                            this@LocationActivity
                    )
                    locationClient.startLocation()
                    showLoadingDialog()
                } else {
                    AlertDialog.Builder(this@LocationActivity).setTitle("提醒")
                            .setMessage("权限被拒绝，请在设置里面开启定位权限，若无定位权限无法使用该功能")
                            .setNegativeButton("知道了", null)
                            .show()
                }
            }
        })

    }
}
