/*
 * Checks the launcher screen's routing and the data it fetches before moving on. launcher resolves
 * the package's launch intent, loads its activity class by name and launches it with that intent.
 * next idles in half-second steps until the splash has queued a started activity. Without a saved
 * token the splash waits about three seconds, then opens the guide on first run, or login once
 * app_first_in is set. With a token it loads topic tags and goes to the main screen.
 */
package com.soldavel.visitcard.ui;

import android.app.Activity;
import android.content.Intent;

import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.common.PreferenceUtils;
import app.session.PosterDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    public static Activity launcher() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Runs the splash until it starts its next screen (replies, then what is left of the 3 s). */
    public static Intent next(Activity splash) {
        // A fixed 3 s idle is not enough when server replies come first, so this polls with 500 ms
        // idles until an intent is queued.
        await("the splash's next screen", () -> {
            idleFor(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return started(splash);
    }

    @Test
    public void withoutTokenGuideOnFirstRunThenLogin() throws Exception {
        Activity splash = launcher();
        // At 2.9 s nothing has started yet. The next 200 ms crosses the 3 s mark and the guide
        // opens.
        idleFor(2900);
        assertNull(started(splash));
        idleFor(200);
        assertEquals(GuideViewActvity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With app_first_in set to true, the next launch skips the guide and opens login.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "app_first_in", true);
        splash = launcher();
        idleFor(3000);
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void savedTokenLoadsAndKeepsTagsThenMain() throws Exception {
        signIn(PHONE, PASSWORD);
        Activity splash = launcher();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        // A second read finds nothing, so the splash started just one screen.
        assertNull(started(splash));
        // The session is cleared first, so loadTopicTags returning the tags shows they were kept
        // beyond memory. The preference string of all poster tags also includes the promotion tag.
        PosterDataManager.getInstance().clearSession();
        List<TopicTag> topics = PosterDataManager.getInstance().loadTopicTags();
        assertEquals("行业资讯", topics.get(0).getName());
        assertTrue(PreferenceUtils.getDefaultString(splash, "poster_tags_all").contains("促销"));
    }
}
