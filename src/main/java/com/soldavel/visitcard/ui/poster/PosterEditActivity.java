/*
 * Shows a poster template as nested views, lets the user edit its texts and replace its pictures,
 * then saves it and pushes or shares it. initData reads the Poster from the intent. If the model
 * lists fonts, a PosterTask fetches them and onLoadComple stores the font map before rendering;
 * otherwise renderPoster runs at once. Network calls go through requestHelper and return in
 * onRawData keyed by request code, which chains the steps: pick → upload URL (-111) → upload
 * (102); save (-112) → share popup → success → share record (106); save (-113) → push (104). Text
 * edits are written into the Text objects of posterModel, which submitData then serializes.
 */
package com.soldavel.visitcard.ui.poster;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.listener.IDownloadTtflistener;
import com.soldavel.visitcard.listener.ShareListener;
import com.soldavel.visitcard.model.BaseModel;
import com.soldavel.visitcard.model.Block;
import com.soldavel.visitcard.model.Font;
import com.soldavel.visitcard.model.Image;
import com.soldavel.visitcard.model.Poster;
import com.soldavel.visitcard.model.PosterModel;
import com.soldavel.visitcard.model.ShareEntity;
import com.soldavel.visitcard.model.Text;
import com.soldavel.visitcard.ui.BaseActivity;
import com.soldavel.visitcard.view.SharePopup;
import com.soldavel.visitcard.widget.dialog.LoadingDialog;
import com.soldavel.visitcard.widget.imageview.MatrixImageView;
import com.bluestone.bondai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.base.core.AppManager;
import app.net.api.PosterApi;
import app.base.core.task.PosterTask;
import app.common.ConvertUtils;
import app.common.ImageLoader;
import app.common.LogUtils;
import app.common.ShareUtils;
import app.common.ToastUtils;
import pub.devrel.easypermissions.EasyPermissions;

public class PosterEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, IDownloadTtflistener, ShareListener {
    @BindView(R.id.fl_content)
    FrameLayout contentFl;
    @BindView(R.id.ll_edit)
    LinearLayout editLayout;
    @BindView(R.id.et_content)
    EditText contentEt;
    @BindView(R.id.title_bar_back_view)
    LinearLayout backLinear;
    @BindView(R.id.title_bar_title)
    TextView titleText;
    @BindView(R.id.tv_rep_pic)
    TextView repPicTv;
    @BindView(R.id.tv_reset)
    TextView resetTv;
    @BindView(R.id.tv_push)
    TextView pushTv;
    @BindView(R.id.tv_share)
    TextView shareTv;

    /**
     * The poster passed in through start(). Its model is read again on reset, and its SysNo and
     * name go with every save, push and share request.
     */
    private Poster currentPoster;

    private PosterModel posterModel;

    /**
     * Filled by onLoadComple. Keys are matched against Text.getFamily, and the font file is looked
     * up by Font.getName under the app's external "ttf" directory.
     */
    private Map<String, Font> fontMap;

    /**
     * Both permissions must be held before the gallery picker opens. onPermissionsGranted checks
     * each of them.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Set in onActivityResult from the picked image. It is read in onRawData both as the file to
     * upload and as the local source shown in the edited image view.
     */
    private String picturePath;

    private SharePopup sharePopup;

    /**
     * Result of the share save (-112). At 106 it is the image that gets shared, and the share is
     * skipped when it is empty.
     */
    private String imagePath;

    /**
     * Platform chosen in the share popup and stored by success(). It is used when the share record
     * reply (106) arrives.
     */
    private String platformName;

    /**
     * Puts the poster under the "poster" extra, which is the key initData reads back.
     */
    public static void start(Context context, Poster poster) {
        Intent intent = new Intent(context, PosterEditActivity.class);
        intent.putExtra("poster", poster);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_poster_edit;
    }

    @Override
    public void initView() {
        titleText.setText("编辑器");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

        // If the extra or its model is missing, the activity closes and nothing is rendered.
        currentPoster = (Poster) getIntent().getSerializableExtra("poster");
        if (currentPoster == null) {
            AppManager.getInstance().finishActivity(this);
            return;
        }
        posterModel = currentPoster.getPosterModel();
        if (posterModel == null) {
            AppManager.getInstance().finishActivity(this);
            return;
        }

        List<Font> fonts = posterModel.getFonts();
        // Font download comes first so that renderPoster can apply typefaces. With no fonts,
        // rendering happens here directly.
        if (fonts != null && fonts.size() > 0) {
            new PosterTask(this, fonts, this).execute();
        } else {
            renderPoster();
        }

    }

