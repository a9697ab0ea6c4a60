/*
 * Loads the signed-in user, that user's students and a school's semesters for GrowFragmentView,
 * and switches the default student. The user and the student list are kept in two places, UserUtil
 * in memory and SharedpreferenceUtil under the key "user", and every write here updates both.
 * switchDefaultStudent chains into switchStudent, which fetches the students again. Both build
 * their observers with false as the second argument. Loading is shown at the start of
 * switchDefaultStudent and hidden on every path that ends the chain.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.SemesterContainer
import cn.elbenex.litedu.data.entity.Student
import cn.elbenex.litedu.data.entity.User
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.GrowFragmentView
import javax.inject.Inject

class GrowFragmentPresenter @Inject constructor(): BasePresenter<GrowFragmentView>() {

    /**
     * A success reply with null data is handled like an error reply, through onGetUserError.
     * Otherwise the user is saved before initUserMsg is called.
     */
    fun getUserMsg() {
        HttpUtil.INSTANCE.getUserMsg(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object :BaseObserver<User?>(mView){
                    override fun onSuccess(msg: String?, data: User?) {
                        if (data == null) mView.onGetUserError()
                        else {
                            saveUser(data)
                            mView.initUserMsg(data)
                        }
                    }

                    override fun onRetunError(msg: String?, code: Int, data: User?) {
                        super.onRetunError(msg, code, data)
                        mView.onGetUserError()
                    }
                })
    }

    /**
     * The fetched list replaces students on the cached user. If UserUtil holds no user, the
     * assignment is skipped and saveObj receives null.
     */
    fun getStudents() {
        HttpUtil.INSTANCE.getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Student>?>(mView){
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        UserUtil.getUser()?.students = data
                        SharedpreferenceUtil.getInstance().saveObj("user", UserUtil.getUser())
                        mView.initStudents()
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Student>?) {
                        super.onRetunError(msg, code, data)
                        mView.onGetStudentsError()
                    }
                })
    }

    /**
     * Writes the same object to the in-memory holder and to storage under "user".
     */
    private fun saveUser(data:User) {
        UserUtil.setUser(data)
        SharedpreferenceUtil.getInstance().saveObj("user", data)
    }

    /**
     * Loading is shown before the request. On success it stays visible until switchStudent
     * finishes, and an error reply hides it here.
     */
    fun switchDefaultStudent() {
        mView.showLoading()
        HttpUtil.INSTANCE.switchDefaultStudent(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String?>(mView,false){
                    override fun onSuccess(msg: String?, data: String?) {
                        switchStudent()
                    }

                    override fun onRetunError(msg: String?, code: Int, data: String?) {
                        super.onRetunError(msg, code, data)
                        mView.hideLoading()
                    }
                })
    }

    /**
     * Refreshes students the same way as getStudents, but reports switchDefaultStudentSuccess and
     * hides loading on both success and error, instead of calling initStudents or
     * onGetStudentsError.
     */
    fun switchStudent() {
        HttpUtil.INSTANCE.getStudents(ParmeteUtil().build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<Student>?>(mView,false){
                    override fun onSuccess(msg: String?, data: List<Student>?) {
                        UserUtil.getUser()?.students = data
                        SharedpreferenceUtil.getInstance().saveObj("user", UserUtil.getUser())
                        mView.switchDefaultStudentSuccess()
                        mView.hideLoading()
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<Student>?) {
                        super.onRetunError(msg, code, data)
                        mView.hideLoading()
                    }
                })
    }

    /**
     * The school id is sent as the "school_id" parameter.
     */
    fun getSemesters(school_id:String) {
        HttpUtil.INSTANCE.getSemester(ParmeteUtil().addParmete("school_id",school_id).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<SemesterContainer?>(mView){
                    override fun onSuccess(msg: String?, data: SemesterContainer?) {
                        // A null reply or an empty results list leaves the view
                        // unchanged.
                        if (data != null && data.results.size>0)
                            mView.setTime(data)
                    }

                    // Only the base error handling runs, so the view gets no error callback of its
                    // own.
                    override fun onRetunError(msg: String?, code: Int, data: SemesterContainer?) {
                        super.onRetunError(msg, code, data)
                    }
                })
    }

}
