/*
 * Dagger component that fills the @Inject members of ClassScheduleFragment from bindings exposed
 * by its ActivityComponent dependency.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.fragment.course.ClassScheduleFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface ClassScheduleFragmentComponent {

    fun inject(fragment: ClassScheduleFragment)
}
