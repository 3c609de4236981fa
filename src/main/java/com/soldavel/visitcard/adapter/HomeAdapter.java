/*
 * Binds each feed entry into the item_home row: sender avatar, name and time, then a news block
 * from the topic info and/or the post text and pictures from the blog info, plus a horizontal
 * strip of sender avatars. The base adapter calls convert once per visible row with a recycled
 * holder. For that reason every optional view is hidden first and shown again only by the branch
 * that needs it. Picture clicks go to listener objects that receive this adapter and the blog
 * info.
 */
package com.soldavel.visitcard.adapter;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavel.visitcard.model.BlogInfo;
import com.soldavel.visitcard.model.HomeEntity;
import com.bluestone.bondai.R;

import app.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity item) {
        CircleImageView headView = helper.getView(R.id.avatar);
        ImageLoader.loadCenterCrop(mContext, headView, item.getFullPhotoUrl());
        helper.setText(R.id.tv_name, item.getCardName() + "");
        helper.setText(R.id.tv_time, item.getSendTimeStr() + "");
        TextView content = helper.getView(R.id.home_content);

        LinearLayout newsItem = helper.getView(R.id.news_item);
        ImageView newsImg = helper.getView(R.id.news_image);
        TextView newsTitle = helper.getView(R.id.news_title);
        RecyclerView iconContent = helper.getView(R.id.recycle_icons);
        RecyclerView images = helper.getView(R.id.home_images);
        ImageView image1 = helper.getView(R.id.image_one);
        // A new three-column grid manager and picture adapter are made on every bind, so the
        // nested grid never keeps the pictures of an entry bound earlier into this holder.
        images.setLayoutManager(new GridLayoutManager(mContext, 3));
        FriendImageAdapter friendImageAdapter = new FriendImageAdapter();
        images.setAdapter(friendImageAdapter);
        // Reset to hidden before the branches below, because a recycled holder may still show the
        // news block or pictures of a previous entry.
        newsItem.setVisibility(View.GONE);
        images.setVisibility(View.GONE);
        image1.setVisibility(View.GONE);
        // 首先判断是不是资讯
        if (item.getTopicInfo() != null) {
            newsItem.setVisibility(View.VISIBLE);
            newsTitle.setText(item.getTopicInfo().getSubTitle() + "");
            content.setText(item.getTopicInfo().getTitle() + "");
            // The topic's default image is a path joined to a fixed host prefix, while the avatar
            // above is loaded from a URL the entity builds itself.
            ImageLoader.loadCenterCrop(mContext, newsImg, "https://cardimg.example"
                    + item.getTopicInfo().getDefaultImage());
        }
        // 是不是一般的文章
        BlogInfo blogInfo = item.getBlogInfo();
        // Checked after the topic info, so when an entry carries both, the post content replaces
        // the topic title in the content view.
        if (blogInfo != null) {
            content.setText(blogInfo.getContent() + "");
            // 判断图片
            if (blogInfo.getResourceList() != null && blogInfo.getResourceList().size() > 0) {
                // Two or more resources go to the grid, e.g. 4 resources give 4 grid cells.
                // Exactly one resource goes to the single image view instead.
                if (blogInfo.getResourceList().size() > 1) {
                    // 说明有多张图片
                    images.setVisibility(View.VISIBLE);
                    image1.setVisibility(View.GONE);
                    friendImageAdapter.setNewData(blogInfo.getResourceList());
                    friendImageAdapter.setOnItemClickListener(new BlogItemClickListener(this, blogInfo));
                } else {
                    // 0 位
                    String imageUrl = blogInfo.getResourceList().get(0).getResourceUrlStr();
                    images.setVisibility(View.GONE);
                    // With a null URL for the only resource, the single image view stays hidden.
                    if (imageUrl != null) {
                        image1.setVisibility(View.VISIBLE);
                        ImageLoader.loadBitmap(mContext, image1, Uri.parse(imageUrl));
                    }
                    image1.setOnClickListener(new BlogImageClickListener(this, blogInfo));
                }
            }

        }

        // The avatar strip also gets a fresh adapter on every bind; when the sender photo list is
        // null, that adapter stays empty, so no avatars from a recycled row remain.
        iconContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ItemAvatarAdapter itemAvatarAdapter = new ItemAvatarAdapter();
        iconContent.setAdapter(itemAvatarAdapter);
        if(item.getSenderPhotoUrl() != null){
            itemAvatarAdapter.setNewData(item.getSenderPhotoUrl());
        }
        // Registers the expand view as a child-click target of the base adapter, so the owner of
        // this adapter handles it through its child click listener with the row position.
        helper.addOnClickListener(R.id.home_expand);
    }

}
