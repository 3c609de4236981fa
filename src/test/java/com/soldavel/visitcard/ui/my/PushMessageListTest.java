/*
 * Checks the system message list reached from the my tab's order entry. messages signs in, opens
 * the list, and waits until the first page of 15 is shown and the refresh has stopped. The first
 * test taps three rows whose links differ: a detail link opens the web detail, a message-list link
 * does nothing, and the third closes the screen. The second test covers a refused load-more, the
 * end of the list at 16 items, and pull-to-refresh starting again from page one.
 */
package com.soldavel.visitcard.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluestone.bondai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.H5DetailActivity;
import com.soldavel.visitcard.ui.user.LoginActivity;

import org.junit.Test;

import apiserver.ApiServer;

import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.myTab;
import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushMessageListTest extends AppTest {

    static PushMessageListActivity messages() {
        signIn(PHONE, PASSWORD);
        PushMessageListActivity screen = launch(PushMessageListActivity.class, tap(myTab(), R.id.tv_order));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Waiting for the refresh to stop as well keeps later load-more checks from overlapping a
        // refresh still in progress.
        await("first page", () -> list.getAdapter().getItemCount() == 15 && !((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh_layout)).isRefreshing());
        return screen;
    }

    @Test
    public void messagesShownAndTapOpensDetailOrGoesBack() {
        PushMessageListActivity screen = messages();
        assertEquals("系统消息", text(screen.getWindow().getDecorView(), R.id.title_bar_title));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View first = row(list, 0);
        assertEquals("系统消息 1 这是第 1 条系统消息。", text(first, R.id.msg_title) + " " + text(first, R.id.msg_content));
        first.performClick();
        Intent detail = started(screen);
        assertEquals(H5DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("系统消息 1 http://app.qa.company.example/#/notice?id=901", detail.getStringExtra("title") + " " + detail.getStringExtra("url"));
        row(list, 1).performClick();
        assertFalse("a message-list link opens nothing", screen.isFinishing() || started(screen) != null);
        // The third row's link closes the list instead of opening anything.
        row(list, 2).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pagingStopsAtTheTotalAndRefreshStartsOver() {
        PushMessageListActivity screen = messages();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = screen.findViewById(R.id.smart_refresh_layout);
        // The server reset leaves the token invalid, so the load-more triggered by reaching row 14
        // is refused.
        ApiServer.reset();
        row(list, 14);
        await("second page refused (token gone)", () -> !refresh.isLoading());
        // A refused request sends the user to login.
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
        signIn(PHONE, PASSWORD);
        // Going back to the top and then to the end again makes reaching row 14 start a fresh
        // load-more now that the session is valid. The total of 16 leaves one item for page two.
        row(list, 0);
        list.scrollToPosition(14);
        await("second page", () -> list.getAdapter().getItemCount() == 16 && !refresh.isLoading());
        assertEquals("系统消息 16", text(row(list, 15), R.id.msg_title));
        // Scrolling up and back down to the last row must not request a third page, because all 16
        // items are already loaded.
        row(list, 0);
        row(list, 15);
        assertFalse("no page past the total", refresh.isLoading());

        // Refresh replaces the list with page one, so the count drops from 16 to 15, and paging
        // then works again from page two.
        refresh.autoRefresh();
        await("first page again", () -> list.getAdapter().getItemCount() == 15 && !refresh.isRefreshing());
        assertEquals("系统消息 1", text(row(list, 0), R.id.msg_title));
        list.scrollToPosition(14);
        await("second page again", () -> list.getAdapter().getItemCount() == 16);
    }
}
