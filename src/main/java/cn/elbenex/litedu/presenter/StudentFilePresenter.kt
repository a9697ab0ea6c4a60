/*
 * Loads two kinds of data for a student view: a StudentFile record for a date range, and a list of
 * ClassScheduleContainer entries that is handed on as a JSON string. Each method builds its
 * parameters with ParmeteUtil, calls HttpUtil, applies RxSchedulers.httpCompose with the
 * presenter's lifecycleProvider, and reports results to mView through a BaseObserver. The two
 * requests are independent, so neither needs the other to have run first.
 */
package cn.elbenex.litedu.presenter

import android.util.Log

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.ClassScheduleContainer
import cn.elbenex.litedu.data.entity.StudentFile
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.StudentFileView

import com.google.gson.Gson

import javax.inject.Inject

class StudentFilePresenter @Inject constructor(): BasePresenter<StudentFileView>() {


    /**
     * On success the view gets the parsed StudentFile, which may itself be null; on a returned
     * error it gets null explicitly, so setData must cope with a null argument on both paths.
     */
    fun getData(id: Int, start: String, end: String) {
        Log.e("main","getData:------------获取数据 ")
        HttpUtil.INSTANCE.getStudentFile(
                ParmeteUtil()
                        .addParmete("id", id)
                        .addParmete("start_date", start)
                        .addParmete("end_date", end)
                        .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<StudentFile>(mView) {
                    override fun onSuccess(msg: String?, data: StudentFile?) {
                        Log.e("main","getData:=================获取成功 ")
                        mView.setData(data)

                    }

                    override fun onRetunError(msg: String?, code: Int, data: StudentFile?) {
                        super.onRetunError(msg, code, data)
                        mView.setData(null)
                    }

                })
    }

    fun getSemesterCourse(student_id:String,str_date:String,end_date: String){
        HttpUtil.INSTANCE.getSemesterCourse(ParmeteUtil()
                .addParmete("student_id",student_id)
                .addParmete("end_date",end_date)
                .addParmete("str_date",str_date)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<List<ClassScheduleContainer>>(mView){
                    override fun onSuccess(msg: String?, data: List<ClassScheduleContainer>?) {
                        // The view receives the list serialized by Gson as a string, not the
                        // objects; a null list serializes to the text null rather than an empty
                        // array.
                        mView.go(Gson().toJson(data))
                    }

                    override fun onRetunError(msg: String?, code: Int, data: List<ClassScheduleContainer>?) {
                        super.onRetunError(msg, code, data)
                    }
                })
    }
}
