/*
 * Drives the first-run guide from the splash. The guide's banner holds three images, and only a
 * click on the last image opens the login screen, finishes the guide and stores app_first_in as
 * true.
 */
package com.soldavel.visitcard.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.user.LoginActivity;

import org.junit.Test;

import app.common.PreferenceUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GuideTest extends AppTest {

    /**
     * The page on screen is the child whose left edge sits at the pager's scroll offset; if none
     * matches, the test fails.
     */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void lastPageOpensLoginOnce() throws Exception {
        Activity splash = SplashTest.launcher();
        idleFor(3000);
        GuideViewActvity guide = launch(GuideViewActvity.class, started(splash));
        // The ViewPager is the banner's first child, added in BannerView's constructor.
        ViewPager pager = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner)).getChildAt(0);
        // Five pages: three images plus the two wrap pages.
        assertEquals(5, pager.getAdapter().getCount());
        page(pager).performClick();
        assertNull(started(guide));

        // With count 3, page 3 is the last real image; idling lets the pager lay it out before
        // page() looks for it.
        pager.setCurrentItem(3, false);
        idleFor(100);
        page(pager).performClick();
        assertEquals(LoginActivity.class.getName(), started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceUtils.getDefaultBoolean(guide, "app_first_in"));
    }
}
