/*
 * Shows the appointments returned by the presenter and lets the user phone the person behind any
 * one of them. onCreate asks the presenter for the list, and the presenter answers through
 * showList, which builds the adapter and hooks up item clicks. A child click opens a confirm
 * popup, and confirming runs getPermissions, which either starts the call or shows a warning
 * dialog. refresh only re-notifies the adapter, so it depends on showList having run first.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Appointment
import cn.elbenex.litedu.injection.compoent.DaggerAppointmentListComponent
import cn.elbenex.litedu.presenter.AppointmentListPresenter
import cn.elbenex.litedu.presenter.view.AppointmentListView
import cn.elbenex.litedu.ui.adapter.AppointmentRvAdapter
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin

import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.activity_appointment_list.*

class AppointmentListActivity : BaseMvpActivity<AppointmentListPresenter>(), AppointmentListView {

    override fun getLayoutResId(): Int = R.layout.activity_appointment_list

    // Assigned only in showList, so refresh before the first showList would throw an uninitialized
    // lateinit error.
    private lateinit var mAdapter: AppointmentRvAdapter

    override fun refresh() {
        mAdapter.notifyDataSetChanged()
    }

    override fun injectComponent() {
        DaggerAppointmentListComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Hands this view to the presenter so that its results come back through showList and
        // refresh.
        mPresenter.setMView(this)
    }

    override fun showList(data: List<Appointment>?) {
        mAdapter = AppointmentRvAdapter(this, data)
        mRvAppointment.setEmptyView(mEmptyView)
        mRvAppointment.setVLinerLayoutManager()
        mRvAppointment.setAdapter(mAdapter)
        // The countdown starts only for a non-empty list; null or empty data leaves it off.
        if (data?.isNotEmpty() == true) mPresenter.starDownCount()
        mAdapter.setOnRecyclerViewItemChildClickListener(object : BaseRvAdapter.OnRecyclerViewItemChildClickListener {
            override fun onItemChildClick(adapter: BaseRvAdapter<Any>?, view: View?, position: Int) {
                // The popup text and the confirm callback both read user_phone from the clicked
                // position, so the number dialled is the one shown.
                XPopup.Builder(this@AppointmentListActivity)
                        .asCustom(ShowConfirmPopupWin("是否拨打电话：" + mAdapter.getItem(position).user_phone + "？", "", this@AppointmentListActivity) {
                            getPermissions(mAdapter.getItem(position).user_phone)
                        }).show()
            }

        })
    }

    @SuppressLint("CheckResult")
    fun getPermissions(phoneNum: String) {
        // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so the permission is
        // requested first and the emitted boolean chooses between calling and a non-cancelable
        // notice.
        RxPermissions(this)
                .request(permission.CALL_PHONE)
                .subscribe {
                    if (it) {
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
                        startActivity(intent)
                    } else {
                        AlertDialog.Builder(this)
                                .setTitle("提醒")
                                .setMessage("权限被拒绝，无法直接拨打电话。")
                                .setCancelable(false)
                                .setNegativeButton("知道了", null)
                                .show()
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mPresenter must already be injected here, since the list request goes through it.
        mPresenter.getList()
    }
}
