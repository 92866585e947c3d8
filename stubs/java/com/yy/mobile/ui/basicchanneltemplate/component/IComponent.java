// Stand-in for the host template's component type.
package com.yy.mobile.ui.basicchanneltemplate.component;

public interface IComponent {
    boolean onBackPressed();
}
