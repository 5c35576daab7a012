// Stand-in for update_app's UpdateDialogFragment (com.vector.update_app; library not served by any
// registry here): shows the new version and its log; the update button downloads the APK through the
// bean's HttpManager, shows the progress and then opens the system installer on the file.
package com.vector.update_app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Reads its bean from the arguments under the key update_dialog_values and builds its views in
 * code. The update button downloads straight from the fragment through the bean's HttpManager,
 * shows the progress on the button's text and then starts the installer. For a forced update the
 * dialog cannot be cancelled and has no close text.
 */
public class UpdateDialogFragment extends DialogFragment {

    private UpdateAppBean mUpdateApp;
    private Button mUpdateButton;

    public static UpdateDialogFragment newInstance(Bundle args) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The app passes null: nobody is told when the dialog is closed. */
    public UpdateDialogFragment setUpdateDialogFragmentListener(UpdateDialogFragmentListener listener) {
        // The listener is dropped here, unlike the library's dialog, which keeps it and tells it
        // when the dialog is cancelled.
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUpdateApp = (UpdateAppBean) getArguments().getSerializable("update_dialog_values");
        setCancelable(!mUpdateApp.constraint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = inflater.getContext();
        int padding = dp(16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("新版本 " + mUpdateApp.newVersion);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        ScrollView logScroll = new ScrollView(context);
        TextView log = new TextView(context);
        log.setText(mUpdateApp.updateLog);
        log.setTextColor(Color.parseColor("#666666"));
        log.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        log.setPadding(0, padding, 0, padding);
        logScroll.addView(log);
        root.addView(logScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)));

        mUpdateButton = new Button(context);
        mUpdateButton.setText("升级");
        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download(v.getContext().getApplicationContext());
            }
        });
        root.addView(mUpdateButton);

        if (!mUpdateApp.constraint) {
            TextView close = new TextView(context);
            close.setText("关闭");
            close.setTextColor(Color.parseColor("#999999"));
            close.setGravity(Gravity.CENTER);
            close.setPadding(0, dp(12), 0, 0);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(close);
        }
        return root;
    }

    private void download(final Context appContext) {
        String url = mUpdateApp.apkFileUrl;
        String fileName = Uri.parse(url).getLastPathSegment();
        if (mUpdateApp.hideDialog) {
            dismiss();
        }
        mUpdateApp.httpManager.download(url, mUpdateApp.targetPath, fileName, new HttpManager.FileCallback() {
            @Override
            public void onProgress(float progress, long total) {
                mUpdateButton.setText("下载中 " + (int) (progress * 100) + "%");
            }

            @Override
            public void onBefore() {
                mUpdateButton.setEnabled(false);
                mUpdateButton.setText("下载中");
            }

            @Override
            public void onResponse(final File file) {
                mUpdateButton.setEnabled(true);
                mUpdateButton.setText("安装");
                mUpdateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        install(appContext, file);
                    }
                });
                install(appContext, file);
            }

            @Override
            public void onError(String error) {
                mUpdateButton.setEnabled(true);
                mUpdateButton.setText("重新下载");
                Toast.makeText(appContext, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The type of the listener the app sets (always null); no member of it is called.
     */
    public interface UpdateDialogFragmentListener {
    }
}
