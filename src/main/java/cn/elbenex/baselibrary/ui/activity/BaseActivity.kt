/*
 * Base activity that, on creation, inflates the subclass layout, styles the status bar, builds a
 * loading dialog, registers itself with AppManager and reports app start to the push agent;
 * onDestroy unregisters it. It also pins font scale on every getResources call and hides the soft
 * keyboard when a touch-down lands outside the focused EditText. Subclasses supply the layout id
 * and may override setStatusBar.
 */
package cn.elbenex.baselibrary.ui.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v7.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.utils.StatusBarUtil
import cn.elbenex.baselibrary.widgets.loading.ACProgressFlower

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.umeng.message.PushAgent

/**
 * Activity 基类
 */
abstract class BaseActivity : RxAppCompatActivity() {
    /** 当前上下文 */
    lateinit var ctx: Context
    /** 加载提示框 */
    private lateinit var mLoadingDialog: ACProgressFlower

    /** 设置布局id */
    protected abstract fun getLayoutResId(): Int

    /**
     * The loading dialog is built here, so calling showLoadingDialog or hideLoadingDialog before
     * onCreate hits an uninitialized lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        ctx = this
        /** 设置状态栏 */
        setStatusBar()
        /** 初始化dialog */
        initDialog()
        /** 将activity添加到栈管理里 */
        AppManager.instance.addActivity(this)
        /** 友盟推送应用启动统计 */
        PushAgent.getInstance(BaseApplication.context).onAppStart()
    }

    /** 初始化dialog */
    private fun initDialog() {
        mLoadingDialog = ACProgressFlower.Builder(this)
                .themeColor(Color.WHITE)
                .fadeColor(Color.DKGRAY).build()
    }

    /** 字体大小不随系统变化而变化·即不适配系统字体 */
    override fun getResources(): Resources {
        super.getResources()
        val resources = super.getResources()
        val configuration = Configuration()
        configuration.setToDefaults()
        // setToDefaults sets fontScale to 1, so applying this config on every call keeps text
        // sizes fixed whatever font size the system uses.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return resources
    }

    fun showLoadingDialog() {
        mLoadingDialog.show()
    }

    fun hideLoadingDialog() {
        mLoadingDialog.hind()
    }

    /** 设置状态栏 */
    protected open fun setStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        setStausBarTextColorBlack()
    }

    /**
     * Pairs with addActivity in onCreate, so AppManager drops this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        /** 将acticity移除出栈管理 */
        AppManager.instance.finishActivity(this)
    }

    /** 判断系统版本，高于23，修改状态栏字体颜色为黑色 */
    fun setStausBarTextColorBlack() {
        // Runs only on API 24 and above; assigning systemUiVisibility replaces any flags already
        // set with just these two, giving dark status bar icons over the white bar from
        // setStatusBar.
        if (Build.VERSION.SDK_INT > 23) {
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /** 最外层出错弹窗 */
    fun showErrorDialog(msg: String?) {
        // A null message shows nothing; the button has no listener, so tapping it only dismisses
        // the dialog.
        msg?.let {
            AlertDialog.Builder(this).setTitle("温馨提示")
                    .setMessage(msg).setPositiveButton("知道了", null).show()
        }
    }

    /** 点击空白区域， 自动隐藏键盘 */
    private fun isShouldHideKeyboard(v: View, event: MotionEvent): Boolean {
        // True only for an EditText touched outside its bounds: a field at (40, 200) sized 300x60
        // spans to (340, 260), so a tap at (100, 230) keeps the keyboard and one at (100, 300)
        // hides it; comparisons are strict, so an edge tap counts as outside.
        if (v is EditText) {
            //表示输入框
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.getWidth()
            val bottom = top + v.getHeight()
            if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                return false
            } else {
                return true
            }
        }
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on ACTION_DOWN and always passes the event on to super, so the touch still
        // reaches its target after the keyboard is hidden.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && isShouldHideKeyboard(v, ev)) {
                hindKeyBoard(v.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun hindKeyBoard(token: IBinder) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun toggleKeyBoard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
