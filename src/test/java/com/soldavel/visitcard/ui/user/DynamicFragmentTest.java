/*
 * Robolectric tests of the users tab on the main screen. usersTab switches to the tab and waits
 * for the first page of messages, page finds a fragment's view by type, and loaded reads the URL
 * last loaded into a page's WebView. One test checks the statistics, the first message row and the
 * two H5 pages, whose URLs carry the session token. The other pages the message list to the
 * server's total, including a refused page, and checks that a refresh resets paging.
 */
package com.soldavel.visitcard.ui.user;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.MainActivity;

import org.junit.Test;

import java.lang.reflect.Field;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DynamicFragmentTest extends AppTest {

    /** Main screen of a signed-in user, on the users tab with its first page of messages shown. */
    public static MainActivity usersTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_user).performClick();
        // swipeRefresh exists only once the tab's fragment is in place, so its presence is checked
        // before its refresh state.
        await("messages", () -> main.findViewById(R.id.swipeRefresh) != null && !((SwipeRefreshLayout) main.findViewById(R.id.swipeRefresh)).isRefreshing());
        return main;
    }

    public static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Returns the first attached fragment of that type, or null when none is attached.
                return f.getView();
            }
        }
        return null;
    }

    static WebView web(View page) {
        // The WebView is taken as the first child of the webview container, and the cast fails if
        // another view sits there.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
    }

    public static String loaded(View page) {
        return shadowOf(web(page)).getLastLoadedUrl();
    }

    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        // Jumping to the top first makes the smooth scroll to the last row a real scroll, and 2000
        // ms of idling lets it and any load it triggers finish.
        idleFor(10);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(2000);
    }

    /** What a pull does once its spinner settles (Robolectric runs no view animation frames). */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // Calls the private refresh listener directly, so the refresh logic runs without the
        // spinner animation that Robolectric cannot play.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void usersTabShowsStatisticsMessagesAndH5Pages() {
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        MainActivity main = usersTab();
        View root = main.getWindow().getDecorView();
        await("statistics", () -> text(root, R.id.tv_browse_count_percent).equals("50%"));
        // Five texts joined with spaces so one comparison covers counts and percentages.
        assertEquals("3 200% 6 3 200%", text(root, R.id.tv_custom_count) + " " + text(root, R.id.tv_custom_count_percent) + " "
                + text(root, R.id.tv_browse_count) + " " + text(root, R.id.tv_forward_card) + " " + text(root, R.id.tv_forward_card_percent));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(15, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("李娜 推荐了《朋友圈素材 16：新品上市，欢迎咨询。》 同事推荐",
                text(row, R.id.tv_name) + " " + text(row, R.id.tv_text) + " " + text(row, R.id.tv_source));

        main.findViewById(R.id.tv_user).performClick();
        idleFor(10);
        assertEquals("https://app.qa.company.example/#/customerlist?token=" + token, loaded(page(main, UserFragment.class)));
        // Mixed-content compatibility mode is required on both H5 pages.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web(page(main, UserFragment.class)).getSettings().getMixedContentMode());
        main.findViewById(R.id.tv_ai).performClick();
        idleFor(10);
        assertEquals("https://app.qa.company.example/#/userlogstatistics?token=" + token, loaded(page(main, AiRadarFragment.class)));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web(page(main, AiRadarFragment.class)).getSettings().getMixedContentMode());
        // The indicator under the selected H5 tab shows while the one under the first tab is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bar3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bar1).getVisibility());
    }

    @Test
    public void messagesPageToTheTotalAndRefreshStartsOver() throws Exception {
        signIn(PHONE, PASSWORD);
        MainActivity main = usersTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        DynamicFragment dynamic = (DynamicFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_user);
        assertEquals(15, list.getAdapter().getItemCount());
        // Clears the server's state so the signed-in token no longer works, and the next page
        // request is refused.
        ApiServer.reset();
        scrollToEnd(list);
        // A refused page must leave pageIndex at 0, so the same page is requested again later.
        await("second page refused (token gone)", () -> dynamic.pageIndex == 0);
        signIn(PHONE, PASSWORD);
        scrollToEnd(list);
        // The second page adds 5 messages, which reaches the total of 20.
        await("second page", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        // With the total reached, scrolling again must neither request nor add a page.
        assertEquals("no page past the total", 1, dynamic.pageIndex);
        assertEquals(20, list.getAdapter().getItemCount());

        pull(main.findViewById(R.id.swipeRefresh));
        // A refresh replaces everything with the first page of 15 and resets paging, so the second
        // page loads once more.
        await("first page again", () -> list.getAdapter().getItemCount() == 15);
        scrollToEnd(list);
        await("second page again", () -> list.getAdapter().getItemCount() == 20);
    }
}
