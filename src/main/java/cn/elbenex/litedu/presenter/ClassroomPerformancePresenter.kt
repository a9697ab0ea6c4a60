/*
 * Loads a lesson's student performance records from the server, lays locally saved edits over
 * them, and either sends one edited record to the server or caches it on the device. getList shows
 * the server list and passes it to getCacheList. getCacheList reads a per-user JSON list from
 * shared preferences and copies each cached record onto the server item with the same id and
 * school_course_schedule_id. saveClassroomPerformance writes into that same JSON list, so a record
 * saved there reappears with its edits on the next load, while confirm sends the record to the
 * server.
 */
package cn.elbenex.litedu.presenter

import android.annotation.SuppressLint

import cn.elbenex.baselibrary.presenter.BasePresenter
import cn.elbenex.baselibrary.rx.BaseObserver
import cn.elbenex.baselibrary.rx.RxSchedulers
import cn.elbenex.baselibrary.utils.SharedpreferenceUtil
import cn.elbenex.litedu.data.UserUtil
import cn.elbenex.litedu.data.entity.StudentPerformance
import cn.elbenex.litedu.data.entity.StudentPerformanceContainer
import cn.elbenex.litedu.net.HttpUtil
import cn.elbenex.litedu.net.ParmeteUtil
import cn.elbenex.litedu.presenter.view.ClassroomPerformenceView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import javax.inject.Inject

/**
 * 课堂表现登记
 */
class ClassroomPerformancePresenter @Inject constructor() : BasePresenter<ClassroomPerformenceView>() {
    fun getList(id: Int) {
        HttpUtil.INSTANCE
            .getClassroomPerformanceListNew(
                ParmeteUtil().addParmete("school_course_schedule_id",id)
                    .build()
            ).compose(RxSchedulers.httpCompose(lifecycleProvider))
            .subscribe(object :BaseObserver<StudentPerformanceContainer>(mView,false){
                override fun onSuccess(msg: String?, data: StudentPerformanceContainer?) {
                    // getCacheList changes these same item objects in place and then calls
                    // showList itself, so the view gets a list twice: the plain server data below
                    // and the merged list. When results is null, the view gets showList(null)
                    // twice.
                    getCacheList(data?.results)
                    mView.showList(data?.results)
                }

                override fun onRetunError(msg: String?, code: Int, data: StudentPerformanceContainer?) {
                    super.onRetunError(msg, code, data)
                    // After the base observer's own error handling, showList(null) tells the view
                    // there is no list.
                    mView.showList(null)
                }
            })
    }

    /**
     * 提交更新信息
     */
    fun confirm(position: Int, item: StudentPerformance) {
        // Flattens each question's score into question_scores in question order; for example,
        // questions scored 3, 5 and 4 give [3, 5, 4].
        val list = ArrayList<Int>()
        for(x in item.questions) {
            list.add(x.score)
        }
        item.question_scores = list
        // This assignment changes the caller's item, so the drafts with their blank entries
        // removed stay on that object after the call.
        item.drafts = item.drafts.filter { it.isNotEmpty() }
        HttpUtil.INSTANCE
            .patchStudentComment(item.id.toString(), item)
            .compose(RxSchedulers.httpCompose(lifecycleProvider))
            .subscribe(object : BaseObserver<String>(mView) {
                override fun onSuccess(msg: String?, data: String?) {
                    // position is only passed back to the view, with true on success and false
                    // after a server error.
                    mView.confirmResult(position, true)
                }

                override fun onRetunError(msg: String?, code: Int, data: String?) {
                    super.onRetunError(msg, code, data)
                    mView.confirmResult(position, false)
                }
            })
    }

