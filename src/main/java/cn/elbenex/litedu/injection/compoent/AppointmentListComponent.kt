/*
 * Dagger component annotated with PerComponentScope that injects AppointmentListActivity. It draws
 * dependencies from the ActivityComponent supplied when the component is built.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.AppointmentListActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface AppointmentListComponent {
    fun inject(activity: AppointmentListActivity)
}
