/*
 * Shows a photo button and a video button. Each press creates a new file under filesDir/camera
 * named by the current time, shares it with the camera app through a FileProvider URI with write
 * permission, and waits for the result. The chosen file and its kind are saved in the instance
 * state, so they survive the activity being recreated while the camera app is in front. A
 * successful capture returns a result code for its kind along with the path; any other outcome
 * just finishes.
 */
package cn.elbenex.baselibrary.widgets.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.io.File;

import cn.elbenex.baselibrary.R;

/**
 * Takes a photo, or a video unless extra "only_pic" is set, through the device's camera app into
 * a file under filesDir/camera. Result: 101 (photo) or 102 (video) with the file in extra "path";
 * 103 when no camera can be opened; RESULT_CANCELED with no data when the user backs out.
 */
public class CameraActivity extends AppCompatActivity {

    private static final int REQUEST_CAPTURE = 1;

    private File mFile;
    /**
     * Remembers whether the pending capture is a video, so onActivityResult can pick 102 or 101.
     */
    private boolean mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        findViewById(R.id.mBtnPhoto).setOnClickListener(v -> capture(false));
        View video = findViewById(R.id.mBtnVideo);
        video.setOnClickListener(v -> capture(true));
        // A recreated activity restores its pending file instead of starting a new capture, so the
        // only_pic launch does not fire a second time.
        if (savedInstanceState != null) {
            mFile = (File) savedInstanceState.getSerializable("file");
            mVideo = savedInstanceState.getBoolean("video");
        } else if (getIntent().getBooleanExtra("only_pic", false)) {
            video.setVisibility(View.GONE);
            capture(false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", mFile);
        outState.putBoolean("video", mVideo);
    }

    private void capture(boolean video) {
        mVideo = video;
        File dir = new File(getFilesDir(), "camera");
        dir.mkdirs();
        // Using the time in milliseconds as the name gives each capture its own file, with the
        // extension matching the kind.
        mFile = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        // The authority is the package name plus this suffix. The FileProvider call throws
        // IllegalArgumentException if no provider with that authority covers the file.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".camera.fileprovider", mFile);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException | SecurityException e) {
            // The code 103 is returned with an empty intent, so callers must not expect a path.
            setResult(103, new Intent());
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mFile here comes from capture or from the saved state. Results other than OK finish
        // without setting one.
        if (resultCode == RESULT_OK) {
            setResult(mVideo ? 102 : 101, new Intent().putExtra("path", mFile.getPath()));
        }
        finish();
    }
}
