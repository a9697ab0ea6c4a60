/*
 * Dagger component that injects MyFriendsActivity, using bindings exposed by the ActivityComponent
 * dependency to fill its @Inject members.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.MyFriendsActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface MyFriendsRelationComponent {
    fun inject(act: MyFriendsActivity)
}
