package com.brirenor.mw.myapplication.ui.activity.banglist;

/**
 * Row type of BangListActivity's unused header adapter; no fields are read.
 */
public class bangListBean {
}
