/*
 * Reads its settings from the static sSpec set just before launch, and finishes at once when it is
 * null. loadItems fills mItems from a MediaStore query limited to the chosen mime types, newest
 * modified first. A 4-column grid of square cells shows the items. Tapping a cell toggles it in
 * mSelected, subject to the limit and the filters. The apply button returns the selected paths, in
 * pick order, under the result extra that Matisse.obtainPathResult reads.
 */
package cn.elbenex.baselibrary.widgets.matisse;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.elbenex.baselibrary.R;
import cn.elbenex.baselibrary.widgets.matisse.filter.Filter;

/**
 * The album picker: lists the device's media of the chosen mime types from MediaStore, newest
 * first, in a grid; the user picks up to maxSelectable of them and the paths are returned.
 */
public class MatisseActivity extends AppCompatActivity {

    private static final int SPAN = 4;

    /**
     * A static handoff from SelectionCreator.forResult. It holds whichever spec was started last.
     */
    static SelectionCreator sSpec;

    private final List<Item> mItems = new ArrayList<>();
    /**
     * Kept in pick order. An item's index here is the number its cell shows.
     */
    private final List<Item> mSelected = new ArrayList<>();
    private RecyclerView.Adapter<Holder> mAdapter;
    private Button mBtnApply;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sSpec == null) {
            finish();
            return;
        }
        setRequestedOrientation(sSpec.orientation);
        setContentView(R.layout.matisse_activity_picker);
        // Cells are a quarter of the screen width, so 1080 px gives 270 px cells. The same value
        // sets the cell height and the thumbnail size.
        mCellSize = getResources().getDisplayMetrics().widthPixels / SPAN;
        loadItems();

        RecyclerView rv = findViewById(R.id.mRvMedia);
        rv.setLayoutManager(new GridLayoutManager(this, SPAN));
        mAdapter = new MediaAdapter();
        rv.setAdapter(mAdapter);
        mBtnApply = findViewById(R.id.mBtnApply);
        mBtnApply.setOnClickListener(v -> {
            ArrayList<String> paths = new ArrayList<>();
            for (Item item : mSelected) {
                paths.add(item.path);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
            finish();
        });
        updateApply();
    }

    private void loadItems() {
        // Builds one placeholder per type, giving for example "mime_type IN (?,?,?)" for three
        // types. The type strings go into args rather than into the SQL text.
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        String[] args = new String[sSpec.mimeTypes.size()];
        int i = 0;
        for (MimeType type : sSpec.mimeTypes) {
            selection.append(i == 0 ? "?" : ",?");
            args[i++] = type.toString();
        }
        selection.append(')');
        // The column order matches the indexes 0, 1 and 2 read at 534.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE};
        Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), columns,
                selection.toString(), args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor leaves mItems empty, so the grid shows nothing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                mItems.add(new Item(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
        } finally {
            // Runs in finally, so the cursor closes even if reading a row throws.
            cursor.close();
        }
    }

    private void toggle(Item item) {
        // Item has no equals, so remove matches by identity against the instances in mItems.
        // Unpicking skips the limit and the filters.
        if (!mSelected.remove(item)) {
            // With a max of 9 and 9 already picked, a toast with the limit is shown and nothing is
            // added.
            if (mSelected.size() >= sSpec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + sSpec.maxSelectable + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            // Filters run in the order they were added. The first non-null reason is shown and the
            // pick is refused.
            for (Filter filter : sSpec.filters) {
                String cause = filter.filter(this, item);
                if (cause != null) {
                    Toast.makeText(this, cause, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            mSelected.add(item);
        }
        // Every number after a removed item shifts, so all cells are rebound.
        mAdapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        // Disabled while nothing is picked, so apply never returns an empty list.
        mBtnApply.setEnabled(!mSelected.isEmpty());
        // The label ends with the count and the limit, for example "(2/9)".
        mBtnApply.setText("确定(" + mSelected.size() + "/" + sSpec.maxSelectable + ")");
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;
        final View video;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.mIvThumb);
            check = view.findViewById(R.id.mTvCheck);
            video = view.findViewById(R.id.mTvVideo);
        }
    }

    private class MediaAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matisse_item_media, parent, false);
            // Fixing the height to the cell width makes each grid cell square.
            view.getLayoutParams().height = mCellSize;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Item item = mItems.get(position);
            sSpec.imageEngine.loadThumbnail(MatisseActivity.this, mCellSize, holder.image, item.path);
            holder.video.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            // The index is -1 when the item is not picked, so the mark is hidden. When countable,
            // the third pick shows 3; otherwise a tick is shown.
            int index = mSelected.indexOf(item);
            holder.check.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            holder.check.setText(sSpec.countable ? String.valueOf(index + 1) : "✓");
            // The listener is set again on every bind, so a recycled cell toggles the item it now
            // shows.
            holder.itemView.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
