/*
 * Walks through the friends-circle list: paging, the collapsible long text, recommending a post,
 * sharing, picture sizing and opening the photo viewer. Before launching, the test publishes an
 * eight-line post through PosterApi, so the newest entry needs collapsing. row scrolls the list to
 * a position and idles so that row's view exists before findViewByPosition. The paging checks keep
 * the list object taken after the first page and expect later pages to grow that same list.
 */
package com.soldavel.visitcard.ui.friends;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluestone.bondai.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.ui.PhotoPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.net.api.PosterApi;
import app.net.http.ResponseCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTest {

    static View row(FriendsActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.scrollToPosition(position);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void friendsCircle() {
        signIn(PHONE, PASSWORD);
        StringBuilder text = new StringBuilder();
        // Eight lines, each ending in a line break. Trimming drops the final newline, so the
        // expanded text spans exactly 8 lines.
        for (int i = 1; i <= 8; i++) {
            text.append("第").append(i).append("行：新品上市，欢迎咨询。\n");
        }
        String[] no = new String[1];
        // The raw reply is only used to know the post is stored before the screen loads.
        PosterApi.publishBlog(101, text.toString().trim(), null, new ResponseCallback(RuntimeEnvironment.getApplication(), new Listener() {
            @Override
            public void onRawData(int requestCode, String rawData) {
                no[0] = rawData;
            }
        }));
        await("a workmate's long post", () -> no[0] != null);

        FriendsActivity a = launch(FriendsActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // the first page replaces the adapter's list (setNewData); later pages are added to it
        await("first page", () -> adapter.getData().size() == 15);
        List<FriendEntity> data = adapter.getData();
        assertEquals(text.toString().trim(), data.get(0).getContent());
        // Scrolling far past the end triggers load-more. The second page adds 2 entries, taking
        // the list from 15 to 17.
        list.scrollBy(0, 100000);
        await("second page", () -> data.size() == 17);
        // Another scroll past the end must not add a third page. The idle gives any request time
        // to land before the count is checked.
        list.scrollBy(0, 100000);
        idleFor(500);
        assertEquals("no third page", 17, data.size());

        View row = row(a, 0);
        TextView source = row.findViewById(R.id.id_source_textview), expand = row.findViewById(R.id.id_expand_textview);
        assertEquals(View.VISIBLE, expand.getVisibility());
        assertEquals("全文", expand.getText().toString());
        // Collapsed, the text is cut to 4 lines and the 全文 toggle is visible.
        assertEquals(4, source.getMaxLines());
        expand.performClick();
        View content = row.findViewById(R.id.friend_content);
        // The toggle changes the content height through an animation. The loop idles up to 100
        // steps of 10 ms until the animation clears.
        assertNotNull("the toggle animates", content.getAnimation());
        for (int i = 0; i < 100 && content.getAnimation() != null; i++) {
            idleFor(10);
        }
        assertTrue("height set by the animation", content.getLayoutParams().height > 0);
        // getLineTop(8) is the bottom of the eighth line, so the TextView's height must equal all
        // eight lines plus its top and bottom padding.
        assertEquals("the whole text shows", source.getLayout().getLineTop(8) + source.getCompoundPaddingTop() + source.getCompoundPaddingBottom(), source.getHeight());
        // The expanded state is kept on the entity. Row 0 is fetched again after recommending and
        // is still expanded, with max lines above 8.
        assertFalse(data.get(0).ismCollapsedStatus());

        // Recommending shows the 推荐成功 toast and swaps the button for the already-pushed label.
        row.findViewById(R.id.friend_colleague).performClick();
        await("recommended", () -> "推荐成功".equals(toast()));
        row = row(a, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_al_push).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.friend_colleague).getVisibility());
        assertTrue("still expanded", ((TextView) row.findViewById(R.id.id_source_textview)).getMaxLines() > 8);

        row.findViewById(R.id.friends_expand).performClick();
        // The share popup is the latest PopupWindow the application shadow saw. Its share entry
        // leads to the system chooser.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat).performClick();
        Intent[] chooser = new Intent[1];
        // The chooser may start only after an asynchronous step, so the wait polls started and
        // keeps the first intent it returns.
        await("system share sheet", () -> (chooser[0] = started(a)) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The wrapped send intent carries the post's whole trimmed text.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text.toString().trim(), send.getStringExtra(Intent.EXTRA_TEXT));

        // Row 3 is expected to hold a post with one picture. The wait ends once the image loader
        // has set its drawable.
        ImageView picture = row(a, 3).findViewById(R.id.image_one);
        await("a single picture", () -> picture.getDrawable() != null);
        // A second FriendsActivity builds row 3 anew, this time with the picture already cached.
        // Its layout size must still be set to 16x8.
        FriendsActivity again = launch(FriendsActivity.class);
        await("first page again", () -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 15);
        View cached = row(again, 3).findViewById(R.id.image_one);
        assertEquals("the cached picture in a new row keeps its size", "16x8", cached.getLayoutParams().width + "x" + cached.getLayoutParams().height);

        // Row 1 has three images. Tapping index 2 opens the viewer with that index and the image
        // paths in the images string extra.
        RecyclerView images = row(a, 1).findViewById(R.id.friends_images);
        assertEquals(3, images.getAdapter().getItemCount());
        images.getLayoutManager().findViewByPosition(2).performClick();
        Intent player = started(a);
        assertEquals(PhotoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("index", -1));
        assertTrue(player.getStringExtra("images").contains("/blog/516_2.png"));
    }
}
