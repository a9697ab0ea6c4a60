/*
 * Lets the user pick an identity type before going on to CommitIdentityInfoActivity. Each option
 * sends the same target screen with a different "type" extra.
 */
package cn.elbenex.litedu.ui.activity

import android.content.Intent
import android.os.Bundle
import cn.elbenex.baselibrary.ui.activity.BaseActivity
import cn.elbenex.litedu.R
import kotlinx.android.synthetic.main.act_identity_register.*

class IdentityRegisterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A single Intent is shared by both listeners. Each click overwrites "type" with "teacher"
        // or "guardian" before starting, so the value from the earlier tap never leaks through.
        val intent = Intent(this, CommitIdentityInfoActivity::class.java)
        mLlTeacher.setOnClickListener {
            intent.putExtra("type", "teacher")
            startActivity(intent)
        }

        mLlParent.setOnClickListener {
            intent.putExtra("type", "guardian")
            startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_identity_register
    }
}
