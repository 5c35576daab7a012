/*
 * Static helpers shared by screens: network and login checks, phone masking and dialing, date and
 * timestamp formatting, number formatting and list comparison. Most of them stand alone. toCall
 * goes through a permission request to the private call method, and isLogined shows a confirm
 * dialog that opens LoginActivity. Several helpers cast the given Context to BaseActivity, so they
 * need a BaseActivity caller.
 */
package com.altenix.mall.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.altenix.mall.app.ui.login.activity.LoginActivity;
import com.altenix.mall.framework.base.BaseActivity;
import com.altenix.mall.framework.dialog.ActionSheetDialog;
import com.altenix.mall.framework.dialog.ColorDialog;
import com.altenix.mall.framework.dialog.DialogUtil;
import com.altenix.mall.framework.utils.PermissionUtil;
import com.altenix.mall.framework.utils.SPConstant;
import com.altenix.mall.framework.utils.SharedPreferenceUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils
{
    /**
     * 判断网络是否连接
     */
    
    public static boolean isNetworkConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Only checks that an active network is reported; it does not query
        // NetworkInfo.isConnected.
        return ni != null;
    }
    
    /**
     * 获取时间戳
     */
    
    public static String getTime(){
        String returnTime = "";
        long time = System.currentTimeMillis() / 1000;// 获取系统时间的10位的时间戳
        returnTime = String.valueOf(time);
        return returnTime;
    }
    
    /**
     * @param pingjia 手机号
     * @return 长度不少于11位时返回中间隐藏的手机号, 否则返回原值
     */
    
    public static String pingjia(String pingjia){
        // Keeps the first four and last three characters, so an 11-character input has its four
        // middle characters replaced by ****; longer inputs lose more middle characters than the
        // four stars show.
        if(pingjia.length()>=11){
            String fronts = pingjia.substring(0, 4);
            String stars = "****";
            String afters = pingjia.substring(pingjia.length() - 3, pingjia.length());
            return fronts + stars + afters;

        }else {
            return pingjia;
        }
      
        }

    
    
    /**
     * Keeps the first four and last two characters around five stars; the input needs at least
     * four characters, or substring throws.
     */
    public static String getDisplayPhone(String str){
        String fronts = str.substring(0, 4);
        String stars = "*****";
        String afters = str.substring(str.length() - 2, str.length());
        return fronts + stars + afters;
    }
    
    /**
     * 调整窗口透明度
     *
     * @param context
     * @param bgAlpha 透明度
     */
    
    public static void changeWindowAlfa(Context context, float bgAlpha){
        // The cast requires context to be a BaseActivity; an alpha below 1 dims the whole window,
        // and 1 restores it.
        BaseActivity cusActivity = (BaseActivity) context;
        WindowManager.LayoutParams lp = cusActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        cusActivity.getWindow().setAttributes(lp);
    }
    
    /**
     * 格式化时间的方法
     */
    
    public static String formatDate(String date){
        // Parsing and then reformatting normalizes the text to yyyy-MM-dd. parse reads only a
        // leading date, so a trailing time is dropped, and any parse failure returns an empty
        // string.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try{
            date = dateFormat.format(dateFormat.parse(date));
            return date;
        }catch(Exception e){
        }
        return "";
    }
    
    //是否登录

    public static boolean isLogined(final Context contex){
        boolean isLogin = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
        if(!isLogin){
            // The flag is returned at once; the dialog only offers a way to LoginActivity and does
            // not change the result.
            DialogUtil.showConfirm(contex, "请先登录", dialog -> {
                contex.startActivity(new Intent(contex, LoginActivity.class));
            });
        }
        return isLogin;
    }
    
    public static boolean isLogined(final Context contex, ColorDialog.OnNegativeListener listener){
        boolean isLogin = SharedPreferenceUtils.getBooleanData(SPConstant.ISLOGIN, false);
        if(!isLogin){
            // Same check, but the extra listener reacts to the dialog's negative button.
            DialogUtil.showConfirm(contex, "请先登录", false, dialog -> {
                contex.startActivity(new Intent(contex, LoginActivity.class));
            }, listener);
        }
        return isLogin;
    }
    
    /**
     * 拨号
     * 当SDK版本不低于23 时 申请运行时权限
     *
     * @param context Activity 需要用Activity来调用
     * @param phone String 电话号码
     */
    public static void toCall(Activity context,String phone){
        // From API 23 the call needs a runtime permission; if it is refused, nothing happens.
        if(Build.VERSION.SDK_INT >= 23){
            PermissionUtil.requestCallPhone(new PermissionUtil.RequestPermission(){
                @Override
                public void onRequestPermissionSuccess(){
                    call(context,phone);
                }
    
                @Override
                public void onRequestPermissionFailed(){
                    
                }
            },new RxPermissions(context));
        }else {
            call(context,phone);
        }
    }
    
    private static void call(Context context,String phonenum){
        // phonenum is expected as a scheme and a number joined by a colon, such as tel: followed
        // by digits. The part after the first colon is shown in the title, while the whole string
        // becomes the ACTION_CALL URI.
        String[] call = phonenum.split(":");
        if(call.length<2){
            ((BaseActivity) context).showError("获取电话失败！");
            return;
        }
        new ActionSheetDialog(context)
                .builder()
                .setTitle("是否拨打客服电话:" + call[1])
                .addSheetItem("拨打", ActionSheetDialog.SheetItemColor.Red,
                        which -> {
                            Intent intent =
                                    new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse(phonenum);
                            intent.setData(data);
                            context.startActivity(intent);
                        })
                .show();
    }
    
    /**
     * 获取关注人数
     */
    public static String getFlowCount(int number){
        String count;
        // Below 1000 the number is printed as is. 1001 to 9999 are counted in thousands and values
        // above 10000 in ten thousands, so 2500 gives "2千人(关注)". Exactly 1000 and 10000 reach
        // the last branch and print unchanged.
        if(number<1000){
            count=number+"人(关注)";
        }else if(number>1000&&number<10000){
            count=(number/1000)+"千人(关注)";
        }else if(number>10000){
            count=(number/10000)+"万人(关注)";
        }else {
            count=number+"人(关注)";
        }
        return count;
    }
    
    /**
     * 将view从其父布局中移除
     *
     * @param view 需要删除的view
     */
    public static void removeViewFromParent(View view){
        if(view == null){
            return;
        }
        ViewGroup parent = (ViewGroup) view
                .getParent();
        if(parent != null){
            parent.removeView(view);
        }
    }
    /**
     * 阿拉伯数字转中文数字
     * @param str 8908.90
     * @return 八九零八.九零
     */
    public static String format(String str) {
        String smallCase = "0123456789";
        String bigCase = "零一二三四五六七八九";
        for (int i = 0; i < smallCase.length(); i++) {
            // Each pass maps one ASCII digit to the Chinese numeral at the same index; other
            // characters, such as the decimal point, stay unchanged.
            str = str.replace(smallCase.charAt(i), bigCase.charAt(i));
        }
        return str;
    }
    public static String twoDecimal(double money){
        // Always prints two decimals and at least one integer digit, so 3.456 becomes 3.46 and 0.5
        // becomes 0.50. It uses half-even rounding and the default locale's decimal separator.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(money);
    }
    
    /**
     * 将两个列表排序后逐项比较是否相同
     */
    public static <T extends Comparable<T>>boolean compare(List<T> oldLists, List<T> newLists) {
        if(oldLists.size() != newLists.size()){
            return false;
        }
        // Both lists are sorted in place, so callers see their own lists reordered and must pass
        // modifiable lists. Sizes are checked first, so lists of different sizes return false
        // without being sorted.
        Collections.sort(oldLists);
        Collections.sort(newLists);
        for (int i = 0; i < oldLists.size(); i++) {
            if(!oldLists.get(i).equals(newLists.get(i))){
                return false;
            }
        }
        return true;
    }
    public static boolean isContainNumber(String company) {
        // Matches any single ASCII digit anywhere in the string.
        Pattern p = Pattern.compile("[0-9]");
        //定义一个Matcher用来做匹配
        Matcher m = p.matcher(company);
        //Matcher的find()方法是部分匹配，查找输入串中与模式匹配的子串
        return m.find();
    }
    public static String dataOne(String time){
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        String times=null;
        try {
            date = sdr.parse(time);
            String stf = String.valueOf(date.getTime());
            // getTime gives milliseconds, which is 13 digits for present-day times, so keeping the
            // first 10 yields seconds. A parse failure leaves the result null.
            times=stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }
    public static String getStringDate() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Formats in the default time zone and locale.
        String dateString = formatter.format(currentTime);
        return dateString;
    }



}
