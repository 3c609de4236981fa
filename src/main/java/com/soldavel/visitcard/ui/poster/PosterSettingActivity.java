/*
 * Lets the user pick a poster display type (1 or 4) and a set of tags, and returns the result to
 * the caller. initData fingerprints the saved tag IDs, fills a three-column tag grid, and marks
 * the stored type. Tapping a row switches type and its highlight. Save needs at least one selected
 * tag. It stores the type and the full tag list, saves the selected IDs only if their fingerprint
 * changed, and returns the type with a tagIsChange flag as a RESULT_OK intent.
 */
package com.soldavel.visitcard.ui.poster;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.adapter.PosterTagSelectAdapter;
import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.ui.BaseActivity;
import com.bluestone.bondai.R;

import java.util.List;

import app.base.core.AppManager;
import app.session.PosterDataManager;
import app.common.ConvertUtils;
import app.common.PreferenceUtils;
import app.common.ToastUtils;

public class PosterSettingActivity extends BaseActivity {

    @BindView(R.id.tv_1)
    TextView textView1;
    @BindView(R.id.tv_4)
    TextView textView4;
    @BindView(R.id.iv_select_1)
    ImageView checkIv1;
    @BindView(R.id.iv_select_4)
    ImageView checkIv4;
    @BindView(R.id.title_bar_title)
    TextView titleText;
    @BindView(R.id.rv_tag)
    RecyclerView tagRv;

    /**
     * Pending display type, 1 or 4 in this code. It is written to the "display_poster_type"
     * preference only on save.
     */
    private int type;

    /**
     * MD5 of the JSON of the tag IDs saved when the screen opened. It is compared on save to
     * detect a change.
     */
    private String originalTagMd5;

    private List<PosterTag> tags;

    private PosterTagSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_setting;
    }

    @Override
    public void initView() {
        titleText.setText(R.string.setting);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        originalTagMd5 = ConvertUtils.md5(ConvertUtils.toJson(PosterDataManager.getInstance().loadPosterTagIds()));

        tags = PosterDataManager.getInstance().loadPosterTags();
        // A three-column vertical grid of tags. The adapter tracks which tags are selected.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false);
        tagRv.setLayoutManager(gridLayoutManager);
        adapter = new PosterTagSelectAdapter(tags);
        tagRv.setAdapter(adapter);

        // The default is 1. For any stored value other than 1 or 4, neither row's mark or color is
        // changed here.
        type = PreferenceUtils.getInt(this, "display_poster_type", 1);
        if (type == 1) {
            checkIv4.setVisibility(View.GONE);
            textView4.setTextColor(getResources().getColor(R.color.black_1));

            checkIv1.setVisibility(View.VISIBLE);
            textView1.setTextColor(getResources().getColor(R.color.main_dark));
        } else if (type == 4) {
            checkIv1.setVisibility(View.GONE);
            textView1.setTextColor(getResources().getColor(R.color.black_1));

            checkIv4.setVisibility(View.VISIBLE);
            textView4.setTextColor(getResources().getColor(R.color.main_dark));
        }


    }

    @OnClick({R.id.title_bar_back_view, R.id.btn_cancel, R.id.btn_save, R.id.rl_1,R.id.rl_4})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.title_bar_back_view:
            // Back and cancel close the screen without saving anything or setting a result.
            case R.id.btn_cancel:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.rl_1:
                type = 1;
                checkIv4.setVisibility(View.GONE);
                textView4.setTextColor(view.getContext().getResources().getColor(R.color.black_1));

                checkIv1.setVisibility(View.VISIBLE);
                textView1.setTextColor(view.getContext().getResources().getColor(R.color.main_dark));
                break;
            case R.id.rl_4:
                type = 4;
                checkIv1.setVisibility(View.GONE);
                textView1.setTextColor(view.getContext().getResources().getColor(R.color.black_1));

                checkIv4.setVisibility(View.VISIBLE);
                textView4.setTextColor(view.getContext().getResources().getColor(R.color.main_dark));
                break;
            case R.id.btn_save:
                // An empty selection keeps the screen open with a toast and saves nothing.
                if (adapter.getSelectedIds().size() == 0) {
                    ToastUtils.show("请至少选中一个标签");
                    return;
                }

                PreferenceUtils.putInt(view.getContext(), "display_poster_type", type);
                PreferenceUtils.putString(view.getContext(), "poster_tags_all", ConvertUtils.toJson(tags));
                String endMd5 = ConvertUtils.md5(ConvertUtils.toJson(adapter.getSelectedIds()));
                boolean tagIsChange = false;
                // The fingerprints match only if the JSON of the selected IDs matches the saved
                // one, including order. For example, [3,5] and [5,3] count as a change.
                if (!originalTagMd5.equals(endMd5)) {
                    PosterDataManager.getInstance().savePosterTagIds(adapter.getSelectedIds());
                    tagIsChange = true;
                }


                // The caller receives the chosen type and whether the tag IDs were saved anew.
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("tagIsChange", tagIsChange);
                setResult(RESULT_OK, intent);

                AppManager.getInstance().finishActivity(this);
                break;
        }
    }


}
