/*
 * Shows topic tags as a selectable list, marking selected rows with a check icon and a different
 * title color. Selection is kept as a set of tag SysNo values, seeded from the ids
 * PosterDataManager loads and changed in place by toggleSelection, and getSelectedIds hands out
 * that same set. Each row's click area gets a TagToggleClickListener built from its holder and
 * this adapter, and binding stores the row's position as that area's tag.
 */
package com.soldavel.visitcard.adapter;

import app.session.PosterDataManager;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavel.visitcard.model.TopicTag;
import com.bluestone.bondai.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TopicTagSelectAdapter extends RecyclerView.Adapter<TopicTagSelectAdapter.TagViewHolder> {

    private List<TopicTag> topicTags;
    /**
     * Holds SysNo values, not list positions, so a selection follows the tag rather than its row.
     */
    private Set<Integer> selectedIds;

    public TopicTagSelectAdapter(List<TopicTag> topicTags) {
        this.topicTags = topicTags;
        // The loaded ids are copied into this fresh set, so toggling never changes the set the
        // manager returned; a null or empty result leaves nothing selected.
        selectedIds = new HashSet<>();
        Set<Integer> set = PosterDataManager.getInstance().loadTopicTagIds();
        if (null != set && set.size() > 0) {
            for (int id : set) {
                selectedIds.add(id);
            }
        }
    }

    /**
     * Returns the live set itself, so changes a caller makes to it affect later binds.
     */
    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster_tag_selected, parent, false);
        return new TagViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        final TopicTag topicTag = topicTags.get(position);
        if (selectedIds.contains(topicTag.getSysNo())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(holder.titleView.getContext().getResources().getColor(R.color.main_dark));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(holder.titleView.getContext().getResources().getColor(R.color.black_1));
        }
        holder.titleView.setText(topicTag.getName());
        // Refreshed on every bind because holders are recycled across positions.
        holder.contentLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return topicTags == null ? 0 : topicTags.size();
    }

    public void toggleSelection(int position) {
        TopicTag topicTag = topicTags.get(position);
        if (selectedIds.contains(topicTag.getSysNo())) {
            selectedIds.remove(topicTag.getSysNo());
        } else {
            selectedIds.add(topicTag.getSysNo());
        }
        // Rebinds every row, not just the toggled one.
        notifyDataSetChanged();
    }

    class TagViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout contentLayout;
        ImageView checkIcon;
        TextView titleView;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            checkIcon = itemView.findViewById(R.id.iv_check);
            titleView = itemView.findViewById(R.id.tv_title);
            contentLayout.setOnClickListener(new TagToggleClickListener(this, TopicTagSelectAdapter.this));
        }
    }
}
