/*
 * Measures the text with a StaticLayout at the content width and picks one of three renderings. If
 * it fits in MAX_LINES lines it is shown whole. If expanded, it is shown whole plus a collapse
 * link. If folded, it is cut so the last line holds an ellipsis and an expand link. Each rendering
 * and each link tap is reported to the Callback; nothing here changes mExpanded on its own.
 * refresh runs from setText, setChanged and after width changes, so the three-argument setText
 * must have supplied a callback first.
 */
package cn.elbenex.baselibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Text folded to MAX_LINES lines with an expand toggle, or shown whole with a collapse toggle. The
 * caller keeps the expanded state: it passes it in, and on a toggle tap flips it and calls setChanged.
 */
public class ExpandTextView extends TextView {

    private static final int MAX_LINES = 4;
    private static final String EXPAND = "全文";
    private static final String COLLAPSE = "收起";
    private static final String ELLIPSIS = "…";

    private String mText;
    private boolean mExpanded;
    private Callback mCallback;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod is what lets the ClickableSpan links respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setText(String text, boolean expanded, Callback callback) {
        mText = text == null ? "" : text;
        mExpanded = expanded;
        mCallback = callback;
        refresh();
    }

    public void setChanged(boolean expanded) {
        mExpanded = expanded;
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change matters, since line breaks depend on width; posting defers refresh
        // until after the current layout pass.
        if (mText != null && w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /** Until the width is known the text shows whole; onSizeChanged draws it again. */
    private void refresh() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            // No callback is made on this path, so the caller hears nothing until a refresh with a
            // measured width.
            setText(mText);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(mText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= MAX_LINES) {
            setText(mText);
            // The callback is called without a null check from here on, so it must be non-null
            // once the view has a width.
            mCallback.onLoss();
            return;
        }
        SpannableStringBuilder text;
        if (mExpanded) {
            text = new SpannableStringBuilder(mText).append(' ');
            appendToggle(text, COLLAPSE, false);
            setText(text);
            mCallback.onExpand();
        } else {
            // Cut on the last visible line: with 300 px width and a 60 px ellipsis-plus-label,
            // breakText counts how many characters from that line's start fit in 240 px, and the
            // text ends after them.
            int start = layout.getLineStart(MAX_LINES - 1);
            int end = layout.getLineEnd(MAX_LINES - 1);
            int fit = paint.breakText(mText, start, end, true,
                    width - paint.measureText(ELLIPSIS + " " + EXPAND), null);
            String head = mText.substring(0, start + fit);
            // Trailing newlines are dropped so the ellipsis follows the text instead of sitting on
            // a blank line.
            while (head.endsWith("\n")) {
                head = head.substring(0, head.length() - 1);
            }
            text = new SpannableStringBuilder(head).append(ELLIPSIS).append(' ');
            appendToggle(text, EXPAND, true);
            setText(text);
            mCallback.onCollapse();
        }
    }

    private void appendToggle(SpannableStringBuilder text, String label, final boolean expand) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (expand) {
                    mCallback.onExpandClick();
                } else {
                    mCallback.onCollapseClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Shows the label in the link colour without the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped span from flashing the default selection
        // colour.
        setHighlightColor(Color.TRANSPARENT);
    }
}
