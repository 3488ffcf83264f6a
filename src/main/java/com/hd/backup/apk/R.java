package com.hd.backup.apk;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int background_item = 2131034144;

    public static final int bgTab = 2131034148;

    public static final int colorAccent = 2131034167;

    public static final int colorBackground = 2131034168;

    public static final int colorPrimary = 2131034170;

    public static final int colorPrimaryDark = 2131034171;

    public static final int color_background_purchase = 2131034172;

    public static final int color_top = 2131034173;

    public static final int green = 2131034208;

    public static final int grey = 2131034209;

    public static final int opacity_pastel_blue = 2131034252;

    public static final int overlay = 2131034253;

    public static final int red = 2131034262;

    public static final int textview_black = 2131034277;

    public static final int transparent = 2131034280;

    public static final int white = 2131034281;

    private color() {
    }
  }

  public static final class drawable {
    public static final int bg_ad = 2131165274;

    public static final int bg_btn_rate_us = 2131165275;

    public static final int bg_button_native_ads = 2131165276;

    public static final int bg_corner_top = 2131165277;

    public static final int bg_dialog_rate_us = 2131165278;

    public static final int bg_item_app = 2131165279;

    public static final int bg_item_purchase_1 = 2131165280;

    public static final int bg_item_purchase_click = 2131165281;

    public static final int bg_item_purchase_opacity = 2131165282;

    public static final int bg_purchase = 2131165283;

    public static final int bg_sort_condition = 2131165284;

    public static final int bg_start = 2131165285;

    public static final int bg_tab = 2131165286;

    public static final int btn_checked = 2131165292;

    public static final int check_all = 2131165297;

    public static final int ic_back = 2131165325;

    public static final int ic_change_path = 2131165332;

    public static final int ic_change_path_green = 2131165333;

    public static final int ic_close = 2131165334;

    public static final int ic_close_dialog_rate = 2131165335;

    public static final int ic_close_home = 2131165336;

    public static final int ic_launcher_background = 2131165337;

    public static final int ic_purchase_pro = 2131165341;

    public static final int ic_search = 2131165342;

    public static final int ic_setting = 2131165343;

    public static final int ic_share = 2131165344;

    public static final int icon_app_splash = 2131165345;

    public static final int icon_backup_white = 2131165346;

    public static final int icon_delete_white = 2131165347;

    public static final int icon_install = 2131165348;

    public static final int icon_reload_white = 2131165349;

    public static final int icon_share_white = 2131165350;

    public static final int icon_sort = 2131165351;

    public static final int no_ads_512 = 2131165356;

    public static final int tab_indicator_default = 2131165370;

    public static final int tab_indicator_selected = 2131165371;

    public static final int tab_selector = 2131165372;

    public static final int uncheck = 2131165376;

    private drawable() {
    }
  }

  public static final class font {
    public static final int helveticaneue = 2131230720;

    public static final int segoeui = 2131230721;

    private font() {
    }
  }

  public static final class id {
    public static final int action_search = 2131296319;

    public static final int action_setting = 2131296320;

    public static final int ad_advertiser = 2131296324;

    public static final int ad_app_icon = 2131296325;

    public static final int ad_body = 2131296326;

    public static final int ad_call_to_action = 2131296327;

    public static final int ad_headline = 2131296328;

    public static final int ad_media = 2131296329;

    public static final int ad_stars = 2131296330;

    public static final int backupProgressbar = 2131296349;

    public static final int btnBack = 2131296366;

    public static final int btnBackup = 2131296367;

    public static final int btnCancel = 2131296368;

    public static final int btnChangePath = 2131296369;

    public static final int btnClear = 2131296370;

    public static final int btnClose = 2131296371;

    public static final int btnExit = 2131296372;

    public static final int btnInstall = 2131296373;

    public static final int btnMore = 2131296374;

    public static final int btnOk = 2131296375;

    public static final int btnPrivacyOptions = 2131296376;

    public static final int btnPurchase = 2131296377;

    public static final int btnSearch = 2131296378;

    public static final int btnSetting = 2131296379;

    public static final int btnShare = 2131296380;

    public static final int btnSort = 2131296381;

    public static final int btnStartBasic = 2131296382;

    public static final int btnSubmitRate = 2131296383;

    public static final int changePath = 2131296395;

    public static final int checkbox = 2131296396;

    public static final int edtSearch = 2131296451;

    public static final int imageView = 2131296500;

    public static final int inforSub = 2131296505;

    public static final int ivAppIcon = 2131296510;

    public static final int ivClose = 2131296511;

    public static final int ivDelete = 2131296512;

    public static final int ivIcon = 2131296513;

    public static final int ivIconApp = 2131296514;

    public static final int ivIconAppBackup = 2131296515;

    public static final int ivIconPurchase = 2131296516;

    public static final int ivReload = 2131296517;

    public static final int ivSelectAll = 2131296518;

    public static final int ivShare = 2131296519;

    public static final int layoutAutoBackup = 2131296525;

    public static final int layoutBannerAds = 2131296526;

    public static final int layoutBottom = 2131296527;

    public static final int layoutDialog = 2131296528;

    public static final int layoutInputText = 2131296529;

    public static final int layoutItem = 2131296530;

    public static final int layoutLoading = 2131296531;

    public static final int layoutMain = 2131296532;

    public static final int layoutNativeAds = 2131296533;

    public static final int layoutParentAutoBackup = 2131296534;

    public static final int layoutPrivacyOptions = 2131296535;

    public static final int layoutProgress = 2131296536;

    public static final int layoutSearch = 2131296537;

    public static final int layoutSetting = 2131296538;

    public static final int layoutSortCondition = 2131296539;

    public static final int llAsk = 2131296549;

    public static final int llBackup = 2131296550;

    public static final int llDelete = 2131296551;

    public static final int llItemPurchase = 2131296552;

    public static final int llReload = 2131296553;

    public static final int llSelectAll = 2131296554;

    public static final int llShare = 2131296555;

    public static final int progressBar = 2131296598;

    public static final int progressBar2 = 2131296599;

    public static final int radioGroup = 2131296603;

    public static final int ratingBar = 2131296604;

    public static final int rbDateAsending = 2131296606;

    public static final int rbDateDescending = 2131296607;

    public static final int rbNameAsending = 2131296608;

    public static final int rbNameDescending = 2131296609;

    public static final int rbSizeAsending = 2131296610;

    public static final int rbSizeDescending = 2131296611;

    public static final int rclItemPurchase = 2131296612;

    public static final int recyclerView = 2131296614;

    public static final int recyclerViewAppList = 2131296615;

    public static final int relativeLayout = 2131296616;

    public static final int rlInfo = 2131296622;

    public static final int rvAppList = 2131296623;

    public static final int swAutoBackup = 2131296686;

    public static final int swConfirm = 2131296687;

    public static final int swKeepOldVersion = 2131296688;

    public static final int swNoti = 2131296689;

    public static final int swShowSystem = 2131296690;

    public static final int swiperefresh = 2131296691;

    public static final int tabDots = 2131296692;

    public static final int tabLayout = 2131296693;

    public static final int tvAppName = 2131296733;

    public static final int tvArchived = 2131296734;

    public static final int tvBuy = 2131296735;

    public static final int tvChangePath = 2131296736;

    public static final int tvConfirm = 2131296737;

    public static final int tvContentConfirm = 2131296738;

    public static final int tvContentKeepOldVersion = 2131296739;

    public static final int tvContentNoti = 2131296740;

    public static final int tvContentShowSystem = 2131296741;

    public static final int tvCount = 2131296742;

    public static final int tvCountWhenSearch = 2131296743;

    public static final int tvDate = 2131296744;

    public static final int tvDesPurchase = 2131296745;

    public static final int tvInstalled = 2131296746;

    public static final int tvKeepOldVersion = 2131296747;

    public static final int tvLabel = 2131296748;

    public static final int tvLoadingAds = 2131296749;

    public static final int tvMessage = 2131296750;

    public static final int tvName = 2131296751;

    public static final int tvNameAppBackup = 2131296752;

    public static final int tvNamePurchase = 2131296753;

    public static final int tvNameScreen = 2131296754;

    public static final int tvNoData = 2131296755;

    public static final int tvNoti = 2131296756;

    public static final int tvPath = 2131296757;

    public static final int tvPercent = 2131296758;

    public static final int tvPrice = 2131296759;

    public static final int tvPublisher = 2131296760;

    public static final int tvRatio = 2131296761;

    public static final int tvSelect = 2131296762;

    public static final int tvShowSystem = 2131296763;

    public static final int tvSize = 2131296764;

    public static final int tvSizeAppBackup = 2131296765;

    public static final int tvTerms = 2131296766;

    public static final int tvTime = 2131296767;

    public static final int tvTitle = 2131296768;

    public static final int tvVersion = 2131296769;

    public static final int tvWarningSub = 2131296770;

    public static final int view = 2131296781;

    public static final int view1 = 2131296782;

    public static final int view2 = 2131296783;

    public static final int viewpager = 2131296790;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_confirm = 2131492892;

    public static final int activity_loading_ads = 2131492893;

    public static final int activity_main = 2131492894;

    public static final int activity_purchase = 2131492895;

    public static final int activity_setting = 2131492896;

    public static final int activity_splash = 2131492897;

    public static final int dialog_rate_us = 2131492920;

    public static final int fragment_list_app = 2131492922;

    public static final int fragment_purchase = 2131492923;

    public static final int item_app = 2131492928;

    public static final int item_purchase = 2131492929;

    public static final int layout_large_native_ads = 2131492930;

    public static final int layout_small_native_ads = 2131492931;

    public static final int promotion_app_detail = 2131492940;

    public static final int promotion_dialog = 2131492941;

    public static final int promotion_item_image = 2131492942;

    private layout() {
    }
  }

  public static final class menu {
    public static final int menu_tool_bar = 2131558400;

    private menu() {
    }
  }

  public static final class mipmap {
    public static final int ic_app = 2131623936;

    public static final int ic_launcher = 2131623938;

    public static final int ic_launcher_foreground = 2131623939;

    public static final int ic_launcher_round = 2131623940;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int all_permissions_denied_feedback = 2131755036;

    public static final int app_name = 2131755038;

    public static final int archived = 2131755040;

    public static final int bachup_apk_susscess = 2131755041;
    public static final int backup_failed = 2131755186;

    public static final int back_up = 2131755042;

    public static final int cancel = 2131755051;

    public static final int cancel_at_anytime = 2131755052;

    public static final int check = 2131755056;

    public static final int choose_email = 2131755058;

    public static final int close = 2131755059;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131755061;

    public static final int com_google_firebase_crashlytics_version_control_info = 2131755062;

    public static final int confirm = 2131755081;

    public static final int copy_file_to_folder_app_success = 2131755082;

    public static final int copy_multi_file_to_folder_app_success = 2131755083;

    public static final int default_web_client_id = 2131755086;

    public static final int delete = 2131755087;

    public static final int delete_file_to_folder_app_success = 2131755088;

    public static final int delete_multi_file_to_folder_app_success = 2131755089;

    public static final int exit = 2131755092;

    public static final int firebase_database_url = 2131755098;

    public static final int gcm_defaultSenderId = 2131755099;

    public static final int go_premium = 2131755100;

    public static final int google_api_key = 2131755101;

    public static final int google_app_id = 2131755102;

    public static final int google_crash_reporting_api_key = 2131755103;

    public static final int google_storage_bucket = 2131755104;

    public static final int infor_subcription = 2131755106;

    public static final int infor_subcription_no_tried = 2131755107;

    public static final int installed = 2131755108;

    public static final int load_data = 2131755112;

    public static final int loading_ads = 2131755113;

    public static final int message_backup = 2131755114;

    public static final int message_delete = 2131755115;

    public static final int message_dialog_rate = 2131755116;

    public static final int message_exit_app = 2131755117;

    public static final int message_rate_5_stars = 2131755118;

    public static final int messege_choose_file_backup = 2131755119;

    public static final int messege_choose_file_delete = 2131755120;

    public static final int month3 = 2131755121;

    public static final int month6 = 2131755122;

    public static final int monthly = 2131755123;

    public static final int no = 2131755134;

    public static final int no_app_archived = 2131755135;

    public static final int no_app_installed = 2131755136;

    public static final int nothing = 2131755137;

    public static final int notification_content_text = 2131755138;

    public static final int notification_content_title = 2131755139;

    public static final int notify_no_apk = 2131755140;

    public static final int permission_rationale_message = 2131755146;

    public static final int permission_rationale_settings_button_text = 2131755147;

    public static final int permission_rationale_title = 2131755148;

    public static final int premium_feature = 2131755149;

    public static final int premium_feature_description = 2131755150;

    public static final int premium_message = 2131755151;

    public static final int privacy_options = 2131755152;

    public static final int privacy_options_content = 2131755153;

    public static final int project_id = 2131755154;

    public static final int rate = 2131755155;

    public static final int ratio = 2131755156;

    public static final int recommend_rate_app = 2131755157;

    public static final int reload = 2131755158;

    public static final int remove_ads = 2131755159;

    public static final int remove_ads_descreption = 2131755160;

    public static final int search = 2131755161;

    public static final int select_all = 2131755163;

    public static final int select_folder = 2131755164;

    public static final int setting = 2131755165;

    public static final int share = 2131755166;

    public static final int share_file_apk = 2131755167;

    public static final int share_file_faild = 2131755168;

    public static final int share_file_success = 2131755169;

    public static final int start_basic = 2131755170;

    public static final int start_with_trial = 2131755171;

    public static final int str_continue = 2131755173;

    public static final int subscribe = 2131755174;

    public static final int terms_and_conditions = 2131755175;

    public static final int title_backup = 2131755177;

    public static final int title_delete = 2131755178;

    public static final int title_exit_app = 2131755179;

    public static final int title_rate = 2131755180;

    public static final int unselect_all = 2131755181;

    public static final int upgrade = 2131755182;

    public static final int welcome = 2131755183;

    public static final int yearly = 2131755184;

    public static final int yes = 2131755185;

    private string() {
    }
  }

  public static final class style {
    public static final int AppTheme = 2131820551;

    public static final int Base_Widget_Design_TabLayout = 2131820737;

    public static final int SCBSwitch = 2131820776;

    public static final int Transperent = 2131820929;

    private style() {
    }
  }

  public static final class xml {
    public static final int filepaths = 2131951617;

    private xml() {
    }
  }
}
