/*
 * Draws filled concentric circles centered in the view. The constructor builds the whole ring list
 * once, in pixels: an inner disc of 44dp, six rings widening in 28dp steps, and an outer ring
 * whose radius is half the app screen width. onDraw only walks that list.
 */
package cn.elbenex.litedu.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.elbenex.litedu.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendsCircleView extends View {
    public FriendsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = SizeUtils.dp2px(44);
        int interval = SizeUtils.dp2px(28);
        thickBlue = new Paint();
        thickBlue.setColor(getResources().getColor(R.color.login_head_circle_bg, null));
        RadiuAndColor rac = new RadiuAndColor(min, thickBlue);
        list.add(rac);
        // Radii run 72dp, 100dp and on up to 212dp at i = 6. Colors 2 to 6 share one RGB and lower
        // the alpha byte step by step.
        for (int i = 1; i <= 6; i++) {
            Paint p = new Paint();
            switch (i) {
                case 1:
                    p.setColor(getResources().getColor(R.color.colorPrimaryLow, null));
                    break;
                case 2:
                    p.setColor(Color.parseColor("#e6D4F7F7"));
                    break;
                case 3:
                    p.setColor(Color.parseColor("#ccD4F7F7"));
                    break;
                case 4:
                    p.setColor(Color.parseColor("#b3D4F7F7"));
                    break;
                case 5:
                    p.setColor(Color.parseColor("#99D4F7F7"));
                    break;
                case 6:
                    p.setColor(Color.parseColor("#80D4F7F7"));
                    break;
            }
            RadiuAndColor rc = new RadiuAndColor(min + i * (interval), p);
            list.add(rc);
        }
        // The outer radius follows the screen width, not this view's size, so on a 1080px-wide
        // screen it is 540px however the view is laid out.
        max = ScreenUtils.getAppScreenWidth();
        Paint p = new Paint();
        p.setColor(Color.parseColor("#1aD4F7F7"));
        RadiuAndColor rc = new RadiuAndColor((int) (max/2d), p);
        list.add(rc);
    }

    /**
     * The 88 is overwritten in the constructor, because field initializers run before the
     * constructor body.
     */
    int min = 88;
    int max = 0;
    List<RadiuAndColor> list = new ArrayList<>();

    Paint simpleBlue;
    Paint thickBlue;


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing starts at the last entry so that each smaller circle, which comes earlier in the
        // list, is painted on top of the larger one behind it.
        for (int i = list.size() - 1; i >= 0; i--) {
            canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f, list.get(i).r, list.get(i).paint);
        }
    }

    /**
     * Pairs a radius in pixels with the paint that fills that circle.
     */
    public static class RadiuAndColor {
        public RadiuAndColor(int r, Paint paint) {
            this.r = r;
            this.paint = paint;
        }

        int r;
        Paint paint;
    }
}
