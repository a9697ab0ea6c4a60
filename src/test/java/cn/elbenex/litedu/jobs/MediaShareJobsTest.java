/*
 * Tests the media side: shooting and uploading to the draft box, deleting drafts in the box and
 * from the preview, attaching a draft, a camera shot and an album pick to a new share, the share
 * feed's likes, comments, replies and deletes, and picking a place. Camera and album replies are
 * delivered with shadowOf(...).receiveResult once the screen has started its intent, using small
 * picture files written under the app's files directory. Uploaded copies are fetched from their
 * URL and compared byte for byte with those files. views walks every visible view under the decor
 * view, and tap waits for the nth match of an id, clicks it and idles 500 ms.
 */
package cn.elbenex.litedu.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.elbenex.baselibrary.widgets.camera.CameraActivity;
import cn.elbenex.litedu.AppTest;
import cn.elbenex.litedu.R;
import cn.elbenex.litedu.data.entity.QiNiuMsg;
import cn.elbenex.litedu.ui.activity.DraftBoxActivity;
import cn.elbenex.litedu.ui.activity.DraftBoxPreviewActivity;
import cn.elbenex.litedu.ui.activity.LocationActivity;
import cn.elbenex.litedu.ui.activity.MainActivity;
import cn.elbenex.litedu.ui.activity.NewShareActivity;
import cn.elbenex.litedu.ui.activity.ShareCommentActivity;
import cn.elbenex.litedu.ui.activity.ShareDetailActivity;
import cn.elbenex.litedu.ui.activity.UploadMediaByAlbumActivity;
import cn.elbenex.litedu.ui.activity.UploadMediaByCameraActivity;
import cn.elbenex.litedu.utils.UploadUtil;

/** The camera button, the draft box, attaching media, the share tab and picking a place. */
public class MediaShareJobsTest extends AppTest {

    /**
     * The camera hands back a picture it wrote; the upload token is not held yet (as when the prefetch failed), so
     * the screen must fetch one and upload the same file.
     */
    private File shoot(Activity screen) throws Exception {
        // The screen must first start CameraActivity; that started intent is the one the result
        // answers.
        Intent asked = waitForStart(screen);
        assertEquals(CameraActivity.class.getName(), asked.getComponent().getClassName());
        File f = picture(screen);
        UploadUtil.Companion.setQiniuMsg(new QiNiuMsg());
        // Delivers the reply to the started intent with result code 101 and the picture's path in
        // the path extra.
        shadowOf(screen).receiveResult(asked, 101, new Intent().putExtra("path", f.getPath()));
        return f;
    }

