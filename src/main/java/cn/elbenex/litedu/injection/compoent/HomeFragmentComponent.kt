/*
 * Dagger component that injects HomeFragment. Its dependencies come from the ActivityComponent
 * passed to the generated builder before build.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.fragment.main.HomeFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface HomeFragmentComponent {

    fun inject(fragment: HomeFragment)
}
