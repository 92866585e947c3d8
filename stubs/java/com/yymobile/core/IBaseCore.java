// Stand-in for the host app's core type.
package com.yymobile.core;

public interface IBaseCore {
}
