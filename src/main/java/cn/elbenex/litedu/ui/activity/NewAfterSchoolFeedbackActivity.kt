/*
 * Lets the user compose and publish an after-school feedback post with text, an optional chosen
 * time, a location and image URLs. The publish button checks the text, builds an
 * AfterSchoolFeedbackBody and passes it to the injected presenter, whose onSuccess callback
 * toasts, broadcasts UpdateFeedbackEvent and closes the screen. Location and media picks arrive
 * over EventBus, so the activity registers only after its views and adapter exist and unregisters
 * on destroy. The image list keeps a trailing empty string as an add slot, which is filtered out
 * before submission.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.utils.DateUtil
import cn.elbenex.baselibrary.widgets.time_wheel_picker.TimeItem
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.AfterSchoolFeedbackBody
import cn.elbenex.litedu.data.entity.MediaSelectAdd
import cn.elbenex.litedu.data.event.LocationSelectEvent
import cn.elbenex.litedu.data.event.UpdateFeedbackEvent
import cn.elbenex.litedu.injection.compoent.DaggerNewAfterSchoolFeedbackComponent
import cn.elbenex.litedu.presenter.NewAfterSchoolFeedbackPresenter
import cn.elbenex.litedu.presenter.view.NewAfterSchoolFeedbackView
import cn.elbenex.litedu.ui.adapter.AddMediaRvAdapter
import cn.elbenex.litedu.widgets.popwin.SelectTimeCenterPopupWin
import kotlinx.android.synthetic.main.activity_new_after_school_feedback.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class NewAfterSchoolFeedbackActivity : BaseMvpActivity<NewAfterSchoolFeedbackPresenter>(), NewAfterSchoolFeedbackView {

    override fun onSuccess() {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show()
        // Other EventBus subscribers receive this before the activity finishes, so lists showing
        // feedback can reload.
        EventBus.getDefault().post(UpdateFeedbackEvent())
        finish()
    }

    override fun getLayoutResId(): Int = R.layout.activity_new_after_school_feedback

    override fun injectComponent() {
        DaggerNewAfterSchoolFeedbackComponent.builder()
            .activityComponent(mActivityComponent).build().inject(this)
        // The presenter only learns its view here, so confirm results can be delivered only after
        // injection.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Registering after initView ensures mAdapter is initialised before any MediaSelectAdd
        // event can reach onMediaSelectAddEvent.
        EventBus.getDefault().register(this)
        // Throws if there is no user, no student list or an empty list; the first student is
        // always the one the feedback is filed for.
        mStudentId = UserUtil.user!!.students!![0].id
    }

    /**
     * Stays null until a time is picked in the popup, in which case the current time is sent.
     */
    var mTime: TimeItem? = null
    private var mStudentId = 0
    private val mUrls = ArrayList<String>()
    private fun initView() {
        mToolbar.showRightBtnRound("发布") {
            if (mEtContent.isEmpty()) {
                Toast.makeText(this, "内容不能为空！", Toast.LENGTH_SHORT).show()
                return@showRightBtnRound
            }
            // The current time is the default, and it is replaced below only when the user has
            // picked one.
            var time = DateUtil.getStringByFormat(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm:ss")
            mTime?.let { time = DateUtil.getStringByFormat(it.timeMilli, "yyyy-MM-dd HH:mm:ss") }
            val content = mEtContent.text.toString()
            val address = mTvLocation.text.toString()
            val studentId = mStudentId
            // Removes the empty add-slot entry, so only real image URLs are submitted.
            val imgUrls = mAdapter.data.filter { it.isNotEmpty() }
            val body = AfterSchoolFeedbackBody(content, address, time, studentId, imgUrls)
            mPresenter.confirm(body)
        }
        mMenuItemTime.setOnClickListener {
            XPopup.Builder(this)
                .asCustom(SelectTimeCenterPopupWin(this) {
                    mTime = it
                    mMenuItemTime.setRightText(it.selectTime)
                }).show()
        }
        // Seeds the grid with the single empty add slot that onMediaSelectAddEvent expects to find
        // last.
        mUrls.add("")
        val gl = GridLayoutManager(this, 3)
        gl.orientation = GridLayoutManager.VERTICAL
        mRvImg.isNestedScrollingEnabled = false
        mRvImg.layoutManager = gl
        mAdapter = AddMediaRvAdapter(this, mUrls,false, false)
        mRvImg.adapter = mAdapter

        mEtContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only a length of exactly 140 switches the counter colour, e.g. 140 characters
                // shows "140/140" in the like colour.
                if (mEtContent.length() == 140) {
                    mTvLimit.setTextColor(resources.getColor(R.color.like))
                } else {
                    mTvLimit.setTextColor(resources.getColor(R.color.data_en))
                }
                mTvLimit.text = "${mEtContent.length()}/140"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        mBtnClear.setOnClickListener { mEtContent.setText("") }
        mLlLocation.setOnClickListener {
            startActivity<LocationActivity>(
            )
        }
    }

    @Subscribe
    fun onLocationSelectEvent(event: LocationSelectEvent) {

        mTvLocation.text = event.showText
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching views that are being
        // torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private lateinit var mAdapter: AddMediaRvAdapter
    @Subscribe
    fun onMediaSelectAddEvent(event: MediaSelectAdd) {
        // Drop the trailing empty "add" slot, append the new urls, then put the slot back at the end
        mAdapter.data.removeAt(mAdapter.itemCount - 1)
        // This mutates the event's own list, e.g. data ["a",""] plus urls ["b"] becomes
        // ["a","b",""].
        event.url.add("")
        mAdapter.addData(event.url)
    }
}
