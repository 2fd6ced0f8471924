/*
 * Declares eight distinct string constants, TYPE1 to TYPE8, so that code on both sides can refer
 * to the same identifiers.
 */
package com.brirenor.mw.myapplication.utils;

public class BroadcastUtils {

    /**
     * Each value is the package path plus its own field name, so no two constants collide.
     */
    public static final String TYPE1 = "com.brirenor.mw.myapplication.utils.TYPE1";
    public static final String TYPE2 = "com.brirenor.mw.myapplication.utils.TYPE2";
    public static final String TYPE3 = "com.brirenor.mw.myapplication.utils.TYPE3";
    public static final String TYPE4 = "com.brirenor.mw.myapplication.utils.TYPE4";
    public static final String TYPE5 = "com.brirenor.mw.myapplication.utils.TYPE5";
    public static final String TYPE6 = "com.brirenor.mw.myapplication.utils.TYPE6";
    public static final String TYPE7 = "com.brirenor.mw.myapplication.utils.TYPE7";
    public static final String TYPE8 = "com.brirenor.mw.myapplication.utils.TYPE8";


}
