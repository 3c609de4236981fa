/*
 * Robolectric tests of the poster screen and its tag settings screen, run as a signed-in user
 * against the served data. The main test pages the pager, opens the editor for the last poster,
 * switches tags, saves a new tag choice and hands the result back, then relaunches to check the
 * cached state. The other two tests cover an empty tag choice, which is refused, and a saved tag
 * id that no served tag matches.
 */
package com.soldavel.visitcard.ui.poster;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.Poster;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.session.PosterDataManager;

import static com.soldavel.visitcard.ui.spread.SpreadFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PosterActivityTest extends AppTest {

    @Test
    public void postersPageByTagAndFollowSettings() {
        signIn(PHONE, PASSWORD);
        PosterActivity posters = launch(PosterActivity.class);
        View screen = posters.getWindow().getDecorView();
        RecyclerView tags = posters.findViewById(R.id.rv_horizontal), grid = posters.findViewById(R.id.rv_content);
        ViewPager pager = posters.findViewById(R.id.viewpager);
        // The pager's adapter is only checked after the null test; the first page holds 10
        // posters.
        await("first page", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 10);
        assertEquals(4, tags.getAdapter().getItemCount());
        assertEquals("企业", text(row(tags, 3), R.id.tv_title));
        // Moving to position 5 of 10 is expected to fetch the next page. That page brings only 2
        // posters, so the count reaches 12.
        pager.setCurrentItem(5);
        await("second page", () -> pager.getAdapter().getCount() == 12);
        pager.setCurrentItem(11);
        // Runs the queued main-thread work, so any load started by reaching position 11 (the last
        // one) would show in isLoading.
        ShadowLooper.idleMainLooper();
        assertFalse("no more after the last page", posters.isLoading);

        tap(screen, R.id.btn_share);
        Intent edit = started(posters);
        assertEquals(PosterEditActivity.class.getName(), edit.getComponent().getClassName());
        // The share button passes the shown poster, the twelfth, to the editor as a serializable
        // extra.
        assertEquals("节日海报 12", ((Poster) edit.getSerializableExtra("poster")).getName());

        tap(row(tags, 1), R.id.tv_title);
        await("tag 2", () -> pager.getAdapter().getCount() == 3);

        tap(screen, R.id.iv_more);
        Intent settingIntent = started(posters);
        PosterSettingActivity setting = launch(PosterSettingActivity.class, settingIntent);
        View settings = setting.getWindow().getDecorView();
        RecyclerView choices = setting.findViewById(R.id.rv_tag);
        tap(row(choices, 1), R.id.rl_content);
        tap(settings, R.id.rl_4);
        tap(settings, R.id.btn_save);
        // Robolectric does not link two separately launched activities, so the settings result is
        // delivered by hand.
        shadowOf(posters).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        // After the save, the tag row holds 3 entries and the grid, which now shows 10 posters,
        // replaces the pager.
        await("grid of tag 1", () -> tags.getAdapter().getItemCount() == 3 && grid.getVisibility() == View.VISIBLE && grid.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, pager.getVisibility());

        PosterActivity again = launch(PosterActivity.class);
        // Asserted without waiting, so the new screen must fill its tag row from the saved tags
        // before any request answers.
        assertEquals("cached tags at once", 3, ((RecyclerView) again.findViewById(R.id.rv_horizontal)).getAdapter().getItemCount());
        assertEquals("type kept", View.VISIBLE, again.findViewById(R.id.rv_content).getVisibility());
    }

    @Test
    public void oneTagMustStay() {
        signIn(PHONE, PASSWORD);
        PosterDataManager.getInstance().savePosterTags(new ArrayList<>());
        PosterSettingActivity setting = launch(PosterSettingActivity.class);
        // With the saved tag list emptied, tapping the first choice leaves nothing selected, so
        // the save must raise the toast and keep the screen open.
        tap(row(setting.findViewById(R.id.rv_tag), 0), R.id.rl_content);
        tap(setting.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请至少选中一个标签", toast());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void noChosenTagStillServedLoadsNothing() {
        signIn(PHONE, PASSWORD);
        // 999 matches none of the served tag ids.
        PosterDataManager.getInstance().savePosterTagIds(new HashSet<>(Arrays.asList(999)));
        PosterActivity posters = launch(PosterActivity.class);
        await("tags", () -> posters.findViewById(R.id.rl_tag).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) posters.findViewById(R.id.rv_horizontal)).getAdapter().getItemCount());
        assertFalse(posters.isFinishing());
    }
}
