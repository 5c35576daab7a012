/*
 * Routes http navigations in a WebView through a URL builder that attaches the stored appToken,
 * and treats other navigations from the H5 pages as commands to the native app. initWebUrl decides
 * whether a URL passes unchanged, gets its token replaced or appended, or must wait for WebModel
 * to fetch a token first. It then hands the final URL to OnWebClientListener.onH5TokenUrlCallback
 * for loading. Each URL it hands over is also pushed onto mUrlList, a newest-first history keyed
 * by path, which back and isCanBack use alongside the WebView's own history.
 * shouldOverrideUrlLoading maps URL fragments to payment, sharing, login, logout and navigation
 * actions, and clearWebView wipes web data before the screen closes.
 */
package com.altenix.mall.app.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.Utils;
import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.pay.activity.PayOrderActivity;
import com.altenix.mall.app.ui.pay.bean.CommitSucessModel;
import com.altenix.mall.framework.SharePopup;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.dialog.ColorDialog;
import com.altenix.mall.framework.dialog.DialogUtil;
import com.altenix.mall.framework.eventbus.EventBusManager;
import com.altenix.mall.framework.eventbus.EventType;
import com.altenix.mall.framework.net.callback.RxSubscriber;
import com.altenix.mall.framework.net.exception.ResponeThrowable;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.altenix.mall.wxapi.WXManager;

import java.util.ArrayList;
import java.util.List;

public class BaseWebViewClient extends WebViewClient {

