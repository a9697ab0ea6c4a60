/*
 * Reads the image list and start index that GPreviewBuilder put in the intent, makes one ImageView
 * per page as the pager asks for it, and keeps an n/total counter in step with the page shown.
 */
package cn.elbenex.baselibrary.widgets.zoom_preview_photo;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.widgets.zoom_preview_photo.enitity.IThumbViewInfo;

/**
 * Full-screen pager of the images GPreviewBuilder passes, loaded through ZoomMediaLoader's
 * loader; a tap on an image closes it.
 */
public class GPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.zoom_preview_photo_activity);
        // Read once and captured by the adapter and the page listener, so the pages and the
        // counter use the same list.
        List<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(GPreviewBuilder.EXTRA_DATA);
        TextView tvIndex = findViewById(R.id.mTvIndex);
        ViewPager pager = findViewById(R.id.mViewPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The key object that instantiateItem returns is the ImageView itself, so an
                // identity comparison finds the page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(v -> finish());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Goes through whatever loader ZoomMediaLoader.init stored, with this activity as
                // the context.
                ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, data.get(position).getUrl(), image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes a page the pager no longer keeps, so a later visit calls instantiateItem
                // again and loads the image again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of ten pages shows 3/10.
                tvIndex.setText((position + 1) + "/" + data.size());
            }
        });
        int index = getIntent().getIntExtra(GPreviewBuilder.EXTRA_INDEX, 0);
        pager.setCurrentItem(index, false);
        // Set here because onPageSelected fires only when the page changes, and opening at index 0
        // is no change.
        tvIndex.setText((index + 1) + "/" + data.size());
    }
}
