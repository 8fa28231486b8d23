/*
 * Contract for a screen: show or hide loading, report errors with a code, and supply an
 * AutoDispose converter.
 */
package com.jalmelio.JalmeLioShop.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    //显示加载
    void showLoading();

    //隐藏加载
    void hideLoading();

    //显示错误信息
    void onError(String code, Throwable throwable);

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
