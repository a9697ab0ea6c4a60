/*
 * Application-wide singleton Dagger component whose only exposed binding is the Context from
 * AppModule.
 */
package cn.elbenex.baselibrary.injection.component

import android.content.Context
import cn.elbenex.baselibrary.injection.module.AppModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [(AppModule::class)])
@Singleton
interface AppComponent {

    fun context(): Context

}
