/*
 * Submits a task completion list for an id and tells the view when the server accepts it.
 */
package cn.elbenex.litedu.presenter

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.litedu.data.entity.Task
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.TaskListView

import javax.inject.Inject

class TaskListPresenter @Inject constructor() : BasePresenter<TaskListView>() {

    /**
     * The whole list goes in as a single parameter named task_complete_list, so its encoding
     * depends on ParmeteUtil. Only success is handled, so the view gets no callback on a returned
     * error.
     */
    fun confirm(id: Int, list: List<Task>) {
        HttpUtil.INSTANCE.updateTaskLIst(ParmeteUtil()
                .addParmete("id", id)
                .addParmete("task_complete_list", list)
                .build())
                .compose(RxSchedulers.httpCompose(lifecycleProvider))
                .subscribe(object : BaseObserver<String>(mView) {
                    override fun onSuccess(msg: String?, data: String?) {
                        mView.confirmSuccess()
                    }
                })
    }
}
