/*
 * Switches the main screen's content among three fragments as the bottom radio group changes. Each
 * switch hides the fragment held in currentFragment, shows the chosen one, and then records the
 * chosen one as current. For the user-list and settings tabs, the fragment is added into
 * fl_content on first use. Fragments are hidden instead of replaced, so they stay in the fragment
 * manager between tabs. Picking the tab that is already current does nothing, and unknown ids are
 * ignored.
 */
package com.soldavel.visitcard.ui;

import android.widget.RadioGroup;

import com.bluestone.bondai.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity owner;
    MainTabCheckedListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged( RadioGroup radioGroup,  int checkId) {
        switch (checkId) {
            case R.id.rb_user:
                // Skipping when the fragment is already current stops the transaction from hiding
                // the very fragment it would show.
                if (owner.currentFragment != owner.userListFragment) {
                    // isAdded chooses between show and add, because a fragment that is already
                    // added cannot be added again, and showing one that was never added displays
                    // nothing.
                    if (owner.userListFragment.isAdded()) {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .show(owner.userListFragment)
                                .commit();
                    } else {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .add(R.id.fl_content, owner.userListFragment)
                                .commit();
                    }
                    // This must be updated after each switch so that the next tab change hides the
                    // right fragment.
                    owner.currentFragment = owner.userListFragment;
                }
                break;
            case R.id.rb_ext:
                // spreadFragment is only ever shown here, never added, so it must already be in the
                // fragment manager.
                if (owner.currentFragment != owner.spreadFragment) {
                    owner.fragmentManager.beginTransaction()
                            .hide(owner.currentFragment)
                            .show(owner.spreadFragment)
                            .commit();
                    owner.currentFragment = owner.spreadFragment;
                }
                break;
            case R.id.rb_my:
                if (owner.currentFragment != owner.mySettingFragment) {
                    // This tab uses the same add-or-show choice as the user tab.
                    if (owner.mySettingFragment.isAdded()) {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .show(owner.mySettingFragment)
                                .commit();
                    } else {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .add(R.id.fl_content, owner.mySettingFragment)
                                .commit();
                    }
                    owner.currentFragment = owner.mySettingFragment;
                }
                break;
            default:
                break;
        }
    }
}
