/*
 * Extensions that read text fields as blank or numeric values and switch view visibility between
 * VISIBLE and GONE.
 */
package cn.elbenex.baselibrary.ext

import android.view.View
import android.widget.EditText
import android.widget.TextView

fun TextView.isEmpty(): Boolean = if ("" == text || "" == text.trim() || text == null || text.isEmpty()) true else false

fun EditText.isEmpty(): Boolean = if ("" == text.toString() || "" == text.toString().trim() || text == null || text.isEmpty()) true else false

/**
 * Blank or whitespace-only input gives 0.0; "1.5" gives 1.5, while "abc" throws
 * NumberFormatException.
 */
fun EditText.toDoubleCheckNull(): Double = if ("" == text.toString() || "" == text.toString().trim() || text == null || text.isEmpty()) 0.0 else text.toString().toDouble()

fun EditText.toIntCheckNull(): Int = if ("" == text.toString() || "" == text.toString().trim() || text == null || text.isEmpty()) 0 else text.toString().toInt()

fun View.setVisiable(flag: Boolean){
    visibility = if(flag) View.VISIBLE else View.GONE
}

fun View.changeVisiable(){
    // INVISIBLE counts as shown here, so it toggles to GONE.
    visibility = if(visibility == View.GONE) View.VISIBLE else View.GONE
}
