/*
 * Fills the @Inject members of AskForLeaveActivity. Dagger resolves them from bindings that the
 * required ActivityComponent dependency exposes.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.AskForLeaveActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface AskForLeaveComponent {
    fun inject(activity: AskForLeaveActivity)
}
