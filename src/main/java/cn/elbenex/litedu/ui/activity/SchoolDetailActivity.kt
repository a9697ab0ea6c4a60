/*
 * Shows one school's details, received as a Parcelable "school" extra, and lets the user browse
 * its teachers, call its contact number and book an appointment. onCreate reads the school, fills
 * the views and listeners in initView, then asks the presenter for teachers. The presenter reports
 * back through setTeacherList and setAppointmentDialog because injectComponent makes this activity
 * its view. Appointment slots are fetched on the first tap of the booking button and cached, and
 * the same dialog fragment is shown on later taps. A chosen time arrives as an AppointmentEvent on
 * EventBus and goes to the presenter, so the activity stays registered from onCreate until
 * onDestroy.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.support.design.widget.AppBarLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView

import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.DateAppointment
import cn.elbenex.litedu.data.entity.School
import cn.elbenex.litedu.data.entity.Teacher
import cn.elbenex.litedu.data.event.AppointmentEvent
import cn.elbenex.litedu.injection.compoent.DaggerSchoolDetailActivityCompoent
import cn.elbenex.litedu.presenter.SchoolDetailPresenter
import cn.elbenex.litedu.presenter.view.SchoolDetailView
import cn.elbenex.litedu.ui.adapter.SchoolTeacherRvAdapter
import cn.elbenex.litedu.ui.fragment.dialog.AppointmentDialogFragment
import cn.elbenex.litedu.widgets.banner.SimpleBannerData
import cn.elbenex.litedu.widgets.popwin.ShowConfirmPopupWin
import cn.elbenex.litedu.widgets.toolbar.AppBarStateChangeListener

import com.bumptech.glide.Glide
import com.stx.xhb.xbanner.XBanner
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zzhoujay.richtext.RichText

import kotlinx.android.synthetic.main.activity_school_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SchoolDetailActivity: BaseMvpActivity<SchoolDetailPresenter>(), SchoolDetailView {

    /**
     * Set once in onCreate from the intent, and every later read, including the click handlers,
     * depends on that.
     */
    private lateinit var mSchool: School
    private lateinit var mTeacherAdapter: SchoolTeacherRvAdapter
    /**
     * Cache of appointment slots where empty means not fetched yet, so a fetch that returns no
     * slots leaves it empty and the next tap fetches again.
     */
    private var mAppointDatas = mutableListOf<DateAppointment>()

    /**
     * One dialog instance reused for every tap; its arguments are set only in
     * setAppointmentDialog.
     */
    private val mAppointDialogFragment = AppointmentDialogFragment()

    override fun injectComponent() {
        DaggerSchoolDetailActivityCompoent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Routes the presenter's callbacks to this activity; it must follow inject so that
        // mPresenter exists.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the views are built and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        mSchool = intent.getParcelableExtra("school")
        initView()
        // Teachers load through the presenter and arrive in setTeacherList; until then the adapter
        // is empty.
        mPresenter.getTeachers(mSchool.id)
    }

    private fun initView(){
        // introduce holds HTML, which RichText renders into the text view.
        RichText.fromHtml(mSchool.introduce).into(mTvContent)
        Glide.with(this)
                .load(mSchool.icon)
                .into(mImgIcon)
        mTvSchoolName.text = mSchool.name
        mTvAddress.text = mSchool.site
        mTvMobile.text = mSchool.contact
        val bannerList = mSchool.logo_list
        val list = mutableListOf<SimpleBannerData>()
        // Each logo URL becomes one banner page, so an empty logo_list gives a banner with no
        // pages.
        bannerList.forEach {
            list.add(SimpleBannerData(it))
        }
        mBanner.setBannerData(list)
        mBanner.loadImage(object : XBanner.XBannerAdapter{
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                Glide.with(this@SchoolDetailActivity)
                        .load((model as SimpleBannerData).xBannerUrl)
                        .centerCrop()
                        .into(view as ImageView)
            }
        })
        mAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // When expanded over the banner, the back icon is white and the title is hidden.
                // When collapsed, the icon is gray and the title is shown. In between, the icon is
                // gray and the title is hidden.
                when(state){
                    State.EXPANDED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_white)
                        mTvTitle.visibility = View.GONE
                    }
                    State.COLLAPSED -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.VISIBLE
                    }
                    else -> {
                        mViewBackIcon.setBackgroundResource(R.drawable.ic_back_left_gray)
                        mTvTitle.visibility = View.GONE
                    }
                }
            }
        })
        mRlBack.setOnClickListener { finish() }
        mTvMakeApm.setOnClickListener {
            // The first tap only fetches slots, and the presenter then opens the dialog via
            // setAppointmentDialog. Later taps reopen the dialog with the arguments from that
            // first fetch.
            if (mAppointDatas.isEmpty()){
                mPresenter.getAppointmentDataList(mSchool.id)
            }else mAppointDialogFragment.show(supportFragmentManager, "appointmentdialog")
        }
        val layoutMng = LinearLayoutManager(this)
        layoutMng.orientation = LinearLayoutManager.HORIZONTAL
        mRvTeacher.layoutManager = layoutMng
        // Keeps this horizontal list out of the enclosing layout's nested scrolling.
        mRvTeacher.isNestedScrollingEnabled = false
        mTeacherAdapter = SchoolTeacherRvAdapter(this, mutableListOf())
        mRvTeacher.adapter = mTeacherAdapter
        mTeacherAdapter.setOnRecyclerViewItemClickListener(object : BaseRvAdapter.OnRecyclerViewItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val intent = Intent(this@SchoolDetailActivity, TeacherIntroduceActivity::class.java)
                intent.putExtra("teacher", mTeacherAdapter.getItem(position) as Parcelable)
                startActivity(intent)
            }
        })
        mTvMobile.setOnClickListener {
            XPopup.Builder(this)
                    .asCustom(ShowConfirmPopupWin("是否拨打电话：${mTvMobile.text}？", "", this, {
                        getPermissions(mTvMobile.text.toString())
                    }))
                    .show()
        }
    }

    @SuppressLint("CheckResult")
    internal fun getPermissions(phoneNum: String) {
        // CALL_PHONE is required because ACTION_CALL places the call without a dialer confirmation
        // step.
        RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNum"))
                        startActivity(intent)
                    } else {
                        // On denial, no call is placed and a non-cancelable notice with a single
                        // dismiss button is shown.
                        AlertDialog.Builder(this)
                                .setTitle("提醒")
                                .setMessage("权限被拒绝，无法直接拨打电话。")
                                .setCancelable(false)
                                .setNegativeButton("知道了", null).show()
                    }
                }
    }

    override fun setAppointmentDialog(data: List<DateAppointment>) {
        // Copies the data into a separate list for the bundle and also appends it to the cache.
        // The cast below holds because mutableListOf creates an ArrayList, which
        // putParcelableArrayList requires.
        val list = mutableListOf<DateAppointment>()
        list.addAll(data)
        mAppointDatas.addAll(data)
        val bundle = Bundle()
        bundle.putParcelableArrayList("list", list as ArrayList<DateAppointment>)
        mAppointDialogFragment.arguments = bundle
        mAppointDialogFragment.show(supportFragmentManager, "appointmentdialog")
    }

    override fun setTeacherList(data: List<Teacher>?) {
        mTeacherAdapter.reSetData(data)
    }

    override fun getLayoutResId(): Int = R.layout.activity_school_detail

    override fun setStatusBar() {
        // Makes the status bar translucent over the header image and switches its text to dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setStausBarTextColorBlack()
    }

    @Subscribe
    fun onAppointMentTimeSelectEvent(event: AppointmentEvent){
        // Sends the selected slot's id and date to the presenter to make the booking.
        mPresenter.appointment(event.id, event.date)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
