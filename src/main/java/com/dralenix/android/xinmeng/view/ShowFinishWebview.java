/*
 * A WebView subclass that shows script-enabled pages, turns two-finger pinches into steps of the
 * app-wide text size, and passes page events on to a JsCallback. When a page finishes,
 * MyWebViewClient runs a script that hands the share link to getShareData, then installs a
 * DisplayFinish. onDraw fires that hook once the content has height, which sets the load-finished
 * flag and calls loadFinish. Page script calls ActionSelectInterface, and each call goes to the
 * JsCallback set by setJsCallback, if there is one. A pinch posts a new size to GlobalConfig and
 * tells the OnGestureListener; setWordSize maps such a size to a text zoom.
 */
package com.dralenix.android.xinmeng.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;


import com.dralenix.android.xinmeng.R;
import com.dralenix.android.xinmeng.app.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

public class ShowFinishWebview extends WebView implements View.OnTouchListener {

    static String TAG = "CustomActionWebView";
    /**
     * Set true only in onDraw and never cleared, so DisplayFinish.after runs at most once per
     * view, even across later page loads.
     */
    private boolean isRendered = false;
    List<String> mActionList = new ArrayList<>();
    private Context mContext;
    WebSettings mWebSettings;

    private OnGestureListener mOnGestureListener;
    GestureDetector gestureDetector;
    /**
     * Finger spacing in pixels when the second finger lands, and at the latest two-finger move;
     * onTouch compares the two on pointer-up to pick the pinch direction.
     */
    private float oldDist;
    private float mNewDist;
    JsCallback mJsCallback;
    private DisplayFinish df;
    /**
     * Becomes true only through the DisplayFinish installed in onPageFinished, and is never reset.
     */
    private boolean isWebviewLoadFinish;
    private String shareUrl;

    /** The page's share link, which its script hands over when loaded; null until then. */
    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isWebviewLoadFinish() {
        return isWebviewLoadFinish;
    }

    public void setDf(DisplayFinish df) {
        this.df = df;
    }

    public interface DisplayFinish {
        void after();
    }

    public interface OnGestureListener {
        void onDoubleClick();

        void onTouchUp();

        void onTouchScaleBegin();

        void onTouchScaleEnd();
    }

    public ShowFinishWebview(Context context) {
        this(context, null);
    }

