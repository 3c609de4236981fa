/*
 * Checks the full-screen photo viewer opened from a blog's image grid. The test signs in, waits
 * until the friends list has more than one blog, and taps the second image of the first blog. It
 * then launches the viewer with the intent the friends screen started. swipe drives the ViewPager
 * with a fake drag and idles a second so the page can settle.
 */
package com.soldavel.visitcard.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.bluestone.bondai.R;
import com.soldavel.visitcard.AppTest;
import com.soldavel.visitcard.ui.friends.FriendsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotoPlayerTest extends AppTest {

    static void swipe(ViewPager pager, float dx) {
        pager.beginFakeDrag();
        pager.fakeDragBy(dx);
        pager.endFakeDrag();
        idleFor(1000);
    }

    @Test
    public void swipesTheBlogImages() {
        signIn(PHONE, PASSWORD);
        FriendsActivity friends = launch(FriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        await("blog list", () -> list.getAdapter().getItemCount() > 1);
        RecyclerView images = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.friends_images);
        images.getLayoutManager().findViewByPosition(1).performClick();

        PhotoPlayerActivity a = launch(PhotoPlayerActivity.class, started(friends));
        ViewPager pager = a.findViewById(R.id.view_page);
        // The first blog has three images, and the tapped one at index 1 is the start page,
        // labelled 2/3.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(a.getWindow().getDecorView(), R.id.photo_title));
        // A leftward drag of 60% of the width passes the halfway point, so the pager settles on
        // the next page: index 1 to 2, title 3/3.
        swipe(pager, -pager.getWidth() * 0.6f);
        assertEquals("3/3", text(a.getWindow().getDecorView(), R.id.photo_title));
        // Two rightward drags go from index 2 to 1 to 0, the first page, titled 1/3.
        swipe(pager, pager.getWidth() * 0.6f);
        swipe(pager, pager.getWidth() * 0.6f);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", text(a.getWindow().getDecorView(), R.id.photo_title));
        a.findViewById(R.id.photo_back).performClick();
        assertTrue(a.isFinishing());
    }
}
