/*
 * Dagger component for CommentTypeSelectActivity. Its inject method fills that activity's @Inject
 * members using bindings from ActivityComponent.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.CommentTypeSelectActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(dependencies = [ActivityComponent::class])
interface CommentTypeSelectActivityComponent {
    fun inject(activity: CommentTypeSelectActivity)
}
