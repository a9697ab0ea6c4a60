/*
 * Hands the context given at construction to the graph; @Singleton lets the component keep that
 * one instance.
 */
package cn.elbenex.baselibrary.injection.module

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule constructor(private val context: Context) {
    @Provides @Singleton fun provideContext(): Context = context
}
