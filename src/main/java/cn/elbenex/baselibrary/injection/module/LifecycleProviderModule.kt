/*
 * Dagger module that hands out the LifecycleProvider passed at construction; though unscoped, each
 * call returns that same stored instance.
 */
package cn.elbenex.baselibrary.injection.module

import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import dagger.Module
import dagger.Provides

@Module
class LifecycleProviderModule constructor(private val lifecycleProvider: LifecycleProvider<ActivityEvent>) {
    @Provides fun provideLifecycleProvider(): LifecycleProvider<ActivityEvent> = lifecycleProvider
}
