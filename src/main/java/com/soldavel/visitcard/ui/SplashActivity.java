/*
 * Splash screen that, for a signed-in user, fetches poster template tags and topic categories and
 * caches any non-empty result in PosterDataManager. It opens MainActivity once both requests have
 * finished. A -1 error from either request opens LoginActivity instead. Navigation waits until at
 * least three seconds after the requests began. Without a token, a delayed task runs after three
 * seconds instead, and Back is ignored throughout.
 */
package com.soldavel.visitcard.ui;

import app.common.ConvertUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.soldavel.visitcard.model.PosterTag;
import com.soldavel.visitcard.model.TopicTag;
import com.soldavel.visitcard.ui.user.LoginActivity;
import com.bluestone.bondai.R;

import java.util.List;

import app.base.core.AppManager;
import app.net.api.PosterApi;
import app.session.PosterDataManager;

public class SplashActivity extends BaseActivity {
    /**
     * Each flag turns true when its request returns data or fails with an errno other than -1, and
     * opening MainActivity waits for both.
     */
    private boolean posterTagsLoaded;
    private boolean topicTagsLoaded;
    private boolean navigated;
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        setStatusBarLight(this);
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        String token = PosterDataManager.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            startTime = System.currentTimeMillis();
            posterTagsLoaded = false;
            topicTagsLoaded = false;
            // The tags -105 and -107 come back in the callbacks and tell which request answered.
            PosterApi.loadPosterTemplateTags(-105, requestHelper);
            PosterApi.loadTopicCategories(-107, requestHelper);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigateTask(this), 3000);
        }
    }

    @Override
    public void onRawData(int tag, String response) {
        if (tag == -105) {
            posterTagsLoaded = true;
            List<PosterTag> posterList = ConvertUtils.fromJson(response, new SplashPosterTagType(this).getType());
            // A null or empty result is not saved, but the request still counts as loaded.
            if (posterList != null && posterList.size() > 0) {
                PosterDataManager.getInstance().savePosterTags(posterList);
            }
        } else if (tag == -107) {
            topicTagsLoaded = true;
            List<TopicTag> topicList = ConvertUtils.fromJson(response, new SplashTopicTagType(this).getType());
            if (topicList != null && topicList.size() > 0) {
                PosterDataManager.getInstance().saveTopicTags(topicList);
            }
        }
        if (posterTagsLoaded && topicTagsLoaded) {
            navigateTo(MainActivity.class);
        }
    }

    @Override
    public void onError(int tag, int errno, String message) {
        // This override skips BaseActivity.onError, so no toast or logout happens here, and a
        // failure other than -1 simply counts as done.
        if (tag == -105) {
            if (errno == -1) {
                navigateTo(LoginActivity.class);
            } else {
                posterTagsLoaded = true;
            }
        } else if (tag == -107) {
            if (errno == -1) {
                navigateTo(LoginActivity.class);
            } else {
                topicTagsLoaded = true;
            }
        }
        if (posterTagsLoaded && topicTagsLoaded) {
            navigateTo(MainActivity.class);
        }
    }


    private void navigateTo(Class<?> clazz) {
        // 两个请求都因登录失效而失败时，登录页只打开一次
        if (navigated) {
            return;
        }
        navigated = true;
        long endTime = System.currentTimeMillis();
        // Example: both answers arrive 1200 ms after startTime, so the launch is posted 1800 ms
        // later. At 3500 ms it would happen at once and this activity would finish.
        long des = endTime - startTime;
        if (des >= 3000) {
            startActivity(new Intent(this, clazz));
            AppManager.getInstance().finishActivity(this);
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayedLaunchTask(this, clazz), 3000 - des);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true swallows Back, so the splash cannot be left before navigation.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
