/*
 * Shows a user's company cards in a RecyclerView followed by one trailing add-card row, so there
 * is always one row more than the card list holds. The last row gets view type 1 and an
 * AddCardViewHolder; every other row gets type 0 and a CompanyCardViewHolder. Each card is styled
 * by whether its CompanyInfo is an experience card, and it shows a checked badge when its merchant
 * number equals merchantSysNo. Taps reach the single itemClickListener field through
 * CompanyCardClickListener and AddCardClickListener, which read that field at tap time.
 */
package com.soldavel.visitcard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ConvertUtils;
import app.common.ImageLoader;
import com.soldavel.visitcard.listener.OnItemClickListener;
import com.soldavel.visitcard.model.CompanyInfo;
import com.bluestone.bondai.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CompanyCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CompanyInfo> companyInfos;
    /**
     * Package-visible so the click listener classes in this package can read it. While it is null,
     * taps are ignored.
     */
    OnItemClickListener itemClickListener;
    /**
     * Merchant number of the selected card; the card whose CompanyInfo has the same number shows
     * the checked badge.
     */
    private int merchantSysNo;
    private int color = Color.parseColor("#987749");

    public CompanyCardAdapter(int merchantSysNo) {
        this.merchantSysNo = merchantSysNo;
    }

    public void setCompanyInfos(List<CompanyInfo> list) {
        // Stores the list by reference. A null or empty list still leaves the add-card row.
        this.companyInfos = list;
        notifyDataSetChanged();
    }

    public void setMerchantSysNo(int merchantSysNo) {
        this.merchantSysNo = merchantSysNo;
        // Rebinds every row so the checked badge moves to the card that matches the new number.
        notifyDataSetChanged();
    }


    public CompanyInfo getItem(int position) {
        // Valid only for card positions 0 to size-1. The add-card row has no CompanyInfo behind
        // it.
        return companyInfos.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // the last item is the "add card" entry
        if (position == getItemCount() - 1) {
            // With 3 cards getItemCount is 4, so position 3 gets type 1; with no cards, position 0
            // is the add row.
            return 1;
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_company_card, viewGroup, false);
            return new CompanyCardViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_add, viewGroup, false);
            return new AddCardViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only card rows are bound here; the add-card row's content comes from its layout.
        if (getItemViewType(position) == 0) {
            CompanyInfo companyInfo = companyInfos.get(position);
            CompanyCardViewHolder cardViewHolder = (CompanyCardViewHolder) holder;


            ImageLoader.loadWithPlaceholder(cardViewHolder.context,cardViewHolder.avatarIv,companyInfo.getAvatarFullUrl(), R.mipmap.avatar_default);
            Drawable drawer = null;
            // Experience cards use the first background and phone icon with the brown text colour.
            // All others use the second set with white text.
            if (companyInfo.isExperience()) {
                drawer = cardViewHolder.context.getResources().getDrawable(R.drawable.ic_phone_1);
                cardViewHolder.cardLayout.setBackgroundResource(R.drawable.ic_card_1);
                cardViewHolder.usernameTv.setTextColor(color);
                cardViewHolder.positionTv.setTextColor(color);
                cardViewHolder.phoneTv.setTextColor(color);
                cardViewHolder.companyTv.setTextColor(color);
            } else {
                drawer = cardViewHolder.context.getResources().getDrawable(R.drawable.ic_phone_2);
                cardViewHolder.cardLayout.setBackgroundResource(R.drawable.ic_card_2);
                cardViewHolder.usernameTv.setTextColor(Color.WHITE);
                cardViewHolder.positionTv.setTextColor(Color.WHITE);
                cardViewHolder.phoneTv.setTextColor(Color.WHITE);
                cardViewHolder.companyTv.setTextColor(Color.WHITE);
            }
            // Puts the phone icon to the left of the number, with 5dp of padding converted to
            // pixels for the screen density.
            cardViewHolder.phoneTv.setCompoundDrawablesWithIntrinsicBounds(drawer, null, null, null);
            cardViewHolder.phoneTv.setCompoundDrawablePadding(ConvertUtils.dip2px(cardViewHolder.context, 5));
            cardViewHolder.usernameTv.setText(companyInfo.getUserFullName());
            cardViewHolder.positionTv.setText(companyInfo.getPosition());
            cardViewHolder.phoneTv.setText(companyInfo.getCellPhone());
            cardViewHolder.companyTv.setText(companyInfo.getCompanyName());

            // Both branches set visibility, so a recycled holder never keeps the badge from an
            // earlier card.
            if (companyInfo.getMerchantSysNo() == merchantSysNo) {
                cardViewHolder.checkedTv.setVisibility(View.VISIBLE);
            } else {
                cardViewHolder.checkedTv.setVisibility(View.GONE);
            }

            // Tags the card view with its adapter position. CompanyCardClickListener hands this
            // view to the item listener, which can read the position back with getTag.
            cardViewHolder.cardLayout.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the add entry: null or 0 cards give 1, and 5 cards give 6.
        return (companyInfos == null || companyInfos.size() == 0) ? 1 : companyInfos.size() + 1;
    }

    class CompanyCardViewHolder extends RecyclerView.ViewHolder {

        Context context;

        LinearLayout cardLayout;
        CircleImageView avatarIv;
        TextView usernameTv;
        TextView positionTv;
        TextView phoneTv;
        TextView checkedTv;
        TextView companyTv;

        public CompanyCardViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            cardLayout = itemView.findViewById(R.id.ll_bg);
            avatarIv = itemView.findViewById(R.id.user_avatar);
            usernameTv = itemView.findViewById(R.id.tv_username);
            positionTv = itemView.findViewById(R.id.tv_position);
            phoneTv = itemView.findViewById(R.id.tv_phone);
            checkedTv = itemView.findViewById(R.id.tv_checked);
            companyTv = itemView.findViewById(R.id.tv_company);

            // Attached once per holder, not on each bind. It looks up the adapter's listener only
            // when tapped, so setOnItemClickListener may be called after the views exist.
            cardLayout.setOnClickListener(new CompanyCardClickListener(this, CompanyCardAdapter.this));
        }
    }

    class AddCardViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        Context context;

        public AddCardViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            textView = itemView.findViewById(R.id.tv_add);

            textView.setOnClickListener(new AddCardClickListener(this, CompanyCardAdapter.this));
        }
    }
}
