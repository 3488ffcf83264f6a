package com.hd.backup.apk.ui.base;

import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the running subscription. dropView detaches the view and then
 * lets the subclass release what it holds.
 */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    protected V view;
    protected Disposable disposable;

    @Override
    public void takeView(V view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
        releaseResource();
    }

    protected boolean isViewAvailable() {
        return view != null;
    }

    protected abstract void releaseResource();
}