    @Override
    public void onRawData(int requestCode, String result) {
        super.onRawData(requestCode, result);
        // For -111 the result is the upload URL, and the picked file is sent to it under request
        // code 102.
        if (-111 == requestCode) {
            LoadingDialog.showWithMessage(this, "上传图片中");
            PosterApi.uploadFile(102, new File(picturePath), result, requestHelper);
        } else if (102 == requestCode) {
            // For 102 the result is the stored path. An empty result counts as a failed upload. On
            // success the edited image's URL gets a fixed host prefix, and the local file is shown
            // right away instead of being downloaded again.
            if (!TextUtils.isEmpty(result)) {
                editingImageView.setUrl("http://img.cardhost.example" + result);
                ImageLoader.loadCenterCrop(this, editingImageView, picturePath);
            } else {
                ToastUtils.show("图片上传失败，请重新选择");
            }
        } else if (-112 == requestCode) {
            // The share save has finished. The popup is created on first use and reused
            // afterwards. Choosing a platform in it calls success().
            imagePath = result;
            if (sharePopup == null) {
                sharePopup = new SharePopup(this, this);
            }
            sharePopup.setShareType(1);
            sharePopup.showAtBottom(contentFl);
        } else if (-113 == requestCode) {
            // The push save has finished, so the poster is now recommended to workmates under
            // request code 104.
            LoadingDialog.showWithMessage(this, "正在推送");
            PosterApi.shareToWorkmate(104, 4, currentPoster.getSysNo(), currentPoster.getName(), 2, requestHelper);
        } else if (104 == requestCode) {
            ToastUtils.show("推荐成功");
        }else if (106 == requestCode){
            // The share has been recorded on the server, so the saved image goes to the chosen
            // platform.
            if (!TextUtils.isEmpty(imagePath)){
                ShareEntity entity = new ShareEntity();
                entity.setPlatformName(platformName);
                entity.setThumbImage(imagePath);
                ShareUtils.shareImage(this,entity);
            }
        }
    }

    /**
     * Only the upload-URL step (-111) shows its own failure toast. Errors for other codes are left
     * to the base class.
     */
    @Override
    public void onError(int requestCode, int code, String error) {
        super.onError(requestCode, code, error);
        if (-111 == requestCode) {
            ToastUtils.show("图片上传失败，请重新选择");
        }
    }


    /**
     * One listener instance is shared by every editable text and image view that renderPoster
     * creates.
     */
    private View.OnClickListener editClickListener = new PosterEditViewClickListener(this);
    /**
     * Text view targeted by the edit panel. showEditor sets it, and the confirm button reads it
     * and its Text tag.
     */
    private TextView editingTextView;
    MatrixImageView editingImageView;

