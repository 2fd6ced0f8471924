// Stand-in for the UMeng share SDK (com.umeng.socialize): share/sign-in options.
package com.umeng.socialize;

public class UMShareConfig {

    /** Ask for a fresh authorisation on each user-info request; the stand-in answers afresh every time anyway. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
