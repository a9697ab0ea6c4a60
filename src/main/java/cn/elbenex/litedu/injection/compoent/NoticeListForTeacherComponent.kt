/*
 * Dagger component under PerComponentScope built on ActivityComponent, whose one type serves both
 * NoticeListForTeacherActivity and NoticeForTeacgerFragment, each injected through its own inject
 * overload.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.NoticeListForTeacherActivity
import cn.elbenex.litedu.ui.fragment.notice.NoticeForTeacgerFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface NoticeListForTeacherComponent {
    fun inject(activity: NoticeListForTeacherActivity)
    fun inject(fragment: NoticeForTeacgerFragment)
}
