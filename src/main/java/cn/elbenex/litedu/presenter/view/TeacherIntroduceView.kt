/*
 * View type with no members beyond BaseView, giving this screen its own contract.
 */
package cn.elbenex.litedu.presenter.view

import cn.elbenex.baselibrary.presenter.view.BaseView

interface TeacherIntroduceView : BaseView
