/*
 * Fills the @Inject members of GrowFragment, using bindings exposed by the ActivityComponent this
 * Dagger component depends on.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.fragment.main.GrowFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface GrowFragmentComponent {
    fun inject(fragment: GrowFragment)
}
