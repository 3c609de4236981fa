/*
 * Reaches UpdatePassWordActivity by signing in and tapping the password entry in SettingActivity,
 * then submits old and new passwords. A valid change closes the screen, and signIn then works with
 * the new password. Empty or mismatched fields get local toasts, and a wrong old password is
 * refused by ApiServer.
 */
package com.soldavel.visitcard.ui.user;

import android.widget.EditText;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.my.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UpdatePasswordTest extends AppTest {

    static UpdatePassWordActivity open() {
        signIn(PHONE, PASSWORD);
        SettingActivity settings = launch(SettingActivity.class);
        settings.findViewById(R.id.set_password).performClick();
        idleFor(10);
        return launch(UpdatePassWordActivity.class, started(settings));
    }

    static void submit(UpdatePassWordActivity update, String old, String new1, String new2) {
        // Resetting toasts first makes toast() reflect only this submission.
        ShadowToast.reset();
        ((EditText) update.findViewById(R.id.pass_old)).setText(old);
        ((EditText) update.findViewById(R.id.pass_new1)).setText(new1);
        ((EditText) update.findViewById(R.id.pass_new2)).setText(new2);
        update.findViewById(R.id.confirm).performClick();
        idleFor(10);
    }

    @Test
    public void changesPassword() {
        UpdatePassWordActivity update = open();
        assertEquals("修改密码", text(update.getWindow().getDecorView(), R.id.title_bar_title));
        submit(update, PASSWORD, "abc123", "abc123");
        await("changed", () -> "修改成功".equals(toast()));
        assertTrue(update.isFinishing());
        signIn(PHONE, "abc123");
    }

    @Test
    public void checksThenServerRefusesWrongOldPassword() {
        UpdatePassWordActivity update = open();
        submit(update, "", "abc123", "abc123");
        assertEquals("请输入旧密码", toast());
        // A single space as the new password is expected to count as empty, so the new-password
        // toast comes before the mismatch check.
        submit(update, PASSWORD, " ", "");
        assertEquals("请输入新密码", toast());
        submit(update, PASSWORD, "abc123", "abc124");
        assertEquals("两次密码不一致", toast());
        // This passes every local check, so the refusal comes from ApiServer comparing against the
        // stored password, and the screen must stay open.
        submit(update, "000000", "abc123", "abc123");
        await("refused", () -> "原密码错误".equals(toast()));
        assertFalse(update.isFinishing());
    }
}
