/*
 * Walks the settings screen from opening to logout. The test writes a 2048-byte file into Glide's
 * photo cache directory so the cache size shows, then checks the version screen's dial intent and
 * the market link. It clears the cache and finally logs out. Logging out opens login, finishes the
 * open screens including the version screen, and empties both the stored token and the saved user
 * info.
 */
package com.soldavel.visitcard.ui.my;

import android.content.Intent;
import android.net.Uri;

import com.bluestone.bondai.R;
import com.bumptech.glide.Glide;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.common.CacheManager;
import app.common.PreferenceUtils;
import app.session.PosterDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTest {

    @Test
    public void versionMarketCacheAndLogout() throws Exception {
        signIn(PHONE, PASSWORD);
        File cache = Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication());
        Files.write(new File(cache, "cached.0").toPath(), new byte[2048]);
        SettingActivity settings = launch(SettingActivity.class);
        // 2048 bytes divided by 1024 gives the 2.0KB label.
        assertEquals("2.0KB", text(settings.getWindow().getDecorView(), R.id.set_clear_size));

        settings.findViewById(R.id.set_version).performClick();
        idleFor(10);
        VersionActivity version = launch(VersionActivity.class, started(settings));
        assertEquals("版本号  V:1.0", text(version.getWindow().getDecorView(), R.id.version_v));
        version.findViewById(R.id.version_tel).performClick();
        idleFor(10);
        Intent dial = started(version);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:4000000000"), dial.getData());

        settings.findViewById(R.id.set_fen).performClick();
        idleFor(10);
        Intent market = started(settings);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.bluestone.bondai"), market.getData());

        settings.findViewById(R.id.set_clear).performClick();
        idleFor(10);
        // The label drops to 0 at once, but the disk clear completes later, so the await polls
        // CacheManager until it reports 0B.
        assertEquals("0", text(settings.getWindow().getDecorView(), R.id.set_clear_size));
        await("disk cache cleared", () -> "0B".equals(CacheManager.getInstance().getCacheSize(settings)));

        settings.findViewById(R.id.set_outlogin).performClick();
        idleFor(10);
        assertEquals(LoginActivity.class.getName(), started(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The version screen was never closed by the test, so logout also finishes screens other
        // than the settings one.
        assertTrue(version.isFinishing());
        assertEquals("", PosterDataManager.getInstance().getToken());
        assertEquals("", PreferenceUtils.getDefaultString(settings, "userInfo"));
    }
}
