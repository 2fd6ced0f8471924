package com.brirenor.mw.myapplication.reponse;

/**
 * One fan of getFollowUser: the same row as a followed user (AttentionInfo).
 */
public class FansBean extends AttentionInfo {
}
