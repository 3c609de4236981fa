/*
 * Hosts three tabs (dynamic, contacts, AI radar) inside R.id.fl_user. It switches between them by
 * hiding the current child and either showing the chosen one or, on first use, adding it.
 * currentFragment points at the visible child and is what onHiddenChanged updates. setNeedUpdate
 * marks this fragment for a refresh when it is next shown and passes the flag to the two tabs not
 * in view, so each child is refreshed either directly or when it is shown again.
 */
package com.soldavel.visitcard.ui.user;

import android.graphics.Typeface;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavel.visitcard.ui.BaseFragment;
import com.soldavel.visitcard.ui.BaseServiceFragment;
import com.bluestone.bondai.R;

public class UserListFragment extends BaseFragment {

    /**
     * The visible child; null until initView runs.
     */
    private BaseServiceFragment currentFragment;
    /**
     * The activity's support manager, not a child manager, so the tab fragments are added to the
     * activity.
     */
    private FragmentManager fragmentManager;
    private DynamicFragment dynamicFragment;
    private UserFragment userFragment;
    private AiRadarFragment aiRadarFragment;
    @BindView(R.id.tv_dynamic)
    TextView dynamicTv;
    @BindView(R.id.tv_user)
    TextView userTv;
    @BindView(R.id.tv_ai)
    TextView aiTv;
    @BindView(R.id.bar1)
    View bar1;
    @BindView(R.id.bar2)
    View bar2;
    @BindView(R.id.bar3)
    View bar3;

    /**
     * Set by setNeedUpdate and consumed the next time this fragment is shown.
     */
    private boolean needUpdate; // 是否需要刷新数据

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && needUpdate) {
            needUpdate = false;
            // Only the visible tab refreshes here; the others got the flag in setNeedUpdate.
            currentFragment.update();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userlist;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
        // Example: with the dynamic tab visible, true goes to userFragment.setNeedUpdate and
        // aiRadarFragment.setPendingUpdate, and dynamicFragment itself refreshes later through
        // onHiddenChanged. Before initView, currentFragment is null, so no branch runs.
        if (currentFragment instanceof UserFragment) {
            if (dynamicFragment != null) dynamicFragment.setPendingUpdate(needUpdate);
            if (aiRadarFragment != null) aiRadarFragment.setPendingUpdate(needUpdate);
        }
        else if (currentFragment instanceof DynamicFragment) {
            if (userFragment != null) userFragment.setNeedUpdate(needUpdate);
            if (aiRadarFragment != null) aiRadarFragment.setPendingUpdate(needUpdate);
        }
        else if (currentFragment instanceof AiRadarFragment) {
            if (userFragment != null) userFragment.setNeedUpdate(needUpdate);
            if (dynamicFragment != null) dynamicFragment.setPendingUpdate(needUpdate);
        }
    }

    @Override
    protected void initView() {
        // Styles the tab bar first. Only the dynamic child is added now; the other two wait for
        // their first tap.
        selectDynamicTab();
        dynamicFragment = new DynamicFragment();
        userFragment = new UserFragment();
        aiRadarFragment = new AiRadarFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(R.id.fl_user, dynamicFragment)
                .commit();
        // Set right after the commit, so click and onHiddenChanged have a fragment to hide or
        // update.
        currentFragment = dynamicFragment;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_dynamic, R.id.tv_user, R.id.tv_ai})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_dynamic: {
                selectDynamicTab();
                // Tapping the tab already visible only restyles it.
                if (currentFragment != dynamicFragment) {
                    // isAdded decides between show, for a fragment added before, and add, on first
                    // visit. Hide keeps the other child's state, since nothing is removed.
                    if (dynamicFragment.isAdded()) {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .show(dynamicFragment)
                                .commit();
                    }
                    else {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .add(R.id.fl_user, dynamicFragment)
                                .commit();
                    }
                    // Updated after the commit, so the next switch hides this fragment.
                    currentFragment = dynamicFragment;
                }
                break;
            }
            case R.id.tv_user: {
                selectUserTab();
                if (currentFragment != userFragment) {
                    if (userFragment.isAdded()) {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .show(userFragment)
                                .commit();
                    }
                    else {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .add(R.id.fl_user, userFragment)
                                .commit();
                    }
                    currentFragment = userFragment;
                }
                break;
            }
            case R.id.tv_ai: {
                selectAiTab();
                if (currentFragment != aiRadarFragment) {
                    if (aiRadarFragment.isAdded()) {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .show(aiRadarFragment)
                                .commit();
                    }
                    else {
                        fragmentManager.beginTransaction()
                                .hide(currentFragment)
                                .add(R.id.fl_user, aiRadarFragment)
                                .commit();
                    }
                    currentFragment = aiRadarFragment;
                }
                break;
            }
        }
    }

    /**
     * Each select method sets its own tab to 16 bold with its bar visible, and the other two to 15
     * normal with their bars gone.
     */
    private void selectUserTab() {
        dynamicTv.setTextSize(15);
        aiTv.setTextSize(15);
        dynamicTv.setTypeface(Typeface.DEFAULT);
        aiTv.setTypeface(Typeface.DEFAULT);
        bar1.setVisibility(View.GONE);
        bar3.setVisibility(View.GONE);

        userTv.setTextSize(16);
        userTv.setTypeface(Typeface.DEFAULT_BOLD);
        bar2.setVisibility(View.VISIBLE);
    }

    private void selectDynamicTab() {
        userTv.setTextSize(15);
        aiTv.setTextSize(15);
        userTv.setTypeface(Typeface.DEFAULT);
        aiTv.setTypeface(Typeface.DEFAULT);
        bar2.setVisibility(View.GONE);
        bar3.setVisibility(View.GONE);

        dynamicTv.setTextSize(16);
        dynamicTv.setTypeface(Typeface.DEFAULT_BOLD);
        bar1.setVisibility(View.VISIBLE);
    }

    private void selectAiTab() {
        userTv.setTextSize(15);
        dynamicTv.setTextSize(15);
        userTv.setTypeface(Typeface.DEFAULT);
        dynamicTv.setTypeface(Typeface.DEFAULT);
        bar2.setVisibility(View.GONE);
        bar1.setVisibility(View.GONE);

        aiTv.setTextSize(16);
        aiTv.setTypeface(Typeface.DEFAULT_BOLD);
        bar3.setVisibility(View.VISIBLE);
    }

}
