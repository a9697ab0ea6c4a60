/*
 * Runtime-retained javax.inject scope annotation, declared the same way as ActivityScope.
 */
package com.kotlin.base.injection

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
