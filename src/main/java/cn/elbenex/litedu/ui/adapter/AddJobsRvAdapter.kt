/*
 * Binds each Task to a row with an editable text field and a remove button, and writes typed text
 * straight back into that Task's task field. Because rows are recycled, each bind first detaches
 * the watcher left by the previous item, then sets the text and attaches a fresh watcher.
 */
package cn.elbenex.litedu.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import cn.elbenex.baselibrary.ui.adapter.BaseRvAdapter
import cn.elbenex.baselibrary.ui.adapter.BaseViewHolder
import cn.elbenex.litedu.R
import cn.elbenex.litedu.data.entity.Task

class AddJobsRvAdapter(context: Context, datas: MutableList<Task>)
    : BaseRvAdapter<Task>(context, R.layout.item_add_jobs, datas) {

    override fun convert(helper: BaseViewHolder, item: Task) {
        helper.setOnClickListener(R.id.mIvPublishRemove, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read when the click happens, not at bind time, so the correct
                // row goes even after earlier rows have shifted.
                remove(helper.adapterPosition)
            }
        })

        val mEtContent = helper.getView<EditText>(R.id.mEtContent)
        // The previous watcher is kept in the tag so a recycled view stops writing into the old item
        if (mEtContent.tag != null) {
            mEtContent.removeTextChangedListener(mEtContent.tag as TextWatcher)
        }
        // No watcher is attached at this point, so loading the item's text does not trigger a
        // write back into the Task.
        mEtContent.setText(item.task)
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                item.task = mEtContent.text.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        mEtContent.addTextChangedListener(watcher)
        mEtContent.tag = watcher
    }
}
