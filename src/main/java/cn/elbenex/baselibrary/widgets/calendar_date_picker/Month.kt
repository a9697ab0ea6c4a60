/*
 * Holds the list of DateBean day cells that make up one month.
 */
package cn.elbenex.baselibrary.widgets.calendar_date_picker

data class Month(val days: List<DateBean>)
