/*
 * Dagger module that offers the Activity passed at construction as an ActivityScope binding.
 */
package cn.elbenex.baselibrary.injection.module

import android.app.Activity
import com.kotlin.base.injection.ActivityScope
import dagger.Module
import dagger.Provides

@Module
class ActivityModule constructor(private val activity: Activity) {
    @Provides @ActivityScope fun provideActivity(): Activity = activity
}
