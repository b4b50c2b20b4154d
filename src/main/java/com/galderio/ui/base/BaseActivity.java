/*
 * Base for the app's activities that pairs each screen with a presenter of type T attached to view
 * V. Creation runs through fixed hooks in order: init, then presenter creation and attach, content
 * view, binding with EventBus and immersion setup, and finally initView, initData and
 * initListener. onDestroy undoes the EventBus registration, the immersion bar, the AppManager
 * entry and the presenter attachment. Subclasses supply the layout id and the presenter, and
 * createPresenter may return null.
 */
package com.galderio.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.galderio.app.MyApp;
import com.galderio.util.AppManager;
import com.galderio.util.UIhelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity {

    protected T mPresenter;

    protected ImmersionBar mImmersionBar;

    /**
     * 保存Activity到栈中
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.activities.add(this);
        // init runs before the presenter exists and before setContentView, so it can't use views
        // or mPresenter.
        init();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // Unchecked cast: the subclass must itself implement V, or later calls through the
            // presenter's view fail with ClassCastException.
            mPresenter.attachView((V) this);
        }
        setContentView(provideContentViewId());
        // Must follow setContentView because ButterKnife.bind looks up views in the content just
        // set.
        initConfig();
        initView();
        initData();
        initListener();
    }

    public void init() {
    }

    /**
     * 初始化沉浸式
     */
    private void initConfig() {
        ButterKnife.bind(this);
        // EventBus register throws unless the class has a @Subscribe method, which onEventRefresh
        // supplies.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }

    }

    public void initView() {
    }


    public void initData() {
    }

    public void initListener() {
    }

    public boolean isImmerseBar() {
        //默认开启
        return true;
    }

    protected abstract int provideContentViewId();

    protected abstract T createPresenter();

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any loading dialog still showing when the screen leaves the foreground.
        UIhelper.stopLoadingDialog();
    }

    public void darkImmerseFontColor() {
        // No effect when isImmerseBar returned false, since the bar was never created.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * Activity 接收处理Event的方法
     *
     * @param msg
     */
    @Subscribe
    public void onEventRefresh(Message msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();  //在BaseActivity里销毁
        }

        AppManager.getAppManager().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the toolbar Home/Up item but still passes the item on to super.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    public void jumpToActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * 强制隐藏输入法键盘
     */
    protected void hideSoftInput() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制显示输入法键盘
     */
    protected void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }


}
