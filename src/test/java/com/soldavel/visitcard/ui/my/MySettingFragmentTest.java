/*
 * Checks the my tab of the main screen: the card summary it shows, where its entries lead, and how
 * it differs between an experience account and an enterprise one. myTab launches the main activity
 * and switches to the my tab. click taps a view and runs the main looper. tap clicks a view and
 * returns the intent it started. card joins five card fields with single spaces so one string
 * covers them all. These static helpers are also used by the other my-page tests.
 */
package com.soldavel.visitcard.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.H5DetailActivity;
import com.soldavel.visitcard.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MySettingFragmentTest extends AppTest {

    public static MainActivity myTab() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rb_my).performClick();
        idleFor(10);
        return main;
    }

    /** Taps a view; its debounced listener takes the next tap once the looper has run. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view of the screen and returns the screen it opened. */
    public static Intent tap(Activity screen, int id) {
        click(screen.findViewById(id));
        return started(screen);
    }

    static String card(View root) {
        return text(root, R.id.tv_company_name) + " " + text(root, R.id.tv_username) + " " + text(root, R.id.tv_position) + " "
                + text(root, R.id.tv_phone) + " " + text(root, R.id.tv_info);
    }

    @Test
    public void myPageShowsCardAndOpensItsEntries() {
        // signIn returns the user info, whose auth token later appears in the web entries' URLs.
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        MainActivity main = myTab();
        View root = main.getWindow().getDecorView();
        assertEquals("蓝石科技有限公司 张伟 销售经理 13800000001 名片完善度80%超过65%用户", card(root));

        UserInfoActivity form = launch(UserInfoActivity.class, tap(main, R.id.tv_perfect));
        assertEquals("填写基本信息", text(form.getWindow().getDecorView(), R.id.title_bar_title));
        click(form.findViewById(R.id.title_bar_back_view));
        assertTrue(form.isFinishing());

        Intent data = tap(main, R.id.me_company_data);
        assertEquals(H5DetailActivity.class.getName(), data.getComponent().getClassName());
        // Web entries open H5DetailActivity with a title and a URL that carries the current token
        // as a query parameter.
        assertEquals("企业数据 https://app.qa.company.example/#/enterprisedata?token=" + token, data.getStringExtra("title") + " " + data.getStringExtra("url"));
        Intent price = tap(main, R.id.me_price_data);
        assertEquals("零售价管理 https://app.qa.company.example/#/serieslist?token=" + token, price.getStringExtra("title") + " " + price.getStringExtra("url"));
        assertEquals(SettingActivity.class.getName(), tap(main, R.id.me_setting).getComponent().getClassName());
        // The goods entry starts the push message list, and the latest toast afterwards is 暂未开启.
        assertEquals(PushMessageListActivity.class.getName(), tap(main, R.id.tv_goods).getComponent().getClassName());
        assertEquals("暂未开启", toast());
    }

    @Test
    public void experienceAndEnterpriseLooks() {
        signIn("13800000003", "111111");
        MainActivity main = myTab();
        View root = main.getWindow().getDecorView();
        // This card has an empty position, which leaves two spaces between name and phone, and it
        // is 10% complete, ahead of 0% of users.
        assertEquals("体验企业 王芳  13800000003 名片完善度10%超过0%用户", card(root));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_upgrade).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_company).getVisibility());
        assertEquals("no card yet, no QR code", View.GONE, main.findViewById(R.id.iv_qr_code).getVisibility());
        // Only the upgrade toast is checked here; what the tap started is not.
        tap(main, R.id.tv_upgrade);
        assertEquals("升级为企业版", toast());

        // Signing in as the enterprise account and reopening the tab flips all three views:
        // upgrade hidden, company mark and QR code shown.
        signIn(PHONE, PASSWORD);
        main = myTab();
        assertEquals(View.GONE, main.findViewById(R.id.tv_upgrade).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_company).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_qr_code).getVisibility());
    }
}
