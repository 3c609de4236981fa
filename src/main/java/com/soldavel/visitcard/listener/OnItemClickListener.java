/*
 * One-method callback that receives the clicked view.
 */
package com.soldavel.visitcard.listener;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View v);

}
