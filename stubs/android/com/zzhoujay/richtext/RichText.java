// A stand-in for RichText, because it isn't served: renders the HTML through the platform's android.text.Html.
// It loads no images, so there is no image cache to set up and nothing kept under a tag to clear.
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String mHtml;

    private RichText(String html) {
        mHtml = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public static void initCacheDir(Context context) {
    }

    public static void clear(Object tag) {
    }

    public RichText bind(Object tag) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public void into(TextView textView) {
        textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
