/*
 * Marker interface with no methods, used to bound IPresenter's view type.
 */
package com.hd.backup.apk.ui.base;

public interface IView {

}
