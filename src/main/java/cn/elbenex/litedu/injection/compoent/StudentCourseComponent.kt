/*
 * Dagger component under PerComponentScope that injects CourseListForStudentActivity, taking its
 * dependencies from the shared ActivityComponent it depends on.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.CourseListForStudentActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface StudentCourseComponent {
    fun inject(activity: CourseListForStudentActivity)
}
