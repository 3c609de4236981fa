/*
 * Shows the user's selected topic tags in a horizontal strip, plus a refreshable, paged list of
 * topics for the selected tag. initData takes tags from PosterDataManager or fetches them.
 * showTags then selects the first tag, and loadTopics requests its page using the tag's SysNo as
 * the request code. onRawData replaces or appends topics depending on pageIndex. The shared state
 * selectedTag, pageIndex and sortType feeds every topic request, and selectedTopic, set by each
 * item click, is what success and the push reply act on. Tag changes made in TopicSettingActivity
 * come back through onActivityResult.
 */
package com.soldavel.visitcard.ui.topic;

import app.common.ConvertUtils;
import app.common.ShareUtils;
import app.common.ToastUtils;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.adapter.TopicAdapter;
import com.soldavel.visitcard.adapter.TopicPopupAdapter;
import com.soldavel.visitcard.adapter.TopicTagAdapter;
import com.soldavel.visitcard.listener.OnLoadMoreListener;
import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.ShareEntity;
import com.soldavel.visitcard.model.Topic;
import com.soldavel.visitcard.model.TopicFrom;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.ui.H5DetailActivity;
import com.soldavel.visitcard.view.SharePopup;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;

import java.lang.reflect.Type;
import java.util.List;

import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.net.url.UrlBuilder;
import app.net.api.PosterApi;

/**
 * Lists topics for the chosen tag, with sorting, sharing and pushing. Request codes are -107
 * (tags), the selected tag's SysNo (topic pages), -104 (push) and -106 (share content); the
 * fixed codes are negative, so no tag's SysNo takes them.
 */
