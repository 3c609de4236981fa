/*
 * Tests the web page activity opened from the my page's enterprise data entry. The page loads a
 * URL carrying the user's token, and a loading dialog stays up until progress reaches 100. Back
 * walks the web history before closing the activity. Messages the page posts through the JsBridge
 * interface go to their own handler, or else to the default one.
 */
package com.soldavel.visitcard.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.net.jsbridge.JsBridgeWebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.myTab;
import static com.soldavel.visitcard.ui.my.MySettingFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class H5DetailTest extends AppTest {

    /** The enterprise data page, opened from the my page. */
    static H5DetailActivity enterpriseData() {
        // The activity is launched with the intent the tap produced.
        return launch(H5DetailActivity.class, tap(myTab(), R.id.me_company_data));
    }

    static WebView web(H5DetailActivity page) {
        // The R.id.webview view is a container whose first child is the actual WebView.
        return (WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
    }

    /**
     * Sends a full key press, down and then up, through the activity's dispatch.
     */
    static void back(H5DetailActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pageLoadsWithTitleUntilFullProgressAndBackGoesThroughHistory() {
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        H5DetailActivity page = enterpriseData();
        assertEquals("企业数据", text(page.getWindow().getDecorView(), R.id.title_bar_title));
        ShadowWebView web = shadowOf(web(page));
        assertEquals("https://app.qa.company.example/#/enterprisedata?token=" + token, web.getLastLoadedUrl());
        // Mixed content uses compatibility mode rather than always-allow.
        assertEquals("no http script in the page", WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web(page).getSettings().getMixedContentMode());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Progress below 100 leaves the dialog showing; only 100 dismisses it.
        web.getWebChromeClient().onProgressChanged(web(page), 70);
        assertTrue(loading.isShowing());
        web.getWebChromeClient().onProgressChanged(web(page), 100);
        assertFalse(loading.isShowing());

        // With history, back calls goBack once and keeps the activity; without history, goBack is
        // not called again and the activity finishes.
        web.setCanGoBack(true);
        back(page);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        back(page);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageMessagesReachTheirHandlerElseTheDefaultOne() throws Exception {
        signIn(PHONE, PASSWORD);
        H5DetailActivity page = enterpriseData();
        List<String> unhandled = new ArrayList<>();
        ((JsBridgeWebView) page.findViewById(R.id.webview)).setDefaultHandler((data, reply) -> {
            unhandled.add(data);
            reply.onCallBack("done");
        });
        Object bridge = shadowOf(web(page)).getJavascriptInterface("JsBridge");
        // Reflection reaches postMessage on the bridge object; setAccessible allows the call even
        // when its class is not public.
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"handlerName\":\"ActionPay\",\"data\":\"pay\",\"callbackId\":\"cb_1\"}");
        // ActionPay and ActionIntoGame have handlers of their own, so only ActionShare reaches the
        // default handler; ActionIntoGame also carries no callbackId.
        post.invoke(bridge, "{\"handlerName\":\"ActionIntoGame\",\"data\":\"game\"}");
        post.invoke(bridge, "{\"handlerName\":\"ActionShare\",\"data\":\"share\",\"callbackId\":\"cb_2\"}");
        // The messages are handled on the main looper, so the looper is run before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("[share]", unhandled.toString());
        String reply = shadowOf(web(page)).getLastEvaluatedJavascript();
        // The reply is JSON passed as a string to
        // WebViewJavascriptBridge._handleMessageFromNative, so its quotes appear escaped; it
        // carries the share message's callbackId as responseId.
        assertTrue(reply, reply.startsWith("WebViewJavascriptBridge._handleMessageFromNative(")
                && reply.contains("\\\"responseId\\\":\\\"cb_2\\\"") && reply.contains("\\\"responseData\\\":\\\"done\\\""));
    }
}
