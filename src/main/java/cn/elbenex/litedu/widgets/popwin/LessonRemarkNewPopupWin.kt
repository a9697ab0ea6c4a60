/*
 * Centered dialog for writing or viewing a lesson remark, with a live character counter. isEdit
 * picks the start mode: true shows the given content read-only with only the edit action, false
 * shows an empty field with a commit button. The edit action unlocks the field and reveals save
 * and cancel. Commit and save both hand the trimmed text to listener, which must be assigned
 * before either is tapped.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import cn.elbenex.baselibrary.widgets.xpopup.core.CenterPopupView
import cn.elbenex.litedu.R
import cn.elbenex.litedu.utils.SimpleStringListener

import com.blankj.utilcode.util.ToastUtils

import kotlinx.android.synthetic.main.dialog_lesson_remark_new.view.*

class LessonRemarkNewPopupWin(context: Context, var isEdit: Boolean, var content: String) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lesson_remark_new
    }

    lateinit var textWatcher: TextWatcher

    lateinit var listener: SimpleStringListener

    override fun onCreate() {
        super.onCreate()
        mTvcommit.setOnClickListener {
            // Whitespace-only input counts as empty: "   " trims to "" and only the toast appears;
            // the dialog closes either way, so nothing is delivered.
            if (TextUtils.isEmpty(mEdtRemark.text.toString().trim())) {
                ToastUtils.showShort("备注不能为空")
            } else {
                listener?.onSuccess(mEdtRemark.text.toString().trim())
            }
            dismiss()
        }
        mTvedit.setOnClickListener {
            mTvSave.visibility = View.VISIBLE
            mTvCancel.visibility = View.VISIBLE
            mTvedit.visibility = View.GONE
            mEdtRemark.isEnabled = true
            // Puts the cursor after the original content, which the field holds because edit mode
            // loaded it.
            mEdtRemark.setSelection(content.length)
        }
        mTvCancel.setOnClickListener {
            dismiss()
        }
        mTvSave.setOnClickListener {
            if (TextUtils.isEmpty(mEdtRemark.text.toString().trim())) {
                ToastUtils.showShort("备注不能为空")
            } else {
                listener?.onSuccess(mEdtRemark.text.toString().trim())
            }
            dismiss()
        }

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 320, e.g. 12 typed characters give 12/320.
                mTvLimit.text = "${s.toString().length}/320"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        // Registered before the setText below, so loading existing content in edit mode already
        // updates the counter.
        mEdtRemark.addTextChangedListener(textWatcher)

        if (isEdit) {
            mTvcommit.visibility = GONE
            mTvSave.visibility = GONE
            mTvCancel.visibility = GONE
            mEdtRemark.isEnabled = false
            mEdtRemark.setText(content)
        } else {
            mLlEdit.visibility = GONE
            mTvcommit.visibility = View.VISIBLE
            mTvedit.visibility = GONE
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Dismissing through any button removes the watcher along with the dialog.
        mEdtRemark.removeTextChangedListener(textWatcher)
    }
}
