/*
 * Checks switching between the user's cards and its effect on the my tab and the users tab. cards
 * launches SwitchCardActivity from the intent the my tab started and waits for its three rows.
 * switchTo taps a row's background and waits until the session's company number is the expected
 * one. Returning is done by handing the card screen's result code to the main activity through
 * receiveResult, after which the my tab shows the new card. A switch keeps the same auth token
 * while the saved user info gets the new company.
 */
package com.soldavel.visitcard.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.UserInfo;
import com.soldavel.visitcard.ui.MainActivity;
import com.soldavel.visitcard.ui.user.DynamicFragmentTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.session.PosterDataManager;

import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.card;
import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.click;
import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.myTab;
import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SwitchCardTest extends AppTest {

    static SwitchCardActivity cards(Intent open) {
        SwitchCardActivity cards = launch(SwitchCardActivity.class, open);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        // Three rows: two cards, plus the add-card row at position 2.
        await("cards", () -> list.getAdapter().getItemCount() == 3);
        return cards;
    }

    static void switchTo(SwitchCardActivity cards, int position, int company) {
        click(row(cards.findViewById(R.id.recyclerView), position).findViewById(R.id.ll_bg));
        await("switch to " + company, () -> PosterDataManager.getInstance().getCompanySysNo() == company);
    }

    @Test
    public void switchingCardReplacesUserAndRedrawsMyPage() {
        // The token from sign-in is checked again in the add-card URL below.
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        MainActivity main = myTab();
        Intent open = tap(main, R.id.iv_switch);
        SwitchCardActivity cards = cards(open);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertEquals("张伟 销售经理 蓝石科技有限公司", text(first, R.id.tv_username) + " " + text(first, R.id.tv_position) + " " + text(first, R.id.tv_company));
        // tv_checked marks the card in use, which at sign-in is the first one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_checked).getVisibility());

        // Row 1 belongs to company 102. After the switch, the check mark moves from row 0 to row
        // 1.
        switchTo(cards, 1, 102);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_checked).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_checked).getVisibility());
        click(row(list, 2).findViewById(R.id.tv_add));
        Intent add = started(cards);
        // The add row opens a web page whose URL carries the same token.
        assertEquals("添加名片 https://app.qa.company.example/#/register?token=" + token, add.getStringExtra("title") + " " + add.getStringExtra("url"));

        click(cards.findViewById(R.id.title_bar_back));
        assertTrue(cards.isFinishing());
        // The card screen's result code is handed to the main activity with receiveResult and no
        // data intent, as returning from that screen would do.
        shadowOf(main).receiveResult(open, shadowOf(cards).getResultCode(), null);
        // The my tab now shows the second card's company and position at 50% completion, while the
        // name and phone stay the same.
        assertEquals("晨光贸易有限公司 张伟 商务顾问 13800000001 名片完善度50%超过30%用户", card(main.getWindow().getDecorView()));
    }

    /** Opens the cards from my page, switches to the one at the position and comes back. */
    static void switchFromMyPage(MainActivity main, int position, int company) {
        Intent open = tap(main, R.id.iv_switch);
        SwitchCardActivity cards = cards(open);
        switchTo(cards, position, company);
        // A back press here, where the first test used the title bar's back button. Either way a
        // result code is taken from the finished screen.
        cards.onBackPressed();
        shadowOf(main).receiveResult(open, shadowOf(cards).getResultCode(), null);
    }

    @Test
    public void myPageShowsTheQrCodeOfACardWithANumberOnly() {
        signIn("13800000003", "111111");
        MainActivity main = myTab();
        assertEquals(View.GONE, main.findViewById(R.id.iv_qr_code).getVisibility());
        // Row 1, company 102, is a card with a number, so the QR code appears. Switching back to
        // row 0, company 100, hides it again.
        switchFromMyPage(main, 1, 102);
        assertEquals("a card with a number", View.VISIBLE, main.findViewById(R.id.iv_qr_code).getVisibility());
        switchFromMyPage(main, 0, 100);
        assertEquals("back to the card without one", View.GONE, main.findViewById(R.id.iv_qr_code).getVisibility());
    }

    @Test
    public void switchKeepsTokenGoesBothWaysAndReloadsUsersTab() {
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        MainActivity main = DynamicFragmentTest.usersTab();
        RecyclerView messages = main.findViewById(R.id.recyclerView);
        // The users tab holds fifteen messages for the first company before any switch.
        assertEquals(15, messages.getAdapter().getItemCount());
        click(main.findViewById(R.id.rb_my));
        Intent open = tap(main, R.id.iv_switch);
        SwitchCardActivity cards = cards(open);
        // Tapping the card already in use only shows 正处于登录状态 and does not switch.
        click(row(cards.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_bg));
        assertEquals("正处于登录状态", toast());

        switchTo(cards, 1, 102);
        assertEquals(token, PosterDataManager.getInstance().getToken());
        UserInfo saved = ConvertUtils.fromJson(PreferenceUtils.getDefaultString(RuntimeEnvironment.getApplication(), "userInfo"), UserInfo.class);
        // The saved user info keeps the same token, now with company 102.
        assertEquals(token + " 102", saved.getAuthToken() + " " + saved.getCompanySysNo());
        // Switching to 101 and back to 102 shows the switch works in both directions. The last
        // switch decides which company the users tab reloads for.
        switchTo(cards, 0, 101);
        switchTo(cards, 1, 102);
        cards.onBackPressed();
        // The result code is delivered to the main activity before going back to the users tab.
        shadowOf(main).receiveResult(open, shadowOf(cards).getResultCode(), null);

        main.findViewById(R.id.rb_user).performClick();
        // The users tab reloads for company 102, which has no messages, so the list empties while
        // the token is still the one from sign-in.
        await("company 102 has no messages", () -> messages.getAdapter().getItemCount() == 0);
        assertEquals(token, PosterDataManager.getInstance().getToken());
    }
}
