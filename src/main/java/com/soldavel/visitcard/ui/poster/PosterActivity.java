/*
 * Shows poster templates grouped by tag: a horizontal strip of tags on top, and the selected tag's
 * posters below, either in a swipeable pager with a share button or in a two-column grid. The
 * stored "display_poster_type" preference picks the view, 1 for the pager and 4 for the grid.
 * initData either reuses the locally selected tags or requests the tag list with task id -105, and
 * setupTags then selects the first tag and requests page 0 of its posters. Replies come back
 * through onRawData and onError, keyed by task id, and fill or extend whichever adapter matches
 * the current mode. The settings screen, opened with request code 100, can change the tags and the
 * mode; onActivityResult applies both.
 */
package com.soldavel.visitcard.ui.poster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.adapter.PosterAdapter;
import com.soldavel.visitcard.adapter.PosterPagerAdapter;
import com.soldavel.visitcard.adapter.PosterTagAdapter;
import com.soldavel.visitcard.model.Poster;
import com.soldavel.visitcard.model.PosterFrom;
import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.net.api.PosterApi;

import java.util.List;

//海报

public class PosterActivity extends BaseActivity implements PosterTagAdapter.OnTagClickListener {

    @BindView(R.id.title_bar_title)
    TextView titleText;
    @BindView(R.id.rv_horizontal)
    RecyclerView recyclerView;
    @BindView(R.id.rv_content)
    RecyclerView contentRv;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_share)
    Button shareBtn;

    @BindView(R.id.rl_tag)
    RelativeLayout tagRl;

    /**
     * currentTag's getSysNo() is also the task id of its poster request, so onRawData and onError
     * match replies to the selected tag through it.
     */
    PosterTag currentTag;
    private PosterTagAdapter adapter;
    private PosterAdapter gridAdapter;
    PosterPagerAdapter pagerAdapter;
    /**
     * Reset to false when a tag is chosen and when a poster reply or error for the current tag
     * arrives.
     */
    volatile boolean isLoading;
    /**
     * Last parsed poster reply; its data list is what fills or extends the active adapter.
     */
    PosterFrom posterFrom;
    // 当前页
    int pageNo = 0;
    //1 ViewPager显示  4 网格显示，默认1
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.title_poster);
        //初始化RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PosterTagAdapter();
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Without a stored value the pager view is used.
        type = PreferenceUtils.getInt(this, "display_poster_type", 1);
        if (type == 1) {
            //显示viewPager
            initViewPager();
        } else if (type == 4) {
            showGridView();
        }
    }

    @Override
    public void initListener() {

    }

    private void initViewPager() {
        contentRv.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        // Adapter and pager settings are created only once, so switching modes back and forth
        // reuses the same adapter and does not register the page listener twice.
        if (pagerAdapter == null) {
            pagerAdapter = new PosterPagerAdapter();
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to 4 pages on each side of the current page alive instead of rebuilding
            // them while swiping.
            viewPager.setOffscreenPageLimit(4);
            // The 19 dp gap between pages is converted to pixels for the screen's density.
            viewPager.setPageMargin(ConvertUtils.dip2px(this, 19));
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    private void showGridView() {
        viewPager.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        contentRv.setVisibility(View.VISIBLE);
        // Same once-only setup for the grid: two columns that scroll vertically.
        if (gridAdapter == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contentRv.setLayoutManager(gridLayoutManager);
            gridAdapter = new PosterAdapter();
            contentRv.setAdapter(gridAdapter);
        }
    }

    /**
     * Switches to pager mode, then replaces its list, so posters loaded in the other mode carry
     * over without a new request.
     */
    private void showPagerPosters(List<Poster> posters) {
        initViewPager();
        pagerAdapter.setPosters(posters);
    }

    private void showGridPosters(List<Poster> posters) {
        showGridView();
        gridAdapter.setPosters(posters);
    }

    @OnClick({R.id.title_bar_back_view, R.id.btn_share, R.id.iv_more})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back_view:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.iv_more:
                // The result for request code 100 is handled in onActivityResult.
                startActivityForResult(new Intent(this, PosterSettingActivity.class), 100);
                break;
            case R.id.btn_share:
                // Opens the editor for the poster on the pager's current page; when getPoster
                // yields null, nothing opens.
                Poster poster = pagerAdapter.getPoster(viewPager.getCurrentItem());
                if (poster != null) {
                    PosterEditActivity.start(this, poster);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        //先查询本地是否有数据 没有的话加载海报标签
        List<PosterTag> tags = PosterDataManager.getInstance().getSelectedPosterTags();
        // A non-empty local selection skips the network request, and its first tag loads at once.
        if (tags != null && tags.size() > 0) {
            //显示标签
            tagRl.setVisibility(View.VISIBLE);
            //显示数据
            setupTags(tags);
        } else {
            LoadingDialog.show(this);
            // -105 is the task id of the tag request. onRawData and onError branch on it, and a
            // failure closes the screen.
            PosterApi.loadPosterTemplateTags(-105, requestHelper);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 100 && data != null) {
                // The display mode defaults to 1 (pager) when the extra is absent.
                int selectType = data.getIntExtra("type", 1);
                //判断标签是否修改
                boolean tagIsChange = data.getBooleanExtra("tagIsChange", false);
                // If the current tag is still selected (found through PosterTag's equals), only
                // the strip is refreshed and the loaded posters stay. Otherwise setupTags restarts
                // from the first tag.
                if (tagIsChange) {
                    //更改了标签
                    List<PosterTag> tags = PosterDataManager.getInstance().getSelectedPosterTags();
                    //判断当前标签是否还包含 不包含的话 设置标签
                    if (tags.contains(currentTag)) {
                        //刷新标签  重新设置选中状态
                        adapter.selectTag(tags, currentTag);
                    } else setupTags(tags);
                }
                //判断类型
                if (type != selectType) {
                    // A mode change moves the posters already loaded into the new view's adapter.
                    // For example, grid to pager hands gridAdapter's list to the pager, and no
                    // request is made.
                    type = selectType;
                    if (type == 1) {
                        showPagerPosters(gridAdapter.getPosters());
                    } else if (type == 4) {
                        showGridPosters(pagerAdapter.getPosters());
                    }
                }
            }
        }
    }

    @Override
    public void onRawData(int taskId, String response) {
        super.onRawData(taskId, response);
        // The tag list reply is saved in full, but only the selected subset is shown in the strip.
        if (taskId == -105) {
            List<PosterTag> tags = ConvertUtils.fromJson(response, new PosterTagListToken(this).getType());
            tagRl.setVisibility(View.VISIBLE);
            PosterDataManager.getInstance().savePosterTags(tags);
            setupTags(PosterDataManager.getInstance().getSelectedPosterTags());
        } else if (taskId == currentTag.getSysNo()) {
            isLoading = false;
            posterFrom = ConvertUtils.fromJson(response, PosterFrom.class);
            if (type == 1) {
                // Page 0 replaces the list and higher pages append to it. With pageNo 2 and a page
                // size of 10, the third batch of up to 10 posters is added after the first 20.
                if (pageNo > 0) pagerAdapter.addPosters(posterFrom.getData());
                else pagerAdapter.setPosters(posterFrom.getData());
            } else if (type == 4) {
                if (pageNo > 0) gridAdapter.addPosters(posterFrom.getData());
                else gridAdapter.setPosters(posterFrom.getData());
            }
        }
    }

    @Override
    public void onError(int taskId, int code, String msg) {
        super.onError(taskId, code, msg);
        // Without a tag list there is nothing to show, so the screen closes.
        if (taskId == -105) {
            AppManager.getInstance().finishActivity(this);
        } else if (taskId == currentTag.getSysNo()) {
            isLoading = false;
            // Steps pageNo back after a failed page. At page 0 it becomes -1, and a later reply
            // then counts as a first page (pageNo > 0 is false) and replaces the list.
            pageNo--;
        }
    }

    private void setupTags(List<PosterTag> tags) {
        adapter.setTags(tags);
        // With no tag (none of the chosen ones is served any more) nothing loads. Otherwise the
        // first tag becomes selected and paging restarts at page 0.
        if (tags.isEmpty()) {
            return;
        }
        currentTag = tags.get(0);
        pageNo = 0;
        isLoading = false;
        loadPosters(currentTag);
    }


    @Override
    public void onItemClick(int position, PosterTag posterTag) {
        // A tapped tag gets the same reset as setupTags: it becomes current, paging restarts and
        // page 0 is requested.
        currentTag = posterTag;
        pageNo = 0;
        isLoading = false;
        loadPosters(currentTag);
    }

    final void loadPosters(PosterTag tag) {
        // The tag's sysNo is passed both as the task id and as the tag to query, which is how the
        // replies are matched in onRawData and onError. Pages hold 10 posters.
        PosterApi.queryPosters(tag.getSysNo(), tag.getSysNo(), pageNo, 10, requestHelper);
    }

    /**
     * Built when the activity is constructed, so it already exists when initViewPager registers
     * it.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new PosterPageChangeListener(this);


}
