package com.soldavel.visitcard.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    /**
     * Clicks the given link on a fresh LoginActivity and launches RegisterActivity with the Intent
     * that click produced. That Intent decides the mode, as the forget test's title checks show.
     */
    static RegisterActivity open(int link) {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(link).performClick();
        idleFor(10);
        return launch(RegisterActivity.class, started(login));
    }

    static void type(RegisterActivity reg, int id, String text) {
        ((EditText) reg.findViewById(id)).setText(text);
    }

    static void click(RegisterActivity reg, int id) {
        reg.findViewById(id).performClick();
        idleFor(10);
    }

    /**
     * Requests a code, waits until ApiServer has stored one and the success toast shows, then
     * types that code. Idling inside the condition lets the request's reply be delivered between
     * polls.
     */
    static void getCode(RegisterActivity reg, String phone) {
        type(reg, R.id.register_phone, phone);
        click(reg, R.id.user_register_getcode);
        await("code sent", () -> {
            idleFor(20);
            return ApiServer.lastSmsCode(phone) != null && "验证码发送成功".equals(toast());
        });
        type(reg, R.id.register_code, ApiServer.lastSmsCode(phone));
    }

    /** Time passing second by second: a paused Choreographer draws one frame per step. */
    static void seconds(int n) {
        for (int i = 0; i < n; i++) {
            idleFor(1000);
        }
    }

    static void backToLogin(RegisterActivity reg) {
        await("back to login", () -> shadowOf(reg).peekNextStartedActivity() != null);
        Intent intent = started(reg);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP must be set, so returning to LoginActivity drops the screens
        // above it instead of stacking a new login.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(reg.isFinishing());
    }

    @Test
    public void registersWithSmsCodeAndCountdown() {
        RegisterActivity reg = open(R.id.login_register);
        // Paused before the request so the countdown's frames advance only through seconds(n).
        ShadowChoreographer.setPaused(true);
        getCode(reg, "13900000009");
        TextView number = reg.findViewById(R.id.tv_number);
        View send = reg.findViewById(R.id.user_register_getcode);
        // Right after sending, the counter reads 60 and the send button is disabled.
        assertEquals("60", number.getText().toString());
        assertFalse(send.isEnabled());
        seconds(30);
        int left = Integer.parseInt(number.getText().toString());
        // A window from 25 to 35 instead of exactly 30 allows for drift between idled time and the
        // countdown's ticks.
        assertTrue(left + " s left", left > 25 && left < 35);
        assertEquals(View.VISIBLE, number.getVisibility());
        // Another 35 seconds (65 in all) goes past 60, so the counter hides and the send button is
        // visible and enabled again.
        seconds(35);
        assertEquals(View.GONE, number.getVisibility());
        assertEquals(View.VISIBLE, send.getVisibility());
        assertTrue(send.isEnabled());
        ShadowChoreographer.setPaused(false);

        type(reg, R.id.register_pass, "abcdef");
        click(reg, R.id.register_register);
        backToLogin(reg);
        assertEquals("注册成功", toast());
        signIn("13900000009", "abcdef");
    }

    @Test
    public void forgetResetsPassword() {
        RegisterActivity reg = open(R.id.login_forget);
        assertEquals("忘记密码", text(reg.getWindow().getDecorView(), R.id.type_name));
        assertEquals("确定", text(reg.getWindow().getDecorView(), R.id.register_register));
        getCode(reg, "13800000002");
        type(reg, R.id.register_pass, "222222");
        click(reg, R.id.register_register);
        backToLogin(reg);
        assertEquals("密码设置成功", toast());
        signIn("13800000002", "222222");
    }

    @Test
    public void checksPhoneCodePasswordInOrder() {
        RegisterActivity reg = open(R.id.login_register);
        // Rows are phone, code, password and expected toast. Each row makes the earlier fields
        // valid so only the next check can fail: a 10-digit phone, then an empty code, then a
        // 5-character password.
        String[][] cases = {
                {"1390000000", "", "", "请输入正确的手机号"},
                {"13900000009", "", "", "请输入验证码"},
                {"13900000009", "123456", "12345", "请输入6-16位密码"},
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            type(reg, R.id.register_phone, c[0]);
            type(reg, R.id.register_code, c[1]);
            type(reg, R.id.register_pass, c[2]);
            click(reg, R.id.register_register);
            assertEquals(c[3], toast());
        }
        // The get-code button applies the same phone check. The assertNull proves no code request
        // reached ApiServer.
        type(reg, R.id.register_phone, "1390000000");
        click(reg, R.id.user_register_getcode);
        assertEquals("请输入正确的手机号", toast());
        assertNull(ApiServer.lastSmsCode("1390000000"));

        // PHONE is an existing account, so registration is refused even with a valid code.
        // Switching to an unregistered phone keeps the code sent to PHONE, which ApiServer rejects
        // as wrong for the new number.
        getCode(reg, PHONE);
        type(reg, R.id.register_pass, "abcdef");
        click(reg, R.id.register_register);
        await("refused", () -> "该手机号已注册".equals(toast()));
        type(reg, R.id.register_phone, "13900000009");
        click(reg, R.id.register_register);
        await("refused", () -> "验证码错误".equals(toast()));
        assertNull(started(reg));
    }
}
