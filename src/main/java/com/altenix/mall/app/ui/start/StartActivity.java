/*
 * Splash screen that waits two seconds and then opens either the guide screen or the main screen,
 * based on the first-launch flag in shared preferences. While that flag is still true (the default
 * when it was never stored), it first shows a consent dialog whose message links to the user
 * agreement and privacy policy pages. Declining closes the activity, and agreeing starts the same
 * delayed launch. The delayed work runs on a main-looper Handler that onDestroy clears, and
 * initData reads the flag a second time to pick the target.
 */
package com.altenix.mall.app.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.altenix.mall.R;
import com.altenix.mall.app.api.BaseApi;
import com.altenix.mall.app.ui.main.MainActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;

public class StartActivity extends AppCompatActivity {
    /**
     * Bound to the main looper so the delayed launch runs on the UI thread; it holds every
     * callback this activity posts, so onDestroy can drop them all at once.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .keyboardEnable(false)
                .init();

        if (SharedPreferenceUtils.getBooleanData(SPConstant.isFrist, true)){
            SpannableString disagreeText= new SpannableString("不同意");
            disagreeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c2)),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableString agreeText= new SpannableString("同意并继续");
            agreeText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.splash_background)),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            View view = LayoutInflater.from(this).inflate(R.layout.item_tips,null);
            TextView tv_message = view.findViewById(R.id.tv_message);
            SpannableStringBuilder ssb = new SpannableStringBuilder("欢迎使用能能优品网！能能优品网非常重视您的隐私和个人信息保护。在使用前请认真阅读《用户协议》及《隐私政策》，您同意并接受全部条款后方可开始使用能能优品网。");
            // Offsets are character indices into the message: 40 to 46 covers the bracketed
            // user-agreement title and 47 to 53 the bracketed privacy-policy title, end exclusive;
            // editing the text means moving these and the matching ClickableSpan ranges.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.splash_background)),40,46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.splash_background)),47,53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(StartActivity.this, BaseApi.REGISTER);
                }
                // Replaces the default link look so the text keeps the highlight colour and loses
                // the underline.
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(StartActivity.this,R.color.splash_background));
                    ds.setUnderlineText(false);
                }
            }, 40, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(StartActivity.this, BaseApi.PRIVACY);
                }
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(StartActivity.this,R.color.splash_background));
                    ds.setUnderlineText(false);
                }
            }, 47, 53, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_message.setText(ssb);
            // Without LinkMovementMethod the TextView would not pass taps on to the
            // ClickableSpans.
            tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setView(view)
                    .setNegativeButton(disagreeText, (dialog,which)->{
                        dialog.dismiss();
                        finish();
                    })
                    .setPositiveButton(agreeText, (dialog,which)->{
                        // The dialog stays up through the two-second wait and is dismissed only
                        // after initData has started the next screen; if the activity is already
                        // finishing, the callback returns without doing either.
                        mHandler.postDelayed(() -> {
                            if (isFinishing()){
                                return;
                            }
                            initData();
                            dialog.dismiss();
                        },2000);
                    })
                    .setCancelable(false)
                    .create().show();
        }else{
            mHandler.postDelayed(()->{
                if (isFinishing()){
                    return;
                }
                initData();
            },2000);
        }


    }
    @Override
    protected void onDestroy() {
        // Drops the pending delayed launch so it cannot start another screen once this activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        // The flag is read again here rather than passed in; nothing in this class writes it, so
        // after agreeing the guide screen is chosen.
        if (SharedPreferenceUtils.getBooleanData(SPConstant.isFrist, true)) {
            toGuideActivity();
            finish();
        } else {
            toNextActivity();
        }
    }

    /**
     * 是否首次进入
     */
    private void toGuideActivity() {
        startActivity(new Intent(this, GuideActivity.class));
        finish();

    }

    public void toNextActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
