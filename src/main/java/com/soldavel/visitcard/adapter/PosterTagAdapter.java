/*
 * Shows a single-choice row of poster tags; the selected tag is drawn bold and has its bar shown.
 * The selected index lives only in this adapter. selectTag and setTags replace the list,
 * setSelected moves the mark, and each of them refreshes all rows. A tap goes through
 * PosterTagClickListener, which reads the bound position from the text view's tag, moves the
 * selection, then informs the optional OnTagClickListener.
 */
package com.soldavel.visitcard.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldavel.visitcard.model.PosterTag;
import com.bluestone.bondai.R;

import java.util.List;

public class PosterTagAdapter extends RecyclerView.Adapter<PosterTagAdapter.PosterTagViewHolder> {

    /**
     * Package-visible, together with the listener field below, so PosterTagClickListener can read
     * them.
     */
    List<PosterTag> tags;
    OnTagClickListener itemClickListener;
    private int selected;

    /**
     * The tag is matched by identity (==), not by equals, so it must be the very object held in
     * the list. If no element matches, selected keeps its previous value: e.g. selected 2 with an
     * unmatched tag stays 2. A null tag selects index 0.
     */
    public void selectTag(List<PosterTag> tags, PosterTag tag) {
        this.tags = tags;
        if (tag != null) {
            for (int i = 0; i < tags.size(); i++) {
                if (tag == tags.get(i)) {
                    selected = i;
                    break;
                }
            }
        } else {
            selected = 0;
        }
        notifyDataSetChanged();
    }

    public void setTags(List<PosterTag> tags) {
        selectTag(tags, null);
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnTagClickListener listener) {
        itemClickListener = listener;
    }

    @NonNull
    @Override
    public PosterTagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag, parent, false);
        return new PosterTagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterTagViewHolder holder, int position) {
        holder.textView.setText(tags.get(position).getName());
        // Both branches set the typeface and the bar, so a recycled holder never keeps the look of
        // the row it showed before.
        if (position == selected) {
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTypeface(Typeface.DEFAULT);
            holder.view.setVisibility(View.GONE);
        }
        // Read back by PosterTagClickListener to know which row was tapped.
        holder.textView.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (tags == null) return 0;
        return tags.size();
    }

    class PosterTagViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        View view;

        public PosterTagViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
            view = itemView.findViewById(R.id.view_bar);
            textView.setOnClickListener(new PosterTagClickListener(this, PosterTagAdapter.this));
        }
    }

    /**
     * Called after the adapter has already moved its selection to the tapped index.
     */
    public interface OnTagClickListener {
        void onItemClick(int index, PosterTag tag);
    }
}
