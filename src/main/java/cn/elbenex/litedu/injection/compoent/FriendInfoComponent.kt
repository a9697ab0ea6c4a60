/*
 * Dagger component for FriendsInfoActivity. inject resolves that activity's @Inject members from
 * what its ActivityComponent dependency exposes.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.FriendsInfoActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface FriendInfoComponent {
    fun inject(activity: FriendsInfoActivity)
}
