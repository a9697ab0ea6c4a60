/*
 * Dagger component shared by MainActivity and the camera and album upload screens. Each inject
 * overload fills that class's @Inject members from bindings exposed by the ActivityComponent
 * dependency.
 */
package cn.elbenex.litedu.injection.compoent

import cn.elbenex.baselibrary.injection.component.ActivityComponent
import cn.elbenex.litedu.ui.activity.MainActivity
import cn.elbenex.litedu.ui.activity.UploadMediaByAlbumActivity
import cn.elbenex.litedu.ui.activity.UploadMediaByCameraActivity

import com.kotlin.base.injection.PerComponentScope

import dagger.Component

@PerComponentScope
@Component(
    dependencies = [
        ActivityComponent::class
    ])
interface MainActivityComponent {
    fun inject(activity: MainActivity)
    fun inject(activity: UploadMediaByCameraActivity)
    fun inject(activity: UploadMediaByAlbumActivity)
}
