/*
 * A dialog built through Builder. It hosts a 100dp square FlowerView on a transparent window and
 * cannot be closed by touching outside. FlowerView draws a dark, translucent rounded square with
 * twelve petal strokes around its centre. While the view is attached, a self-reposting runnable
 * moves the lit index one step every 83 ms (1000/12 with integer division), so the light goes
 * round in about a second. Each petal is blended from the theme colour toward the fade colour by
 * how far it lies behind the lit petal.
 */
package cn.elbenex.baselibrary.widgets.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The loading dialog: a ring of petals on a dark square, the lit petal (theme colour) going round
 * and the ones behind it fading to the fade colour.
 */
public class ACProgressFlower extends Dialog {

    private static final int PETALS = 12;

    /**
     * The owner is kept so hind can tell whether an owning Activity has already been destroyed.
     */
    private final Context mOwner;

    private ACProgressFlower(Context context, int themeColor, int fadeColor) {
        super(context);
        mOwner = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 100dp to pixels; a density of 3 gives 300.
        int size = (int) (100 * context.getResources().getDisplayMetrics().density);
        setContentView(new FlowerView(context, themeColor, fadeColor), new ViewGroup.LayoutParams(size, size));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    /** Dismisses the dialog if it shows and its activity is still there. */
    public void hind() {
        // The dialog is only dismissed when it is showing. If the owner is an Activity, it must
        // also not be destroyed; other contexts are checked only for showing.
        if (isShowing() && !(mOwner instanceof Activity && ((Activity) mOwner).isDestroyed())) {
            dismiss();
        }
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Without setters, the lit petal is white and the trailing petals fade toward dark gray.
         */
        private int mThemeColor = Color.WHITE;
        private int mFadeColor = Color.DKGRAY;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder themeColor(int color) {
            mThemeColor = color;
            return this;
        }

        public Builder fadeColor(int color) {
            mFadeColor = color;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(mContext, mThemeColor, mFadeColor);
        }
    }

    private static class FlowerView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final int mThemeColor;
        private final int mFadeColor;
        private int mLit;
        private final Runnable mTick = new Runnable() {
            @Override
            public void run() {
                // Wraps from 11 back to 0.
                mLit = (mLit + 1) % PETALS;
                invalidate();
                // The runnable posts itself again, which keeps the loop running until
                // onDetachedFromWindow removes it.
                postDelayed(this, 1000 / PETALS);
            }
        };

        FlowerView(Context context, int themeColor, int fadeColor) {
            super(context);
            mThemeColor = themeColor;
            mFadeColor = fadeColor;
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The first step is scheduled on attach, so each new attach starts the rotation again.
            postDelayed(mTick, 1000 / PETALS);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Removing the pending tick ends the repost loop once the view leaves the window.
            removeCallbacks(mTick);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Sizes come from the shorter side so petals and corners fit a square.
            float size = Math.min(getWidth(), getHeight());
            mRect.set(0, 0, getWidth(), getHeight());
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xCC000000);
            // The background uses black at alpha 0xCC, with corner radii a tenth of the size.
            canvas.drawRoundRect(mRect, size / 10, size / 10, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(size / 20);
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            for (int i = 0; i < PETALS; i++) {
                // 0 for the lit petal, nearly 1 for the one just ahead of it
                float behind = ((mLit - i + PETALS) % PETALS) / (float) PETALS;
                // With lit 3, petal 1 is 2/12 behind and stays close to the theme colour. Petal 4
                // is 11/12 behind and is almost the fade colour.
                mPaint.setColor(blend(mThemeColor, mFadeColor, behind));
                canvas.save();
                // Each petal is rotated 30 degrees more than the last. It is drawn as a vertical
                // stroke from 18% to 34% of the size above the centre.
                canvas.rotate(360f * i / PETALS, cx, cy);
                canvas.drawLine(cx, cy - size * 0.18f, cx, cy - size * 0.34f, mPaint);
                canvas.restore();
            }
        }

        /**
         * Interpolates each ARGB channel linearly: t 0 gives from and t 1 gives to. Red 255 toward
         * 64 at t 0.5 gives 159.5, truncated to 159.
         */
        private static int blend(int from, int to, float t) {
            return Color.argb(
                    (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                    (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                    (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                    (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
        }
    }
}
