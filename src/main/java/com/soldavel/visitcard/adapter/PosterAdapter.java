/*
 * Shows poster thumbnails as grid items and opens the poster editor when a row's share view is
 * tapped. setPosters replaces the list and addPosters extends it, and each call refreshes every
 * row. addPosters appends to the list held from setPosters, so setPosters must be called first.
 * Binding stores the row position as the share view's tag, and PosterEditClickListener reads that
 * tag back to find the poster in this same list.
 */
package com.soldavel.visitcard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavel.visitcard.model.Poster;
import com.bluestone.bondai.R;

import java.util.List;

import app.common.ImageLoader;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {
    /**
     * Package-visible so PosterEditClickListener can look up the tapped poster; null until
     * setPosters is called.
     */
    List<Poster> posters;

    @NonNull
    @Override
    public PosterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poster_grid, parent, false);
        return new PosterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PosterViewHolder holder, int position) {
        Poster poster = posters.get(position);
        ImageLoader.loadCenterCrop(holder.context, holder.thumbnailView, poster.getThumbnailUrl());
        // The tag is refreshed on every bind. The share view of a recycled holder keeps one
        // listener for its whole life and learns its current row only from this tag.
        holder.shareTv.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (posters == null || posters.size() == 0) return 0;
        return posters.size();
    }

    public void setPosters(List<Poster> posters) {
        this.posters = posters;
        notifyDataSetChanged();
    }

    public void addPosters(List<Poster> newPosters) {
        posters.addAll(newPosters);
        notifyDataSetChanged();
    }

    public List<Poster> getPosters() {
        return posters;
    }

    class PosterViewHolder extends RecyclerView.ViewHolder {
         Context context;
         ImageView thumbnailView;
         TextView shareTv;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            thumbnailView = itemView.findViewById(R.id.iv_img);
            shareTv = itemView.findViewById(R.id.tv_share);
            // One listener per holder, created once; it stores no position of its own.
            shareTv.setOnClickListener(new PosterEditClickListener(this, PosterAdapter.this));
        }
    }
}
