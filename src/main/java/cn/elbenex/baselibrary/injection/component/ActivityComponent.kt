/*
 * Per-activity Dagger component built on AppComponent: the activity and the lifecycle provider
 * come from its two modules, and context() is met by the Context that AppComponent exposes.
 */
package cn.elbenex.baselibrary.injection.component

import android.app.Activity
import android.content.Context
import cn.elbenex.baselibrary.injection.module.ActivityModule
import cn.elbenex.baselibrary.injection.module.LifecycleProviderModule
import com.kotlin.base.injection.ActivityScope
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import dagger.Component

@ActivityScope
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class, LifecycleProviderModule::class])
interface ActivityComponent {
    fun activity(): Activity
    fun context(): Context
    fun lifecycleProvider(): LifecycleProvider<ActivityEvent>
}
