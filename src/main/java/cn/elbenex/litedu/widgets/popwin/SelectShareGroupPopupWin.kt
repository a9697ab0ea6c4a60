/*
 * Part-shadow dropdown offering three group choices, each a CommonShapeButton stored at index 0 to
 * 2 in mBtnList. The button whose index matches the companion mType is drawn selected and the
 * others normal. Tapping a different button restyles both, reports its index through onSelect,
 * stores it in mType and closes. Tapping the current one only closes.
 */
package cn.elbenex.litedu.widgets.popwin

import android.content.Context
import android.graphics.Color

import cn.elbenex.baselibrary.widgets.CommonShapeButton
import cn.elbenex.baselibrary.widgets.xpopup.impl.PartShadowPopupView
import cn.elbenex.litedu.R

class SelectShareGroupPopupWin(context: Context, private val onSelect: (Int) -> Unit) : PartShadowPopupView(context) {

    private val mBtnList = arrayListOf<CommonShapeButton>()

    override fun onCreate() {
        super.onCreate()
        mBtnList.add(findViewById(R.id.mBtnAll))
        mBtnList.add(findViewById(R.id.mBtnSchool))
        mBtnList.add(findViewById(R.id.mBtnClass))

        for (i in 0..mBtnList.size - 1) {
            val btn = mBtnList[i]
            // The tag lets the shared click handler recover the index, e.g. tapping mBtnClass
            // reads tag 2.
            btn.tag = i
            if (i == mType) {
                setSelect(btn)
            } else {
                setNormal(btn)
            }
            btn.setOnClickListener {
                val index = it.tag as Int
                if (index == mType) {
                    dismiss()
                } else {
                    setNormal(mBtnList[mType])
                    setSelect(it as CommonShapeButton)
                    onSelect(index)
                    mType = index
                    dismiss()
                }
            }
        }
    }

    private fun setSelect(btn: CommonShapeButton) {
        btn.setTextColor(Color.WHITE)
        btn.setNormalColor(context.resources.getColor(R.color.colorPrimary))
    }

    private fun setNormal(btn: CommonShapeButton) {
        btn.setTextColor(context.resources.getColor(R.color.text_commont_color))
        btn.setNormalColor(context.resources.getColor(R.color.divider_color))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_share_group
    }

    /**
     * Because mType lives here, a newly built popup opens with the last chosen index already
     * highlighted.
     */
    companion object {
        // Selected group index, shared by all popup instances
        var mType = 0
    }
}