    public ShowFinishWebview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFinishWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        // The WebView is built on the context passed in, so the page's popups (such as a select's
        // list) have the screen's window to show in.
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void init() {
        // onTouch feeds every event here and returns its result, except the second-finger-down
        // event it consumes itself.
        gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

        });

        mActionList.add("拷贝");
        mActionList.add("搜索");
        mActionList.add("字体大小");
        mActionList.add("收藏");

        initWebSetting();
        setOnTouchListener(this);
        setWebViewClient(new MyWebViewClient());
    }

    public void initWebSetting() {
        // Pages can be inspected remotely only in a debuggable build.
        setWebContentsDebuggingEnabled((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        mWebSettings = getSettings();
        mWebSettings.setSupportZoom(true);
        // Cached copies are used even when expired; the network is used only when nothing is
        // cached.
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mWebSettings.setSupportMultipleWindows(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        linkJSInterface();
    }

    /**
     * Maps a font-size step to a text-zoom percent: 0.8→70, 0.9→75, 1.0→80, 1.3→90, 1.6→95; null
     * is treated as 1.0, giving 80.
     */
    public void setWordSize(Float fontSize) {
        if (fontSize == null) {
            fontSize = 1.0f;
        }
        // Each test unboxes the Float and matches only these exact literals; any other value
        // leaves the current text zoom unchanged.
        if (fontSize == 0.8f) {
            mWebSettings.setTextZoom(70);
        } else if (fontSize == 0.9f) {
            mWebSettings.setTextZoom(75);
        } else if (fontSize == 1.0f) {
            mWebSettings.setTextZoom(80);
        } else if (fontSize == 1.3f) {
            mWebSettings.setTextZoom(90);
        } else if (fontSize == 1.6f) {
            mWebSettings.setTextZoom(95);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // If the page has no element with that id, the script passes an empty string, so
            // shareUrl becomes "" rather than staying null.
            String js = "javascript:var obj = document.getElementById(\"duiba-share-url\"); " +
                    "if(obj == undefined){" +
                    "window.local_obj.getShareData(\"\");" +
                    "}else{" +
                    "window.local_obj.getShareData(obj.getAttribute(\"content\"));" +
                    "};";

            view.loadUrl(js);

            // Runs after every page finish, but the hook can fire only once because isRendered is
            // never cleared.
            setDf(new DisplayFinish() {
                @Override
                public void after() {
                    isWebviewLoadFinish = true;
                    if (mJsCallback != null) {
                        mJsCallback.loadFinish();
                    }
                }
            });
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true for every request means links followed from the page never navigate
            // this view, and nothing here loads them elsewhere.
            return true;

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }


    private void addImageClickListner() {
    }

    ;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Content height stays 0 until the page has been laid out, so the hook waits for a frame
        // with real content.
        int height = getContentHeight();
        if (!isRendered && df != null && height > 0) {
            addImageClickListner();
            df.after();
            isRendered = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        int action = event.getAction();
        // The mask strips the pointer index, so a second finger's down and up events match the
        // POINTER cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2) {
                    // Stops a scrolling parent from taking the pinch as a scroll while two fingers
                    // are down.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    oldDist = spacing(event);
                    mNewDist = oldDist;
                    // Consuming this event keeps it from the gesture detector.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    mNewDist = spacing(event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (oldDist != mNewDist) {
                    // Fingers closing gives true and shrinks the text: oldDist 200, mNewDist 120
                    // gives 80 > 0, so 1.3 steps down to 1.0.
                    boolean isScaleLarge = oldDist - mNewDist > 0;
                    scaleFont(isScaleLarge);
                }
                break;
        }

        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 计算两个手指间的距离
     */
    private float spacing(MotionEvent event) {
        // With fewer than two pointers the spacing is 0.
        if (event.getPointerCount() >= 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return (float) Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    private void scaleFont(boolean isScaleLarge) {
        // With no size set yet, nothing is posted and the listener is not told.
        Float mFontSize = GlobalConfig.getTextSize().getValue();
        if (mFontSize == null) {
            return;
        }
        if (isScaleLarge) {
            //缩小
            if (mFontSize == 0.8f) {
                String strSetFont = getResources().getString(R.string.font_smallest);
            } else if (mFontSize == 0.9f) {
                mFontSize = 0.8f;
                String strSetFont = getResources().getString(R.string.font_small);
            } else if (mFontSize == 1.0f) {
                mFontSize = 0.9f;
                String strSetFont = getResources().getString(R.string.font_standard);
            } else if (mFontSize == 1.3f) {
                mFontSize = 1.0f;
                String strSetFont = getResources().getString(R.string.font_large);
            } else if (mFontSize == 1.6f) {
                mFontSize = 1.3f;
                String strSetFont = getResources().getString(R.string.font_huge);
            }
        } else {
            //放大
            if (mFontSize == 0.8f) {
                mFontSize = 0.9f;
                String strSetFont = getResources().getString(R.string.font_standard);
            } else if (mFontSize == 0.9f) {
                mFontSize = 1.0f;
                String strSetFont = getResources().getString(R.string.font_large);
            } else if (mFontSize == 1.0f) {
                mFontSize = 1.3f;
                String strSetFont = getResources().getString(R.string.font_huge);
            } else if (mFontSize == 1.3f) {
                mFontSize = 1.6f;
                String strSetFont = getResources().getString(R.string.font_larger);
            } else if (mFontSize == 1.6f) {
                // 1.6 is already the largest step, so the size stays 1.6.
                String strSetFont = getResources().getString(R.string.font_largest);
            }
        }
        // The value is posted even when it did not change (at either end, or for a value not in
        // the list), and the listener is always told after posting.
        GlobalConfig.getTextSize().postValue(mFontSize);
        if (mOnGestureListener != null) {
            mOnGestureListener.onTouchScaleEnd();
        }
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.mOnGestureListener = listener;
    }

    /**
     * js调用安卓方法
     */
    private class ActionSelectInterface {
        ShowFinishWebview mContext;

        ActionSelectInterface(ShowFinishWebview c) {
            mContext = c;
        }

        @JavascriptInterface
        public void callback(String url, String txt) {
            if (mJsCallback != null) {
                mJsCallback.onActionClick(url, txt);
            }
        }

        @JavascriptInterface
        public void openImage(String url, int index) {
            if (mJsCallback != null) {
                mJsCallback.openImage(url, index);
            }
        }


        @JavascriptInterface
        public void loadfinish() {
            if (mJsCallback != null) {
                mJsCallback.loadFinish();
            }
        }

        @JavascriptInterface
        public void hrefto(String href, String title) {
            if (mJsCallback != null) {
                mJsCallback.herfTo(href, title);
            }
        }

        @JavascriptInterface
        public void getImgList(String[] arr) {
            if (mJsCallback != null) {
                mJsCallback.getImgList(arr);
            }
        }

        @JavascriptInterface
        public void getShareData(String url) {
            shareUrl = url;
        }

        @JavascriptInterface
        public void onTranslateClick() {
            if (mJsCallback != null) {
                mJsCallback.onTranslateClick();
            }
        }
    }

    /**
     * 连接js，也就是让js能掉用安卓方法
     */
    public void linkJSInterface() {
        // Page script reaches ActionSelectInterface under the names "imagelistner" and "local_obj".
        this.addJavascriptInterface(new ActionSelectInterface(this), "imagelistner");
        this.addJavascriptInterface(new ActionSelectInterface(this), "local_obj");
    }

    /**
     * The page calls these through the JavaScript bridge, which runs them on a WebView background
     * thread. The loadFinish that comes from onDraw runs on the UI thread.
     */
    public interface JsCallback {
        void onActionClick(String action, String txt);

        void openImage(String url, int index);

        void loadFinish();

        void herfTo(String href, String title);

        void getImgList(String[] arr);

        void onTranslateClick();
    }

    public void setJsCallback(JsCallback mJsCallback) {
        this.mJsCallback = mJsCallback;
    }
}
