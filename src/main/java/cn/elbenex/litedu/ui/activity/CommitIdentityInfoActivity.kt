/*
 * The form for applying as a teacher or a guardian (extra "type"). A teacher gives name, birthday, sex and picks
 * a school in SearchSchoolActivity (it comes back as a SelectSchoolEvent); a guardian also gives the child, the
 * relation and the class code, unless "haveKids", when only the guardian's own profile is updated. An application
 * leads to WatiToAuthActivity, closing every screen before it unless "finishAll" is false.
 */
package cn.elbenex.litedu.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import cn.elbenex.baselibrary.common.AppManager
import cn.elbenex.baselibrary.ext.isEmpty
import cn.elbenex.baselibrary.ui.activity.BaseMvpActivity
import cn.elbenex.baselibrary.widgets.xpopup.XPopup
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.event.SelectSchoolEvent
import cn.elbenex.litedu.injection.compoent.DaggerCommitIdentityInfoComponent
import cn.elbenex.litedu.presenter.CommitIdentityInfoPresenter
import cn.elbenex.litedu.presenter.view.CommitIdentityInfoView
import cn.elbenex.litedu.widgets.popwin.FriendRelationPopupWin

import kotlinx.android.synthetic.main.activity_commit_identity_info.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity

class CommitIdentityInfoActivity : BaseMvpActivity<CommitIdentityInfoPresenter>(), CommitIdentityInfoView {

    /**
     * Any "type" other than "teacher", including a missing extra (null never equals "teacher"),
     * makes this the guardian form.
     */
    private val isTeacher by lazy { intent.getStringExtra("type") == "teacher" }
    /**
     * Absent extra means false, so the guardian form asks for the child's details unless the
     * caller opts out.
     */
    private val haveKids by lazy { intent.getBooleanExtra("haveKids", false) }
    /**
     * Zero means no school chosen yet; only onSelectSchoolEvent changes it, and commit() refuses a
     * teacher submission while it is still 0.
     */
    private var mSchoolId = 0

    override fun injectComponent() {
        DaggerCommitIdentityInfoComponent.builder()
                .activityComponent(mActivityComponent)
                .build()
                .inject(this)
        // Hands the presenter this screen as its view, whose callbacks are toAuth and toMain
        // below; it comes after inject(this) so it acts on the injected presenter.
        mPresenter.mView = this
    }

    override fun getLayoutResId() = R.layout.activity_commit_identity_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.setTitleText(if (isTeacher) "老师信息" else "家长信息")
        // Resulting layout: a teacher sees the school row and no child section; a guardian with
        // haveKids sees neither; any other guardian sees only the child section.
        mLlSchool.visibility = if (isTeacher) View.VISIBLE else View.GONE
        mLlStudent.visibility = if (isTeacher || haveKids) View.GONE else View.VISIBLE
        mLlSchool.setOnClickListener { startActivity<SearchSchoolActivity>() }
        // Built once and reused for every tap; the chosen name is written into mTvRelation, which
        // commit() later requires to be non-empty.
        val relationPopWin = XPopup.Builder(this).asCustom(FriendRelationPopupWin(this, object : FriendRelationPopupWin.OnSelectListener {
            override fun onSelect(name: String) {
                mTvRelation.text = name
            }
        }))
        mTvRelation.setOnClickListener { relationPopWin.show() }
        mBtnConfirm.setOnClickListener { commit() }
        // Subscribes for the SelectSchoolEvent sent back from the school search; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * Only the two female button ids give "女"; any other state, including no button checked (id
     * -1), falls through to "男".
     */
    private fun sexOf(group: RadioGroup) = if (group.checkedRadioButtonId == R.id.mRbFemale || group.checkedRadioButtonId == R.id.mRbStudentFemale) "女" else "男"

    private fun commit() {
        val name = mEtName.text.toString()
        val birthday = mEtBirthday.text.toString()
        // Branches are tried top to bottom and the first match wins, so the name and birthday
        // checks guard every path, a teacher never reaches the haveKids branch, and a haveKids
        // guardian skips all child, relation and class checks.
        when {
            mEtName.isEmpty() -> showToast("姓名不能为空！")
            mEtBirthday.isEmpty() -> showToast("生日不能为空！")
            isTeacher && mSchoolId == 0 -> showToast("请选择学校！")
            isTeacher -> mPresenter.commitInfo4Tearcher(name, birthday, sexOf(mRgSex), mSchoolId.toString())
            haveKids -> mPresenter.upDateParentInfo(name, birthday, sexOf(mRgSex))
            mEtStudentName.isEmpty() || mEtStudentBirthday.isEmpty() -> showToast("孩子信息不能为空！")
            mTvRelation.text.isEmpty() -> showToast("请选择与孩子的关系！")
            mEtClassId.isEmpty() -> showToast("班级编号不能为空！")
            else -> mPresenter.commitInfo4Parent(name, birthday, sexOf(mRgSex), mEtStudentName.text.toString(),
                    mEtStudentBirthday.text.toString(), sexOf(mRgStudentSex), mTvRelation.text.toString(), mEtClassId.text.toString())
        }
    }

    @Subscribe
    fun onSelectSchoolEvent(event: SelectSchoolEvent) {
        mSchoolId = event.schoolId
        mTvSchoolName.text = event.schoolName
    }

    /**
     * An absent "finishAll" extra counts as true, closing every screen the AppManager tracks
     * before the waiting screen opens; finish() closes this one either way.
     */
    override fun toAuth() {
        if (intent.getBooleanExtra("finishAll", true)) {
            AppManager.instance.finishAllActivity()
        }
        startActivity<WatiToAuthActivity>()
        finish()
    }

    override fun toMain() {
        startActivity<MainActivity>()
        finish()
    }

    /**
     * Unregistered before the base teardown so no further school events reach a destroyed screen.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
