/*
 * Holds the action names carried in MessageEvent.action. Each value equals its constant name, so
 * receivers can match events by calling equals on these constants.
 */
package com.hd.backup.apk.utils;

public class EventBusAction {
    public static final String CLOSE_LOADING_ADS = "CLOSE_LOADING_ADS";
    public static final String UPDATE_SKU_LIST = "UPDATE_SKU_LIST";
    public static final String SHOW_APK_SEARCH = "SHOW_APK_SEARCH";
    public static final String CLOSE_SEARCH_VIEW = "CLOSE_SEARCH_VIEW";
    public static final String UPDATE_PURCHASE = "UPDATE_PURCHASE";
    public static final String RELOAD_DATA = "RELOAD_DATA";
    public static final String UPDATE_COUNT = "UPDATE_COUNT";
}
