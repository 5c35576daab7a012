// Stand-in for update_app's UpdateAppBean (com.vector.update_app; library not served by any registry
// here): what the update dialog shows and downloads, set through the chained setters the app calls.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    String newVersion;
    String targetPath;
    String apkFileUrl;
    String updateLog;
    HttpManager httpManager;
    boolean hideDialog;
    boolean constraint;

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    /**
     * true: the dialog closes when the download starts; false: it stays and shows the progress.
     */
    public UpdateAppBean setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
        return this;
    }

    /**
     * true: a forced update; the dialog cannot be closed without updating.
     */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    /**
     * The stand-in dialog offers no "ignore this version" choice, so there is nothing to show or hide.
     */
    public UpdateAppBean showIgnoreVersion(boolean showIgnoreVersion) {
        return this;
    }

    /**
     * The stand-in shows the download progress in the dialog only, never in a notification.
     */
    public UpdateAppBean dismissNotificationProgress(boolean dismissNotificationProgress) {
        return this;
    }

    /**
     * The stand-in downloads over whatever network there is.
     */
    public UpdateAppBean setOnlyWifi(boolean onlyWifi) {
        return this;
    }
}
