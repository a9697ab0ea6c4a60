/*
 * Displays the activity_web layout; all other behavior comes from BaseActivity.
 */
package cn.elbenex.litedu.ui.activity

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R

class WebActivity : BaseActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_web
    }
}
