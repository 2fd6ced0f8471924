// Stand-in for the UMeng common SDK (com.umeng.commonsdk): accepts the calls and does nothing.
package com.umeng.commonsdk;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }
}
