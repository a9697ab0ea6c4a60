/*
 * Dagger component for AskForLeaveDetailActivity. Its single inject method performs members
 * injection using bindings exposed by ActivityComponent.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.AskForLeaveDetailActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface AskForLeaveDetailComponent {
    fun inject(activity: AskForLeaveDetailActivity)
}
