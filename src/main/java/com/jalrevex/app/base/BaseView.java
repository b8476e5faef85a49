package com.jalrevex.app.base;

/**
 * Callbacks a presenter drives; V is the type of a successful result.
 */
public interface BaseView<V> {

    /**
     * 加载中
     * @param title String
     */
    void ShowLoading(String title);

    /**
     * 加载完成
     */
    void HideLoading();

    /**
     * 请求成功
     * @param v V
     */
    void OnSuccess(V v);

    /**
     * 请求失败
     * @param reason Object
     */
    void OnFail(Object reason);

    /**
     * 错误
     * @param err Throwable
     */
    void OnError(Throwable err);

}
