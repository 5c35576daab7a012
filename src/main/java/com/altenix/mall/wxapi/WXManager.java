/*
 * Wraps WeChat OpenSDK calls to share text, web pages and images to a chat or the timeline and to
 * start login authorization. One lazily created instance holds the IWXAPI; each send path calls
 * register first if no API exists yet. shareUrl downloads an optional thumbnail on a new thread
 * and sends from that thread, while the other methods send on the caller's thread.
 */
package com.altenix.mall.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.altenix.mall.framework.utils.L;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 *
 * 微信分享登录管理类
 */
public class WXManager {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance without
     * locking on every call.
     */
    private static volatile WXManager instance;
    private IWXAPI api;

    private WXManager() {
    }

    public static WXManager getInstance() {
        if (instance == null) {
            synchronized (WXManager.class) {
                if (instance == null) {
                    instance = new WXManager();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void register(Context ctx) {
        // Writes through the static instance; each call creates and registers a new API object,
        // replacing the old one.
        instance.api = WXAPIFactory.createWXAPI(ctx, APP_ID, true);
        instance.api.registerApp(APP_ID);
    }

    public void shareText(Context ctx, boolean haoyou, String content) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        // The same string is both the shared text and the message description.
        msg.description = content;
        shareTo(ctx, haoyou, msg);
    }

    public void shareUrl(final Context ctx, final boolean isHaoyou, int item, final String title, final String imgUrl, final String decr, final String webpageUrl) {
        L.e("webShare --- tit:" + title + "  imgUrl:" + imgUrl + " 描述：" + decr + " web地址：" + webpageUrl);

        final WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = decr;

        // Runs off the caller's thread because GetLocalOrNetBitmap does network I/O; if the URL is
        // empty or the download fails, the page is shared without a thumbnail.
        Runnable runImg = new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(imgUrl)) {
                    Bitmap source = GetLocalOrNetBitmap(imgUrl);
                    if (source != null) {
                        // The thumbnail is scaled to 120 by 120, ignoring the source's aspect
                        // ratio.
                        Bitmap bmp = Bitmap.createScaledBitmap(source, 120, 120, true);
                        msg.setThumbImage(bmp);
                        bmp.recycle();
                    }
                }
                shareTo(ctx, isHaoyou, msg);
            }
        };
        new Thread(runImg).start();
    }


    private void shareTo(Context ctx, boolean haoyou, WXMediaMessage msg) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // haoyou true sends to a chat session, false to the timeline.
        req.scene = haoyou ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (instance.api == null) {
            register(ctx);
        }
        instance.api.sendReq(req);
    }

    /**
     * 获取网络图片
     *
     * @param imageUri
     * @return
     */
    public static Bitmap GetLocalOrNetBitmap(String imageUri) {
        Bitmap bitmap = null;
        try {
            // Only strings containing "http" are fetched; anything else, such as a file path,
            // returns null, as do I/O errors and undecodable bytes.
            if (imageUri.contains("http")) {

                // Blocks on the network, so it must run off the main thread, as shareUrl arranges.
                BufferedInputStream in = new BufferedInputStream(new URL(imageUri).openStream(), 1 * 1024);

                final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                BufferedOutputStream out = new BufferedOutputStream(dataStream, 1 * 1024);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                // Flushing pushes the buffered tail into dataStream before its bytes are read.
                out.flush();

                byte[] data = dataStream.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {

        byte[] b = new byte[1 * 1024];

        int read ;
        // Copies in 1 KB chunks until read returns -1 at end of stream.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * 分享图片信息
     *
     * @param bmp
     * @param haoyou
     */
    public void shareImg(Context ctx, Bitmap bmp, boolean haoyou) {
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is 120 by 150, and the caller's bitmap is recycled afterwards, so it must
        // not be used after this call.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 120, 150, true);
        bmp.recycle();
        msg.thumbData = bitmapToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = haoyou ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        if (instance.api == null) {
            register(ctx);
        }
        instance.api.sendReq(req);
    }

    private byte[] bitmapToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Compression must come before recycle, since a recycled bitmap can't be compressed.
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 微信登录授权
     */
    public void wxLogin(Context ctx) {

        if (instance.api == null) {
            register(ctx);
        }
        // 判断是否安装微信客户端
        if (instance.api.isWXAppInstalled() == false) {
            Toast.makeText(ctx, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // send oauth request
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; state is a fixed string sent with
        // the request.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        instance.api.sendReq(req);
    }

}
