/*
 * Holds the backup options: folder path, old-version retention, system app visibility, auto
 * backup, confirmation, notification and sort order. Values are assembled through the nested
 * Builder. newBuilder(copy) seeds a builder from an existing Setting, so a caller can change one
 * option and build a new object. The fields are public and two of them also have setters, so a
 * Setting can be edited in place after it is built.
 */
package com.hd.backup.apk.data.common;

public class Setting {
    public String pathMainFolder;
    public boolean isKeepOldVersion;
    public boolean isShowSystem;
    public boolean isAutoBackup;
    public boolean isConfirm;
    public boolean isNotify;
    /**
     * An int code for the sort order whose values are defined outside this class. The builder
     * default is 0.
     */
    public int typeSort;

    private Setting(Builder builder) {
        pathMainFolder = builder.pathMainFolder;
        isKeepOldVersion = builder.isKeepOldVersion;
        isShowSystem = builder.isShowSystem;
        isAutoBackup = builder.isAutoBackup;
        isConfirm = builder.isConfirm;
        isNotify = builder.isNotify;
        typeSort = builder.typeSort;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Field-by-field copy. The path String is shared, which is harmless because Strings are
     * immutable.
     */
    public static Builder newBuilder(Setting copy) {
        Builder builder = new Builder();
        builder.pathMainFolder = copy.pathMainFolder;
        builder.isKeepOldVersion = copy.isKeepOldVersion;
        builder.isShowSystem = copy.isShowSystem;
        builder.isAutoBackup = copy.isAutoBackup;
        builder.isConfirm = copy.isConfirm;
        builder.isNotify = copy.isNotify;
        builder.typeSort = copy.typeSort;
        return builder;
    }

    public void setPathMainFolder(String pathMainFolder) {
        this.pathMainFolder = pathMainFolder;
    }

    public void setTypeSort(int typeSort) {
        this.typeSort = typeSort;
    }

    /**
     * Fields that are not set keep their defaults: a null path, false flags and typeSort 0.
     */
    public static final class Builder {
        private String pathMainFolder;
        private boolean isKeepOldVersion;
        private boolean isShowSystem;
        private boolean isAutoBackup;
        private boolean isConfirm;
        private boolean isNotify;
        private int typeSort;

        private Builder() {
        }

        public Builder pathMainFolder(String val) {
            pathMainFolder = val;
            return this;
        }

        public Builder isKeepOldVersion(boolean val) {
            isKeepOldVersion = val;
            return this;
        }

        public Builder isShowSystem(boolean val) {
            isShowSystem = val;
            return this;
        }

        public Builder isAutoBackup(boolean val) {
            isAutoBackup = val;
            return this;
        }

        public Builder isConfirm(boolean val) {
            isConfirm = val;
            return this;
        }

        public Builder isNotify(boolean val) {
            isNotify = val;
            return this;
        }

        public Builder typeSort(int val) {
            typeSort = val;
            return this;
        }


        public Setting build() {
            return new Setting(this);
        }
    }
}
