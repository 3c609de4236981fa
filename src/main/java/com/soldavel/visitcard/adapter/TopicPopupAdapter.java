/*
 * Fills a list-based popup with fixed string options and marks the selected one with the main_dark
 * colour and a check icon. setSelected moves the mark and refreshes. getView reuses convertView
 * and keeps a PopupViewHolder in the view's tag, so child lookups happen only when a row is first
 * inflated.
 */
package com.soldavel.visitcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluestone.bondai.R;

/**
 * 弹出框 适配器
 */
public class TopicPopupAdapter extends BaseAdapter {

    private String[] items;
    /**
     * Starts at 0, so the first option is marked until setSelected is called.
     */
    private int selected;
    private Context context;

    public TopicPopupAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    public void setSelected(int index) {
        this.selected = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupViewHolder holder;
        // A null convertView means a fresh row: it is inflated and its holder attached. Otherwise
        // the holder stored earlier is taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_topic_popu, parent, false);
            holder = new PopupViewHolder();
            holder.textView = convertView.findViewById(R.id.tv_text);
            holder.checkIcon = convertView.findViewById(R.id.iv_check);
            convertView.setTag(holder);
        } else {
            holder = (PopupViewHolder) convertView.getTag();
        }
        holder.textView.setText(items[position]);
        // Colour and icon are set in both branches, because a reused row may carry the look of
        // another option.
        if (selected == position) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.main_dark));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.black_1));
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    class PopupViewHolder {
        TextView textView;
        ImageView checkIcon;
    }
}
