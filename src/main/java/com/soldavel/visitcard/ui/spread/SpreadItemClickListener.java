/*
 * Handles taps on a list item's expand view. It copies the item's ids and a share type into
 * SpreadFragment, then opens the share popup; a null item opens nothing.
 */
package com.soldavel.visitcard.ui.spread;

import com.chad.library.adapter.base.BaseQuickAdapter;

import android.view.View;

import com.soldavel.visitcard.model.HomeEntity;
import com.bluestone.bondai.R;

class SpreadItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SpreadFragment fragment;

    SpreadItemClickListener(SpreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        HomeEntity entity = (HomeEntity) adapter.getItem(position);
        if (view.getId() == R.id.home_expand) {//展开更多
            if (entity != null) {
                fragment.SysNo = entity.getSysNo();
                fragment.masterSysNo = entity.getMasterSysNo();
                // Blog info wins over topic info. With neither, shareType keeps whatever value it
                // had before.
                if (entity.getBlogInfo() != null) {
                    fragment.shareType = 3;
                } else if (entity.getTopicInfo() != null) {
                    fragment.shareType = 1;
                }
                fragment.showSharePopup();
            }
        }
    }
}
