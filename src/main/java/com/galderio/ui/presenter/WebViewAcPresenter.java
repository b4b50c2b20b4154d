/*
 * Configures the view's WebView and loads a given URL into it, applying cache, JavaScript, zoom
 * and layout settings plus custom clients. The WebChromeClient sets the WebView to full height
 * once progress first reaches 90 and gives pop-up windows a child WebView. The WebViewClient
 * answers favicon requests with a bundled empty icon and serves URLs containing "[tag]" from app
 * assets. It keeps navigation inside the WebView except for URLs containing "rechage", which close
 * the activity, and hides the WebView on load errors or auth requests. initData is the only public
 * entry and runs everything through initViews.
 */
package com.galderio.ui.presenter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.galderio.R;
import com.galderio.app.MyApp;
import com.galderio.ui.base.BaseActivity;
import com.galderio.ui.base.BasePresenter;
import com.galderio.ui.ui.WebViewAcView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Objects;

public class WebViewAcPresenter extends BasePresenter<WebViewAcView> {
  /**
   * Subfolder of the files directory used for the Application Cache path; a later call in
   * initViews replaces it with the private "cache" directory.
   */
  private final static String APP_CACHE_DIRNAME = "/webcache";

    public WebViewAcPresenter(BaseActivity mContext) {
        super(mContext);
    }

    public void initData(String url) {
        initViews(url);
    }

    private void initViews(String urls) {
        getView().getMyWeb().getSettings().setDefaultTextEncodingName("utf-8");
        // The URL is loaded before the remaining settings and clients are applied;
        // clearCache(true) also removes cached disk files.
        getView().getMyWeb().loadUrl(urls);
        getView().getMyWeb().clearCache(true);
        //清除历史方法
        getView().getMyWeb().clearHistory();
        //设置缓存模式
        getView().getMyWeb().getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        getView().getMyWeb().getSettings().setDomStorageEnabled(true);// 开启 DOM storage API 功能
        getView().getMyWeb().getSettings().setDatabaseEnabled(true);//开启 database storage API 功能
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + APP_CACHE_DIRNAME;
        getView().getMyWeb().getSettings().setAppCachePath(cacheDirPath);//设置  Application Caches 缓存目录
        getView().getMyWeb().getSettings().setAppCacheEnabled(true);// 开启 Application Caches 功能

        //cache
        WebSettings settings = getView().getMyWeb().getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        //缓存相关
        settings.setDomStorageEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        //支持混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setDatabaseEnabled(true);
        settings.setAllowContentAccess(false);
        settings.setGeolocationEnabled(false);
        // The private "database" directory is used for both the Web SQL database and geolocation
        // database paths.
        String dbPath = mContext.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dbPath);
        settings.setGeolocationDatabasePath(dbPath);

        settings.setAppCacheEnabled(true);
        String appCachePath = mContext.getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Application cache limited to 10 MB (1024*1024*10 bytes).
        settings.setAppCacheMaxSize(1024 * 1024 * 10);

        settings.setAllowFileAccess(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Page text is shown at 80 percent of its normal size.
        settings.setTextZoom(80);//文字缩放比例

        //缩放相关API
        settings.setBuiltInZoomControls(true);//使用内置的缩放机制
        settings.setSupportZoom(true);//支持缩放
        settings.setDisplayZoomControls(false);//不显示默认的缩放控制工具条

        getView().getMyWeb().setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格,为0指滚动条不占用空间,直接覆盖在网页上
        // The transparent background is replaced by the white resource on the next line, so white
        // is what shows.
        getView().getMyWeb().setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));//设置背景色
        getView().getMyWeb().setBackgroundResource(R.color.white);
        WebChromeClient mWebChromeClient = new WebChromeClient() {

            // Makes the height change in onProgressChanged run only once for this client.
            boolean changeLayoutParam = false;

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public boolean onCreateWindow(WebView view,
                                          boolean isDialog,
                                          boolean isUserGesture,
                                          Message resultMsg) {
                // Pop-ups opened by script get a child WebView whose client intercepts every URL
                // by returning true, so the child loads no page itself.
                WebView childView = new WebView(view.getContext());
                childView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            String url) {
                        Uri uri = Uri.parse(url);
                        String aid = uri.getQueryParameter("price");
                        return true;
                    }
                });
                // The message carries a WebViewTransport; setting the child on it and sending the
                // message hands the new window to the WebView, and returning true reports that a
                // window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

                // set the new child window as transport
                transport.setWebView(childView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 90 percent progress or more the WebView height becomes MATCH_PARENT; the cast
                // requires its parent to be a LinearLayout.
                if (newProgress >= 90 && !changeLayoutParam) {
                    // 重新设置高度，显示webview视图。
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getView().getMyWeb().getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    getView().getMyWeb().setLayoutParams(layoutParams);
                    changeLayoutParam = true;
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @Override
            public void onHideCustomView() {
            }
        };

        getView().getMyWeb().setWebChromeClient(mWebChromeClient);
        getView().getMyWeb().setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                //用空图标替代 favicon 请求
                if (!request.isForMainFrame() && Objects.requireNonNull(request.getUrl().getPath()).endsWith("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // String overload: any URL containing /favicon.ico in lower case gets the empty
                // icon, and a failure falls through to the [tag] check.
                if (url.toLowerCase().contains("/favicon.ico")) {
                    try {
                        return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("empty_favicon.ico")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // 带 [tag] 的地址从本地 assets 读取
                if(url.contains("[tag]")) {
                    // The replacement result is opened as an asset path; names ending in "css" are
                    // served as text/css and all others as text/javascript, in UTF-8. Returning
                    // null otherwise lets the WebView fetch normally.
                    String realPath = url.replaceFirst("^http.*[tag]]", "");
                    try {
                        InputStream in = MyApp.getContext().getAssets().open(realPath);
                        String mimeType = "text/javascript";
                        if(realPath.endsWith("css")) {
                            mimeType = "text/css";
                        }
                        return new WebResourceResponse(mimeType, "UTF-8", in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (getView().getMyWeb() != null) {
                    getView().getMyWeb().getSettings().setLoadsImagesAutomatically(true);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing "rechage" closes the activity, and every other URL loads in
                // this same WebView; returning true skips the default handling.
                if (url.contains("rechage")) {
                    mContext.finish();
                } else {
                    view.loadUrl(url);
                }


                return true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame errors hide the WebView, so a failed subresource leaves the page
                // visible.
                if (request.isForMainFrame()) {
                    getView().getMyWeb().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (!request.isForMainFrame()) {
                    Objects.requireNonNull(request.getUrl().getPath());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This callback hides the WebView for any error, with no main-frame check.
                getView().getMyWeb().setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // An HTTP auth request hides the WebView.
                getView().getMyWeb().setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

        });

        // From API 19 images load automatically from the start; on older versions they are held
        // until onPageFinished turns loading on.
        if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
            getView().getMyWeb().getSettings().setLoadsImagesAutomatically(true);
        } else {
            getView().getMyWeb().getSettings().setLoadsImagesAutomatically(false);
        }
    }

}
