package cn.elbenex.baselibrary.common

import android.content.Context
import kotlin.math.roundToInt

/** dp to px, rounded to the nearest pixel. */
fun Dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
