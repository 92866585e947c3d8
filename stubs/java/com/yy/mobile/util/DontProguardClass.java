// Stand-in for the host app's keep annotation (plain: only the type is needed).
package com.yy.mobile.util;

public @interface DontProguardClass {
}
