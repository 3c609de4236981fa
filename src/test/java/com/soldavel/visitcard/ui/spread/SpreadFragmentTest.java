/*
 * Test helpers reused by other test classes, plus a test of the home feed on the main screen. The
 * test pages the feed through its refresh layout, shares the user's card through the share popup
 * and the system chooser, opens each shortcut in the header, shares a feed item, and checks that a
 * refresh starts over from the first page.
 */
package com.soldavel.visitcard.ui.spread;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.MainActivity;
import com.soldavel.visitcard.ui.friends.FriendsActivity;
import com.soldavel.visitcard.ui.poster.PosterActivity;
import com.soldavel.visitcard.ui.topic.TopicActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpreadFragmentTest extends AppTest {

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text handed to the system share sheet. */
    public static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A tap; the looper then runs, so the next debounced tap is taken. */
    public static void tap(View root, int id) {
        // A missing id throws here; running the looper afterwards lets the click's posted work and
        // the debounce reset happen before the next tap.
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static Intent awaitStarted(Activity from) {
        Intent[] next = new Intent[1];
        // Polls until the activity has started something, keeping that intent through the array.
        await("an Intent from " + from, () -> (next[0] = started(from)) != null);
        return next[0];
    }

    @Test
    public void homeFeedPagesSharesAndOpensShortcuts() {
        signIn(PHONE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = main.findViewById(R.id.smart_refresh_layout);
        // Row 0 is the header, so 16 rows means 15 feed items in the first page.
        await("first page", () -> list.getAdapter().getItemCount() == 1 + 15 && !refresh.isRefreshing());
        list.scrollToPosition(15);
        // The second page brings only 1 item, which is fewer than a page, so no further load is
        // expected.
        await("second page", () -> list.getAdapter().getItemCount() == 1 + 16 && !refresh.isLoading());
        list.scrollToPosition(0);
        // Jumping back to the top and then to the end reaches the last row again, and this must
        // not start another load.
        list.scrollToPosition(16);
        ShadowLooper.idleMainLooper();
        assertFalse("no more after the last page", refresh.isLoading());

        View header = row(list, 0);
        // The tap is repeated on every poll until a popup exists, because the card's share data
        // may not have arrived yet.
        await("card share info", () -> {
            tap(header, R.id.btn_share_card);
            return popup() != null;
        });
        tap(popup().getContentView(), R.id.share_wechat);
        Intent card = started(main);
        assertEquals("张伟的名片", card.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared(card).endsWith("#/card?sysno=3001"));
        tap(header, R.id.ll_wenku);
        assertEquals(TopicActivity.class.getName(), started(main).getComponent().getClassName());
        tap(header, R.id.ll_poster);
        assertEquals(PosterActivity.class.getName(), started(main).getComponent().getClassName());
        tap(header, R.id.ll_friends);
        assertEquals(FriendsActivity.class.getName(), started(main).getComponent().getClassName());

        // Row 1 is the first feed item below the header.
        tap(row(list, 1), R.id.home_expand);
        tap(popup().getContentView(), R.id.share_wechat);
        assertEquals("http://img.cardhost.example/blog/516_0.png", shared(awaitStarted(main)));

        refresh.autoRefresh();
        await("refreshed", () -> !refresh.isRefreshing());
        // The refresh replaces both loaded pages with page 0 alone, leaving the header and 15
        // items.
        assertEquals("page 0 again", 1 + 15, list.getAdapter().getItemCount());
    }
}
