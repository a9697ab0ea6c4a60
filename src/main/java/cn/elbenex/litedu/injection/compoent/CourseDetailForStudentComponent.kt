/*
 * Dagger component annotated with PerComponentScope that injects CourseDetailForStudentActivity.
 * It uses bindings exposed by the ActivityComponent dependency, which must be set on the builder
 * first.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.CourseDetailForStudentActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface CourseDetailForStudentComponent {
    fun inject(activity: CourseDetailForStudentActivity)
}
