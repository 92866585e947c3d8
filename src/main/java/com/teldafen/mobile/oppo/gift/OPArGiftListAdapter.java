/*
 * Binds ArAmountInfo rows for the AR gift amount list into a custom layout, reusing recycled views
 * through an ArAmountItemViewHolder stored as the view tag. Each row falls into one of three
 * states: an amount of -1 shows only centered description text, a locked amount shows the lock
 * icon with dimmed colors, and an open amount shows the number in white.
 */
package com.teldafen.mobile.oppo.gift;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldafen.mobile.oppo.R;
import com.yy.mobile.ui.gift.ArGiftListAdapter;

/**
 * 用于换状态
 */
public class OPArGiftListAdapter extends ArGiftListAdapter {

    public OPArGiftListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArAmountItemViewHolder viewHolder;
        // A fresh view builds its holder once and stores it as the tag, while a recycled view
        // reuses that holder. Each state below must therefore set every property another state may
        // have changed.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.op_ar_gift_amount_list_item, parent, false);
            viewHolder = new ArAmountItemViewHolder();
            viewHolder.amountTextView = convertView.findViewById(R.id.tv_amount);
            viewHolder.lockImageView = convertView.findViewById(R.id.iv_lock);
            viewHolder.descriptionTextView = convertView.findViewById(R.id.tv_description);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ArAmountItemViewHolder) convertView.getTag();
        }
        ArAmountInfo amountInfo = (ArAmountInfo) getItem(position);
        // A null item leaves the recycled view showing whatever row it held before.
        if (amountInfo != null) {
            viewHolder.descriptionTextView.setText(amountInfo.description);
            if (amountInfo.amount == -1) {
                // GONE removes both views from the layout, unlike the INVISIBLE used for locked
                // rows.
                viewHolder.amountTextView.setVisibility(View.GONE);
                viewHolder.lockImageView.setVisibility(View.GONE);
                viewHolder.amountTextView.setText("");
                viewHolder.descriptionTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.descriptionTextView.setGravity(Gravity.CENTER);
                // getDimensionPixelSize already converts to pixels, so the size is passed with
                // COMPLEX_UNIT_PX to avoid scaling it twice.
                viewHolder.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(com.yy.mobile.plugin.pluginunionlive.R.dimen.long_text_tips_fnt));
            } else {
                if (amountInfo.isLock) {
                    // INVISIBLE keeps the amount's layout space while the lock icon shows.
                    viewHolder.amountTextView.setVisibility(View.INVISIBLE);
                    viewHolder.lockImageView.setVisibility(View.VISIBLE);
                    viewHolder.amountTextView.setTextColor(mContext.getResources().getColor(R.color.op_gift_white_p40));
                    viewHolder.descriptionTextView.setTextColor(mContext.getResources().getColor(R.color.op_gift_white_p40));
                    convertView.setBackgroundResource(R.color.transparent);

                } else {
                    viewHolder.amountTextView.setVisibility(View.VISIBLE);
                    viewHolder.lockImageView.setVisibility(View.GONE);
                    // For example, an amount of 99 shows the text 99 with the lock icon hidden.
                    viewHolder.amountTextView.setText(String.valueOf(amountInfo.amount));
                    viewHolder.amountTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.descriptionTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                    convertView.setBackgroundResource(R.color.transparent);
                }
                viewHolder.descriptionTextView.setGravity(Gravity.LEFT);
                viewHolder.descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelSize(com.yy.mobile.plugin.pluginunionlive.R.dimen.short_text_navigation_fnt));
            }
        }
        return convertView;
    }
}
