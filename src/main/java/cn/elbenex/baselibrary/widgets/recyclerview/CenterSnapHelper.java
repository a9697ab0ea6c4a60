package cn.elbenex.baselibrary.widgets.recyclerview;

import android.support.v7.widget.LinearSnapHelper;

/** Settles a ViewPagerLayoutManager list with one item in the middle. */
public class CenterSnapHelper extends LinearSnapHelper {
}
