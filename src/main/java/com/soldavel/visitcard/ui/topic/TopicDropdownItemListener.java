/*
 * Handles a pick in the topic sort popup. It closes the popup and shows the chosen option in
 * selectedTv with a down arrow. It reloads from the first page only when the sort actually
 * changes.
 */
package com.soldavel.visitcard.ui.topic;

import app.common.ConvertUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import com.soldavel.visitcard.adapter.TopicPopupAdapter;
import com.bluestone.bondai.R;

class TopicDropdownItemListener implements AdapterView.OnItemClickListener {

    private final TopicActivity topicActivity;
    private final TopicPopupAdapter listAdapter;

    TopicDropdownItemListener(TopicActivity activity, TopicPopupAdapter adapter) {
        topicActivity = activity;
        listAdapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null check covers a popup that was never created, and dismiss runs only while it is
        // showing.
        if (null != topicActivity.popupWindow && topicActivity.popupWindow.isShowing()) {
            topicActivity.popupWindow.dismiss();
        }
        // position indexes sortOptions directly, so the popup rows must follow the order of that
        // array.
        topicActivity.selectedTv.setText(topicActivity.sortOptions[position]);
        topicActivity.selectedTv.setTextColor(topicActivity.getResources().getColor(R.color.black_2));
        Drawable drawableRight = topicActivity.getResources().getDrawable(R.drawable.ic_down);
        topicActivity.selectedTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        topicActivity.selectedTv.setCompoundDrawablePadding(
                ConvertUtils.dip2px(topicActivity, 3.0f));
        // Picking the sort that is already active only restyles the label and sends no request.
        if (topicActivity.sortType != position) {
            topicActivity.sortType = position;
            listAdapter.setSelected(topicActivity.sortType);
            // Paging restarts so the new order is loaded from its first page instead of from the
            // old page number.
            topicActivity.pageIndex = 0;
            topicActivity.loadTopics(topicActivity.selectedTag);
        }
    }
}
