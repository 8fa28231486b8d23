/*
 * Keeps one view reference: attachView sets it, detachView clears it, and the base screens call
 * detachView on teardown.
 */
package com.jalmelio.JalmeLioShop.base;

/** Holds the attached view; presenters check isViewAttached() before each request. */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