    /**
     * Rebuilds the whole poster from posterModel. It runs after font loading or at once, and again
     * on reset. Old children are removed first so that a second render doesn't stack a copy on
     * top.
     */
    private void renderPoster() {

        if (contentFl.getChildCount() > 0) {
            contentFl.removeAllViews();
        }
        FrameLayout mainFrameLayout = new FrameLayout(this);
        mainFrameLayout.setBackgroundColor(Color.parseColor(posterModel.getBackgroundColor()));
        // The poster frame takes the model's width and height as pixels and is centered in
        // contentFl.
        FrameLayout.LayoutParams flParam = new FrameLayout.LayoutParams(posterModel.getWidth(), posterModel.getHeight());
        flParam.gravity = Gravity.CENTER;
        contentFl.addView(mainFrameLayout, flParam);

        // Blocks, texts and images are merged and sorted by BaseModel's ordering. Because of this,
        // models added later are drawn above earlier ones in the frame.
        List<BaseModel> views = new ArrayList<>();
        List<Block> blocks = posterModel.getBlocks();
        List<Text> texts = posterModel.getTexts();
        List<Image> images = posterModel.getImages();
        views.addAll(blocks);
        views.addAll(texts);
        views.addAll(images);
        Collections.sort(views);
        for (BaseModel model : views) {
            if (model instanceof Block) {
                Block block = (Block) model;
                FrameLayout frameLayout = new FrameLayout(this);
                frameLayout.setBackgroundColor(Color.parseColor(block.getBackgroundColor()));

                // Each element is placed by margins: x becomes leftMargin and y becomes topMargin,
                // inside the poster frame.
                FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(block.getWidth(), block.getHeight());
                flLayoutParams.topMargin = block.getY();
                flLayoutParams.leftMargin = block.getX();
                frameLayout.setLayoutParams(flLayoutParams);

                mainFrameLayout.addView(frameLayout);

            } else if (model instanceof Text) {
                Text text = (Text) model;
                TextView textView = new TextView(this);
                // The Text model is kept as the tag, so confirming an edit can write the new text
                // back into posterModel.
                textView.setTag(text);

                // The width is fixed by the model, and the height wraps the text.
                FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(text.getWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
                flLayoutParams.topMargin = text.getY();
                flLayoutParams.leftMargin = text.getX();
                textView.setLayoutParams(flLayoutParams);
                // A typeface is applied only when the family is in fontMap and its file exists.
                // Otherwise the default font remains.
                if (fontMap != null && fontMap.size() > 0) {
                    Font font = fontMap.get(text.getFamily());
                    if (font != null) {
                        File f = new File(getExternalFilesDir("ttf"), font.getName());
                        if (f.exists()) {
                            Typeface typeface = Typeface.createFromFile(f);
                            textView.setTypeface(typeface);
                        }
                    }
                }
                // The line count is fixed to the model's lineNum. Any alignment other than center,
                // left or right keeps the default gravity.
                textView.setLines(text.getLineNum());
                textView.setTextColor(Color.parseColor(text.getColor()));
                if ("center".equals(text.getTextAlign())) {
                    textView.setGravity(Gravity.CENTER);
                } else if ("left".equals(text.getTextAlign())) {
                    textView.setGravity(Gravity.LEFT);
                } else if ("right".equals(text.getTextAlign())) {
                    textView.setGravity(Gravity.RIGHT);
                }
                textView.setAlpha(text.getOpacity());
                // The model's font size is treated as sp, converted to pixels, and set in px
                // units.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ConvertUtils.spToPx(this, text.getFontSize()));
                textView.setText(text.getText());

                mainFrameLayout.addView(textView);
                // Text becomes clickable only when both the poster and the text are editable.
                if (posterModel.isEditable() && text.isEditable()) {
                    textView.setOnClickListener(editClickListener);
                }
            } else if (model instanceof Image) {
                Image image = (Image) model;
                ImageView imageView;
                // Only images that are editable in an editable poster become MatrixImageViews with
                // the click listener. All others are plain ImageViews.
                if (!posterModel.isEditable() || !image.isEditable()) {
                    imageView = new ImageView(this);
                } else {
                    imageView = new MatrixImageView(this, (Image) model);
                    imageView.setOnClickListener(editClickListener);
                }
                FrameLayout.LayoutParams flLayoutParams = new FrameLayout.LayoutParams(image.getWidth(), image.getHeight());
                flLayoutParams.topMargin = image.getY();
                flLayoutParams.leftMargin = image.getX();
                imageView.setLayoutParams(flLayoutParams);

                // Loads the image URL center-cropped into the view's fixed size.
                ImageLoader.loadCenterCrop(this, imageView, image.getUrl());

                mainFrameLayout.addView(imageView);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself closes the soft keyboard.
        hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    /**
     * Opens the edit panel for the given text view, prefilled with its trimmed text and the cursor
     * at the end.
     */
    final void showEditor(TextView textView) {
        editingTextView = textView;
        editLayout.setVisibility(View.VISIBLE);

        String textString = textView.getText().toString().trim();
        contentEt.setText(textString);
        contentEt.setSelection(textString.length());
    }

    @OnClick({R.id.title_bar_back_view, R.id.tv_cancel, R.id.tv_sure, R.id.tv_rep_pic, R.id.tv_reset, R.id.tv_share, R.id.tv_push})
    public void onClick(View view) {
        // The keyboard is hidden before any of these buttons acts.
        hideKeyboard(this);
        switch (view.getId()) {
            case R.id.title_bar_back_view:

                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_cancel:
                editLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_sure:
                // The trimmed text is written both to the view and to its Text tag, which belongs
                // to posterModel. That way the next submitData sends the edit.
                String content = contentEt.getText().toString().trim();
                editingTextView.setText(content);
                Text text = (Text) editingTextView.getTag();
                text.setText(content);
                editLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_rep_pic:
                // The picker result comes back in onActivityResult as 100. Without the
                // permissions, the request under 101 leads to onPermissionsGranted or
                // onPermissionsDenied.
                if (EasyPermissions.hasPermissions(this, permissions)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 100);
                } else {
                    EasyPermissions.requestPermissions(this, "权限申请", 101, permissions);
                }
                break;
            case R.id.tv_reset:
                // Clears the edit targets, hides the editor and the replace-picture label, and
                // redraws from the poster's model.
                editingTextView = null;
                editingImageView = null;
                repPicTv.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
                posterModel = currentPoster.getPosterModel();
                renderPoster();

                break;
            case R.id.tv_push:

                // Push and share both save first, and their follow-up runs in onRawData under -113
                // and -112. Only a push saves as a company template.
                submitData(-113, true);

                break;
            case R.id.tv_share:

                submitData(-112, false);
                break;
        }
    }

    /**
     * Sends two JSON bodies: data is the model as edited, and oridata is a copy of it with the
     * placeholders written in. posterModel keeps the edits.
     */
    private void submitData(int operationType, boolean isSaveCompanyTemplate) {
        String data = ConvertUtils.toJson(posterModel);
        // A JSON round trip gives an independent copy. Writing placeholders into it leaves
        // posterModel and the on-screen edits unchanged.
        PosterModel original = ConvertUtils.fromJson(data, PosterModel.class);

        // The original data carries the placeholders, with '%' written as '$'
        List<Image> images = original.getImages();
        if (images != null && images.size() > 0) {
            for (Image image : images) {
                // Only entries with a non-empty placeholder are replaced. For example, the
                // placeholder "%name%" is sent as "$name$".
                if (!TextUtils.isEmpty(image.getUrlplaceholder())) {
                    image.setUrl(image.getUrlplaceholder().replace("%", "$"));
                }
            }
        }
        List<Text> texts = original.getTexts();
        if (texts != null && texts.size() > 0) {
            for (Text text : texts) {
                if (!TextUtils.isEmpty(text.getTextplaceholder())) {
                    text.setText(text.getTextplaceholder().replace("%", "$"));
                }
            }
        }
        String oridata = ConvertUtils.toJson(original);
        LogUtils.e("data:" + data);
        LogUtils.e("oridata:" + oridata);

        LoadingDialog.showWithMessage(this, "正在提交数据");
        // The operation type also serves as the request code, so the reply lands in the -112 or
        // -113 branch of onRawData.
        PosterApi.buildPoster(operationType, data, oridata, currentPoster.getSysNo(), false, isSaveCompanyTemplate, requestHelper);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked content Uri is resolved to a file path through the MediaStore DATA column of
        // the first row. Results other than an OK pick under 100 are ignored.
        if (resultCode == RESULT_OK && 100 == requestCode) {
            if (data != null) {
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                cursor.close();
                LogUtils.e("picturePath:" + picturePath);
                LoadingDialog.showWithMessage(this, "上传图片");
                LoadingDialog.show(this);
                // First asks for an upload URL (-111). The file upload itself follows in onRawData.
                PosterApi.loadUrl(-111, "https://api-app.qa.cardhost.example/api/Account/GetFileServerUploadUrl", requestHelper);
            }
        }
    }

    /**
     * Does nothing when no view in the activity has focus.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (101 == requestCode) {
            if (perms != null && perms.size() > 0) {
                boolean isAllGranted = true;
                // The picker opens only if every entry of permissions is among the granted ones. A
                // partial grant does nothing here.
                for (String permission : permissions) {
                    if (!perms.contains(permission)) {
                        isAllGranted = false;
                        break;
                    }
                }
                if (isAllGranted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 100);
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (101 == requestCode) {
            if (perms != null && perms.size() > 0) {
                // A denial under 101 shows a long toast that tells the user where to enable the
                // camera or storage permission.
                ToastUtils.showLong("请在 设置->应用管理 界面开启相机或手机存储权限");
            }
        }
    }

    @Override
    public void onLoadComple(Map<String, Font> maps) {
        fontMap = maps;
        renderPoster();

    }

    @Override
    public void success(final int shareType, String platName) {
        platformName = platName;

        PosterApi.shareToOtherApp(106, 0, currentPoster.getSysNo(), 4, shareType, requestHelper);
    }
}
