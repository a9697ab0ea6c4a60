/*
 * Dagger component for MsgLoginActivity. inject satisfies its @Inject members using bindings the
 * required ActivityComponent exposes.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.MsgLoginActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface MsgLoginComponent {
    fun inject(activity: MsgLoginActivity)
}
