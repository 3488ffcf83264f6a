/*
 * Presenter contract with takeView and dropView over an IView type.
 */
package com.hd.backup.apk.ui.base;

public interface IPresenter<T extends IView> {
    void takeView(T view);

    void dropView();
}