    private static File picture(Activity screen) throws Exception {
        File dir = new File(screen.getFilesDir(), "camera");
        dir.mkdirs();
        File f = new File(dir, System.nanoTime() + ".jpg");
        // The bytes begin with the JPEG start marker and end with the end marker; the third byte
        // comes from the file's hash and the name from nanoTime, so two pictures differ in name
        // and usually in content.
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) (f.hashCode() & 0x7f), 2, 3, (byte) 0xFF, (byte) 0xD9});
        return f;
    }

    private static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream after readAllBytes has read the whole body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private void grantCamera() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void tab(MainActivity main, int index) {
        openTab(main, index);
        // 300 ms of idle lets the chosen tab load.
        idleFor(300);
    }

    /** The shown views with this id, after a layout pass (rows of lists and popups included). */
    private static List<View> views(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        // The decor view is laid out at 1080 by 1920 so rows of lists get created before the
        // search.
        layOut(root, 1080, 1920);
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so nothing under a hidden
        // parent is counted.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The rows of a list: its children that hold a view with this id. */
    private static List<View> rows(Activity screen, int list, int id) {
        // views is called only for its layout pass, so the list's children exist.
        views(screen, list);
        ViewGroup rv = screen.findViewById(list);
        List<View> out = new ArrayList<>();
        // Only direct children holding a view with the id count, so rows of another kind, such as
        // footers, are left out.
        for (int i = 0; i < rv.getChildCount(); i++) if (rv.getChildAt(i).findViewById(id) != null) out.add(rv.getChildAt(i));
        return out;
    }

    private void tap(Activity screen, int id, int index) {
        // Waits until at least index + 1 visible matches exist, then clicks the one at index.
        waitUntil(() -> views(screen, id).size() > index);
        views(screen, id).get(index).performClick();
        idleFor(500);
    }

    private NewShareActivity newShare(MainActivity main) {
        // Tab 3 is the share feed; its add button opens the new share screen.
        tab(main, 3);
        click(main, R.id.mImgBtnAdd);
        return follow(main, NewShareActivity.class);
    }

    @Test
    public void shootUploadAndFindItInTheDraftBox() throws Exception {
        grantCamera();
        MainActivity main = logIn(GUARDIAN);
        // The tab at index 2 starts the camera right away; after the upload the draft box opens
        // with a success toast.
        tab(main, 2);
        File photo = shoot(main);
        DraftBoxActivity box = follow(main, DraftBoxActivity.class);
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> box.mPicAdapter.getItemCount() > 0);
        String url = box.mPicAdapter.getList().get(0).getImgs().get(0).getUrl();
        // The first draft's URL must serve exactly the bytes of the file that was shot.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(url));
    }

    @Test
    public void draftBoxDeleteSelectedThenDeleteFromPreview() throws Exception {
        MainActivity main = logIn(GUARDIAN);
        // Two image drafts are stored through AppTest's post helper after login, so they belong to
        // the parent.
        post("draft/store", "{\"type\":\"image\",\"url\":\"" + server.url + "/img/d1.png\"}");
        post("draft/store", "{\"type\":\"image\",\"url\":\"" + server.url + "/img/d2.png\"}");
        tab(main, 4);
        // The draft entry gets its click listener only after the tab has loaded.
        waitUntil(() -> main.findViewById(R.id.mItemDraft).hasOnClickListeners());
        click(main, R.id.mItemDraft);
        DraftBoxActivity box = follow(main, DraftBoxActivity.class);
        waitUntil(() -> views(box, R.id.mFlItem).size() == 2);
        // The toolbar button turns on selection; deleting with nothing selected only shows a
        // toast.
        clickToolbarButton(box);
        click(box, R.id.mBtnDelete);
        assertEquals("您还未选择任何图片或视频", ShadowToast.getTextOfLatestToast());
        // The first tile is selected; the check on d1 below shows it was d2, so the box lists
        // newer drafts first.
        tap(box, R.id.mFlItem, 0);
        click(box, R.id.mBtnDelete);
        idleFor(500);
        assertEquals("删除1张图片/视频", ((TextView) views(box, R.id.mTvDeleteMsg).get(0)).getText().toString());
        // Tapping the delete message confirms the delete.
        tap(box, R.id.mTvDeleteMsg, 0);
        waitUntil(() -> views(box, R.id.mFlItem).size() == 1 && "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(server.url + "/img/d1.png", box.mPicAdapter.getList().get(0).getImgs().get(0).getUrl());

        tap(box, R.id.mFlItem, 0);
        DraftBoxPreviewActivity preview = follow(box, DraftBoxPreviewActivity.class);
        click(preview, R.id.mBtnDelete);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button deletes the last draft; the box shows its empty view and
        // the preview closes.
        waitUntil(() -> box.findViewById(R.id.mEmptyView).getVisibility() == View.VISIBLE);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void attachFromDraftBoxAndCameraThenShare() throws Exception {
        grantCamera();
        MainActivity main = logIn(GUARDIAN);
        String draft = server.url + "/img/d1.png";
        post("draft/store", "{\"type\":\"image\",\"url\":\"" + draft + "\"}");
        NewShareActivity share = newShare(main);
        clickToolbarButton(share);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        // Each mIvPic is a tile of the media grid; the last one adds media, so with one attachment
        // the add tile sits at index 1.
        tap(share, R.id.mIvPic, 0);
        tap(share, R.id.mTvDraftBox, 0);
        DraftBoxActivity pick = follow(share, DraftBoxActivity.class);
        tap(pick, R.id.mFlItem, 0);
        // Publishing from the picker sends the selected draft back to the share screen and closes
        // the picker.
        click(pick, R.id.mBtnPublish);
        assertTrue(pick.isFinishing());

        tap(share, R.id.mIvPic, 1);
        tap(share, R.id.mTvTakePhoto, 0);
        UploadMediaByCameraActivity camera = follow(share, UploadMediaByCameraActivity.class);
        File photo = shoot(camera);
        waitUntil(camera::isFinishing);
        // Three tiles mean two attachments plus the add tile; after the album pick there are four.
        waitUntil(() -> views(share, R.id.mIvPic).size() == 3);

        tap(share, R.id.mIvPic, 2);
        tap(share, R.id.mTvSelectPic, 0);
        UploadMediaByAlbumActivity album = follow(share, UploadMediaByAlbumActivity.class);
        // The album screen starts a picker; it is answered with RESULT_OK and the picked path in
        // extra_result_selection_path.
        Intent picker = waitForStart(album);
        File picked = picture(album);
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(picked.getPath()))));
        waitUntil(album::isFinishing);
        waitUntil(() -> views(share, R.id.mIvPic).size() == 4);

        type(share, R.id.mEtContent, "今天画了一幅画");
        clickToolbarButton(share);
        waitUntil(share::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        String feed = post("shareTopic/index", "{\"auth_type\":\"guardian\",\"page\":1}");
        // The regex keeps only the contents of the first media_list array: from
        // ..."media_list":["a","b","c"]... it leaves a","b","c, and splitting on "," gives a, b
        // and c. (?s) lets the match span newlines.
        String[] media = feed.replaceAll("(?s)^.*?\"media_list\":\\[\"(.*?)\"\\].*$", "$1").split("\",\"");
        // The new post must come before the existing one, so the first media_list above belongs to
        // it.
        assertTrue(feed, feed.indexOf("今天画了一幅画") < feed.indexOf("周末和孩子去植物园"));
        // Media keep the order they were added: the draft as is, then the camera and album
        // uploads, checked by content.
        assertEquals(draft, media[0]);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(media[1]));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), fetch(media[2]));
    }

    @Test
    public void shareFeedLikeCommentReplyAndDelete() {
        MainActivity main = logIn(GUARDIAN);
        tab(main, 3);
        // Share rows are the children that hold a like button; two posts are expected.
        waitUntil(() -> rows(main, R.id.mRvShare, R.id.mLlLike).size() == 2);
        View first = rows(main, R.id.mRvShare, R.id.mLlLike).get(0);
        assertEquals("周末和孩子去植物园，认识了好多花。", text(first, R.id.mTvContent));
        first.findViewById(R.id.mLlLike).performClick();
        // One tap raises the like count to 1 and a second tap brings it back to 0.
        waitUntil(() -> text(rows(main, R.id.mRvShare, R.id.mLlLike).get(0), R.id.mTvLikeCount).equals("1"));
        rows(main, R.id.mRvShare, R.id.mLlLike).get(0).findViewById(R.id.mLlLike).performClick();
        waitUntil(() -> text(rows(main, R.id.mRvShare, R.id.mLlLike).get(0), R.id.mTvLikeCount).equals("0"));

        rows(main, R.id.mRvShare, R.id.mLlLike).get(0).findViewById(R.id.mLlComment).performClick();
        ShareDetailActivity detail = follow(main, ShareDetailActivity.class);
        // Comment rows are recognised by their delete view; one comment exists at first.
        waitUntil(() -> rows(detail, R.id.mRvComment, R.id.mViewDelete).size() == 1);
        click(detail, R.id.mTvSend);
        // Sending an empty comment only shows a toast.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.mEtComment, "花真多");
        click(detail, R.id.mTvSend);
        waitUntil(() -> rows(detail, R.id.mRvComment, R.id.mViewDelete).size() == 2);
        // A new comment shows at the top of the list.
        assertEquals("花真多", text(rows(detail, R.id.mRvComment, R.id.mViewDelete).get(0), R.id.mTvContent));

        // Row 1 is the older comment; tapping it opens its reply screen.
        rows(detail, R.id.mRvComment, R.id.mViewDelete).get(1).performClick();
        ShareCommentActivity replies = follow(detail, ShareCommentActivity.class);
        type(replies, R.id.mEtComment, "谢谢");
        click(replies, R.id.mTvSend);
        waitUntil(() -> views(replies, R.id.mTvContent).stream().anyMatch(v -> ((TextView) v).getText().toString().contains("谢谢")));

        // Deletes the new comment from its popup, leaving only the older one.
        rows(detail, R.id.mRvComment, R.id.mViewDelete).get(0).findViewById(R.id.mViewDelete).performClick();
        idleFor(500);
        tap(detail, R.id.mTvDelete, 0);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(detail, R.id.mRvComment, R.id.mViewDelete).size());
        assertEquals("真好看！", text(rows(detail, R.id.mRvComment, R.id.mViewDelete).get(0), R.id.mTvContent));
    }

    @Test
    public void pickNearbyPlaceOrOneFromInputTips() throws Exception {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        NewShareActivity share = newShare(logIn(GUARDIAN));
        click(share, R.id.mLlLocation);
        LocationActivity place = follow(share, LocationActivity.class);
        clickToolbarButton(place);
        // Confirming before any place is chosen only shows a toast.
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());

        // A fixed location fix is built and handed straight to onLocationChanged, so no location
        // service is needed to fill the nearby list.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9033);
        fix.setLongitude(116.3915);
        fix.setCity("北京市");
        fix.setDistrict("东城区");
        fix.setStreet("东长安街");
        fix.setPoiName("天安门广场");
        place.onLocationChanged(fix);
        waitUntil(() -> !rows(place, R.id.mRvAddress, R.id.mTvTitle).isEmpty());
        assertEquals("天安门广场", text(rows(place, R.id.mRvAddress, R.id.mTvTitle).get(0), R.id.mTvTitle));

        type(place, R.id.mEtSearch, "北京大学");
        AutoCompleteTextView search = place.findViewById(R.id.mEtSearch);
        // Typing fills the search box's adapter with input tips; the first tip must be the typed
        // name.
        waitUntil(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        assertEquals("北京大学", search.getAdapter().getItem(0));
        // The item listener is called directly with position 0; its parent and view arguments are
        // null.
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitUntil(() -> text(rows(place, R.id.mRvAddress, R.id.mTvTitle).get(0), R.id.mTvTitle).equals("北京大学"));
        rows(place, R.id.mRvAddress, R.id.mTvTitle).get(0).performClick();
        clickToolbarButton(place);
        assertTrue(place.isFinishing());
        assertEquals("北京大学", ((TextView) share.findViewById(R.id.mTvLocation)).getText().toString());
        type(share, R.id.mEtContent, "参观北大");
        clickToolbarButton(share);
        waitUntil(share::isFinishing);
        // The stored post must have this content, an empty media list and the chosen place as its
        // site.
        assertTrue(post("shareTopic/index", "{\"auth_type\":\"guardian\",\"page\":1}").contains("\"content\":\"参观北大\",\"media_list\":[],\"site\":\"北京大学\""));
    }
}
