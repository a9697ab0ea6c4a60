/*
 * Dagger component under PerComponentScope built on ActivityComponent, whose one type serves both
 * SchoolListActivity and SearchSchoolActivity, each injected through its own inject overload.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.SchoolListActivity
import cn.elbenex.litedu.ui.activity.SearchSchoolActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface SchoolListComponent {
    fun inject(activity: SchoolListActivity)
    fun inject(activity: SearchSchoolActivity)
}
