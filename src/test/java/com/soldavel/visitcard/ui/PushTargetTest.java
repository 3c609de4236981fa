/*
 * Checks where the app sends a user who opens a push. pushed builds a PushEntity with the push's
 * link, title and url, navigates the main ARouter route with it as the pushEntity extra, and
 * launches MainActivity from the intent that navigation produced. started then reads what that
 * MainActivity opened in turn. The link decides the target: the H5 detail link opens the web
 * detail with the title and url, and the message-list link opens the push message list. The
 * dynamic link stays on the main screen with the users tab selected.
 */
package com.soldavel.visitcard.ui;

import android.content.Intent;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.PushEntity;
import com.soldavel.visitcard.ui.my.PushMessageListActivity;
import com.soldavel.visitcard.ui.spread.SpreadFragment;
import com.soldavel.visitcard.ui.user.UserListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTargetTest extends AppTest {

    /** The main screen as a push opens it: through its ARouter route, with the push's target. */
    static MainActivity pushed(String linkUrl, String title, String url) {
        PushEntity push = new PushEntity();
        push.setLinkUrl(linkUrl);
        push.setTitle(title);
        push.setUrl(url);
        ARouter.getInstance().build("/Main/mainactivity").withSerializable("pushEntity", push).navigation(RuntimeEnvironment.getApplication());
        // The navigation's intent is read back from the application's shadow and launched here, so
        // the activity receives the pushEntity extra.
        return launch(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Idles briefly for the tab switch, then returns the class of the one visible content
     * fragment. A null from MainTest.shown throws here.
     */
    static Class<?> shown(MainActivity main) {
        idleFor(10);
        return MainTest.shown(main).getClass();
    }

    @Test
    public void pushOpensDetailMessagesOrDynamicsTab() throws Exception {
        signIn(PHONE, PASSWORD);
        Intent detail = started(pushed("/H5/h5Detai", "系统消息 1", "http://app.qa.company.example/#/notice?id=901"));
        assertEquals(H5DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("系统消息 1 http://app.qa.company.example/#/notice?id=901", detail.getStringExtra("title") + " " + detail.getStringExtra("url"));
        // Title and url are empty, so the message list is chosen by the link alone.
        assertEquals(PushMessageListActivity.class.getName(), started(pushed("/message/messageList", "", "")).getComponent().getClassName());

        MainActivity main = pushed("/main/dynamic", "", "");
        assertEquals(UserListFragment.class, shown(main));
        assertTrue("users tab marked", ((RadioButton) main.findViewById(R.id.rb_user)).isChecked());
        // Clicking another tab afterwards still switches, so the pushed tab choice does not pin
        // the screen.
        main.findViewById(R.id.rb_ext).performClick();
        assertEquals(SpreadFragment.class, shown(main));
    }
}
