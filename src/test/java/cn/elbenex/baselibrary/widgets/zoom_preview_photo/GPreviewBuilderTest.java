/*
 * Checks that the photo preview builder, given three image entries and current index 2, starts a
 * preview screen whose pager shows the third item and whose counter reads 3/3. The builder only
 * records the started Intent on the host, so the test passes that Intent to a second Robolectric
 * activity to see the screen it produces.
 */
package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.elbenex.baselibrary.R;
import cn.elbenex.litedu.data.entity.ShareImg;

@RunWith(RobolectricTestRunner.class)
public class GPreviewBuilderTest {

    @Test
    public void previewOpensOnTheGivenIndex() {
        ZoomMediaLoader.getInstance().init(new PreviewImageLoader());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GPreviewBuilder.from(host)
                .setData(Arrays.asList(new ShareImg("/sdcard/a.jpg"), new ShareImg("/sdcard/b.jpg"), new ShareImg("/sdcard/c.gif")))
                .setCurrentIndex(2)
                .setDrag(false)
                .start();

        // getNextStartedActivity hands back the Intent the builder fired from the host, carrying
        // the data list and index as extras.
        GPreviewActivity preview = Robolectric.buildActivity(GPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pager = preview.findViewById(R.id.mViewPager);
        assertEquals(2, pager.getCurrentItem());
        // Index 2 is zero-based, so the counter shows 2 + 1 = 3 over the list size of 3.
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.mTvIndex)).getText().toString());
    }
}
