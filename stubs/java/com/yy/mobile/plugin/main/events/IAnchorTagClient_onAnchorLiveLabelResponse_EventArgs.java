// Stand-in for the host app's event: the anchor's live label arrived.
package com.yy.mobile.plugin.main.events;

public class IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs {
    public final String label;

    public IAnchorTagClient_onAnchorLiveLabelResponse_EventArgs(String label) {
        this.label = label;
    }
}
