/*
 * Dagger component for AnnounceListActivity. inject fills that activity's @Inject members from
 * bindings exposed by the ActivityComponent it depends on.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.AnnounceListActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class]
)
interface AnnounceListActivityComponent {

    fun inject(activity: AnnounceListActivity)
}