    private final static String TAG = "BaseWebViewClient";
    private View titleView;
    OnWebClientListener mOnWebClientListener;
    private BaseActivity mActivity;
    private WebView mWebView;
    /**
     * Newest-first list of URLs given to the listener, created lazily by initUrlList; it stays
     * null until the first recorded URL, and back and isCanBack treat null like a list with one
     * entry.
     */
    private List<String> mUrlList;

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
        // Do not load pages whose certificate could not be verified
        handler.cancel();
    }

    /**
     * The listener is assigned before initWebUrl runs because each branch of initWebUrl calls it,
     * either directly or through getH5Token's onDialogOn.
     */
    public BaseWebViewClient(BaseActivity activity, WebView mWebView, String path, OnWebClientListener onWebClientListener) {
        this.mActivity = activity;
        this.mWebView = mWebView;
        this.mOnWebClientListener = onWebClientListener;
        initWebUrl(path);
    }

    /**
     * With this constructor setOnWebClientListener must be called before any URL is set or page
     * event arrives, since those paths call the listener without a null check.
     */
    public BaseWebViewClient(BaseActivity activity, WebView mWebView) {
        this.mActivity = activity;
        this.mWebView = mWebView;
    }

    public void setUrl(String path) {
        initWebUrl(path);
    }

    public void setOnWebClientListener(OnWebClientListener onWebClientListener) {
        this.mOnWebClientListener = onWebClientListener;
    }


    /**
     * Branches are checked in order: the special-cased host string, then non-app hosts, then
     * logged in with no stored token, then URL already holding the token, then an existing
     * appToken parameter, and otherwise the token is appended.
     */
    public void initWebUrl(String url) {
        Log.i(TAG, "initWebUrl: " + url);
        String strH5Token = getH5Token();
        String retureUrl = "";
        boolean islogin = SharedPreferenceUtils.isLogin();
        // URLs with this host string skip token handling, and because initUrlList also returns
        // early for them they are never recorded in mUrlList.
        if (url.contains("baidu.com")) {
            initUrlList(url);
            mOnWebClientListener.onH5TokenUrlCallback(url);
        } else if (!isAppUrl(url)) {
            // Pages outside the app's own hosts are loaded without the appToken
            initUrlList(url);
            mOnWebClientListener.onH5TokenUrlCallback(url);
        } else if (islogin && TextUtils.isEmpty(strH5Token)) {
            // Nothing is loaded yet; getH5Token fetches and saves a token and then calls
            // initWebUrl again with the same URL, which then reaches one of the later branches.
            getH5Token(url);
        } else if (!TextUtils.isEmpty(strH5Token) && url.contains(strH5Token)) {
            initUrlList(url);
            mOnWebClientListener.onH5TokenUrlCallback(url);
        } else if (url.contains("appToken")) {
            // Replace the existing appToken parameter with the current token
            int tokenStart = url.indexOf("appToken");
            // The parameter ends at the next '&' after its name, or at the end of the URL when it
            // is the last parameter, where indexOf returns -1 and the <= 0 test catches it.
            int tokenEnd = url.indexOf("&", tokenStart);
            if (tokenEnd <= 0) tokenEnd = url.length();
            String substring = url.substring(tokenStart, tokenEnd);

            // Example: ".../p?appToken=old&x=1" with token T gives the substring "appToken=old"
            // and becomes ".../p?appToken=T&x=1"; unlike the append branch, no source parameter is
            // added.
            String newUrl = url.replace(substring, "appToken" + "=" + strH5Token);

            initUrlList(newUrl);
            mOnWebClientListener.onH5TokenUrlCallback(newUrl);
        } else {

            String str = "?appToken=";
            if (url.contains("?"))
                str = "&appToken=";
            // Example: ".../a?b=1" with token T becomes ".../a?b=1&appToken=T&source=and"; ".../a"
            // becomes ".../a?appToken=T&source=and".
            retureUrl = url + (str + strH5Token);
            retureUrl = retureUrl + "&source=and";
            initUrlList(retureUrl);
            mOnWebClientListener.onH5TokenUrlCallback(retureUrl);
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Together with onDialogOff in onPageFinished, this shows the loading dialog for each page
        // load.
        mOnWebClientListener.onDialogOn();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        mOnWebClientListener.onPageFinished(url);
        mOnWebClientListener.onDialogOff();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        Log.i(TAG, "shouldOverrideUrlLoading: " + url);
        // The order list opens in a new WebViewActivity before this screen is finished and its web
        // data wiped.
        if (url.contains("mobile/callback.action")) {
            WebViewActivity.start(mActivity, BaseApi.MYORDERS);
            mActivity.finish();
            clearWebView();
            return true;

        } else if (url.contains("/finishWebView")) {
            mActivity.finish();
            clearWebView();
            return true;
        } else if (url.contains("/back")) {//关到上一个init的
            back();
            return true;
        } else if (url.contains("/tj/token/invalid") && !url.contains("/tj/token/invalid_2") || url.contains("/tj/token/invalid_1")) {
            if (Utils.isLogined(mActivity))
                getH5Token(mUrlList.get(0));
            return true;
        } else if (url.contains("/tj/token/invalid_2?msg=")) {
            Uri uri = Uri.parse(url);
            // The msg query parameter is decoded by getQueryParameter and shown as it arrives.
            String msg = uri.getQueryParameter("msg");
            Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
            return true;
        } else if (url.contains("tel:")) {
            Utils.toCall(mActivity, url);
            return true;

        } else if (url.contains("h5/pages/productDetail/productDetail")) {

            // Product details open in a new WebViewActivity while this page stays.
            WebViewActivity.start(mActivity, url);
            return true;

        } else if (url.contains("/h5/pages/pay/payType")) {

            Uri uri = Uri.parse(url);
            CommitSucessModel model = new CommitSucessModel();
            String price = uri.getQueryParameter("price");
            // Double.parseDouble throws on a missing price (NullPointerException) or a non-numeric
            // one (NumberFormatException), before any activity starts.
            model.setTotalPrice(Double.parseDouble(uri.getQueryParameter("price")));
            String source = uri.getQueryParameter("source");
            String orderId = uri.getQueryParameter("orderId");
            model.setOrderId(orderId);
            // A source of "integral" starts payment with no model and passes the orderId directly
            // with mode 2; any other source passes the model, an empty orderId string and mode 1.
            if (!TextUtils.isEmpty(source) && source.equals("integral")) {

                PayOrderActivity.start(mActivity, null, price, orderId, 2, true);
            } else {
                PayOrderActivity.start(mActivity, model, price, "", 1, true);
            }
            mActivity.finish();
            clearWebView();

            return true;

        } else if (url.contains("/share")) {
            Uri uri = Uri.parse(url);
            String strUrl = uri.getQueryParameter("url");
            // A share link without its page address has nothing to share.
            if (TextUtils.isEmpty(strUrl)) {
                return true;
            }
            if (strUrl.contains("referralGoodsCode")) {

            } else {
                // The referral code is appended only when the shared URL lacks one, for example
                // "...?id=5" becomes "...?id=5&referralGoodsCode=R"; a logged-out user gets an
                // empty value.
                strUrl = strUrl + "&referralGoodsCode=" + (SharedPreferenceUtils.isLogin() ? SharedPreferenceUtils.getUser().getReferralCode() : "");
            }

            String title = uri.getQueryParameter("goodsName");
            String img = uri.getQueryParameter("shareGoodsImg");
            String infos = uri.getQueryParameter("goodsDesc");
            toShare(view, title, infos, img, strUrl);

            return true;
        } else if (url.contains("/inviteFriends")) {
            String strUrl = null;
            String title = "";
            String img = "";
            String infos = "";
            Uri uri = Uri.parse(url);
            strUrl = uri.getQueryParameter("url");
            title = uri.getQueryParameter("goodsName");
            img = uri.getQueryParameter("shareGoodsImg");
            infos = uri.getQueryParameter("goodsDesc");
            if (!TextUtils.isEmpty(strUrl)) {
                // Each literal "undefined" in the shared URL is replaced by the referral code, or
                // removed when logged out; nothing is shared when the url parameter is missing.
                strUrl = strUrl.replace("undefined", SharedPreferenceUtils.isLogin() ? SharedPreferenceUtils.getUser().getReferralCode() : "");
                toShareApp(view, strUrl, title, img, infos);
            }
            return true;


        } else if (url.contains("index") && !url.contains("index.action")) {
            EventBusManager.post(EventType.returnMain);
            return true;

        }
        else if (url.contains("aboutMe") && !url.contains("allMenu.html")) {
            //前往我的
            mActivity.finish();
            clearWebView();
            return true;
        } else if (url.contains("h5/pages/login/login")) {
            // When already logged in the URL is swallowed and nothing happens; otherwise the
            // dialog offers LoginActivity or back().
            if (!SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false)) {
                DialogUtil.showConfirm(mActivity, "请先登录", false, new ColorDialog.OnPositiveListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivity(intent);
                            }
                        }, new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                back();
                            }
                        }
                );
            }

            return true;
        } else if (url.contains("app://logout")) {
            logout();
            return true;
        } else if (url.contains("app://openurl?url=")) {
            Uri uri = Uri.parse(url);
            String userUrl = uri.getQueryParameter("url");
            // Only web addresses go to the browser; a missing address or another scheme opens nothing.
            String scheme = userUrl == null ? null : Uri.parse(userUrl).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                openBrowser(mActivity, userUrl);
            }

            return true;
        } else if (url.contains("my/my")) {
            EventBusManager.post(EventType.returnMain);
            return true;
        } else if (url.contains("classify/classify")) {
            EventBusManager.post(EventType.returnMain);
            return true;
        } else if (url.contains("startApp/startApp")) {
            back();
            return true;
        } else if (url.contains("Regist/Regist")) {
            back();
            return true;
        } else if (url.startsWith("http")) {
            // Any other http(s) link goes through initWebUrl again so the token is attached and
            // the listener loads it.
            initWebUrl(url);
            return true;
        }

        return false;
    }

    /**
     * NEW_TASK lets a non-Activity Context start the intent; if no app can handle the URI,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openBrowser(Context context, String url) {
        // Use the constant ACTION_VIEW from the Intent class
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // Use the Uri class within the Intent class to pull in the desired web address
        Uri uri = Uri.parse(url);
        intent.setData(uri);

        // Set the Intent flags to indicate a new activity will occur
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // Start the new activity
        context.startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void logout() {


        Toast.makeText(mActivity, "退出成功", Toast.LENGTH_SHORT).show();
        // The client id is read before the preferences are cleared and written back afterwards, so
        // it survives logout. Every other stored value, including the login flag and H5 token, is
        // wiped, and isFrist is set to false.
        String clientid = SharedPreferenceUtils.getStringData(SPConstant.clientid, "");
        SharedPreferenceUtils.setBooleanData(SPConstant.ISLOGIN, true);
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, "");
        SharedPreferenceUtils.getSharedPreferences().edit().clear().apply();
        SharedPreferenceUtils.setBooleanData(SPConstant.isFrist, false);

        SharedPreferenceUtils.setStringData(SPConstant.clientid, clientid);
        CookieSyncManager.createInstance(mActivity);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.loadUrl("about:blank");
        mWebView.clearSslPreferences();
        // After wiping web data, the home screen is requested through the event bus, then
        // clearWebView repeats the cleanup and nulls mWebView.
        EventBusManager.post(EventType.showHome);
        mActivity.finish();
        clearWebView();
    }


    private void toShareApp(View view, String utl, String title, String imgUrl, String content) {
        // The popup's flag is passed straight to shareUrl; note that this helper takes the URL
        // first, while toShare takes it last.
        new SharePopup(mActivity, flag -> WXManager.getInstance().shareUrl(mActivity, flag, 0, title, imgUrl, content, utl)).show(view);
    }

    private void toShare(View view, String title, String infos, String img, String strUrl) {

        new SharePopup(mActivity, flag -> WXManager.getInstance().shareUrl(mActivity, flag, 0, title, img, infos, strUrl)).show(view);
    }

    /**
     * Host-screen callbacks: onH5TokenUrlCallback is where the final URL gets loaded, and
     * onDialogOn and onDialogOff bracket page loads and token requests.
     */
    public interface OnWebClientListener {

        void onH5TokenUrlCallback(String url);

        void onDialogOn();

        void onDialogOff();

        void onPageFinished(String url);

        void onError();
    }

    /**
     * On success with a true status, the token is saved and initWebUrl runs again with the same
     * URL. A false status shows the server message in a dialog whose only visible button logs out,
     * and a null result does nothing. A request error hides the loading dialog and closes the
     * screen.
     */
    private void getH5Token(String url) {
        mOnWebClientListener.onDialogOn();
        WebModel.getH5Token(mActivity)
                .subscribe(new RxSubscriber<TokenBean>() {
                    @Override
                    public void onSuccess(TokenBean values) {
                        if (values != null) {
                            if (values.isStatus()) {
                                saveH5Token(values.getData());
                                initWebUrl(url);
                            } else {
                                View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_member, null);
                                TextView tvContent = view.findViewById(R.id.tv_content);
                                TextView tvYes = view.findViewById(R.id.tv_yes);
                                TextView tvNo = view.findViewById(R.id.tv_no);
                                View divider = view.findViewById(R.id.v_view);
                                tvYes.setText("联系我们");
                                tvYes.setVisibility(View.GONE);
                                divider.setVisibility(View.GONE);
                                tvNo.setText("退出登录");
                                tvContent.setText(values.getMessage());
                                // Not cancelable, so the user must tap the logout button to leave
                                // the dialog.
                                final AlertDialog dialog = new AlertDialog.Builder(mActivity)
                                        .setView(view)
                                        .setCancelable(false)
                                        .create();
                                view.findViewById(R.id.tv_yes).setOnClickListener(v1 -> dialog.dismiss());


                                view.findViewById(R.id.tv_no).setOnClickListener(view1 -> {
                                    logout();
                                    dialog.dismiss();

                                });
                                dialog.show();

                            }

                        }
                    }

                    @Override
                    protected void onError(ResponeThrowable ex) {
                        mOnWebClientListener.onDialogOff();
                        mActivity.finish();
                        clearWebView();
                    }
                });
    }

    private void saveH5Token(String h5Token) {
        SharedPreferenceUtils.setStringData(SPConstant.H5TOKEN, h5Token);
    }


    private String getH5Token() {
        // An empty string means no token is stored, and initWebUrl tests for that with
        // TextUtils.isEmpty.
        return SharedPreferenceUtils.getStringData(SPConstant.H5TOKEN, "");
    }

    private static boolean isAppUrl(String url) {
        // URLs with no host, such as relative paths or tel: links, count as app URLs and get token
        // handling; hosts are compared case-insensitively.
        String host = Uri.parse(url).getHost();
        if (host == null) return true;
        return host.equalsIgnoreCase(hostOf(BaseApi.baseHostH5)) || host.equalsIgnoreCase(hostOf(BaseApi.baseHost));
    }

    private static String hostOf(String base) {
        String host = Uri.parse(base).getHost();
        return host != null ? host : Uri.parse("http://" + base).getHost();
    }

    public void setTitle(View title) {
        titleView = title;
    }


    private void initUrlList(String url) {
        if (mUrlList == null)
            mUrlList = new ArrayList<>();

        // The list is created before this early return, so the special-cased host still leaves an
        // empty, non-null list.
        if (url.contains("baidu.com")) return;

        // Newest url goes first; older entries with the same path are dropped
        mUrlList.add(0, url);
        for (int i = 0; i < mUrlList.size(); i++) {
            String urlStr = mUrlList.get(i);
            String urlPrefix = urlStr.substring(0, urlStr.contains("?") ? urlStr.indexOf("?") : urlStr.length());
            for (int j = i + 1; j < mUrlList.size(); j++) {
                String nexxtUrl = mUrlList.get(j);
                String nextPrefix = nexxtUrl.substring(0, nexxtUrl.contains("?") ? nexxtUrl.indexOf("?") : nexxtUrl.length());
                if (urlPrefix.equals(nextPrefix)) {
                    mUrlList.remove(j);
                    // After removal the next element shifts into index j, so j is stepped back to
                    // check it.
                    j--;
                }

            }

        }


    }

    private void clearWebView() {
        // createInstance must run before getInstance, which otherwise throws
        // IllegalStateException. The cookies and web storage cleared here are shared by every
        // WebView in the process.
        CookieSyncManager.createInstance(mActivity);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        WebStorage.getInstance().deleteAllData();
        mWebView.clearHistory();
        mWebView.clearCache(true);
        mWebView.clearFormData();
        mWebView.loadUrl("about:blank");
        mWebView.clearSslPreferences();
        // Once this is null, back() only finishes the activity.
        mWebView = null;
    }

    public void back() {
        try {
            if (mWebView != null) {

                // With more than one recorded URL, mUrlList acts as a stack. The second entry
                // loads directly, without initWebUrl, since it already carries its token, and the
                // first entry is dropped. Pages containing allMenu.html or /index.action close the
                // screen instead.
                if (mUrlList != null && mUrlList.size() > 1) {

                    if (mWebView.getUrl() == null) {
                        clearWebView();
                        mActivity.finish();
                        return;
                    }

                    if (mWebView.getUrl() != null && mWebView.getUrl().contains("allMenu.html")) {

                        clearWebView();
                        mActivity.finish();

                    } else if (mWebView.getUrl() != null && mWebView.getUrl().contains("/index.action")) {

                        clearWebView();
                        mActivity.finish();
                    } else {
                        mWebView.loadUrl(mUrlList.get(1));
                        mUrlList.remove(0);
                    }
                } else {


                    if (mWebView.getUrl() == null) {
                        clearWebView();
                        mActivity.finish();
                        return;
                    }
                    // With one or no recorded URLs, only pages on the special-cased host use the
                    // WebView's own history; any other page closes the screen.
                    if (mWebView.getUrl().contains("baidu.com") && mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        clearWebView();
                        mActivity.finish();
                    }
                }
            } else {
                mActivity.finish();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            mActivity.finish();
        }

    }

    public boolean isCanBack() {
        if (mUrlList != null && mUrlList.size() > 1) {

            return true;
        }
        if (mWebView.getUrl() == null) {
            return false;
        }
        // This returns true only when the current URL contains baseHostH5 and the WebView has
        // history. Example: one recorded URL, an H5-host page and canGoBack true gives true.
        return !mWebView.getUrl().contains(BaseApi.baseHostH5) || !mWebView.canGoBack() ? false : true;
    }
}
