package cn.elbenex.baselibrary.widgets.matisse.filter;

import android.content.Context;

import cn.elbenex.baselibrary.widgets.matisse.Item;

public abstract class Filter {

    /**
     * Returns why the item can't be picked (shown to the user), or null when it can.
     */
    public abstract String filter(Context context, Item item);
}
