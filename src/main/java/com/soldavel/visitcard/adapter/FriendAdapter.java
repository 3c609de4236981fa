/*
 * Binds FriendEntity posts: time, nickname, rounded avatar, a line of counts, expandable content
 * and the post's images. One image goes into a single ImageView, several go into a three-column
 * grid backed by a new FriendImageAdapter, and none hides both. Image taps open
 * PhotoPlayerActivity. The expand state is saved on the entity, and taps on the colleague and
 * expand views are reported as child clicks.
 */
package com.soldavel.visitcard.adapter;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldavel.visitcard.model.friend.FriendEntity;
import com.soldavel.visitcard.widget.expandable.ExpandableTextView;
import com.bluestone.bondai.R;

public class FriendAdapter extends BaseQuickAdapter<FriendEntity, BaseViewHolder> {
    /**
     * Two %s slots, send count then customer count, each wrapped in a dark font tag for
     * Html.fromHtml.
     */
    private final String contentFormat = "<font color=\"#222222\">%s</font>人推广 获客<font color=\"#222222\">%s</font>人";

    public FriendAdapter() {
        super(R.layout.item_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendEntity item) {
        // Concatenating with an empty string turns a null value into the text null instead of
        // passing null.
        helper.setText(R.id.friend_time, "" + item.getInDateStr());
        helper.setText(R.id.friend_name, "" + item.getNickName());

        ImageView icHeader = helper.getView(R.id.friend_avatar);
        TextView tvCount = helper.getView(R.id.friend_count);

        ImageLoader.loadRounded(mContext, icHeader, item.getAvatar(), 6);
        tvCount.setText(Html.fromHtml(String.format(contentFormat, item.getSendCount()+"", item.getCustomerCount()+"")));

        ImageView ivOne = helper.getView(R.id.image_one);
        ExpandableTextView tvContent = helper.getView(R.id.friend_content);
        // Restores the entity's stored collapse state, so a recycled row shows each post as it was
        // last left.
        tvContent.setText(item.getContent(), item.ismCollapsedStatus());
        tvContent.setListener(new FriendExpandListener(this, item));

        // Shared posts hide friend_colleague and show tv_al_push; other posts do the reverse.
        if (item.isShare()) {
            helper.getView(R.id.friend_colleague).setVisibility(View.GONE);
            helper.getView(R.id.tv_al_push).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_al_push).setVisibility(View.GONE);
            helper.getView(R.id.friend_colleague).setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.friends_images);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        FriendImageAdapter friendImageAdapter = new FriendImageAdapter();
        recyclerView.setAdapter(friendImageAdapter);
        // Both image views start hidden, so a recycled row never keeps images from an earlier
        // post.
        recyclerView.setVisibility(View.GONE);
        ivOne.setVisibility(View.GONE);
        if (item.getResourceList() != null) {
            if (item.getResourceList().size() > 0) {
                if (item.getResourceList().size() > 1) {
                    recyclerView.setVisibility(View.VISIBLE);
                    ivOne.setVisibility(View.GONE);
                    friendImageAdapter.setNewData(item.getResourceList());
                    friendImageAdapter.setOnItemClickListener(new FriendItemClickListener(this, item));
                } else {
                    recyclerView.setVisibility(View.GONE);
                    ivOne.setVisibility(View.VISIBLE);
                    ivOne.setOnClickListener(new FriendImageClickListener(this, item));
                    String path = item.getResourceList().get(0).getResourceUrlStr();
                    if (path != null) {
                        ImageLoader.loadBitmap(mContext, ivOne, Uri.parse(path));
                    }
                }
            }
        }

        helper.addOnClickListener(R.id.friend_colleague);
        helper.addOnClickListener(R.id.friends_expand);
    }
}
