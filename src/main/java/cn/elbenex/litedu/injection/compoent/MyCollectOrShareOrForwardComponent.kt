/*
 * Injects MyCollectOrShareOrForwardActivity through Dagger, resolving its members from the
 * ActivityComponent given to the generated builder before build.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.usercenter.MyCollectOrShareOrForwardActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ]
)
interface MyCollectOrShareOrForwardComponent {
    fun inject(activity: MyCollectOrShareOrForwardActivity)
}
