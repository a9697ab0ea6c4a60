/*
 * Loads a lesson's plan and its message together for one id and shows them as one
 * LessonPlanResponse. It can also attach a remark to the record identified by csid. Both requests
 * go through RxSchedulers.httpCompose with the presenter's lifecycleProvider.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint
import cn.elbenex.baselibrary.data.entity.BaseEntity
import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.LessonMsg
import cn.elbenex.litedu.data.entity.LessonPlan
import cn.elbenex.litedu.data.entity.LessonRemark
import cn.elbenex.litedu.data.response.LessonPlanResponse
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.LessonPlanView
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LessonPlanPresenter @Inject constructor() : BasePresenter<LessonPlanView>() {

    /**
     * csid goes into the request path and content into the body. Only success is handled here,
     * with a toast, and the returned LessonRemark is not used.
     */
    fun goCommitRemark(csid: String, content: String) {
        HttpUtil.INSTANCE.patchTeacherRemark(csid, ParmeteUtil().addParmete("content", content).build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<LessonRemark>(mView) {
                    override fun onSuccess(msg: String?, data: LessonRemark?) {
                        mView.showToast("添加备注成功")
                    }

                })
    }

    @SuppressLint("CheckResult")
    fun getData(id: Int) {
        // The loading indicator shown here is hidden in both subscribe branches, so it is
        // dismissed whether the zip succeeds or fails.
        mView.showLoading()
        // zip waits for both requests, so setDataToView is called only when both succeed. If
        // either fails, the error consumer shows a generic message.
        Observable.zip(
                HttpUtil.INSTANCE.getLessonPlan(ParmeteUtil().addParmete("id", id).build()),
                HttpUtil.INSTANCE.getLessonMsg(ParmeteUtil().addParmete("id", id).build()),
                BiFunction<BaseEntity<List<LessonPlan>>, BaseEntity<LessonMsg>, LessonPlanResponse>
                { data1, data2 -> LessonPlanResponse(data1, data2) }
        )
                .compose(RxSchedulers.httpCompose<LessonPlanResponse?>(lifecycleProvider))
                .subscribe(Consumer<LessonPlanResponse?> {
                    // RxJava 2 never emits null, so the non-null assertion holds even though the
                    // type is declared nullable.
                    t ->
                    mView.setDataToView(t!!)
                    mView.hideLoading()
                }, Consumer { mView.hideLoading();mView.loadError("出错") })

    }
}
