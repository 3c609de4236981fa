package com.soldavel.visitcard.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.SplashTest;
import com.soldavel.visitcard.ui.user.LoginActivity;
import com.soldavel.visitcard.ui.user.UpdatePassWordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.common.PreferenceUtils;
import app.net.api.PosterApi;
import app.net.http.ResponseCallback;
import app.session.PosterDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ApiRulesTest extends AppTest {

    /** Each reply as "code:data" or "code:errno:message", checked to arrive on the main thread. */
    static ResponseCallback record(List<String> replies) {
        // Both callbacks assert that they run on the main looper, so a reply delivered on a worker
        // thread fails that assertion.
        return new ResponseCallback(RuntimeEnvironment.getApplication(), new Listener() {
            @Override
            public void onRawData(int requestCode, String rawData) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                replies.add(requestCode + ":" + rawData);
            }

            @Override
            public void onError(int requestCode, int errCode, String errMsg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                replies.add(requestCode + ":" + errCode + ":" + errMsg);
            }
        });
    }

    /**
     * Waits up to await's 15 seconds for at least one reply, then takes the oldest, so replies are
     * consumed in arrival order.
     */
    static String reply(List<String> replies) {
        await("a reply", () -> !replies.isEmpty());
        return replies.remove(0);
    }

    @Test
    public void repliesAreParsedAndDeliveredOnTheMainThread() throws Exception {
        signIn(PHONE, PASSWORD);
        List<String> r = new ArrayList<>();
        PosterApi.loadTopicCategories(7, record(r));
        assertTrue(reply(r).startsWith("7:[{\"SysNo\":1,\"Name\":\"行业资讯\""));
        PosterApi.changePassword(8, "000000", "abc123", record(r));
        // A wrong old password comes back as an error: request code 8, errno 1 and the server's
        // message.
        assertEquals("8:1:原密码错误", reply(r));
        // Port 1 on the loopback address accepts no connection, and the transport failure is
        // reported with errno 1001.
        PosterApi.loadUrl(9, "http://127.0.0.1:1/api/Account/Login", record(r));
        assertTrue(reply(r).startsWith("9:1001:"));

        PosterApi.loadFileServerToken(103, record(r));
        // Strips the "103:" prefix, four characters, leaving the token.
        String token = reply(r).substring(4);
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        PosterApi.uploadImage(102, image, token, record(r));
        assertTrue(reply(r).matches("102:/upload/common/\\d+\\.png"));
        PosterApi.uploadImage(102, image, "bad", record(r));
        // An unknown token fails with the same errno 1001 as a transport failure.
        assertEquals("102:1001:上传失败", reply(r));
    }

    @Test
    public void expiredTokenLogsOutAndOpensLogin() throws Exception {
        signIn(PHONE, PASSWORD);
        ApiServer.reset();
        UpdatePassWordActivity screen = launch(UpdatePassWordActivity.class);
        ((EditText) screen.findViewById(R.id.pass_old)).setText(PASSWORD);
        ((EditText) screen.findViewById(R.id.pass_new1)).setText("abc123");
        ((EditText) screen.findViewById(R.id.pass_new2)).setText("abc123");
        screen.findViewById(R.id.confirm).performClick();
        await("login", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(screen).getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", toast());
        // Logging out clears the token and the saved user but keeps the saved login name.
        assertEquals("", PosterDataManager.getInstance().getToken());
        assertEquals("", PreferenceUtils.getDefaultString(screen, "userInfo"));
        assertEquals(PHONE, PreferenceUtils.getDefaultString(screen, "loginName"));

        signIn(PHONE, PASSWORD);
        ApiServer.reset();
        // The same expired session at start-up: the splash sends the user to login, and advancing
        // 3000 ms shows that nothing else is started after it.
        Activity splash = SplashTest.launcher();
        Intent next = SplashTest.next(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        idleFor(3000);
        assertNull(started(splash));
    }
}
