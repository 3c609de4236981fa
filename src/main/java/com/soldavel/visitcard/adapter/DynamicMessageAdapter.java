/*
 * Lists DynamicMessage rows in a RecyclerView. The list can be replaced, appended to or cleared,
 * and each change is followed by a full notifyDataSetChanged. Binding fills in the avatar, name,
 * last browse date and source, shows a dot while the unread count is positive, and picks the main
 * text by the message's type.
 */
package com.soldavel.visitcard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ImageLoader;
import com.soldavel.visitcard.model.DynamicMessage;
import com.bluestone.bondai.R;

import java.util.List;

public class DynamicMessageAdapter extends RecyclerView.Adapter<DynamicMessageAdapter.DynamicMessageViewHolder> {
    private List<DynamicMessage> messages;

    public void setMessages(List<DynamicMessage> messages) {
        // Holds the caller's list by reference. addMessages and clearMessages later change that
        // same list, so it must be mutable.
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void addMessages(List<DynamicMessage> messages) {
        // Requires a prior setMessages call, because messages stays null until then.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DynamicMessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dynamic_news, viewGroup, false);
        return new DynamicMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicMessageViewHolder dynamicMessageViewHolder, int i) {
        DynamicMessage message = messages.get(i);
        ImageLoader.loadRounded(dynamicMessageViewHolder.context, dynamicMessageViewHolder.avatarIv, message.getPhotoUrl(), 6);
        dynamicMessageViewHolder.nameTv.setText(message.getName());
        dynamicMessageViewHolder.timeTv.setText(message.getLastBrowerDate());
        dynamicMessageViewHolder.sourceTv.setText(message.getSourceStr());
        // Both branches set visibility, so a recycled row never keeps an old dot.
        if (message.getUnreadCount() > 0) {
            dynamicMessageViewHolder.spotView.setVisibility(View.VISIBLE);
        } else {
            dynamicMessageViewHolder.spotView.setVisibility(View.GONE);
        }
        // Types 0 and 1 show a label with the source count highlighted in blue through
        // Html.fromHtml. Type 2 shows the raw message content. Any other type leaves whatever text
        // the recycled row already held.
        switch (message.getType()) {
            case 0:
                // The count fills %1$s as a string, so a source of 12 renders 12 inside the font
                // tag.
                dynamicMessageViewHolder.textTv.setText(Html.fromHtml(String.format("访问次数 <font color=\"#009FFA\">%1$s</font>", String.valueOf(message.getSource()))));
                break;
            case 1:
                dynamicMessageViewHolder.textTv.setText(Html.fromHtml(String.format("今日浏览 <font color=\"#009FFA\">%1$s</font>", String.valueOf(message.getSource()))));
                break;
            case 2:
                dynamicMessageViewHolder.textTv.setText(message.getMessageContent());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return messages == null || messages.size() == 0 ? 0 : messages.size();
    }

    /**
     * Looks up the child views once per inflated row; context is kept for the image loader.
     */
    class DynamicMessageViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView avatarIv;
        TextView nameTv;
        TextView textTv;
        TextView timeTv;
        TextView sourceTv;
        View spotView;

        public DynamicMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            avatarIv = itemView.findViewById(R.id.iv_avatar);
            nameTv = itemView.findViewById(R.id.tv_name);
            textTv = itemView.findViewById(R.id.tv_text);
            timeTv = itemView.findViewById(R.id.tv_time);
            sourceTv = itemView.findViewById(R.id.tv_source);
            spotView = itemView.findViewById(R.id.spot);
        }
    }
}
