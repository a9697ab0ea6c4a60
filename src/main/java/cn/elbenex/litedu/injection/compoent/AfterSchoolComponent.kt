/*
 * Dagger component that depends on ActivityComponent and reuses its exposed bindings. Its two
 * inject methods fill the @Inject members of StudentAfterSchoolFragment and FeedbackListActivity.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.FeedbackListActivity
import cn.elbenex.litedu.ui.fragment.grow.StudentAfterSchoolFragment

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [ActivityComponent::class]
)
interface AfterSchoolComponent {

    fun inject(fragment: StudentAfterSchoolFragment)

    fun inject(activity: FeedbackListActivity)
}
