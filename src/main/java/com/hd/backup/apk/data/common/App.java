/*
 * Describes one installed application by its label, icon, package, version, size, date, source APK
 * path and system and selection flags. Instances are created through the nested Builder, either
 * empty or seeded from an existing App with newBuilder(copy). Every field stays mutable through
 * setters, so the selection flag can be toggled on an existing object. getApksPath derives the
 * output location of an .apks bundle from the source path.
 */
package com.hd.backup.apk.data.common;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.FileUtils;
import com.hd.backup.apk.utils.AppConstant;

import java.io.File;

public class App {
    private String appName;
    private Drawable appIcon;
    private String appPackageName;
    private String versionNameApp;
    private long size;
    private long date;
    private boolean isSelected;
    private String sourceDir;
    private boolean isSystem;


    /**
     * The private constructor copies the builder's state, so later changes to the builder do not
     * affect an App that has already been built.
     */
    private App(Builder builder) {
        appName = builder.appName;
        appIcon = builder.appIcon;
        appPackageName = builder.appPackageName;
        versionNameApp = builder.versionNameApp;
        size = builder.size;
        date = builder.date;
        isSelected = builder.isSelected;
        sourceDir = builder.sourceDir;
        isSystem = builder.isSystem;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies every field into a fresh builder so one value can be changed without touching the
     * original. The Drawable is the same object, not a duplicate.
     */
    public static Builder newBuilder(App copy) {
        Builder builder = new Builder();
        builder.appName = copy.appName;
        builder.appIcon = copy.appIcon;
        builder.appPackageName = copy.appPackageName;
        builder.versionNameApp = copy.versionNameApp;
        builder.size = copy.size;
        builder.date = copy.date;
        builder.isSelected = copy.isSelected;
        builder.sourceDir = copy.sourceDir;
        builder.isSystem = copy.isSystem;
        return builder;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getVersionNameApp() {
        return versionNameApp;
    }

    public void setVersionNameApp(String versionNameApp) {
        this.versionNameApp = versionNameApp;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSourceDir() {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir) {
        this.sourceDir = sourceDir;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    /**
     * Takes the file name of sourceDir, removes every ".apk" occurrence and appends ".apks" under
     * the apks folder. For example, "/data/app/x/base.apk" becomes PATH_APKS_FOLDER +
     * "/base.apks". Because replace strips all matches, "a.apk.apk" also ends up as "a.apks". A
     * null sourceDir makes new File throw NullPointerException.
     */
    public String getApksPath() {
        return AppConstant.PATH_APKS_FOLDER + "/" + FileUtils.getFileName(new File(sourceDir)).replace(".apk", "") + ".apks";
    }

    /**
     * Fields that are never set keep Java defaults: null strings and icon, zero size and date, and
     * false flags.
     */
    public static final class Builder {
        private String appName;
        private Drawable appIcon;
        private String appPackageName;
        private String versionNameApp;
        private long size;
        private long date;
        private boolean isSelected;
        private String sourceDir;
        private boolean isSystem;

        private Builder() {
        }

        public Builder appName(String val) {
            appName = val;
            return this;
        }

        public Builder appIcon(Drawable val) {
            appIcon = val;
            return this;
        }

        public Builder appPackageName(String val) {
            appPackageName = val;
            return this;
        }

        public Builder versionNameApp(String val) {
            versionNameApp = val;
            return this;
        }

        public Builder size(long val) {
            size = val;
            return this;
        }

        public Builder date(long val) {
            date = val;
            return this;
        }

        public Builder isSelected(boolean val) {
            isSelected = val;
            return this;
        }

        public Builder sourceDir(String val) {
            sourceDir = val;
            return this;
        }

        public Builder isSystem(boolean val) {
            isSystem = val;
            return this;
        }

        public App build() {
            return new App(this);
        }
    }
}
