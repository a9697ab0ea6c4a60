package cn.elbenex.baselibrary.widgets.radarview

/** One axis of the radar: its name, its score, and how far it reaches (percent, 0..100). */
class RadarData(val name: String, val score: Double, val percent: Double)
