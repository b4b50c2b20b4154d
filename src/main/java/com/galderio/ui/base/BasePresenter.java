/*
 * Holds its view only weakly, so the presenter does not by itself keep the view alive. It also
 * keeps the owning activity and gives subclasses a shared error handler.
 */
package com.galderio.ui.base;

import com.galderio.util.LogUtils;
import com.galderio.util.UIhelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    /**
     * View接口类型的弱引用
     */
    protected Reference<V> mViewRef;
    public BaseActivity mContext;

    public BasePresenter(BaseActivity context) {
        mContext=context;
    }
    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        // Null before attachView, after detachView or once the view is collected; check
        // isViewAttached first.
        return mViewRef != null ? mViewRef.get() : null;
    }
    /**
     * 统一处理错误
     * @param e
     */
    public void loginError(Throwable e) {
        LogUtils.e(e.getLocalizedMessage());
        UIhelper.stopLoadingDialog();
    }
}
