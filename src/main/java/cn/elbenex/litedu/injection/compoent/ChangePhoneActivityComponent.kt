/*
 * Dagger component that injects ChangePhoneActivity. Its members are satisfied from the
 * ActivityComponent dependency given to the generated builder.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.ChangePhoneActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface ChangePhoneActivityComponent {
    fun inject(activity: ChangePhoneActivity)
}
