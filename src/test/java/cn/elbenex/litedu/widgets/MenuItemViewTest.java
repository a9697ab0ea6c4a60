/*
 * Inflates the school fragment layout and checks that the draft-box MenuItemView takes its title
 * and divider visibility from the attributes set on it there. The title must read 草稿箱, mDivider1
 * must be gone and mDivider10 must be visible.
 */
package cn.elbenex.litedu.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.elbenex.litedu.R;

@RunWith(RobolectricTestRunner.class)
public class MenuItemViewTest {

    @Test
    public void rowTakesTitleAndDividerFromItsLayoutAttributes() {
        // Wrapping the application in AppTheme lets theme attributes used by the layout resolve
        // during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View school = LayoutInflater.from(context).inflate(R.layout.fragment_school, null);
        MenuItemView drafts = school.findViewById(R.id.mItemDraft);

        assertEquals("草稿箱", ((TextView) drafts.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals(View.GONE, drafts.findViewById(R.id.mDivider1).getVisibility());
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.mDivider10).getVisibility());
    }
}
