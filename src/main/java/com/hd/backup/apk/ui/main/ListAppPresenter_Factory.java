/*
 * Supplies ListAppPresenter instances for dependency injection: get builds a new presenter on each
 * call through newInstance, while create hands out one shared factory.
 */
package com.hd.backup.apk.ui.main;

import dagger.internal.Factory;

public final class ListAppPresenter_Factory implements Factory<ListAppPresenter> {
    @Override
    public ListAppPresenter get() {
        return newInstance();
    }

    public static ListAppPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ListAppPresenter newInstance() {
        return new ListAppPresenter();
    }

    /**
     * The holder class defers building the shared factory until create is first called.
     */
    private static final class InstanceHolder {
        private static final ListAppPresenter_Factory INSTANCE = new ListAppPresenter_Factory();
    }
}
