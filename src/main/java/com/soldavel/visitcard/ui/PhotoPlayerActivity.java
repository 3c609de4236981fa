/*
 * Full-screen pager for viewing a set of photos. It is started with the photos as a JSON array
 * string, a type and a start index. Type 1 means the array holds plain URL strings; any other type
 * means UploadImageEntity objects. initData parses the array into the adapter that initView
 * created, shows a position label and moves the pager to the index.
 */
package com.soldavel.visitcard.ui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.soldavel.visitcard.adapter.PhotoPlayerAdapter;
import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.bluestone.bondai.R;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import app.common.ToastUtils;

public class PhotoPlayerActivity extends BaseActivity {
    private PhotoPlayerAdapter mAdapter;
    @BindView(R.id.picture_desc)
    TextView tvDesc;
    @BindView(R.id.photo_title)
    TextView tvTitle;
    @BindView(R.id.photo_item)
    FrameLayout llitem;
    @BindView(R.id.view_page)
    ViewPager mViewPage;
    @BindView(R.id.view_need_offset)
    CoordinatorLayout mViewNeedOffset;
    int type;
    private int index;
    List<UploadImageEntity> images;
    List<String> imageUrls;

    public static void start(Context context, String images, int type, int index) {
        Intent intent = new Intent(context, PhotoPlayerActivity.class);
        intent.putExtra("images", images);
        intent.putExtra("type", type);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_player;

    }

    @Override
    public void initView() {
        statusBarEnabled = false;
        StatusBarUtil.setTranslucentForImageView(this, 1, mViewNeedOffset);
        mAdapter = new PhotoPlayerAdapter(this);
        mViewPage.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mViewPage.addOnPageChangeListener(new PhotoPlayerPageListener(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String imagesStr = intent.getStringExtra("images");
        // Missing extras default to type 0, the entity list, and to index 0.
        type = intent.getIntExtra("type", 0);
        index = intent.getIntExtra("index", 0);
        try {
            if (type == 1) {
                imageUrls = JSON.parseArray(imagesStr, String.class);
                mAdapter.setImageUrls(imageUrls);
                // The label is one-based: index 0 of three URLs reads 1/3.
                tvTitle.setText((index + 1) + "/" + imageUrls.size());

            } else {
                images = JSON.parseArray(imagesStr, UploadImageEntity.class);
                mAdapter.setImages(images);
                // Unlike the URL branch, a null entity list leaves the label unset instead of
                // failing.
                if (images != null) {
                    tvTitle.setText((index + 1) + "/" + images.size());
                }
            }
            // Set after the adapter has its data, so the pager can reach the index.
            mViewPage.setCurrentItem(index);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            ToastUtils.show("暂无大图");
        }
    }

    @OnClick(R.id.photo_back)
    public void onViewClicked() {
        finish();
    }
}
