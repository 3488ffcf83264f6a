/*
 * Carries configuration values parsed from JSON: display flags, identifier strings, a trial
 * length, a version number and a list of promoted entries described by the nested App type. Gson
 * fills the fields by the keys in the @SerializedName annotations. Code that builds an instance
 * goes through Builder, whose build() hands itself to the private constructor. newBuilder(Config)
 * reads each getter back into a fresh Builder, so an existing Config can be changed and rebuilt.
 * Plain getters and setters keep every field mutable after construction.
 */
package com.hd.backup.apk.data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Config {
    /**
     * Gson matches the annotation's key, not the field name, against the JSON, so a field can be
     * renamed without changing parsing, while editing a key string leaves that value unset.
     */
    @SerializedName("isShowInterstitial")
    private boolean isShowInterstitial;

    @SerializedName("isShowBanner")
    private boolean isShowBanner;

    @SerializedName("isShowNative")
    private boolean isShowNative;

    @SerializedName("admob_app_id")
    private String admobAppId;

    @SerializedName("admob_banner_id")
    private String admobBannerId;

    @SerializedName("admob_instertitial_id")
    private String admobInstertitialId;

    @SerializedName("isShowIAP")
    private boolean isShowIAP;

    @SerializedName("likeApp")
    private String likeApp;

    @SerializedName("publisher")
    private String publisher;

    /**
     * No field has an initializer, so a key absent from the JSON leaves booleans false, ints 0,
     * and the strings and list null.
     */
    @SerializedName("trialDay")
    private int trialDay;

    @SerializedName("versionApp")
    private int versionApp;

    @SerializedName("isShowPromotion")
    private boolean isShowPromotion;

    /**
     * The field shares its name with the nested class; in a type position App still means the
     * class, while App used as a value means this field.
     */
    @SerializedName("App")
    private List<App> App;

    /**
     * Takes each value from the Builder; the setters called here only assign, so mixing direct
     * writes with setter calls gives the same result, and any logic later added to a setter would
     * also run here.
     */
    private Config(Builder builder) {
        isShowInterstitial = builder.isShowInterstitial;
        isShowBanner = builder.isShowBanner;
        isShowNative = builder.isShowNative;
        setAdmobAppId(builder.admobAppId);
        setAdmobBannerId(builder.admobBannerId);
        setAdmobInstertitialId(builder.admobInstertitialId);
        setLikeApp(builder.likeApp);
        setPublisher(builder.publisher);
        setTrialDay(builder.trialDay);
        setVersionApp(builder.versionApp);
        setShowIAP(builder.isShowIAP);
        isShowPromotion = builder.isShowPromotion;
        setApp(builder.App);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Booleans, ints and strings carry over as they are, but App receives the same List reference,
     * so adding to or removing from the builder's list also changes the source Config's list.
     */
    public static Builder newBuilder(Config copy) {
        Builder builder = new Builder();
        builder.isShowInterstitial = copy.isShowInterstitial();
        builder.isShowBanner = copy.isShowBanner();
        builder.isShowNative = copy.isShowNative();
        builder.admobAppId = copy.getAdmobAppId();
        builder.admobBannerId = copy.getAdmobBannerId();
        builder.admobInstertitialId = copy.getAdmobInstertitialId();
        builder.likeApp = copy.getLikeApp();
        builder.publisher = copy.getPublisher();
        builder.trialDay = copy.getTrialDay();
        builder.versionApp = copy.getVersionApp();
        builder.isShowIAP = copy.isShowIAP();
        builder.isShowPromotion = copy.isShowPromotion();
        builder.App = copy.getListApp();
        return builder;
    }

    public boolean isShowInterstitial() {
        return isShowInterstitial;
    }

    public void setIsShowInterstitial(boolean isShowInterstitial) {
        this.isShowInterstitial = isShowInterstitial;
    }

    public boolean isShowBanner() {
        return isShowBanner;
    }

    public void setIsShowBanner(boolean isShowBanner) {
        this.isShowBanner = isShowBanner;
    }

    public boolean isShowNative() {
        return isShowNative;
    }

    public void setIsShowNative(boolean isShowNative) {
        this.isShowNative = isShowNative;
    }

    public String getAdmobAppId() {
        return admobAppId;
    }

    public void setAdmobAppId(String admobAppId) {
        this.admobAppId = admobAppId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    public String getAdmobInstertitialId() {
        return admobInstertitialId;
    }

    public void setAdmobInstertitialId(String admobInstertitialId) {
        this.admobInstertitialId = admobInstertitialId;
    }

    public boolean isShowIAP() {
        return isShowIAP;
    }

    public void setShowIAP(boolean showIAP) {
        isShowIAP = showIAP;
    }

    public String getLikeApp() {
        return likeApp;
    }

    public void setLikeApp(String likeApp) {
        this.likeApp = likeApp;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public int getTrialDay() {
        return trialDay;
    }

    public void setTrialDay(int trialDay) {
        this.trialDay = trialDay;
    }

    public int getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(int versionApp) {
        this.versionApp = versionApp;
    }

    public boolean isShowPromotion() {
        return isShowPromotion;
    }

    public void setShowPromotion(boolean showPromotion) {
        isShowPromotion = showPromotion;
    }

    /**
     * Returns the stored list itself, not a copy, and null when neither the JSON nor a Builder
     * supplied one.
     */
    public List<Config.App> getListApp() {
        return App;
    }

    public void setApp(List<Config.App> app) {
        App = app;
    }

    /**
     * Each method stores its value and returns this so calls chain; a value never set stays false,
     * 0 or null in the built Config.
     */
    public static final class Builder {
        private boolean isShowInterstitial;
        private boolean isShowBanner;
        private boolean isShowNative;
        private boolean isShowVideoAds;
        private boolean isShowIAP;
        private boolean isShowPromotion;
        private String  admobAppId;
        private String  admobBannerId;
        private String  admobInstertitialId;
        private String  likeApp;
        private String  publisher;
        private int     trialDay;
        private String  apikey;
        private int     versionApp;
        private List<App> App;

        private Builder() {
        }

        public Builder isShowInterstitial(boolean val) {
            isShowInterstitial = val;
            return this;
        }

        public Builder isShowBanner(boolean val) {
            isShowBanner = val;
            return this;
        }

        public Builder isShowNative(boolean val) {
            isShowNative = val;
            return this;
        }

        public Builder admobAppId(String val) {
            admobAppId = val;
            return this;
        }

        public Builder admobBannerId(String val) {
            admobBannerId = val;
            return this;
        }

        public Builder isShowVideoAds(boolean val) {
            isShowVideoAds = val;
            return this;
        }

        public Builder admobInstertitialId(String val) {
            admobInstertitialId = val;
            return this;
        }

        public Builder likeApp(String val) {
            likeApp = val;
            return this;
        }

        public Builder publisher(String val) {
            publisher = val;
            return this;
        }

        public Builder trialDay(int val) {
            trialDay = val;
            return this;
        }

        public Builder apikey(String val) {
            apikey = val;
            return this;
        }

        public Builder versionApp(int val) {
            versionApp = val;
            return this;
        }

        public Builder isShowIAP(boolean val) {
            isShowIAP = val;
            return this;
        }

        public Builder isShowPromotion(boolean val) {
            isShowPromotion = val;
            return this;
        }

        public Builder App(List<App> val) {
            App = val;
            return this;
        }


        /**
         * Reads the builder's fields at call time, so one builder can produce several Config
         * objects, which then share any App list that was set.
         */
        public Config build() {
            return new Config(this);
        }
    }

    /**
     * One element of the App list, holding text fields and a list of image strings; as in Config,
     * absent keys stay null.
     */
    public static class App {

        @SerializedName("name")
        private String              name;
        @SerializedName("package_name")
        private String              packageName;
        @SerializedName("icon")
        private String              icon;
        @SerializedName("description")
        private String              description;
        @SerializedName("image")
        private List<String>        image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getImage() {
            return image;
        }

        public void setImage(List<String> image) {
            this.image = image;
        }
    }
}
