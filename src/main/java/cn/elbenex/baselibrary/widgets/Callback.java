package cn.elbenex.baselibrary.widgets;

/** ExpandTextView's calls: the state it drew, and taps on its toggle. */
public interface Callback {

    /** Drawn whole, with the collapse toggle. */
    void onExpand();

    /** Drawn folded, with the expand toggle. */
    void onCollapse();

    /** The text fits, so there is nothing to fold. */
    void onLoss();

    void onExpandClick();

    void onCollapseClick();
}
