// Stand-in for the host app's week-star entry: create() builds its view (into the parent, if one is given),
// hide() hides it.
package com.yy.mobile.ui.weekstar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WeekStarController {
    private Activity activity;
    private View view;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void create(ViewGroup parent, Bundle savedInstanceState) {
        TextView star = new TextView(activity);
        star.setText("周星");
        view = star;
        if (parent != null) {
            parent.addView(view);
        }
    }

    public void hide() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public boolean isShowing() {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}
