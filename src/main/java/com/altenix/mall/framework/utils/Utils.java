/*
 * Collects unrelated static helpers: network and login checks, string masking and formatting, date
 * conversions, window and view tweaks, and screen metric logging. Most are pure functions of their
 * arguments. isLogined reads the login flag saved through SharedPreferenceUtils and may open a
 * dialog leading to LoginActivity, and changeWindowAlfa needs the Context to be a BaseActivity.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.app.ui.web.WebViewActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.dialog.DialogUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */

public class Utils {

    /**
     * 判断网络是否连接
     *
     * @param context
     * @return 是否存在活动网络
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Only checks that an active network exists, not that it can reach the internet.
        return activeNetworkInfo != null;
    }

    /**
     * 获取秒级时间戳
     **/
    public static String getTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division drops the milliseconds, e.g. 1700000000999 becomes "1700000000".
        currentTimeMillis = (currentTimeMillis / 1000);
        return String.valueOf(currentTimeMillis);
    }

    // 如果长度不小于11位，只保留前四位和后三位，其他以*替换
    public static String pingjia(String username) {
        // For example "abcdefghijk" (11 chars) becomes "abcd****ijk"; shorter strings come back
        // unchanged, and a null argument throws.
        if (username.length() >= 11) {
            String substring = username.substring(0, 4);
            String substring1 = username.substring
                    (username.length() - 3, username.length());
            return substring + "****" + substring1;
        } else {
            return username;
        }
    }

    /*服务端返回的用户名会 泄漏隐私信息在这里进行处理*/
    public static String getDisplayPhone(String phone) {
        // Masks at any length, so phone needs at least four characters or substring throws;
        // "abcdefgh" gives "abcd*****gh", and with four or five characters the kept ends overlap,
        // e.g. "abcde" gives "abcd*****de".
        String substring = phone.substring(0, 4);

        String substring1 = phone.substring(phone.length() - 2, phone.length());
        return substring + "*****" + substring1;
    }
    //设置窗口的半透明

    public static void changeWindowAlfa(Context context, float alfa) {
        // Throws ClassCastException unless the Context is a BaseActivity.
        BaseActivity activity = (BaseActivity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alfa;//0透明 到1不透明
        activity.getWindow().setAttributes(lp);
    }

    //格式化时间，解析失败时返回空字符串
    public static String formatDate(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads from the start of the string and ignores trailing text, so a value with
            // a time part is cut to its date; invalid or null input lands in the catch.
            return sdf.format(sdf.parse(time));
        } catch (Exception e) {
            return "";
        }
    }

    //判断是否登录
    public static boolean isLogined(final Context context) {
        boolean isLogin = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);

        // The method returns false at once; LoginActivity is started only from the dialog
        // callback, not here.
        if (!isLogin) {
            DialogUtil.showConfirm(context, "请先登录",
                    mCustomDialog -> context.startActivity(new Intent(context, LoginActivity.class)));
        }
        return isLogin;

    }

    //获取关注人的数量
    public static String getFlowCount(int flow) {
        String mResultStr;

        // Exactly 1000 and 10000 match no range and fall to the else branch unchanged. For
        // example, 2500 gives "2千人(关注)", and 25000 gives "2万人(关注)".
        if (flow < 1000) {
            // Negative counts also take this branch. Above 1000 the division truncates, so 9999
            // gives "9千人(关注)".
            mResultStr = flow + "人(关注)";
        } else if (flow > 1000 && flow < 10000) {
            mResultStr = flow / 1000 + "千人(关注)";
        } else if (flow > 10000) {
            mResultStr = flow / 10000 + "万人(关注)";
        } else {
            mResultStr = flow + "人(关注)";
        }
        return mResultStr;

    }

    //根据view或则child从其父容器中移除的问题
    public static void removeViewFromParent(View child) {
        if (child == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) child.getParent();
        if (parent != null) {
            parent.removeView(child);
        }
    }

    //url非空时打开网页

    public static void sildeStart(Context ctx, int position, String url) {
        // position is not read; an empty or null url does nothing.
        if (TextUtils.isEmpty(url))
            return;
        WebViewActivity.start(ctx, url,"");
    }
    // 数字转换为对应的中文
    public static String format(String str) {
        // Only ASCII digits are replaced, one character per digit, e.g. "105" becomes "一零五"; other
        // characters stay as they are.
        for (int i = 0; i < 10; i++)
            str = str
                    .replace((char) (i + '0'), "零一二三四五六七八九".charAt(i));
        return str;
    }
    //double类型数字保留2位小数
    public static String twoDecimal(double d) {
        // Always at least one integer digit and exactly two decimals, e.g. 0.5 gives "0.50" and
        // 3.14159 gives "3.14"; the decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(d);
    }
    //比较两个集合中的元素是否相同(顺序无关!),范型的方式
    public static <T extends Comparable<T>> boolean compare (List<T> a, List<T> b) {
        if (a.size() != b.size()) return false;
        // Sorting happens in place, so both callers' lists are left reordered; elements must be
        // non-null and comparable with each other.
        Collections.sort(a);Collections.sort(b);
        for (int i = 0; i < a.size(); i++) {
            if (!a.get(i).equals(b.get(i))) return false;
        }
        return true;
    }
    // 是否包含数字
    public static boolean isContainNumber(String company) {
        // Matches ASCII digits only.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(company);
        if (m.find()) {
            return true;
        }
        return false;
    }
  //string类型时间转换成对应的时间戳
  public static String dataOne(String time){
      SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
      long lcc = Long.valueOf(0);
      String times = null;
      try {
          Date d;
          d = sdr.parse(time);
          lcc = d.getTime();
          times = String.valueOf(lcc);
          // The millisecond value is cut to its first ten digits to get seconds, e.g.
          // 1700000000123 becomes "1700000000"; on a parse failure the method returns null.
          times = times.substring(0, 10);
      } catch (Exception e) {
          e.printStackTrace();
      }
      return times;
  }
  //获取系统的时间
    public static String getStringDate() {
        Date currentTime = new Date();
        // Formats in the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        return dateString;
    }
    //获取屏幕相关信息
    //获取的为应用可用的显示区域，不包含部分系统装饰（如虚拟按键）的尺寸
   public static void getScreenRelatedInformation(Context context) {
       WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
       if (windowService != null) {
           DisplayMetrics displayMetrics = new DisplayMetrics();
           // The metrics are only logged; nothing is returned to the caller.
           windowService.getDefaultDisplay().getMetrics(displayMetrics);
           Log.d("display","widthPixels = " + displayMetrics.widthPixels + ","
                   + "heightPixels = " + displayMetrics.heightPixels + "\n"
                   + ",densityDpi = " + displayMetrics.densityDpi + "\n"
                   + ",density = " + displayMetrics.density + ","
                   + "scaledDensity = " + displayMetrics.scaledDensity);
       }
   }

   //获取屏幕真实的完整尺寸信息
    public static void getRealScreenRelatedInformation(Context context) {
        WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowService != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowService.getDefaultDisplay().getRealMetrics(displayMetrics);
            Log.d("display","widthPixels = " + displayMetrics.widthPixels + ","
                    + "heightPixels = " + displayMetrics.heightPixels + "\n"
                    + ",densityDpi = " + displayMetrics.densityDpi + "\n"
                    + ",density = " + displayMetrics.density + ","
                    + "scaledDensity = " + displayMetrics.scaledDensity);
        }
    }
}
