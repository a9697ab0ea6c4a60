/*
 * Dagger component under PerComponentScope that injects SchoolCourseActivity, drawing its
 * dependencies from what the shared ActivityComponent exposes.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.SchoolCourseActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface SchoolCourseComponent {
    fun inject(activity: SchoolCourseActivity)
}
