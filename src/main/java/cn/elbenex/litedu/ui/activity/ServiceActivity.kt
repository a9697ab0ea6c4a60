/*
 * Shows the user agreement and the privacy agreement that registration and the profile link to.
 */
package cn.elbenex.litedu.ui.activity

import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R

class ServiceActivity : BaseActivity() {

    override fun getLayoutResId() = R.layout.activity_service
}
