package cn.elbenex.baselibrary.widgets.time_wheel_picker

/** A time of day as sent ("HH:mm") and as shown ("今天  HH:mm"). */
data class AmOrPmTimeItem(val uploadString: String, val showString: String)
