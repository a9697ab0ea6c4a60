/*
 * Fragment base with RxLifecycle support that keeps the Context it is attached to in mContext.
 */
package com.kotlin.base.ui.fragment

import android.content.Context

import com.trello.rxlifecycle2.components.support.RxFragment

open class BaseFragment : RxFragment() {

    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

}
