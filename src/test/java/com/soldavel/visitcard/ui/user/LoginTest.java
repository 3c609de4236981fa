package com.soldavel.visitcard.ui.user;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.common.PreferenceUtils;
import app.session.PosterDataManager;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {

    /**
     * Fills both fields without submitting, so the caller decides whether to click confirm or send
     * a key.
     */
    static void type(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
    }

    /**
     * Polls until the activity has asked to start another screen, then hands back that Intent
     * through started so callers can check its target class.
     */
    static Intent awaitStart(LoginActivity login) {
        await("a screen after login", () -> shadowOf(login).peekNextStartedActivity() != null);
        return started(login);
    }

    @Test
    public void logsInKeepsUserBindsPushAndOpensMain() {
        LoginActivity login = launch(LoginActivity.class);
        // The phone is padded with spaces, and the later check that loginName equals PHONE expects
        // the activity to trim it before use.
        type(login, " " + PHONE + " ", PASSWORD);
        login.findViewById(R.id.login_confirm).performClick();
        assertEquals(MainActivity.class.getName(), awaitStart(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("张伟", PosterDataManager.getInstance().getUserInfo().getUserDisplayName());
        assertEquals(PHONE, PreferenceUtils.getDefaultString(login, "loginName"));
        assertEquals("the password goes over TLS", "https", ApiServer.lastScheme("/api/Account/Login"));
        String pushId = JPushInterface.getRegistrationID(login);
        // The registration id read on the device has to reach the server's binding for this phone.
        // await polls because nothing here shows the binding is done by the time MainActivity
        // starts.
        await("push id bound", () -> pushId.equals(ApiServer.registrationId(PHONE)));

        PosterDataManager.getInstance().clearSession();
        // The assertion expects clearSession to keep the tk- token that ApiServer hands out at
        // login, while the relaunched screen still asks for the password.
        assertTrue(PosterDataManager.getInstance().getToken().startsWith("tk-"));
        login = launch(LoginActivity.class);
        EditText pass = login.findViewById(R.id.login_pass);
        // The saved loginName refills the phone field, and focus goes straight to the password.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.login_phone)).getText().toString());
        assertTrue(pass.hasFocus());
        pass.setText(PASSWORD);
        // Both the down and the up event of Enter are sent, so the test passes whichever edge the
        // activity submits on.
        pass.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        pass.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(MainActivity.class.getName(), awaitStart(login).getComponent().getClassName());
        // Expects no further start after the one awaitStart returned, so a single Enter press
        // opens MainActivity only once.
        assertNull(started(login));
    }

    @Test
    public void badInputGetsItsToastAndNoRequest() {
        LoginActivity login = launch(LoginActivity.class);
        // Each row is phone, password and expected toast. An empty or 10-digit phone fails first;
        // then passwords shorter than 6 or longer than 16 characters fail (5 and 17 here).
        String[][] cases = {
                {"", PASSWORD, "请输入正确的手机号"},
                {"1380000000", PASSWORD, "请输入正确的手机号"},
                {PHONE, "", "请输入6-16位密码"},
                {PHONE, "12345", "请输入6-16位密码"},
                {PHONE, "12345678901234567", "请输入6-16位密码"},
        };
        for (String[] c : cases) {
            // Resetting the shadow toasts each round keeps toast() from returning the previous
            // case's message.
            ShadowToast.reset();
            type(login, c[0], c[1]);
            login.findViewById(R.id.login_confirm).performClick();
            // A 10 ms idle instead of await: these checks are expected to toast locally, without
            // any server reply.
            idleFor(10);
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // A well-formed but wrong password passes the local checks and reaches ApiServer. Its
        // refusal must leave the activity open and the token empty.
        type(login, PHONE, "654321");
        login.findViewById(R.id.login_confirm).performClick();
        await("login refused", () -> "账号或密码错误".equals(toast()));
        assertNull(started(login));
        assertFalse(login.isFinishing());
        assertEquals("", PosterDataManager.getInstance().getToken());
    }
}
