/*
 * Hosts the app's main screen. A five-tab bottom bar switches among fragments that share one
 * container. The round middle tab does not switch pages: it asks for camera, audio and storage
 * permissions and then opens a camera screen. Fragments are added once in onCreate and after that
 * are only shown or hidden, and mStack is indexed to match the tab positions. A file path returned
 * from the camera goes through onActivityResult into uploadQiNiu. Depending on the upload's result
 * code, the presenter is asked for a token again, the file goes to upoloadToServer, or a failure
 * is reported. An EventBus reload event restarts the activity.
 */
package cn.elbenex.litedu.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.widget.Toast

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.camera.CameraActivity
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.event.MainActivityReloadEvent
import cn.elbenex.litedu.injection.compoent.DaggerMainActivityComponent
import cn.elbenex.litedu.presenter.MainPresenter
import cn.elbenex.litedu.presenter.view.MainView
import cn.elbenex.litedu.ui.fragment.main.CourseFragment
import cn.elbenex.litedu.ui.fragment.main.GrowFragment
import cn.elbenex.litedu.ui.fragment.main.HomeFragment
import cn.elbenex.litedu.ui.fragment.main.SchoolFragment
import cn.elbenex.litedu.ui.fragment.main.ShareFragment
import cn.elbenex.litedu.ui.fragment.notice.NoticeForTeacgerFragment
import cn.elbenex.litedu.utils.AliUploadUtils
import cn.elbenex.litedu.utils.UploadResult
import cn.elbenex.litedu.utils.UploadUtil
import cn.elbenex.litedu.widgets.navigation.PageNavigationView
import cn.elbenex.litedu.widgets.navigation.SpecialTab
import cn.elbenex.litedu.widgets.navigation.SpecialTabRound
import cn.elbenex.litedu.widgets.navigation.item.BaseTabItem
import cn.elbenex.litedu.widgets.navigation.listener.SimpleTabItemSelectedListener

import com.tbruyelle.rxpermissions2.RxPermissions
import com.zzhoujay.richtext.RichText

import java.util.Stack

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/*
 * 主页面Activity
 */
class MainActivity : BaseMvpActivity<MainPresenter>(), MainView {

    /**
     * Called back by the presenter after an upload. The url is not passed on: the draft box screen
     * is opened with its type extra set to draftbox.
     */
    override fun uploadSuccess(url: String) {
        val intent = Intent(this, DraftBoxActivity::class.java)
        intent.putExtra("type", "draftbox")
        startActivity(intent)
    }

    override fun injectComponent() {
        DaggerMainActivityComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Must come after inject, because mPresenter is only assigned by the generated component.
        // The presenter reports back to this activity through mView.
        mPresenter.mView = this
    }

    override fun getQiniuMsgSuccess(isMovie: Boolean, url: String) {
        // An empty url means no file is waiting, as with the token request made from onCreate, so
        // nothing is uploaded.
        if (url.isNotEmpty()) uploadQiNiu(isMovie, url)
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It is 0 until the
     * first press.
     */
    private var mExitTime: Long = 0
    /**
     * Fragments in tab order, so a tab position indexes straight into this list.
     */
    private val mStack = Stack<Fragment>()
    private val mHomeFragment by lazy { HomeFragment() }
    private val mGrowFragment by lazy { GrowFragment() }
    private val mCourseFragment by lazy { CourseFragment() }
    private val mSchoolFragment by lazy { SchoolFragment() }
    private val mNoticeForTeacherFragment by lazy { NoticeForTeacgerFragment() }
    private val mShareFragment by lazy { ShareFragment() }
    /**
     * Request code used by takeVideoForCaiHui. Results that carry it go to AliUploadUtils instead
     * of uploadQiNiu.
     */
    val rqCode = 120
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments must be added before initView can fire a tab selection and before
        // changeFragment(0) shows the home page.
        initFragment()
        initView()
        changeFragment(0)
        RichText.initCacheDir(this) //启用图片缓存功能
        mPresenter.getQiNiuToken(false, "")
        EventBus.getDefault().register(this)
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.filter { it.id == R.id.fl }.forEach { transaction.remove(it) }
        transaction.add(R.id.fl, mHomeFragment)
        // Parents get the grow page in the second slot and everyone else gets the course page.
        // mStack below makes the same choice, so the container and the list stay in step.
        if (UserUtil.isParent()) {
            transaction.add(R.id.fl, mGrowFragment)
        } else {
            transaction.add(R.id.fl, mCourseFragment)
        }
        transaction.add(R.id.fl, mSchoolFragment)
        transaction.add(R.id.fl, mShareFragment)
        transaction.commit()

        with(mStack) {
            add(mHomeFragment)
            if (UserUtil.isParent()) {
                add(mGrowFragment)
            } else {
                add(mCourseFragment)
            }
            // Placeholder for tab 2, the camera button, which never calls changeFragment. It keeps
            // share at index 3 and school at index 4 so they match their tabs.
            add(Fragment())
            add(mShareFragment)
            add(mSchoolFragment)
        }
    }

