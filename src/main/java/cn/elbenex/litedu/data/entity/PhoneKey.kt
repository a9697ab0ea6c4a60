/*
 * Wraps a single phone_key string in an immutable value type.
 */
package cn.elbenex.litedu.data.entity

data class PhoneKey(val phone_key: String)
