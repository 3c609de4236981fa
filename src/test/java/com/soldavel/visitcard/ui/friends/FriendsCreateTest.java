/*
 * Drives the friends-circle post-publishing screen end to end. open reaches it from the friends
 * list and uses reflection on the private uploadPath field to wait until the file-server token has
 * arrived. pick taps the last grid tile, answers the GET_CONTENT picker with a small PNG written
 * to app storage, and waits for the upload's reply. images reads the grid adapter's list, where
 * the string icon marks the camera tile. blogs fetches the blog list straight from PosterApi to
 * see what was published.
 */
package com.soldavel.visitcard.ui.friends;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.bluestone.bondai.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.model.friend.FriendsListData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import apiserver.ApiServer;
import app.net.api.PosterApi;
import app.net.http.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsCreateTest extends AppTest {
    /**
     * PNG bytes for the picked file, decoded once when the class loads.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAD0lEQVR42mM4gwMwDC0JAMg9mQGdaa52AAAAAElFTkSuQmCC");

    /** A small PNG in the phone's storage, as a file Uri the picker hands back. */
    public static Uri picture() throws Exception {
        // Each call rewrites the same pick.png, so repeated picks send identical bytes.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures"), "pick.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        return Uri.fromFile(f);
    }

    /** The screen once its file-server token (103) is kept, as a picked image's upload needs it. */
    static FriendsCreateActivity open() throws Exception {
        FriendsActivity friends = launch(FriendsActivity.class);
        friends.findViewById(R.id.title_bar_right).performClick();
        FriendsCreateActivity a = launch(FriendsCreateActivity.class, started(friends));
        // Reflection is needed because the activity keeps this token in a private field, which the
        // await below polls until it is set.
        Field token = FriendsCreateActivity.class.getDeclaredField("uploadPath");
        token.setAccessible(true);
        await("file-server token", () -> {
            try {
                return !"".equals(token.get(a));
            } catch (IllegalAccessException e) {
                // Wrapped as AssertionError because the await lambda cannot throw the checked
                // exception.
                throw new AssertionError(e);
            }
        });
        return a;
    }

    static List<String> images(FriendsCreateActivity a) {
        return ((BaseQuickAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    /** Taps the camera tile and picks the picture; returns once the upload's reply is handled. */
    static void pick(FriendsCreateActivity a) throws Exception {
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        // The camera tile sits last, so the grid scrolls there and idles until that view is laid
        // out and findViewByPosition can return it.
        grid.scrollToPosition(images(a).size() - 1);
        idleFor(100);
        grid.getLayoutManager().findViewByPosition(images(a).size() - 1).performClick();
        Intent picker = started(a);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Snapshots the toast and the list before the result arrives, so the wait can tell a new
        // reply from old state: success changes the list and failure shows a new toast. The toast
        // is compared by reference, not by equals.
        String before = toast();
        List<String> shown = new ArrayList<>(images(a));
        // receiveResult delivers the picker's result to the activity as if the user had chosen the
        // file.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture()));
        await("upload", () -> !images(a).equals(shown) || toast() != before);
    }

    static List<FriendEntity> blogs() {
        // A one-slot array lets the anonymous listener hand the raw reply back to the waiting
        // test.
        String[] data = new String[1];
        PosterApi.loadBlogList(100, 0, new ResponseCallback(RuntimeEnvironment.getApplication(), new Listener() {
            @Override
            public void onRawData(int requestCode, String rawData) {
                data[0] = rawData;
            }
        }));
        await("blog list", () -> data[0] != null);
        // The first entry is expected to be the newest blog, the one just published.
        return JSON.parseObject(data[0], FriendsListData.class).getData();
    }

    @Test
    public void publishesAPost() throws Exception {
        signIn(PHONE, PASSWORD);
        FriendsCreateActivity a = open();
        EditText content = a.findViewById(R.id.friend_content);
        content.setText("春季新品到店");
        // content_size counts the six characters of 春季新品到店.
        assertEquals("6", text(a.getWindow().getDecorView(), R.id.content_size));
        pick(a);
        List<String> images = images(a);
        // One uploaded path plus the trailing camera tile makes two entries.
        assertEquals(2, images.size());
        // The kept path is an upload path ending in digits and .jpg, even though a PNG was picked.
        assertTrue(images.get(0), images.get(0).matches("/upload/common/\\d+\\.jpg"));
        assertEquals("icon", images.get(1));

        a.findViewById(R.id.title_bar_right).performClick();
        await("published", () -> "发布成功".equals(toast()));
        assertTrue(a.isFinishing());
        FriendEntity blog = blogs().get(0);
        assertEquals("春季新品到店", blog.getContent());
        assertEquals(images.get(0), blog.getResourceList().get(0).getResourceUrl());
    }

    @Test
    public void imageGridAndInputRules() throws Exception {
        signIn(PHONE, PASSWORD);
        FriendsCreateActivity a = open();
        // Publishing with nothing typed is refused first. Text padded with spaces passes that
        // check, and the next refusal is for the missing image.
        a.findViewById(R.id.title_bar_right).performClick();
        assertEquals("请输入内容", toast());
        ((EditText) a.findViewById(R.id.friend_content)).setText("  新品  ");
        a.findViewById(R.id.title_bar_right).performClick();
        assertEquals("请选择图片", toast());

        // Nine successful uploads leave exactly nine images: the ninth takes the camera tile's
        // place instead of pushing it to a tenth slot.
        for (int i = 1; i <= 9; i++) {
            pick(a);
        }
        assertEquals("nine images and no camera tile", 9, images(a).size());
        assertTrue(!images(a).contains("icon"));
        RecyclerView grid = a.findViewById(R.id.recycler_view);
        grid.scrollToPosition(0);
        idleFor(100);
        String second = images(a).get(1);
        // Closing the first image shifts the rest up and brings the camera tile back at the end,
        // so the count stays at nine.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.image_close).performClick();
        assertEquals(9, images(a).size());
        assertEquals(second, images(a).get(0));
        assertEquals("camera tile back, last", "icon", images(a).get(8));

        // After the server reset and a fresh sign-in, the screen still holds the token it got at
        // open. The upload reply is a failure shown as a toast, and the grid keeps nine entries
        // with the camera tile last.
        ApiServer.reset();
        signIn(PHONE, PASSWORD);
        pick(a);
        assertEquals("upload refused: 102 state is not SUCCESS", "上传失败", toast());
        assertEquals(9, images(a).size());
        assertEquals("icon", images(a).get(8));
    }
}