    /**
     * Hides every fragment in mStack and shows the one at position, all in one transaction. For
     * example, position 3 shows mShareFragment. Positions outside 0 to 4 throw from the list
     * lookup.
     */
    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in mStack) {
            transaction.hide(fragment)
        }
        transaction.show(mStack[position])
        transaction.commit()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_main
    }

    /**
     * The second tab's label and icons use the same parent check as initFragment.
     */
    private fun getUserOrTeacherItem(): BaseTabItem {
        return if (UserUtil.isParent()) {
            newItem(R.drawable.ic_grow_gray, R.drawable.ic_grow_green, "成长")
        } else {
            newItem(R.drawable.ic_class_gray, R.drawable.ic_class_green, "课程")
        }
    }

    private fun initView() {
        val mTab = findViewById<PageNavigationView>(R.id.mTab)
        mTab.custom()
                .addItem(newItem(R.drawable.ic_home_gray, R.drawable.ic_home_green, "首页"))
                .addItem(getUserOrTeacherItem())
                .addItem(newRoundItem(R.drawable.ic_home_take_photo, R.drawable.ic_home_take_photo, ""))
                .addItem(newItem(R.drawable.ic_share_gray, R.drawable.ic_share_green, "分享"))
                .addItem(newItem(R.drawable.ic_school_gray, R.drawable.ic_school_green, "个人"))
                .build()
                .addSimpleTabItemSelectedListener(
                        object : SimpleTabItemSelectedListener {
                            override fun onSelected(position: Int, prePosition: Int) {
                                // Tab 2 starts the permission and camera flow instead of showing a
                                // page.
                                if (position == 2) {
                                    takeVideo()
                                } else {
                                    changeFragment(position)
                                }
                            }
                        }
                )
    }

    private fun takeVideo() {
        getPermissions()
    }

    private fun takeVideoForCaiHui() {
        startActivityForResult(Intent(this, CameraActivity::class.java), rqCode)
    }

    private fun newItem(drawable: Int,
                        checkedDrawable: Int,
                        text: String): BaseTabItem {
        val special = SpecialTab(this)
        special.initialize(drawable, checkedDrawable, text)
        return special
    }

    private fun newRoundItem(drawable: Int,
                             checkedDrawable: Int,
                             text: String): BaseTabItem {
        val specialTabRound = SpecialTabRound(this)
        specialTabRound.initialize(drawable, checkedDrawable, text)
        return specialTabRound
    }

    /**
     * The subscription is not kept. RxPermissions emits once, after all four permissions are
     * answered, and the value is true only if every one was granted.
     */
    @SuppressLint("CheckResult")
    private fun getPermissions() {
        val rxPermissions = RxPermissions(this)
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it == null) {
                        throw  NullPointerException()
                    } else if (it) {
                        // Request code 100 is not rqCode, so onActivityResult handles this result
                        // in its uploadQiNiu branch.
                        startActivityForResult(Intent(this, CameraActivity::class.java), 100)
                    } else {
                        AlertDialog.Builder(this)
                                .setTitle("提醒")
                                .setMessage("权限被拒绝，请在设置里开启相关权限。")
                                .setCancelable(false)
                                .setNegativeButton("知道了", null)
                                .show()
                    }
                }
    }

    override fun onBackPressed() {
        // A second press within 2000 ms of the hint exits. Example: the hint shows at t=5000. A
        // press at 6500 gives 1500 and exits. A press at 7600 gives 2600 and shows the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            mExitTime = System.currentTimeMillis()
        } else {
            AppManager.getInstance().exitApp(this)
        }
    }

    private fun uploadQiNiu(isMovie: Boolean, path: String) {
        // Result code 0 asks the presenter for a token again with the same file. If the presenter
        // answers through getQiniuMsgSuccess with a non-empty url, the upload runs again. Code 1
        // passes the uploaded url to upoloadToServer, and code 2 shows a failure toast.
        UploadUtil.upload(isMovie, path, null,  object : UploadResult {
            override fun result(resultCode: Int, url: String) {
                when (resultCode) {
                    0 -> mPresenter.getQiNiuToken(isMovie, path)
                    1 -> mPresenter.upoloadToServer(isMovie, url)
                    2 -> Toast.makeText(this@MainActivity, "上传失败！", Toast.LENGTH_SHORT).show()
                }
                // Runs for every result code and closes the loading dialog opened in
                // onActivityResult.
                hideLoadingDialog()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data is ignored, and no loading dialog is opened.
        if (data != null) {
            showLoadingDialog()
            val resultPath = data.getStringExtra("path")
            if (requestCode == rqCode){
                if (resultCode == 101){
                    AliUploadUtils.GotoGet(this, resultPath)
                }
            } else {
                // Code 101 uploads the path with isMovie false and 102 with isMovie true. Any
                // other code closes the dialog and asks the user to check the camera permission.
                when (resultCode) {
                    101 -> uploadQiNiu(false, resultPath)
                    102 -> uploadQiNiu(true, resultPath)
                    else -> {
                        hideLoadingDialog()
                        Toast.makeText(this, "请检查相机权限！", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    @Subscribe
    fun onReloadEvent(event: MainActivityReloadEvent) {
        // Finishing and restarting with the same intent builds the activity again. initFragment
        // and initView then rerun and make the parent check afresh.
        val intent = getIntent()
        finish()
        startActivity(intent)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so the finished activity receives no more
        // reload events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
