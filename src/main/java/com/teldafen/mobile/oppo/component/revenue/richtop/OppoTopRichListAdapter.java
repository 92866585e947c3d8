/*
 * Turns one list of RichTopInfo into numbered text rows for a ListView. The constructor picks the
 * list once, and every adapter method then reads only that list.
 */
package com.teldafen.mobile.oppo.component.revenue.richtop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yymobile.core.richtop.RichTopInfo;

import java.util.List;

/**
 * Rows of the room's rich-top list, "rank. nick contribution": the contribution rank, or the gift rank when
 * showGift is set.
 */
public class OppoTopRichListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<RichTopInfo> mInfos;

    public OppoTopRichListAdapter(Context context, List<RichTopInfo> infos, List<RichTopInfo> giftInfos, boolean showGift) {
        mContext = context;
        // The list not chosen is dropped, so switching between contribution and gift ranks needs a
        // new adapter; a null chosen list makes getCount throw.
        mInfos = showGift ? giftInfos : infos;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public RichTopInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is cast back to TextView, which works because simple_list_item_1's root
        // is a TextView.
        TextView row = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        RichTopInfo info = getItem(position);
        // Position 0 of a user "amy" with contribution 520 reads "1. amy  520", with two spaces
        // before the number.
        row.setText((position + 1) + ". " + info.nick + "  " + info.contribution);
        return row;
    }
}
