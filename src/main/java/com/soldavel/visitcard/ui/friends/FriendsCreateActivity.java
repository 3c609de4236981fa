/*
 * Composes and publishes a friend-circle post made of text and up to nine uploaded images. The
 * grid's data is a list of strings in which the literal "icon" marks the add-photo cell, which
 * sits after the real images. Picking a photo uploads it as request 102, and the returned path is
 * inserted before that cell. The upload path comes from request 103, sent during view setup, and
 * uploads pass whatever value it holds at the time. Publishing, request 101, first requires text
 * and at least one image, then closes the screen on success.
 */
package com.soldavel.visitcard.ui.friends;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soldavel.visitcard.model.friend.UploadImageEntity;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.TitleBar;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.bluestone.bondai.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.api.PosterApi;
import app.common.ToastUtils;

public class FriendsCreateActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;
    @BindView(R.id.friend_content)
    EditText etContent;
    BaseQuickAdapter imageAdapter;
    /**
     * Grid capacity, which counts the "icon" cell while it is present.
     */
    private final int maxImageCount = 9;
    @BindView(R.id.content_size)
    TextView tvSize;
    /**
     * Filled by reply 103; until then, uploads pass an empty string.
     */
    private String uploadPath = "";
    @Override
    public int getLayoutId() {
        return R.layout.activity_friends_create;
    }

    @Override
    public void initView() {
        TitleBar titleBarView = new TitleBar(this);
        titleBarView.setTitle("发动态");
        titleBarView.setRightButton("发布", new FriendsPublishClickListener(this));
        requestUploadConfig();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageGridAdapter(this,R.layout.item_friend_cricle_image);
        mRecyclerView.setAdapter(imageAdapter);
        // Seeds the grid with the add-photo cell so the user has something to tap.
        imageAdapter.addData("icon");
    }

    @Override
    public void initListener() {
        imageAdapter.setOnItemClickListener(new ImageItemClickListener(this));
        imageAdapter.setOnItemChildClickListener(new ImageCloseClickListener(this));
        etContent.addTextChangedListener(new ContentTextWatcher(this));
    }

    @Override
    public void initData() {

    }

    /**
     * Removing an image always frees a slot, so the add-photo cell is restored if a full grid had
     * dropped it; the contains check prevents a second one.
     */
    final void removeImage(int position){
        imageAdapter.remove(position);
        if(!imageAdapter.getData().contains("icon")){
            imageAdapter.addData("icon");
        }
    }

    /**
     * Opens a single-image, compressed picker; request code 188 routes the result back to
     * onActivityResult.
     */
    final void openGallery() {
        //打开图片单选
        PictureSelector.create(FriendsCreateActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(188);
    }

    private void requestUploadConfig() {
        PosterApi.loadFileServerToken(103,requestHelper);
    }

    final void submitPost(){
        String content = etContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            ToastUtils.show("请输入内容");
            return;
        }
        // collectUploadImages returns null only for an empty grid, and an empty list when the
        // first entry is the "icon" cell.
        if(collectUploadImages()==null||collectUploadImages().size()==0){
            ToastUtils.showLong("请选择图片");
            return;
        }
        LoadingDialog.show(this);
        PosterApi.publishBlog(101,content,collectUploadImages(),requestHelper);
    }

    /**
     * Builds type "1" upload entities from the grid entries in order, stopping at the "icon" cell;
     * for example, [a, b, icon] yields entities for a and b.
     */
    private List<UploadImageEntity> collectUploadImages() {
        List<String> images = imageAdapter.getData();
        if (images != null && images.size() != 0) {
            List<UploadImageEntity> r = new ArrayList<>();
            for (String img : images) {
                if(img.equals("icon")){
                    break;
                }
                UploadImageEntity uploadImageEntity = new UploadImageEntity();
                uploadImageEntity.setResourceUrl(img);
                uploadImageEntity.setType("1");
                r.add(uploadImageEntity);
            }
            return r;
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode ==188) {
                // 图片选择结果回调
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if(images==null||images.size()==0){
                    ToastUtils.show("选择图片失败");
                    return;
                }
                LoadingDialog.show(this);
                // Only the first result's compressed file is uploaded, matching the picker's
                // single-selection mode.
                PosterApi.uploadImage(102,new File(images.get(0).getCompressPath()),uploadPath,requestHelper);
            }
        }
    }

    private void addImage(String image) {
        // With 8 images plus "icon" (size 9), the icon at index 8 is removed and the ninth image
        // is appended, which fills the grid; with 3 images plus icon (size 4), the image goes in
        // at index 3, just before the icon.
        if (imageAdapter.getData().size() == maxImageCount) {
            imageAdapter.remove(maxImageCount - 1);
            imageAdapter.addData(image);
        } else {
            imageAdapter.addData(imageAdapter.getData().size() - 1, image);
        }
    }

    @Override
    public void onRawData(int requestCode, String data) {
        super.onRawData(requestCode, data);
        switch (requestCode){
            case 101://发布成功
                ToastUtils.show("发布成功");
                this.finish();
                break;
            case 102: //上传素材成功
                // The reply data is stored as the image's path, which the grid adapter later
                // loads.
                addImage(data);
                break;
            case 103: //获取配置文件成功
                uploadPath = data;
                break;
        }
    }

    @Override
    public void onError(int requestCode, int errCode, String errMsg) {
        super.onError(requestCode, errCode, errMsg);
    }
}
