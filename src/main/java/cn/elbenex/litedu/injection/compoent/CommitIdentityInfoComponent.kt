/*
 * Performs Dagger members injection on CommitIdentityInfoActivity, resolving each dependency
 * through bindings exposed by the ActivityComponent it depends on.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.CommitIdentityInfoActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface CommitIdentityInfoComponent {
    fun inject(activity: CommitIdentityInfoActivity)
}
