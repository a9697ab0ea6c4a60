/*
 * Reusable Observable transformers: upstream work subscribes on the io scheduler, the stream is
 * cut off once the activity reaches DESTROY, and results arrive on the Android main thread so
 * observers can touch views. httpCompose also checks connectivity on subscription and shows a
 * toast when the network is unavailable, but the request still proceeds.
 */
package cn.elbenex.baselibrary.rx

import android.widget.Toast
import cn.elbenex.baselibrary.common.BaseApplication
import cn.elbenex.baselibrary.utils.NetworkUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Rx 操作封装
 */
class RxSchedulers {

    companion object {
        fun <T> httpCompose(lifecycleProvider: LifecycleProvider<ActivityEvent>): ObservableTransformer<T, T> {
            return ObservableTransformer { observable ->
                observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe({
                            if(!NetworkUtil.isNetworkAvailable()) Toast.makeText(BaseApplication.context, "网络不可用,请检查当前网络连接！", Toast.LENGTH_SHORT).show()
                        })
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
        /**
         * Same chain as httpCompose, without the connectivity check and toast.
         */
        fun <T> compose(lifecycleProvider: LifecycleProvider<ActivityEvent>): ObservableTransformer<T, T> {

            return ObservableTransformer { observable ->
                observable
                        .subscribeOn(Schedulers.io())
                        .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