    /**
     * 保存到本地缓存，已缓存过的以新内容替换
     */
    @SuppressLint("CheckResult")
    fun saveClassroomPerformance(item: StudentPerformance) {
        mView.showLoading()
        // The user!! lookup and the Gson parsing both run inside create, so any exception they
        // throw reaches the error branch and its 保存出错！ toast.
        Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            val sp = SharedpreferenceUtil.getInstance().sp
            // One JSON array per logged-in user, keyed by user id; getCacheList reads the same
            // key.
            val key = "classroom_performance_" + UserUtil.user!!.user.id
            val jsonStr = sp.getString(key, "")
            val list: MutableList<StudentPerformance> = if (jsonStr.isNullOrEmpty()) {
                mutableListOf()
            } else {
                Gson().fromJson<MutableList<StudentPerformance>>(
                    jsonStr, object : TypeToken<List<StudentPerformance>>() {}.type
                )
            }
            var insert: StudentPerformance? = null
            // Matches on both id and school_course_schedule_id. return@forEach only skips to the
            // next element, so if several entries match, insert ends as the last one and only that
            // one is removed.
            list.forEach {
                if (it.id == item.id && it.school_course_schedule_id == item.school_course_schedule_id) {
                    insert = it
                    return@forEach
                }
            }
            // An entry already cached is replaced, so a later save keeps the new edits.
            insert?.let { list.remove(it) }
            // Drops the empty add slot before caching; a save before it has already dropped the
            // slot from this item, so its media stay.
            item.drafts.remove("")
            // The item goes to the end, so the cached list follows save order, not server order.
            list.add(item)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the success toast does not wait for the disk write.
            sp.edit()
                .putString(key, Gson().toJson(list))
                .apply()
            emitter.onNext(true)
            emitter.onComplete()
        })
            .compose(RxSchedulers.compose(lifecycleProvider))
            .subscribe({
                mView.hideLoading()
                mView.showToast("保存成功！")
            }, {
                mView.hideLoading()
                mView.showToast("保存出错！")
            })
    }

    /**
     * 用本地缓存的内容覆盖列表中对应的项
     */
    @SuppressLint("CheckResult")
    fun getCacheList(data: List<StudentPerformance>?) {
        // With no server list there is nothing to merge onto, so the null goes straight to the
        // view.
        if (data == null) {
            mView.showList(data)
            return
        }
        Observable.create(ObservableOnSubscribe<List<StudentPerformance>> { emitter ->
            val sp = SharedpreferenceUtil.getInstance().sp
            val key = "classroom_performance_" + UserUtil.user!!.user.id
            val jsonStr = sp.getString(key, "")
            if (!jsonStr.isNullOrEmpty()) {
                val cacheList = Gson().fromJson<List<StudentPerformance>>(
                    jsonStr, object : TypeToken<List<StudentPerformance>>() {}.type
                )
                // Each cached record is copied onto the first server item with the same id and
                // school_course_schedule_id. Cached records with no match are ignored, and server
                // items without a cached record are left unchanged.
                cacheList.forEach { cache ->
                    val item = data.find {
                        it.id == cache.id && it.school_course_schedule_id == cache.school_course_schedule_id
                    }
                    if (item != null) copy(item, cache)
                }
            }
            emitter.onNext(data)
            emitter.onComplete()
        })
            .compose(RxSchedulers.compose(lifecycleProvider))
            .subscribe(Consumer<List<StudentPerformance>> {
                mView.showList(it)
            }, Consumer<Throwable> {
                // On any failure, such as a null user or unreadable JSON, data is shown as it
                // stands, and it may already hold some copied records.
                mView.showList(data)
            })
    }

    /**
     * Overwrites item1 with item2's fields, identity fields and questions included;
     * question_scores is not copied.
     */
    private fun copy(item1: StudentPerformance, item2: StudentPerformance) {
        item1.id = item2.id
        item1.student_id = item2.student_id
        item1.school_course_schedule_id = item2.school_course_schedule_id
        item1.student_name = item2.student_name
        item1.student_logo = item2.student_logo
        item1.content = item2.content
        item1.ability_test1_score = item2.ability_test1_score
        item1.ability_test2_score = item2.ability_test2_score
        item1.ability_test3_score = item2.ability_test3_score
        item1.ability_test4_score = item2.ability_test4_score
        item1.ability_test5_score = item2.ability_test5_score
        item1.ability_test6_score = item2.ability_test6_score
        item1.drafts = item2.drafts
        item1.attribute_labels = item2.attribute_labels
        item1.questions = item2.questions
    }
}
