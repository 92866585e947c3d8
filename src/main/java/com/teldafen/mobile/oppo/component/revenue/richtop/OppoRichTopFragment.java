/*
 * Ranking-list fragment that inflates its own layout holding a notice icon and embeds
 * OppoRichTopComponent. After the base view setup, a game-template channel hides the icon. In any
 * other channel the icon opens a notice dialog and the tab indicator is flattened to zero height.
 */
package com.teldafen.mobile.oppo.component.revenue.richtop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldafen.mobile.oppo.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.richtop.ui.RichTopFragment;
import com.yymobile.core.ICoreManagerBase;

/**
 * 主播房间榜单fragment
 */
public class OppoRichTopFragment extends RichTopFragment {

    public ImageView ivNotice;
    /**
     * Created on the first click and then reused, so repeated taps never stack more than one
     * dialog.
     */
    private OppoRichTopDialog mRichTopDialog;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ivNotice is assigned only in createView, so createView must have run before this point.
        if (ICoreManagerBase.getChannelLinkCore() != null && ICoreManagerBase.getChannelLinkCore().isGameTeplate()) {
            ivNotice.setVisibility(View.GONE);
        } else {
            ivNotice.setVisibility(View.VISIBLE);
            ivNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoticeDialog();
                }
            });
            mTab.setIndicatorHeight(0);
        }
    }

    private void showNoticeDialog(){
        if(mRichTopDialog==null){
            mRichTopDialog = new OppoRichTopDialog(getActivity());
        }

        // Showing is skipped while the dialog is already up or the activity is gone or finishing.
        if(!mRichTopDialog.isShowing() && getActivity()!=null && !getActivity().isFinishing()){
            mRichTopDialog.show();
        }
    }

    protected View createView(LayoutInflater inflater,ViewGroup container){
        View view =  inflater.inflate(R.layout.op_fragment_richtop,container,false);
        ivNotice = view.findViewById(R.id.iv_notice);
        return view;
    }

    protected BaseLinkFragment createRichTopComponent(boolean isShowTitle){
        return OppoRichTopComponent.newInstance(isShowTitle);
    }
}
