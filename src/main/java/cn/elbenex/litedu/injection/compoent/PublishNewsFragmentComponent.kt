/*
 * Dagger component under PerComponentScope that injects the PublishNewsFragment, taking its
 * dependencies from the shared ActivityComponent it depends on.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.fragment.course.PublishNewsFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface PublishNewsFragmentComponent {
    fun inject(fragment: PublishNewsFragment)
}
