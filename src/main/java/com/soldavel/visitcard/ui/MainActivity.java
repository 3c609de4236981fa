/*
 * Hosts the three tab fragments in one container. A push message that ARouter injects into
 * pushEntity can open a detail page, open the message list or switch to the user tab. initData
 * creates all three fragments but adds only the spread one. The others join the container on first
 * switch and are then hidden or shown, with currentFragment tracking the visible one. A second
 * Back within two seconds exits the process.
 */
package com.soldavel.visitcard.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavel.visitcard.model.PushEntity;
import com.soldavel.visitcard.ui.my.MySettingFragment;
import com.soldavel.visitcard.ui.my.PushMessageListActivity;
import com.soldavel.visitcard.ui.spread.SpreadFragment;
import com.soldavel.visitcard.ui.user.UserListFragment;
import com.bluestone.bondai.R;

import app.base.core.AppManager;
import app.common.ToastUtils;

@Route(path = "/Main/mainactivity")
public class MainActivity extends BaseActivity {

    FragmentManager fragmentManager;
    SpreadFragment spreadFragment;
    UserListFragment userListFragment;
    MySettingFragment mySettingFragment;
    Fragment currentFragment;

    @BindView(R.id.rg_tab)
    RadioGroup radioGroup;
    @BindView(R.id.rb_ext)
    RadioButton extRadioButton;
    @BindView(R.id.rb_user)
    RadioButton userRadioButton;
    @BindView(R.id.rb_my)
    RadioButton myRadioButton;

    /**
     * Tab changes in the radio group go through this listener.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new MainTabCheckedListener(this);
    /**
     * 上次点击返回按钮时间
     */
    private long lastBackTime = 0;
    @Autowired
    PushEntity pushEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // pushEntity is read by initData, which super.onCreate runs
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getLayoutId() {
        // Called by BaseActivity.onCreate before setContentView, so the translucent flags apply
        // from the first layout.
        setStatusBarTranslucent(this);
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // inject reads the activity's current intent, so setIntent must come first or the previous
        // push would be handled again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        handlePushEntity();
    }

    @Override
    public void initData() {
        spreadFragment = new SpreadFragment();
        userListFragment = new UserListFragment();
        mySettingFragment = new MySettingFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fl_content, spreadFragment).commit();
        currentFragment = spreadFragment;
        handlePushEntity();
    }

    private void handlePushEntity() {
        // Dispatch is on linkUrl, and a value matching none of the three paths does nothing. The
        // detail route prefixes the title with an empty string, so a null title shows as the text
        // null.
        if (pushEntity != null){
            if(pushEntity.getLinkUrl().equals("/H5/h5Detai")){
                //打开详情页面
                H5DetailActivity.start(this,""+pushEntity.getTitle(),pushEntity.getUrl());
            }else if(pushEntity.getLinkUrl().equals("/message/messageList")){
                //打开我的消息
                startActivity(new Intent(this,PushMessageListActivity.class));
            }else  if(pushEntity.getLinkUrl().equals("/main/dynamic")){
                //切换到动态页面
                if (currentFragment != userListFragment){
                    // A fragment that is already added is only shown, because adding it a second
                    // time would throw.
                    if (userListFragment.isAdded()) {
                        fragmentManager.beginTransaction().hide(currentFragment).show(userListFragment).commit();
                    } else {
                        fragmentManager.beginTransaction().hide(currentFragment).add(R.id.fl_content, userListFragment).commit();
                    }
                    currentFragment = userListFragment;
                }
                // 标记用户页签，否则点首页不会切回
                userRadioButton.setChecked(true);
            }
        }

    }

    public void refresh(boolean update) {
        // The null checks cover calls made before initData has created the fragments.
        if (spreadFragment != null) {
            spreadFragment.setNeedsRefresh(update);
        }
        if (userListFragment != null){
            userListFragment.setNeedUpdate(update);
        }
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 is 1500
        // ms later, which is not over 2000, so the app finishes and exits. Because lastBackTime
        // starts at 0, the first press only ever shows the toast.
        if (mNowTime - lastBackTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackTime = mNowTime;
        } else {
            AppManager.getInstance().finishActivity(this);
            System.exit(0);
        }
    }
}
