/*
 * Lets the user pick which topic tags to show in a three-column grid, and returns whether the
 * selection changed. initData snapshots an MD5 of the stored tag ids as JSON. The save button
 * compares that hash with the MD5 of the adapter's selected ids, stores the new ids only when they
 * differ, and reports the result through the tagIsChange extra that TopicActivity reads.
 */
package com.soldavel.visitcard.ui.topic;

import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.common.ToastUtils;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.adapter.TopicTagSelectAdapter;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.ui.BaseActivity;
import com.bluestone.bondai.R;

import java.util.List;

import app.base.core.AppManager;
import app.session.PosterDataManager;

public class TopicSettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_setting;
    }

    @BindView(R.id.title_bar_title)
    TextView titleText;
    @BindView(R.id.rv_tag)
    RecyclerView tagRv;

    @Override
    public void initView() {
        titleText.setText(R.string.all_class);
    }

    @Override
    public void initListener() {

    }

    private String originalMd5;
    private List<TopicTag> tags;
    private TopicTagSelectAdapter adapter;

    @Override
    public void initData() {
        // Ids are compared by a hash of their JSON, so the same ids in another order count as a
        // change.
        originalMd5 = ConvertUtils.md5(ConvertUtils.toJson(PosterDataManager.getInstance().loadTopicTagIds()));
        tags = PosterDataManager.getInstance().loadTopicTags();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        tagRv.setLayoutManager(layoutManager);
        adapter = new TopicTagSelectAdapter(tags);
        tagRv.setAdapter(adapter);
    }

    @OnClick({R.id.title_bar_back_view, R.id.btn_save})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_view:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.btn_save:
                // An empty selection is refused and the screen stays open.
                if (adapter.getSelectedIds().size() == 0) {
                    ToastUtils.show("请至少选中一个标签");
                    return;
                }
                // The full tag list is written on every save, changed or not.
                PreferenceUtils.putString(view.getContext(), "topic_tags_all", ConvertUtils.toJson(tags));
                String endMd5 = ConvertUtils.md5(ConvertUtils.toJson(adapter.getSelectedIds()));
                boolean tagIsChange = false;//标签是否发生改变
                if (!originalMd5.equals(endMd5)) {//发生改变
                    PosterDataManager.getInstance().saveTopicTagIds(adapter.getSelectedIds());
                    tagIsChange = true;
                }
                Intent intent = new Intent();
                intent.putExtra("tagIsChange", tagIsChange);
                // RESULT_OK is set only here; the back button finishes without a result.
                setResult(RESULT_OK, intent);
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }


}
