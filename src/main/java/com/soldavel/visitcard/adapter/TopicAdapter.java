/*
 * Lists topics for a paged list, plus one footer row after them that shows a progress bar while
 * more topics remain. setTopics replaces the list and the total count. appendTopics adds a loaded
 * page to that same list and updates the count, so setTopics must come first. Taps on a row's push
 * text, ext button or item layout all reach one OnItemClickListener2 with the tapped view. That
 * view's tag holds the row position, which getTopic maps back to a topic.
 */
package com.soldavel.visitcard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavel.visitcard.model.Topic;
import com.bluestone.bondai.R;

import java.util.List;

import app.common.ImageLoader;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView recyclerView;
    private List<Topic> topics;
    /**
     * Total number of topics available; the footer compares it with the number loaded.
     */
    private int count;

    public TopicAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Package-visible so TopicItemClickListener can read it at tap time.
     */
    OnItemClickListener2 clickListener;

    public void setClickListener(OnItemClickListener2 listener) {
        this.clickListener = listener;
    }

    public Topic getTopic(int index) {
        return topics.get(index);
    }

    public void setTopics(List<Topic> topics, int count) {
        this.topics = topics;
        this.count = count;
        notifyDataSetChanged();
    }

    public void appendTopics(List<Topic> topics, int count) {
        this.topics.addAll(topics);
        this.count = count;
        notifyDataSetChanged();
    }

    private static final int TYPE_FOOT = 1;

    @Override
    public int getItemViewType(int position) {
        // The position just past the last topic is the footer: with 5 topics, position 5 is
        // TYPE_FOOT and positions 0 to 4 are topic rows.
        if (position == topics.size()) return TYPE_FOOT;
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_FOOT) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.rv_item_foot, viewGroup, false);
            return new FootViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_topic, viewGroup, false);
        return new TopicViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_FOOT) {
            TopicViewHolder vHolder = (TopicViewHolder) holder;
            Topic topic = topics.get(position);
            ImageLoader.loadCenterCrop(vHolder.context, vHolder.coverImage, topic.getFullDefaultImage());
            vHolder.titleView.setText(topic.getTitle());
            vHolder.timeView.setText(topic.getPublishDateStr());
            // HTML text with the send count in the first placeholder and the customer count in the
            // second, each wrapped in a dark font tag. Html.fromHtml turns it into styled text.
            String content = String.format("<font color=\"#222222\">%1$s</font>人推广 获客<font color=\"#222222\">%2$s</font>人",
                    String.valueOf(topic.getSendCount()),
                    String.valueOf(topic.getCustomerCount()));
            vHolder.tipView.setText(Html.fromHtml(content));

            // A shared topic shows the already-pushed label in place of the push view; both views
            // are set in each branch, for recycled holders.
            if (topic.isShare()) {
                vHolder.pushTv.setVisibility(View.GONE);
                vHolder.alreadyPushedView.setVisibility(View.VISIBLE);
            } else {
                vHolder.alreadyPushedView.setVisibility(View.GONE);
                vHolder.pushTv.setVisibility(View.VISIBLE);
            }
            // All three clickable views get the same position, so one handler finds the row
            // whichever view is tapped.
            vHolder.pushTv.setTag(position);
            vHolder.extButton.setTag(position);
            vHolder.itemLayout.setTag(position);
        } else {
            FootViewHolder vHolder = (FootViewHolder) holder;
            // With four or fewer topics, the footer shows neither view.
            if (topics.size() > 4) {
                // 判断已加载的条目数是否等于总条目数，若等于，则不显示。不等于则显示进度条
                if (getItemCount() - 1 >= count) {
                    vHolder.progressBar.setVisibility(View.GONE);
                    vHolder.completeView.setVisibility(View.GONE);
                } else {
                    vHolder.completeView.setVisibility(View.GONE);
                    vHolder.progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                vHolder.progressBar.setVisibility(View.GONE);
                vHolder.completeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list returns zero, so no lone footer row appears.
        if (topics == null || topics.size() == 0) {
            return 0;
        }
        return topics.size() + 1;
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {

        Context context;
        ImageView coverImage;
        TextView titleView;
        TextView timeView;
        TextView tipView;
        TextView pushTv;
        TextView alreadyPushedView;
        Button extButton;
        LinearLayout itemLayout;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            coverImage = itemView.findViewById(R.id.iv_img);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            tipView = itemView.findViewById(R.id.tv_tip);
            pushTv = itemView.findViewById(R.id.tv_push);
            alreadyPushedView = itemView.findViewById(R.id.tv_al_push);
            extButton = itemView.findViewById(R.id.btn_ext);
            itemLayout = itemView.findViewById(R.id.ll_item);

            pushTv.setOnClickListener(clickHandler);
            extButton.setOnClickListener(clickHandler);
            itemLayout.setOnClickListener(clickHandler);
        }

        /**
         * Field initializers run after super(itemView) and before the rest of the constructor
         * body, so this handler already exists when the three setOnClickListener calls use it.
         */
        private View.OnClickListener clickHandler = new TopicItemClickListener(this, TopicAdapter.this);
    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        ContentLoadingProgressBar progressBar;
        TextView completeView;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.pb_progress);
            completeView = itemView.findViewById(R.id.tv_comple);
        }
    }

    /**
     * Receives only the tapped view; the row is found from its Integer tag through getTopic.
     */
    public interface OnItemClickListener2 {
        void onClick(View view);
    }
}
