/*
 * Dagger component under PerComponentScope built on ActivityComponent, whose one type serves both
 * NoticeListActivity and NoticeFragment, each injected through its own inject overload.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.NoticeListActivity
import cn.elbenex.litedu.ui.fragment.notice.NoticeFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface NoticeListComponent {
    fun inject(activity: NoticeListActivity)
    fun inject(fragment: NoticeFragment)
}
