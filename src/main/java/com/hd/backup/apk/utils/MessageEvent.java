/*
 * Pairs an action name with an untyped payload for event delivery.
 */
package com.hd.backup.apk.utils;

public class MessageEvent {
    public Object object;
    public String action;

    public MessageEvent(String action, Object object) {
        this.object = object;
        this.action = action;
    }
}
