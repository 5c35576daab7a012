/*
 * Decodes base64 image text, either into a Bitmap in memory or into a file in the shared Pictures
 * folder, which the media scanner is then told about. Both paths first drop a data-URL header
 * through stripPrefix.
 */
package com.altenix.mall.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base64 images: to a Bitmap, or saved as a picture file.
 */
public class Base64Util {

    public interface DonwloadBack {
        void onSucess(File file);

        void onFaild();
    }

    /**
     * A "data:image/...;base64," prefix is skipped.
     */
    public static Bitmap stringToBitmap(String base64) {
        byte[] bytes = Base64.decode(stripPrefix(base64), Base64.DEFAULT);
        // Returns null when the bytes are not an image BitmapFactory can read; text that is not
        // valid base64 throws from decode instead.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the picture to the public Pictures folder and tells the media scanner. The callback
     * runs on the main thread.
     */
    public static void savePicture(Context context, String base64, DonwloadBack donwloadBack) throws IOException {
        Handler handler = new Handler(Looper.getMainLooper());
        byte[] bytes;
        // Bad base64, empty data and a folder that cannot be created each end in onFaild; an error
        // while writing the file is thrown to the caller instead, and no callback fires.
        try {
            bytes = Base64.decode(stripPrefix(base64), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            handler.post(donwloadBack::onFaild);
            return;
        }
        if (bytes.length == 0) {
            handler.post(donwloadBack::onFaild);
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            handler.post(donwloadBack::onFaild);
            return;
        }
        // The name is the current time in milliseconds, and the extension is always .png whatever
        // format the bytes hold.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        handler.post(() -> donwloadBack.onSucess(file));
    }

    private static String stripPrefix(String base64) {
        // For "data:image/png;base64,AAAA" only the text after the first comma, "AAAA", is kept;
        // text that does not start with data: is returned whole.
        return base64.startsWith("data:") && base64.contains(",")
                ? base64.substring(base64.indexOf(',') + 1) : base64;
    }
}
