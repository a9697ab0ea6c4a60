/*
 * Injects ForgetPwdActivity through Dagger. The generated builder needs an ActivityComponent,
 * which supplies the bindings for the activity's members.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.ForgetPwdActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface ForgetPwdComponent {
    fun inject(activity: ForgetPwdActivity)
}
