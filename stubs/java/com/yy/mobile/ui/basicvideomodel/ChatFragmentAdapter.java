// Stand-in for the host app's public chat list adapter: one TextView row in a RelativeLayout per message, its
// margins, padding and background set by setMessageBg.
package com.yy.mobile.ui.basicvideomodel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yymobile.core.channel.ChannelMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatFragmentAdapter extends BaseAdapter {
    protected final Context mContext;
    private final List<ChannelMessage> messages = new ArrayList<>();

    public ChatFragmentAdapter(Context context) {
        mContext = context;
    }

    public void addMessage(ChannelMessage message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChannelMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout row = new RelativeLayout(mContext);
        TextView tv = new TextView(mContext);
        row.addView(tv, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChannelMessage message = getItem(position);
        tv.setText(message.text);
        setMessageBg(message, tv);
        return row;
    }

    public void setMessageBg(ChannelMessage msg, TextView tv) {
    }
}
