/*
 * Runs the Matisse picker from start to finish. A ContentProvider registered under the media
 * authority keeps a files table in an in-memory SQLite database. The test inserts four entries
 * through MediaStore's external files uri. Matisse then starts MatisseActivity for images with a
 * video filter, counted selection and at most two picks. The test clicks grid cells, presses apply
 * and reads the picked paths back from the result intent.
 */
package cn.elbenex.baselibrary.widgets.matisse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.widgets.matisse.engine.impl.GlideEngine;
import cn.elbenex.baselibrary.widgets.matisse.filter.VideoFilter;

@RunWith(RobolectricTestRunner.class)
public class MatisseTest {

    /** The device's MediaStore files table, in SQLite as on a device. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so each provider instance starts with an
            // empty table.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_data TEXT, mime_type TEXT, _size INTEGER, date_modified INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Passes the picker's projection, selection and sort straight to SQLite, so they must
            // name columns of this table.
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("files", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void addMedia(Activity activity, String path, String mimeType, long modified) {
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("mime_type", mimeType);
        values.put("_size", 1000);
        values.put("date_modified", modified);
        // Goes through the resolver so that the row reaches the provider set up under the media
        // authority.
        activity.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    @Test
    public void pickerListsTheImagesNewestFirstAndReturnsThePickedPathsUpToTheMax() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        addMedia(host, "/sdcard/DCIM/a.jpg", "image/jpeg", 1);
        addMedia(host, "/sdcard/DCIM/b.mp4", "video/mp4", 2);
        addMedia(host, "/sdcard/DCIM/c.png", "image/png", 3);
        // The dates 1 to 4 set the order. With the mp4 left out, newest first is d.gif, c.png,
        // a.jpg, which is why the grid shows three rows.
        addMedia(host, "/sdcard/DCIM/d.gif", "image/gif", 4);

        Matisse.from(host).choose(MimeType.ofMyImage(), false).addFilter(new VideoFilter()).countable(true)
                .maxSelectable(2).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .imageEngine(new GlideEngine()).forResult(23);
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView rv = picker.findViewById(R.id.mRvMedia);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Clicks position 0 (d.gif), then 2 (a.jpg), then 1 (c.png). With a maximum of two, the
        // third click adds nothing, so the result keeps d.gif and a.jpg in click order.
        for (int position : new int[]{0, 2, 1}) {
            rv.getLayoutManager().findViewByPosition(position).performClick();
        }
        // Apply should finish with RESULT_OK and the selected paths, which obtainPathResult reads
        // back.
        picker.findViewById(R.id.mBtnApply).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("/sdcard/DCIM/d.gif", "/sdcard/DCIM/a.jpg"),
                Matisse.obtainPathResult(shadowOf(picker).getResultIntent()));
    }
}