public class TopicActivity extends BaseActivity implements
        TopicAdapter.OnItemClickListener2, TopicTagAdapter.OnTopicTagClickListener, ShareListener {
    /**
     * Set on every item click before any action, and read later by success and by the -104 reply.
     */
    private Topic selectedTopic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic;
    }

    @BindView(R.id.rv_horizontal)
    RecyclerView recyclerView;
    @BindView(R.id.rv_topic)
    RecyclerView topicRv;
    @BindView(R.id.rl_tag)
    RelativeLayout tagRl;
    @BindView(R.id.rl_selected)
    RelativeLayout selectedRl;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tv_selected)
    TextView selectedTv;
    @BindView(R.id.title_bar_title)
    TextView titleText;

    private LinearLayoutManager layoutManager;

    private TopicTagAdapter tagAdapter;
    private TopicAdapter topicAdapter;

    @Override
    public void initView() {
        titleText.setText(R.string.topic_sour);
        //标签
        LinearLayoutManager linear = new LinearLayoutManager(this);
        linear.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linear);
        tagAdapter = new TopicTagAdapter();
        tagAdapter.setItemClickListener(this);
        recyclerView.setAdapter(tagAdapter);
        //话题数据
        swipeRefreshLayout.setColorSchemeResources(R.color.main_dark);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        topicRv.setLayoutManager(layoutManager);
        // loadMoreListener is attached as a scroll listener and also receives record totals from
        // onRawData and onError.
        topicRv.addOnScrollListener(loadMoreListener);
        topicAdapter = new TopicAdapter(topicRv);
        topicAdapter.setClickListener(this);
        topicRv.setAdapter(topicAdapter);
        //排序
        initSortPopup();
    }

    String[] sortOptions;
    PopupWindow popupWindow;

    /**
     * Builds the sort dropdown once from the topic_select string array. Item taps go to
     * TopicDropdownItemListener, which gets this activity and the adapter.
     */
    private void initSortPopup() {
        sortOptions = getResources().getStringArray(R.array.topic_select);//排序数组
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popu_topic, null);
        ListView listView = view.findViewById(R.id.listview);
        final TopicPopupAdapter adapter = new TopicPopupAdapter(this, sortOptions);
        listView.setAdapter(adapter);

        popupWindow = new PopupWindow(this);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it. Being focusable lets it take key events such as back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new TopicDropdownItemListener(this, adapter));
    }

    /**
     * Field initializers run at construction, so both listeners exist before initView registers
     * them.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new TopicRefreshListener(this);
    private OnLoadMoreListener loadMoreListener = new TopicLoadMoreListener(this);

    @Override
    public void initListener() {
    }

    /**
     * Sent with every topic request; it starts at 0.
     */
    int sortType;//排序类型

    //请求分页数据的当前页
    volatile int pageIndex;

    @Override
    public void initData() {
        // A cached selection is used directly. Only when it is null or empty are all categories
        // fetched with -107, behind a loading dialog.
        List<TopicTag> tags = PosterDataManager.getInstance().getSelectedTopicTags();//缓存中取
        if (tags == null || tags.size() <= 0) {
            LoadingDialog.show(this);
            PosterApi.loadTopicCategories(-107, requestHelper);
        } else {
            tagRl.setVisibility(View.VISIBLE);
            selectedRl.setVisibility(View.VISIBLE);
            showTags(tags);
        }
    }

    @Override
    public void onRawData(int requestCode, String result) {
        super.onRawData(requestCode, result);
        if (requestCode == -107) {
            Type type = new TopicTagListType(TopicActivity.this).getType();
            List<TopicTag> tags = ConvertUtils.fromJson(result, type);
            tagRl.setVisibility(View.VISIBLE);
            selectedRl.setVisibility(View.VISIBLE);
            // Tags are saved first and the selection is read back from PosterDataManager, so
            // showTags gets the selected tags rather than the raw reply.
            PosterDataManager.getInstance().saveTopicTags(tags);
            showTags(PosterDataManager.getInstance().getSelectedTopicTags());
        } else if (requestCode == selectedTag.getSysNo()) {
            topicResult = ConvertUtils.fromJson(result, TopicFrom.class);
            loadMoreListener.setLoading(topicResult.getRecordsTotal(), false);
            // Page 0 stops the spinner, scrolls to the top and replaces the list; later pages
            // append. Both paths pass recordsTotal to the adapter.
            if (pageIndex == 0) {
                swipeRefreshLayout.setRefreshing(false);
                scrollToPosition(layoutManager, 0);
                topicAdapter.setTopics(topicResult.getData(), topicResult.getRecordsTotal());
            } else {
                topicAdapter.appendTopics(topicResult.getData(), topicResult.getRecordsTotal());
            }
        } else if (requestCode == -104) {
            ToastUtils.show("推送成功");
            // Marks the pushed topic as shared and redraws the whole list.
            if (selectedTopic != null) {
                selectedTopic.setShare(true);
                topicAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == -106) {
            // platformName was stored by success just before the -106 request.
            ShareEntity shareEntity = JSON.parseObject(result, ShareEntity.class);
            shareEntity.setPlatformName(platformName);
            ShareUtils.share(baseActivity, shareEntity);
        }
    }

    @Override
    public void onError(int requestCode, int code, String message) {
        super.onError(requestCode, code, message);
        if (requestCode == -107) {
            // Without tags nothing can load, so a failed tag fetch closes the screen.
            AppManager.getInstance().finishActivity(this);
        } else if (requestCode == selectedTag.getSysNo()) {
            if (pageIndex == 0) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // Steps pageIndex back by one and passes the last known total to the load-more
                // listener.
                --pageIndex;
                loadMoreListener.setLoading(topicResult.getRecordsTotal(), false);
            }
        }
    }

    /**
     * The current tag. Its SysNo is both the query key and the request code of topic replies.
     */
    TopicTag selectedTag;

    /**
     * With no tag (none is served, or none of the chosen ones any more) nothing loads. Selecting
     * a tag always restarts from page 0.
     */
    private void showTags(List<TopicTag> tags) {
        tagAdapter.setTags(tags);
        if (tags == null || tags.isEmpty()) {
            return;
        }
        //默认选中第一个
        selectedTag = tags.get(0);
        // Reset before loadTopics so the spinner shows and the reply takes the replace branch.
        pageIndex = 0;
        loadTopics(selectedTag);
    }

    final void loadTopics(TopicTag tag) {
        if (pageIndex == 0) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // The first argument is the request code and the second is the tag queried; both are the
        // tag's SysNo.
        PosterApi.queryTopics(tag.getSysNo(), tag.getSysNo(), sortType, pageIndex, 15, requestHelper);
    }

    @OnClick({R.id.tv_selected, R.id.title_bar_back_view, R.id.iv_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_view:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.iv_more:
                Intent intent = new Intent(TopicActivity.this, TopicSettingActivity.class);
                // Request code 100 is the one onActivityResult checks for TopicSettingActivity's
                // result.
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_selected:
                // Highlights the sort label and swaps in the down-selected arrow, 3dp from the
                // text, before dropping the popup under selectedRl.
                selectedTv.setTextColor(getResources().getColor(R.color.main_dark));
                Drawable img_down =
                        getResources().getDrawable(R.drawable.ic_down_selected);
                selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, img_down, null);
                selectedTv.setCompoundDrawablePadding(ConvertUtils.dip2px(this, 3f));
                popupWindow.showAsDropDown(selectedRl);
                break;
        }
    }

    /**
     * 点击
     */
    @Override
    public void onClick(View v) {
        // Each clickable child must carry its adapter position as an Integer tag, or this cast
        // fails.
        int position = (int) v.getTag();
        selectedTopic = topicAdapter.getTopic(position);

        switch (v.getId()) {
            case R.id.btn_ext://分享
                // One popup is created and reused. This activity is its ShareListener, so the
                // chosen platform arrives in success.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(this, this);
                }
                sharePopup.showAtBottom(swipeRefreshLayout);
                break;
            case R.id.tv_push://推送话题
                LoadingDialog.showWithMessage(this, "正在推送");
                // The -104 reply marks selectedTopic as shared.
                PosterApi.shareToWorkmate(-104, 1, selectedTopic.getSysNo(), selectedTopic.getTitle(), 1, requestHelper);
                break;
            case R.id.ll_item:
                String url = UrlBuilder.buildTopicUrl(selectedTopic.getSysNo(), PosterDataManager.getInstance().getToken());
                // An empty URL opens nothing.
                if (!TextUtils.isEmpty(url)) {
                    H5DetailActivity.start(this, getResources().getString(R.string.topic_detail), url);
                }
                break;
        }
    }

    private TopicFrom topicResult;
    private SharePopup sharePopup;

    @Override
    public void success(int type, String platm) {
        this.platformName = platm;
        // Shares the topic from the latest item click. The -106 reply is then shared with
        // platformName.
        PosterApi.shareToOtherApp(-106, 0, selectedTopic.getSysNo(), 1, type, requestHelper);
    }

    private String platformName;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Acts only on an OK result for request 100 whose tagIsChange extra is true. The settings
        // screen's back button sets no result, so the list stays as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    boolean tagIsChange = data.getBooleanExtra("tagIsChange", false);
                    if (tagIsChange) {
                        List<TopicTag> newTags = PosterDataManager.getInstance().getSelectedTopicTags();
                        // List.contains uses TopicTag.equals. If the current tag survives, only
                        // the strip's selection is updated and no topics reload. Otherwise
                        // showTags restarts from the first tag, or loads nothing if the list is
                        // empty.
                        if (newTags.contains(selectedTag)) {
                            tagAdapter.selectTag(newTags, selectedTag);//选中
                        } else {
                            showTags(newTags);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(int Position, TopicTag topicTag) {
        // Any tag tap, including the current one, reloads from page 0.
        selectedTag = topicTag;
        pageIndex = 0;
        loadTopics(selectedTag);
    }

    /**
     * An offset of 0 puts the item at the top edge of the list.
     */
    public static void scrollToPosition(LinearLayoutManager manager, int position) {
        manager.scrollToPositionWithOffset(position, 0);
    }
}
