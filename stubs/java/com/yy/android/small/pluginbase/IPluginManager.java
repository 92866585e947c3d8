// Stand-in for the host app's plug-in manager type (plain: only the type is needed).
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
