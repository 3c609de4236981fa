/*
 * Robolectric tests of the topic screen and its category settings screen. The main test pages the
 * topic list, resorts it from the popup, pushes a topic, opens it and shares it, then saves a
 * narrower category choice and feeds the result back. The other tests check that cached categories
 * show before any request answers, that deselecting the last category is refused, and that a saved
 * category id no served category matches leaves an empty row.
 */
package com.soldavel.visitcard.ui.topic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.bluestone.bondai.R;
import com.google.gson.reflect.TypeToken;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.ui.H5DetailActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.common.ConvertUtils;
import app.session.PosterDataManager;

import static com.soldavel.visitcard.ui.spread.SpreadFragmentTest.awaitStarted;
import static com.soldavel.visitcard.ui.spread.SpreadFragmentTest.popup;
import static com.soldavel.visitcard.ui.spread.SpreadFragmentTest.shared;
import static com.soldavel.visitcard.ui.spread.SpreadFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicActivityTest extends AppTest {

    @Test
    public void topicsPageSortPushOpenShareAndFollowSettings() {
        String token = signIn(PHONE, PASSWORD).getAuthToken();
        TopicActivity topics = launch(TopicActivity.class);
        RecyclerView tags = topics.findViewById(R.id.rv_horizontal), list = topics.findViewById(R.id.rv_topic);
        // 15 topics plus one trailing row that holds the load-more progress bar.
        await("first page", () -> list.getAdapter().getItemCount() == 15 + 1);
        assertEquals(3, tags.getAdapter().getItemCount());
        assertEquals("行业资讯第 17 期", text(row(list, 0), R.id.tv_title));
        // Row 6 arrives already marked as pushed in the served data.
        assertEquals("pushed before", View.VISIBLE, row(list, 6).findViewById(R.id.tv_al_push).getVisibility());
        assertEquals(View.VISIBLE, row(list, 15).findViewById(R.id.pb_progress).getVisibility());
        row(list, 0);
        // A long fling reaches the end of the list and triggers the next page.
        list.fling(0, 20000);
        await("second page", () -> list.getAdapter().getItemCount() == 17 + 1);
        // The second page adds only 2 topics, and the trailing row then hides its progress bar
        // because nothing more is expected.
        assertEquals("no more", View.GONE, row(list, 17).findViewById(R.id.pb_progress).getVisibility());

        tap(topics.findViewById(R.id.rl_selected), R.id.tv_selected);
        ListView sorts = popup().getContentView().findViewById(R.id.listview);
        // Choosing the second sort entry reloads the list in a new order, and a different topic
        // (issue 9) comes first.
        shadowOf(sorts).performItemClick(1);
        await("hot first", () -> text(row(list, 0), R.id.tv_title).equals("行业资讯第 9 期"));

        tap(row(list, 0), R.id.tv_push);
        await("pushed", () -> "推送成功".equals(toast()));
        // A successful push marks the row as pushed without reloading the list.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_al_push).getVisibility());

        tap(row(list, 0), R.id.ll_item);
        Intent detail = started(topics);
        assertEquals(H5DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail address carries the token from signIn, so it is built from the current
        // session.
        assertEquals("https://app.qa.company.example/#/TopicDetail?sysno=9&token=" + token, detail.getStringExtra("url"));

        tap(row(list, 0), R.id.btn_ext);
        tap(popup().getContentView(), R.id.share_wechat);
        // The shared link carries the card number instead of the token.
        assertTrue(shared(awaitStarted(topics)).endsWith("#/TopicDetail?sysno=9&card=3001"));

        tap(topics.getWindow().getDecorView(), R.id.iv_more);
        Intent settingIntent = started(topics);
        TopicSettingActivity setting = launch(TopicSettingActivity.class, settingIntent);
        RecyclerView choices = setting.findViewById(R.id.rv_tag);
        // Deselects the first category, leaving only category 2, which the server answers with 3
        // topics.
        tap(row(choices, 0), R.id.rl_content);
        tap(setting.getWindow().getDecorView(), R.id.btn_save);
        // Robolectric does not link two separately launched activities, so the settings result is
        // delivered by hand.
        shadowOf(topics).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        await("category 2", () -> tags.getAdapter().getItemCount() == 2 && list.getAdapter().getItemCount() == 3 + 1);
    }

    @Test
    public void cachedCategoriesShowAtOnceAndOneMustStay() {
        signIn(PHONE, PASSWORD);
        // Categories cached before launch, in the server's JSON field names.
        PosterDataManager.getInstance().saveTopicTags(ConvertUtils.fromJson("[{\"SysNo\":2,\"Name\":\"缓存分类\"}]",
                new TypeToken<List<TopicTag>>() {
                }.getType()));
        TopicActivity topics = launch(TopicActivity.class);
        RecyclerView list = topics.findViewById(R.id.rv_topic);
        // Asserted without waiting, so the tag row must come from the cache before any request
        // answers.
        assertEquals("缓存分类", text(row(topics.findViewById(R.id.rv_horizontal), 0), R.id.tv_title));
        await("category 2", () -> list.getAdapter().getItemCount() == 3 + 1);

        tap(topics.getWindow().getDecorView(), R.id.iv_more);
        TopicSettingActivity setting = launch(TopicSettingActivity.class, started(topics));
        // The cache holds one category, so deselecting it would leave none and the save must be
        // refused.
        tap(row(setting.findViewById(R.id.rv_tag), 0), R.id.rl_content);
        tap(setting.getWindow().getDecorView(), R.id.btn_save);
        assertEquals("请至少选中一个标签", toast());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void noChosenCategoryStillServedLoadsNothing() {
        signIn(PHONE, PASSWORD);
        // 999 matches none of the served category ids.
        PosterDataManager.getInstance().saveTopicTagIds(new HashSet<>(Arrays.asList(999)));
        TopicActivity topics = launch(TopicActivity.class);
        await("categories", () -> topics.findViewById(R.id.rl_tag).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) topics.findViewById(R.id.rv_horizontal)).getAdapter().getItemCount());
        assertFalse(topics.isFinishing());
    }
}
