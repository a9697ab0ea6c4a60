package cn.elbenex.baselibrary.widgets.barchart

/** Puts labelled bars on a [BarChart]. */
class BarChartManager(private val barChart: BarChart) {

    /** Bar i stands at slot xValues[i], yValues[i] high, named xLabels[i] under the axis. */
    fun showBarChart(xLabels: List<String>, xValues: List<Float>, yValues: List<Float>) {
        barChart.setBars(xLabels, xValues, yValues)
    }
}
