/*
 * Base presenter that holds a view and an injected Context and lifecycle provider; the JvmName
 * renames keep the property accessors from clashing with the explicit get and set methods on the
 * JVM.
 */
package cn.elbenex.baselibrary.presenter

import android.content.Context
import cn.elbenex.baselibrary.presenter.view.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import javax.inject.Inject

open class BasePresenter<T : BaseView> {

    @Inject lateinit var context: Context
    @Inject @get:JvmName("lifecycleProvider") lateinit var lifecycleProvider: LifecycleProvider<ActivityEvent>
    @get:JvmName("mView") @set:JvmName("mView") lateinit var mView: T

    fun getMView() = mView
    fun setMView(view: T) { mView = view }
    fun getLifecycleProvider() = lifecycleProvider

}
