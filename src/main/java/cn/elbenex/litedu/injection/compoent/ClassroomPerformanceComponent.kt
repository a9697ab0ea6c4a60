/*
 * Injects ClassroomPerformanceActivity with Dagger. The required ActivityComponent must be passed
 * to the builder, and it supplies the injected bindings.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.ClassroomPerformanceActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface ClassroomPerformanceComponent {

    fun inject(activity: ClassroomPerformanceActivity)
}
