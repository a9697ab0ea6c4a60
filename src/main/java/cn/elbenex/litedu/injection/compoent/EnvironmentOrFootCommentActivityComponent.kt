/*
 * Dagger component that injects EnvironmentOrFoodCommentActivity, supplying its @Inject members
 * from bindings exposed by the ActivityComponent dependency.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.EnvironmentOrFoodCommentActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface EnvironmentOrFootCommentActivityComponent {

    fun inject(activity: EnvironmentOrFoodCommentActivity)
}
