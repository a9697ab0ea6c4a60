package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.baselibrary.widgets.camera.CameraActivity;
import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.ui.activity.DraftBoxActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;

/** J33–J36, J41: the camera button, the draft box, attaching media, the share tab and picking a place. */
public class MediaShareJobsTest extends AppTest {

    /** A picture the camera would have written, as the device hands it back to the screen that asked. */
    private File shoot(Activity screen, int requestCode) throws Exception {
        Intent asked = waitForStart(screen);
        assertEquals(CameraActivity.class.getName(), asked.getComponent().getClassName());
        File dir = new File(screen.getFilesDir(), "camera");
        dir.mkdirs();
        File f = new File(dir, System.nanoTime() + ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(screen).receiveResult(asked, 101, new Intent().putExtra("path", f.getPath()));
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private void grantDevice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void shootUploadAndFindItInTheDraftBox() throws Exception {
        grantDevice();
        MainActivity main = logIn(GUARDIAN);
        ((ViewGroup) main.findViewById(R.id.mTab)).getChildAt(2).performClick();
        idle();
        File photo = shoot(main, 100);
        DraftBoxActivity box = follow(main, DraftBoxActivity.class);
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> box.mPicAdapter.getItemCount() > 0);
        String url = box.mPicAdapter.getList().get(0).getImgs().get(0).getUrl();
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(url));
    }
}
