package com.jalrevex.app.base;

/**
 * Holds at most one view. Call detachView when the view goes away and check isBindView before
 * using getView.
 */
public class BasePresenter<V extends BaseView> {

    private V view;

    /**
     * 绑定UI对象
     * @param view V
     */
    public void bindView(V view){
        this.view=view;
    }

    /**
     * 获取UI对象
     * @return V
     */
    protected  V getView(){
        return view;
    }

    /**
     * 解除UI对象绑定
     */
    public void detachView(){
        view=null;
    }

    /**
     * 是否绑定UI对象
     * @return true 绑定 false 未绑定
     */
    public boolean isBindView(){
       return view!=null;
    }
}
