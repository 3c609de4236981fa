/*
 * Shows poster tags as a multi-select list; a tag counts as selected when its SysNo is in
 * selectedIds. The set starts from the ids PosterDataManager loads. Afterwards it changes only
 * through toggleSelection, which PosterTagSelectClickListener calls with the position read from
 * the row's tag. getSelectedIds hands out this live set, so callers read the current choice.
 */
package com.soldavel.visitcard.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavel.visitcard.model.PosterTag;
import com.bluestone.bondai.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.session.PosterDataManager;

public class PosterTagSelectAdapter extends RecyclerView.Adapter<PosterTagSelectAdapter.PosterTagSelectViewHolder> {

    private List<PosterTag> tags;
    /**
     * Keyed by SysNo rather than by list position; a stored id with no matching tag in the list
     * stays in the set without checking any row.
     */
    private Set<Integer> selectedIds;

    public PosterTagSelectAdapter(List<PosterTag> tags) {
        this.tags = tags;
        this.selectedIds = new HashSet<>();
        // Ids are copied one by one into the adapter's own HashSet, so toggling never alters the
        // set returned here. A null or empty result leaves the selection empty.
        Set<Integer> selectedTags = PosterDataManager.getInstance().loadPosterTagIds();
        if (selectedTags != null && selectedTags.size() > 0) {
            for (int id : selectedTags) {
                selectedIds.add(id);
            }
        }
    }

    /**
     * Returns the same set the adapter edits, not a copy.
     */
    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    @NonNull
    @Override
    public PosterTagSelectAdapter.PosterTagSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poster_tag_selected, parent, false);
        return new PosterTagSelectAdapter.PosterTagSelectViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterTagSelectViewHolder holder, int position) {
        PosterTag tag = tags.get(position);

        // Both branches set the icon and the text colour, because the holder may still show the
        // state of another tag.
        if (selectedIds.contains(tag.getSysNo())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(holder.titleView.getContext().getResources().getColor(R.color.main_dark));
        } else {
            holder.checkIcon.setVisibility(View.GONE);
            holder.titleView.setTextColor(holder.titleView.getContext().getResources().getColor(R.color.black_1));
        }

        holder.titleView.setText(tag.getName());
        // The position tag lets the single click listener find the row.
        holder.contentLayout.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (tags == null) return 0;
        return tags.size();
    }

    /**
     * Flips membership of the tag's SysNo, e.g. SysNo 7 absent becomes present and its row shows
     * the check; a second tap removes 7 again. Then all rows are rebound.
     */
    public void toggleSelection(int position) {
        PosterTag tag = tags.get(position);
        if (selectedIds.contains(tag.getSysNo())) {
            selectedIds.remove(tag.getSysNo());
        } else {
            selectedIds.add(tag.getSysNo());
        }
        notifyDataSetChanged();
    }

    class PosterTagSelectViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout contentLayout;
        ImageView checkIcon;
        TextView titleView;

        public PosterTagSelectViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.rl_content);
            checkIcon = itemView.findViewById(R.id.iv_check);
            titleView = itemView.findViewById(R.id.tv_title);
            contentLayout.setOnClickListener(new PosterTagSelectClickListener(this, PosterTagSelectAdapter.this));
        }
    }
}
