/*
 * Generic response wrapper with a numeric code, an optional msg and a nullable data payload.
 */
package cn.elbenex.baselibrary.data.entity

data class BaseEntity<out T>(
        var code: Int = 1,
        var msg: String? = null,
        var data: @UnsafeVariance T? = null
)
