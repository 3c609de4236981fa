/*
 * Checks two session rules. For paging, hasNextPage(page, size, total) with zero-based pages holds
 * exactly when (page + 1) * size < total. For tag storage, PosterDataManager keeps saved poster
 * and topic tags and the chosen ids across clearSession, and topic choices also survive a freshly
 * built manager.
 */
package com.soldavel.visitcard.session;

import com.google.gson.reflect.TypeToken;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.model.TopicTag;

import org.junit.Test;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.common.ConvertUtils;
import app.common.PageUtils;
import app.session.PosterDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SessionRulesTest extends AppTest {

    @Test
    public void nextPageOnlyWhileRecordsRemain() {
        // Page 0 of size 15 covers 15 of 16 records, so another page remains; page 1 would reach
        // 30, which is at least 16.
        assertTrue(PageUtils.hasNextPage(0, 15, 16));
        assertFalse(PageUtils.hasNextPage(1, 15, 16));
        assertFalse("one full page", PageUtils.hasNextPage(0, 15, 15));
        // Two pages of 10 cover 20 of 25, so page 2 follows; after it 30 reaches past 25.
        assertTrue(PageUtils.hasNextPage(1, 10, 25));
        assertFalse(PageUtils.hasNextPage(2, 10, 25));
        assertFalse("two full pages", PageUtils.hasNextPage(1, 10, 20));
        // No records means no next page, even from page 0.
        assertFalse(PageUtils.hasNextPage(0, 15, 0));
    }

    /**
     * Maps poster or topic tags to their SysNo; any other element type fails the cast.
     */
    static List<Integer> ids(List<?> tags) {
        List<Integer> out = new ArrayList<>();
        for (Object t : tags) {
            out.add(t instanceof PosterTag ? ((PosterTag) t).getSysNo() : ((TopicTag) t).getSysNo());
        }
        return out;
    }

    @Test
    public void savedTagsGetTheCompanyTagAndHiddenOnesDropOut() throws Exception {
        PosterDataManager data = PosterDataManager.getInstance();
        String reply = "[{\"SysNo\":1,\"Name\":\"a\"},{\"SysNo\":2,\"Name\":\"b\"},{\"SysNo\":3,\"Name\":\"c\"}]";
        data.savePosterTags(ConvertUtils.fromJson(reply, new TypeToken<List<PosterTag>>() {
        }.getType()));
        // clearSession ends the session, but the saved tags stay stored.
        data.clearSession();
        // Poster tags gain an extra tag with SysNo 1000, appended after the server's tags.
        assertEquals("kept, company tag last", Arrays.asList(1, 2, 3, 1000), ids(data.loadPosterTags()));
        assertEquals("all selected by default", Arrays.asList(1, 2, 3, 1000), ids(data.getSelectedPosterTags()));
        data.savePosterTagIds(new HashSet<>(Arrays.asList(3, 1000)));
        assertEquals(Arrays.asList(3, 1000), ids(data.getSelectedPosterTags()));
        // Saving the same tags again after clearSession keeps the chosen ids {3, 1000} rather than
        // resetting the selection to all.
        data.clearSession();
        data.savePosterTags(ConvertUtils.fromJson(reply, new TypeToken<List<PosterTag>>() {
        }.getType()));
        assertEquals("kept for the next session", Arrays.asList(3, 1000), ids(data.getSelectedPosterTags()));

        // Topic tags get no extra tag, and their selection survives a new manager built from
        // stored data.
        data.saveTopicTags(ConvertUtils.fromJson(reply, new TypeToken<List<TopicTag>>() {
        }.getType()));
        assertEquals(Arrays.asList(1, 2, 3), ids(data.getSelectedTopicTags()));
        assertEquals("after a restart", Arrays.asList(1, 2, 3), ids(restarted().getSelectedTopicTags()));
        data.saveTopicTagIds(new HashSet<>(Arrays.asList(2)));
        assertEquals(Arrays.asList(2), ids(data.getSelectedTopicTags()));
        assertEquals(Arrays.asList(2), ids(restarted().getSelectedTopicTags()));
    }

    /** The manager as a new process makes it, from what was saved. */
    static PosterDataManager restarted() throws Exception {
        // The private constructor builds a second manager beside the singleton, so it sees only
        // what was persisted.
        Constructor<PosterDataManager> create = PosterDataManager.class.getDeclaredConstructor();
        create.setAccessible(true);
        return create.newInstance();
    }
}
