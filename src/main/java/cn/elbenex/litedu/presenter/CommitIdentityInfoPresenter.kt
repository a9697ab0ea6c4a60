/*
 * Sends registration details for a teacher or a guardian, and updates an existing guardian's
 * profile. Each method maps the Chinese sex label to a server code, builds form parameters and
 * posts them. On success, both registration paths save the current application token and move to
 * the auth screen, while the profile update goes straight to the main screen.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.entity.RegisterInfo
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.CommitIdentityInfoView

import javax.inject.Inject

/**
 * 提交身份信息
 */
class CommitIdentityInfoPresenter @Inject constructor() :
    BasePresenter<CommitIdentityInfoView>() {

    /**
     * 老师
     */
    fun commitInfo4Tearcher(name: String, birthday: String, sex: String, schoolId: String) {
        // Only the exact label 男 maps to "1"; any other text, whitespace or unexpected values
        // included, maps to "2".
        val sexInt = if (sex == "男") {
            "1"
        } else {
            "2"
        }
        // schoolId is sent unchanged under school_bind_id.
        HttpUtil.INSTANCE.postTeacherAapplication(
            ParmeteUtil()
                .addParmete("name", name)
                .addParmete("birthday", birthday)
                .addParmete("sex", sexInt)
                .addParmete("school_bind_id", schoolId)
                .build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider))
            .subscribe(object : BaseObserver<RegisterInfo>(mView) {
                override fun onSuccess(msg: String?, data: RegisterInfo?) {
                    mView.showToast("注册老师成功，请等待审核")
                    val spUtil = SharedpreferenceUtil.getInstance()
                    // The token held in BaseApplication is saved before toAuth runs, so it is
                    // already stored under "token" when the auth screen opens.
                    spUtil.save("token", BaseApplication.token)
                    mView.toAuth()
                }

            })


    }

    /**
     * 家长
     */
    fun upDateParentInfo(name: String, birthday: String, sex: String) {
        val sexInt = if (sex == "男") {
            "1"
        } else {
            "2"
        }
        // Sends only name, birthday and sex. Unlike the registration paths, it saves no token and
        // moves to toMain.
        HttpUtil.INSTANCE.patchGuardianUserprofile(
            ParmeteUtil()
                .addParmete("name", name)
                .addParmete("birthday", birthday)
                .addParmete("sex", sexInt)
                .build()
        )
            .compose(RxSchedulers.httpCompose(lifecycleProvider))
            .subscribe(object : BaseObserver<User.UserBean>(mView) {
                override fun onSuccess(msg: String?, data: User.UserBean?) {
                    mView.showToast("更新家长信息成功")
                    mView.toMain()
                }

            })
    }

    /**
     * Sends the guardian's own details together with a child's details, the relation name and the
     * class to bind to.
     */
    fun commitInfo4Parent(
        name: String,
        birthday: String,
        sex: String,
        student_name: String,
        student_birthday: String,
        student_sex: String,
        relation_name: String,
        class_bind_id: String
    ) {


        val sexInt = if (sex == "男") {
            "1"
        } else {
            "2"
        }
        // The child's sex is mapped separately with the same rule: 男 gives "1", anything else "2".
        val student_sexInt = if (student_sex == "男") {
            "1"
        } else {
            "2"
        }
        HttpUtil.INSTANCE.postGuardianAapplication(
            ParmeteUtil()
                .addParmete("name", name)
                .addParmete("birthday", birthday)
                .addParmete("sex", sexInt)
                .addParmete("student_name", student_name)
                .addParmete("student_birthday", student_birthday)
                .addParmete("student_sex", student_sexInt)
                .addParmete("relation_name", relation_name)
                .addParmete("class_bind_id", class_bind_id)
                .build()
        ).compose(RxSchedulers.httpCompose(lifecycleProvider))
            .subscribe(object : BaseObserver<RegisterInfo>(mView) {
                override fun onSuccess(msg: String?, data: RegisterInfo?) {
                    mView.showToast("注册家长成功，请等待审核")
                    val spUtil = SharedpreferenceUtil.getInstance()
                    // As in the teacher path, the token is saved first and the auth screen
                    // follows.
                    spUtil.save("token", BaseApplication.token)
                    mView.toAuth()
                }

            })

    }
}
