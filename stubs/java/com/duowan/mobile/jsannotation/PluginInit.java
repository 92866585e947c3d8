// Stand-in for the host app's annotation marking a plug-in's init class (plain: only the type is needed).
package com.duowan.mobile.jsannotation;

public @interface PluginInit {
}
