/*
 * Replaces the button's background with a StateListDrawable of three rounded fills built from one
 * normal colour. The constructor takes that colour from a plain colour background set in the
 * layout, or else from colorPrimary, and setNormalColor changes it. The background is rebuilt at
 * construction, on each colour change and on each size change, because the corner radius follows
 * the height.
 */
package cn.elbenex.baselibrary.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import cn.elbenex.baselibrary.R;

/**
 * A button that draws its own fill with round ends: the normal colour (colorPrimary, or the
 * layout's android:background colour), darker while pressed, grey when disabled.
 */
public class CommonShapeButton extends AppCompatButton {

    private static final int DISABLED_COLOR = 0xFFCCCCCC;

    private int mNormalColor;

    public CommonShapeButton(Context context) {
        this(context, null);
    }

    public CommonShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalColor = getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) getBackground()).getColor()
                : getResources().getColor(R.color.colorPrimary);
        // Height is still 0 here, so the corners stay square until onSizeChanged rebuilds with the
        // real height.
        updateBackground();
    }

    public void setNormalColor(@ColorInt int color) {
        mNormalColor = color;
        updateBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    private void updateBackground() {
        float[] hsv = new float[3];
        Color.colorToHSV(mNormalColor, hsv);
        // Scaling HSV value by 0.8 gives the pressed shade, e.g. value 1.0 becomes 0.8 with hue
        // and saturation kept; the alpha is carried over separately below.
        hsv[2] *= 0.8f;
        StateListDrawable states = new StateListDrawable();
        // The first matching state wins, so disabled is checked before pressed, and the empty
        // state set, matching everything, comes last.
        states.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED_COLOR));
        states.addState(new int[]{android.R.attr.state_pressed}, shape(Color.HSVToColor(Color.alpha(mNormalColor), hsv)));
        states.addState(new int[]{}, shape(mNormalColor));
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // Half the height turns each end into a semicircle.
        shape.setCornerRadius(getHeight() / 2f);
        return shape;
    }
}
