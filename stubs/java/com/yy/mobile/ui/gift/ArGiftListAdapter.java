// Stand-in for the host app's AR gift amount list adapter base: its rows' data and view holder.
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class ArGiftListAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    private final List<ArAmountInfo> data = new ArrayList<>();

    public ArGiftListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<ArAmountInfo> amounts) {
        data.clear();
        data.addAll(amounts);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ArAmountInfo {
        public int amount;
        public String description;
        public boolean isLock;

        public ArAmountInfo(int amount, String description, boolean isLock) {
            this.amount = amount;
            this.description = description;
            this.isLock = isLock;
        }
    }

    public static class ArAmountItemViewHolder {
        public TextView amountTextView;
        public ImageView lockImageView;
        public TextView descriptionTextView;
    }
}
