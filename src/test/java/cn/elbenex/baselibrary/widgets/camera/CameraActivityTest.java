/*
 * Runs CameraActivity twice. In photo-only mode it starts image capture at launch. Otherwise the
 * video button starts video capture. The camera result is delivered through the shadow activity,
 * and the test checks the result code and the path extra that the activity returns.
 */
package cn.elbenex.baselibrary.widgets.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.elbenex.baselibrary.R;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Test
    public void returnsThePhotoTheCameraWroteAndNoPathWhenTheCameraIsCancelled() throws Exception {
        CameraActivity photo = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("only_pic", true)).setup().get();
        ShadowActivity shadow = shadowOf(photo);
        // Photo-only mode starts capture during setup without any click, so the first intent
        // started for a result is the capture intent.
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes the photo to the file behind the output uri.
        byte[] jpeg = {1, 2, 3};
        // Writes the bytes where the output uri points, under the camera folder in the app's files
        // directory, so the returned path must lead to exactly this content.
        Files.write(output(photo, capture).toPath(), jpeg);
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue(photo.isFinishing());
        assertEquals(101, shadow.getResultCode());
        assertArrayEquals(jpeg, Files.readAllBytes(new File(shadow.getResultIntent().getStringExtra("path")).toPath()));

        CameraActivity video = Robolectric.buildActivity(CameraActivity.class).setup().get();
        video.findViewById(R.id.mBtnVideo).performClick();
        capture = shadowOf(video).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // A cancelled capture must finish the activity with RESULT_CANCELED and no result intent,
        // so the caller gets no path.
        shadowOf(video).receiveResult(capture, Activity.RESULT_CANCELED, null);

        assertTrue(video.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).getResultCode());
        assertNull(shadowOf(video).getResultIntent());
    }

    private static File output(Activity activity, Intent capture) {
        Uri uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return new File(activity.getFilesDir(), "camera/" + uri.getLastPathSegment());
    }
}
