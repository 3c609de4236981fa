/*
 * Fragment base that also requires a public update method.
 */
package com.soldavel.visitcard.ui;

public abstract class BaseServiceFragment extends BaseFragment {
    public abstract void update();
}
