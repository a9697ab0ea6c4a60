/*
 * Dagger component under PerComponentScope that injects OverseeApplyActivity, drawing its
 * dependencies from what the shared ActivityComponent exposes.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.OverseeApplyActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface OverseeApplyComponent {
    fun inject(activity: OverseeApplyActivity)
}
