/*
 * Robolectric tests of the poster editor. editIntent opens the editor the way a user does, through
 * the poster screen's share button. poster waits for the editor to inflate the poster into
 * fl_content and returns that root, whose children textView and box inspect. mediaStore registers
 * a provider so a gallery pick resolves to a local picture file, and companyPosters reads the
 * saved posters back through the API. One test edits texts, swaps the background picture, shares
 * and pushes; the other checks layout, font caching and font failure, reset, and a partial
 * permission grant.
 */
package com.soldavel.visitcard.ui.poster;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.Image;
import com.soldavel.visitcard.model.Poster;
import com.soldavel.visitcard.model.PosterFrom;
import com.soldavel.visitcard.ui.friends.FriendsCreateTest;
import com.soldavel.visitcard.widget.imageview.MatrixImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.common.ConvertUtils;
import app.net.api.PosterApi;
import app.net.http.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PosterEditTest extends AppTest {
    /**
     * The order matters: the permission results passed to onRequestPermissionsResult line up with
     * this array by index.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The editor as the poster screen opens it for the poster shown first (tag 1, a "card" layout). */
    static Intent editIntent() {
        // Needs a signed-in session. The intent returned is the last one the poster screen
        // started, so the share tap must be the last start.
        PosterActivity posters = launch(PosterActivity.class);
        ViewPager pager = posters.findViewById(R.id.viewpager);
        await("posters", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        posters.findViewById(R.id.btn_share).performClick();
        return started(posters);
    }

    /** A tap; the looper then runs, so butterknife's debounce lets the next tap through. */
    static void tap(View v) {
        // performClick returns false when no click listener is set, so tapping a view the editor
        // did not make editable fails here.
        assertTrue(v.performClick());
        idleFor(0);
    }

    static ViewGroup poster(PosterEditActivity a) {
        FrameLayout content = a.findViewById(R.id.fl_content);
        // The poster view is added asynchronously, after its fonts are handled, so the root is
        // read only once a child exists.
        await("poster drawn", () -> content.getChildCount() > 0);
        return (ViewGroup) content.getChildAt(0);
    }

    static List<View> children(ViewGroup g) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(g.getChildAt(i));
        }
        return out;
    }

    static TextView textView(ViewGroup poster, String text) {
        for (View v : children(poster)) {
            // Matches the whole text exactly and returns the first such child. Null means no
            // match, and the caller's next use then fails.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The phone's media store, answering the gallery's content Uri with the picture's file. */
    static Uri mediaStore() throws Exception {
        String path = FriendsCreateTest.picture().getPath();
        // Registered under the MediaStore authority so the resolver sends the picked Uri here.
        // query ignores its arguments and always returns one row whose DATA column holds the
        // picture path. The write methods do nothing.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{path});
                return c;
            }

            public String getType(Uri uri) {
                return "image/png";
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
    }

    static List<Poster> companyPosters() {
        // A one-element array lets the callback write the raw JSON, which is converted only after
        // the await sees it set.
        String[] data = new String[1];
        PosterApi.queryPosters(1000, 1000, 0, 10, new ResponseCallback(RuntimeEnvironment.getApplication(), new Listener() {
            @Override
            public void onRawData(int requestCode, String rawData) {
                data[0] = rawData;
            }
        }));
        await("company posters", () -> data[0] != null);
        return ConvertUtils.fromJson(data[0], PosterFrom.class).getData();
    }

    @Test
    public void editsSharesAndPushesAPoster() throws Exception {
        signIn(PHONE, PASSWORD);
        // The font file is named after the model's font key. It is absent before launch, so its
        // existence afterwards proves the editor downloaded it.
        File font = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("ttf"), "cutive.ttf");
        assertFalse(font.exists());
        PosterEditActivity a = launch(PosterEditActivity.class, editIntent());
        ViewGroup poster = poster(a);
        assertEquals("font downloaded", Files.size(Paths.get("stubs/apiserver/font.ttf")), font.length());
        TextView greeting = textView(poster, "欢迎来电咨询");
        // A fresh TextView carries the default typeface, so a different one means the downloaded
        // font was applied.
        assertNotEquals("the downloaded font", new TextView(a).getTypeface(), greeting.getTypeface());

        tap(greeting);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edit).getVisibility());
        assertEquals("欢迎来电咨询", text(a.getWindow().getDecorView(), R.id.et_content));
        ((TextView) a.findViewById(R.id.et_content)).setText(" 周末特惠 ");
        tap(a.findViewById(R.id.tv_sure));
        assertEquals("周末特惠", greeting.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_edit).getVisibility());
        tap(textView(poster, "张伟"));
        ((TextView) a.findViewById(R.id.et_content)).setText("李娜 市场专员");
        tap(a.findViewById(R.id.tv_sure));

        // Child 0 is the background picture view; tapping it reveals the replace-picture action.
        tap(children(poster).get(0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_rep_pic).getVisibility());
        tap(a.findViewById(R.id.tv_rep_pic));
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        // Robolectric shows no permission dialog: the grant is recorded on the application and the
        // result is delivered directly with request code 101.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        a.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent picker = started(a);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Reads the picture view's private model by reflection. The same object is kept, so the
        // await below sees its URL change after the upload.
        Field model = MatrixImageView.class.getDeclaredField("image");
        model.setAccessible(true);
        Image background = (Image) model.get(children(poster).get(0));
        // The picker's result carries the media Uri, which the provider above resolves to the
        // picture file for upload.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(mediaStore()));
        await("uploaded picture's URL", () -> background.getUrl().matches("http://img.cardhost.example/upload/poster/\\d+\\.png"));

        tap(a.findViewById(R.id.tv_share));
        await("share popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat));
        Intent[] chooser = new Intent[1];
        // The assignment inside the condition keeps the latest started intent, and polling repeats
        // until it is the chooser.
        await("system share sheet", () -> (chooser[0] = started(a)) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        String shared = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.matches("http://img.cardhost.example/poster/build/\\d+\\.png"));

        tap(a.findViewById(R.id.tv_push));
        await("pushed", () -> "推荐成功".equals(toast()));
        // The pushed poster is expected last in the list read back, with the first edit and the
        // uploaded picture's URL in its data.
        List<Poster> company = companyPosters();
        String saved = company.get(company.size() - 1).getData();
        assertTrue(saved, saved.contains("周末特惠") && saved.matches(".*http://img.cardhost.example/upload/poster/\\d+\\.png.*"));
        String pushed = ApiServer.lastPosterData();
        // The server's last received poster data must hold the second text edit and no remaining
        // "$name$" placeholder.
        assertTrue("a second save keeps the edits: " + pushed, pushed.contains("李娜 市场专员") && !pushed.contains("$name$"));
    }

    /**
     * Renders margins and size as "left,top,width,height", where -2 is WRAP_CONTENT, and appends "
     * editable" when the view has a click listener.
     */
    static String box(View v) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();
        return p.leftMargin + "," + p.topMargin + "," + p.width + "," + p.height + (v.hasOnClickListeners() ? " editable" : "");
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void drawsTheModelWithItsFonts() throws Exception {
        signIn(PHONE, PASSWORD);
        Intent intent = editIntent();
        Poster p = (Poster) intent.getSerializableExtra("poster");
        // the second text gets a font that cannot be fetched
        p.setData(p.getData().replace("\"family\":\"cutive\",\"editable\":true}],\"fonts\":[",
                "\"family\":\"broken\",\"editable\":true}],\"fonts\":[{\"key\":\"broken\",\"url\":\"http://127.0.0.1:9/broken.ttf\"},"));
        // Poster is serializable, so the altered copy replaces the extra and the editor reads the
        // changed model.
        intent.putExtra("poster", p);
        // A font file already in place with a fixed timestamp; an unchanged timestamp later shows
        // it was not fetched again.
        File kept = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("ttf"), "cutive.ttf");
        Files.copy(Paths.get("stubs/apiserver/font.ttf"), kept.toPath());
        // setLastModified can return false without changing anything, and the check at launch
        // would then mean nothing.
        assertTrue(kept.setLastModified(1000000000000L));

        PosterEditActivity a = launch(PosterEditActivity.class, intent);
        ViewGroup poster = poster(a);
        assertEquals("an existing font file is not fetched again", 1000000000000L, kept.lastModified());
        assertFalse(new File(kept.getParent(), "broken.ttf").exists());
        Typeface plain = new TextView(a).getTypeface();
        assertNotEquals(plain, textView(poster, "张伟").getTypeface());
        assertEquals("18sp at density 2", 36f, textView(poster, "张伟").getTextSize(), 0.5f);
        // The text whose font cannot be fetched keeps the default typeface, and no partial file is
        // left behind.
        assertEquals(plain, textView(poster, "欢迎来电咨询").getTypeface());

        assertEquals("600,900", poster.getLayoutParams().width + "," + poster.getLayoutParams().height);
        List<String> boxes = new ArrayList<>();
        for (View v : children(poster)) {
            boxes.add(box(v));
        }
        // Five children in drawing order: the editable background picture, a coloured band, a 120
        // by 120 square, and two editable wrap-height texts.
        assertEquals(Arrays.asList("0,0,600,700 editable", "0,700,600,200", "40,730,120,120", "180,740,380,-2 editable", "180,800,380,-2 editable"), boxes);
        assertEquals(Color.parseColor("#1e6fd9"), ((ColorDrawable) poster.getChildAt(1).getBackground()).getColor());

        tap(textView(poster, "张伟"));
        ((TextView) a.findViewById(R.id.et_content)).setText("李娜");
        tap(a.findViewById(R.id.tv_sure));
        assertNotNull(textView(poster, "李娜"));
        // Reset is reached after selecting the background, so the action is offered while a
        // picture is selected.
        tap(poster.getChildAt(0));
        tap(a.findViewById(R.id.tv_reset));
        // poster(a) is read again because the reset replaces the poster root with a freshly built
        // one.
        assertNotNull("reset redraws the poster's model", textView(poster(a), "张伟"));
        assertEquals("no picture to replace after a reset", View.GONE, a.findViewById(R.id.tv_rep_pic).getVisibility());
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_content)).getChildCount());

        tap(poster(a).getChildAt(0));
        tap(a.findViewById(R.id.tv_rep_pic));
        // Camera is denied while storage is granted, and this partial grant must produce the
        // settings toast rather than the picker.
        a.onRequestPermissionsResult(101, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("请在 设置->应用管理 界面开启相机或手机存储权限", toast());
        Intent next = started(a);
        // started may return null or some other intent; either is acceptable as long as it is not
        // a picker.
        assertTrue("no picker on a partial grant", next == null || !Intent.ACTION_PICK.equals(next.getAction()));
    }
}
