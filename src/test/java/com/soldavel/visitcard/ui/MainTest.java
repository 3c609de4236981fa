/*
 * Checks the main screen's bottom tabs and its press-back-twice exit. shown finds the one visible
 * fragment in the content frame. The test signs in, launches the main activity, clicks each tab's
 * radio button and idles briefly before asking which fragment is visible. For the exit check, a
 * temporary SecurityManager turns System.exit into an exception so the test JVM keeps running. The
 * previous manager is put back in a finally block.
 */
package com.soldavel.visitcard.ui;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.my.MySettingFragment;
import com.soldavel.visitcard.ui.spread.SpreadFragment;
import com.soldavel.visitcard.ui.user.UserListFragment;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class MainTest extends AppTest {

    /**
     * Returns the single unhidden fragment placed in fl_content, or null when there is none. It
     * fails with "two tabs shown" if more than one is visible, so a tab switch must hide the
     * previous tab, not just add the new one.
     */
    static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_content && !f.isHidden()) {
                assertTrue("two tabs shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsSwitchAndDoubleBackExits() {
        signIn(PHONE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        assertTrue(shown(main) instanceof SpreadFragment);
        ((RadioButton) main.findViewById(R.id.rb_user)).performClick();
        // The short idle lets the click's tab switch take effect before the visible fragment is
        // checked.
        idleFor(10);
        assertTrue(shown(main) instanceof UserListFragment);
        ((RadioButton) main.findViewById(R.id.rb_my)).performClick();
        idleFor(10);
        assertTrue(shown(main) instanceof MySettingFragment);
        ((RadioButton) main.findViewById(R.id.rb_user)).performClick();
        idleFor(10);
        assertTrue(shown(main) instanceof UserListFragment);
        ((RadioButton) main.findViewById(R.id.rb_ext)).performClick();
        idleFor(10);
        // rb_ext brings back the SpreadFragment that was shown at launch.
        assertTrue(shown(main) instanceof SpreadFragment);

        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow everything, so checkExit is the only behaviour
        // that changes while this manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The first back press only shows the toast and leaves the activity running.
            main.onBackPressed();
            assertEquals("再按一次退出程序", toast());
            assertFalse(main.isFinishing());
            try {
                // A second back press soon after must call System.exit(0). The manager turns that
                // call into a SecurityException whose message carries the status, and reaching
                // fail means no exit was attempted.
                main.onBackPressed();
                fail("no exit");
            } catch (SecurityException e) {
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            // Restored in finally so later tests run with the previous manager even if an
            // assertion above fails.
            System.setSecurityManager(before);
        }
        // The back handling also called finish, so the activity is finishing although the exit
        // itself was blocked.
        assertTrue(main.isFinishing());
    }
}
