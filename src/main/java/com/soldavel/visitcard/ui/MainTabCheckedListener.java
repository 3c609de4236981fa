package com.soldavel.visitcard.ui;

import android.widget.RadioGroup;

import com.bluestone.bondai.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity owner;
    MainTabCheckedListener(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Shows the chosen tab's fragment by hiding the current one and then showing or adding the
     * chosen one. Reselecting the current tab does nothing.
     */
    @Override
    public void onCheckedChanged( RadioGroup radioGroup,  int checkId) {
        switch (checkId) {
            case R.id.rb_user:
                if (owner.currentFragment != owner.userFragment) {
                    // The fragment is added to fl_content only on its first selection. Adding a
                    // fragment that is already added would throw.
                    if (owner.userFragment.isAdded()) {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .show(owner.userFragment)
                                .commit();
                    } else {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .add(R.id.fl_content, owner.userFragment)
                                .commit();
                    }
                    // currentFragment must track the visible fragment because the next switch
                    // hides it.
                    owner.currentFragment = owner.userFragment;
                }
                break;
            case R.id.rb_ext:
                // extFragment is only ever shown here, never added, so it must already be in the
                // fragment manager.
                if (owner.currentFragment != owner.extFragment) {
                    owner.fragmentManager.beginTransaction()
                            .hide(owner.currentFragment)
                            .show(owner.extFragment)
                            .commit();
                    owner.currentFragment = owner.extFragment;
                }
                break;
            case R.id.rb_my:
                if (owner.currentFragment != owner.myFragment) {
                    if (owner.myFragment.isAdded()) {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .show(owner.myFragment)
                                .commit();
                    } else {
                        owner.fragmentManager.beginTransaction()
                                .hide(owner.currentFragment)
                                .add(R.id.fl_content, owner.myFragment)
                                .commit();
                    }
                    owner.currentFragment = owner.myFragment;
                }
                break;
            default:
                break;
        }
    }
}
