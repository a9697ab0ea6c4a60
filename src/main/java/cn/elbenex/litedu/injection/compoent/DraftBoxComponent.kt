/*
 * One Dagger component shared by DraftBoxActivity and DraftBoxPreviewActivity. Each overload of
 * inject fills that screen's @Inject members from ActivityComponent's exposed bindings.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.DraftBoxActivity
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface DraftBoxComponent {
    fun inject(activity: DraftBoxActivity)
    fun inject(activity: DraftBoxPreviewActivity)
}
