package butterknife.runtime;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int alpha = 2130903083;

    public static final int font = 2130903354;

    public static final int fontProviderAuthority = 2130903356;

    public static final int fontProviderCerts = 2130903357;

    public static final int fontProviderFetchStrategy = 2130903359;

    public static final int fontProviderFetchTimeout = 2130903360;

    public static final int fontProviderPackage = 2130903361;

    public static final int fontProviderQuery = 2130903362;

    public static final int fontStyle = 2130903364;

    public static final int fontVariationSettings = 2130903365;

    public static final int fontWeight = 2130903366;

    public static final int ttcIndex = 2130903802;

    private attr() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034250;

    public static final int notification_icon_bg_color = 2131034251;

    public static final int ripple_material_light = 2131034264;

    public static final int secondary_text_default_material_light = 2131034266;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131100397;

    public static final int compat_button_inset_vertical_material = 2131100398;

    public static final int compat_button_padding_horizontal_material = 2131100399;

    public static final int compat_button_padding_vertical_material = 2131100400;

    public static final int compat_control_corner_material = 2131100401;

    public static final int compat_notification_large_icon_max_height = 2131100402;

    public static final int compat_notification_large_icon_max_width = 2131100403;

    public static final int notification_action_icon_size = 2131100511;

    public static final int notification_action_text_size = 2131100512;

    public static final int notification_big_circle_margin = 2131100513;

    public static final int notification_content_margin_start = 2131100514;

    public static final int notification_large_icon_height = 2131100515;

    public static final int notification_large_icon_width = 2131100516;

    public static final int notification_main_column_padding_top = 2131100517;

    public static final int notification_media_narrow_margin = 2131100518;

    public static final int notification_right_icon_size = 2131100519;

    public static final int notification_right_side_padding_top = 2131100520;

    public static final int notification_small_icon_background_padding = 2131100521;

    public static final int notification_small_icon_size_as_large = 2131100522;

    public static final int notification_subtext_size = 2131100523;

    public static final int notification_top_pad = 2131100524;

    public static final int notification_top_pad_large_text = 2131100525;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165357;

    public static final int notification_bg = 2131165358;

    public static final int notification_bg_low = 2131165359;

    public static final int notification_bg_low_normal = 2131165360;

    public static final int notification_bg_low_pressed = 2131165361;

    public static final int notification_bg_normal = 2131165362;

    public static final int notification_bg_normal_pressed = 2131165363;

    public static final int notification_icon_background = 2131165364;

    public static final int notification_template_icon_bg = 2131165366;

    public static final int notification_template_icon_low_bg = 2131165367;

    public static final int notification_tile_bg = 2131165368;

    public static final int notify_panel_notification_icon_bg = 2131165369;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 2131296310;

    public static final int action_divider = 2131296312;

    public static final int action_image = 2131296313;

    public static final int action_text = 2131296321;

    public static final int actions = 2131296322;

    public static final int async = 2131296344;

    public static final int blocking = 2131296355;

    public static final int chronometer = 2131296398;

    public static final int forever = 2131296470;

    public static final int icon = 2131296493;

    public static final int icon_group = 2131296494;

    public static final int info = 2131296504;

    public static final int italic = 2131296508;

    public static final int line1 = 2131296543;

    public static final int line3 = 2131296544;

    public static final int normal = 2131296573;

    public static final int notification_background = 2131296575;

    public static final int notification_main_column = 2131296576;

    public static final int notification_main_column_container = 2131296577;

    public static final int right_icon = 2131296620;

    public static final int right_side = 2131296621;

    public static final int tag_transition_group = 2131296704;

    public static final int tag_unhandled_key_event_manager = 2131296705;

    public static final int tag_unhandled_key_listeners = 2131296706;

    public static final int text = 2131296708;

    public static final int text2 = 2131296709;

    public static final int time = 2131296717;

    public static final int title = 2131296718;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361807;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131492934;

    public static final int notification_action_tombstone = 2131492935;

    public static final int notification_template_custom_big = 2131492936;

    public static final int notification_template_icon_group = 2131492937;

    public static final int notification_template_part_chronometer = 2131492938;

    public static final int notification_template_part_time = 2131492939;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131755172;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131820825;

    public static final int TextAppearance_Compat_Notification_Info = 2131820826;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131820827;

    public static final int TextAppearance_Compat_Notification_Time = 2131820828;

    public static final int TextAppearance_Compat_Notification_Title = 2131820829;

    public static final int Widget_Compat_NotificationActionContainer = 2131821003;

    public static final int Widget_Compat_NotificationActionText = 2131821004;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] ColorStateListItem = {
        16843173, 16843551, 16844359, 2130903083, 2130903422
    };

    public static final int ColorStateListItem_alpha = 3;

    public static final int ColorStateListItem_android_alpha = 1;

    public static final int ColorStateListItem_android_color = 0;

    public static final int ColorStateListItem_android_lStar = 2;

    public static final int ColorStateListItem_lStar = 4;

    public static final int[] FontFamily = {
        2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903362, 2130903363
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int[] FontFamilyFont = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903354, 2130903364, 2130903365, 2130903366, 2130903802
    };

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFallbackQuery = 2;

    public static final int FontFamily_fontProviderFetchStrategy = 3;

    public static final int FontFamily_fontProviderFetchTimeout = 4;

    public static final int FontFamily_fontProviderPackage = 5;

    public static final int FontFamily_fontProviderQuery = 6;

    public static final int FontFamily_fontProviderSystemFontFamily = 7;

    public static final int[] GradientColor = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int GradientColorItem_android_color = 0;

    public static final int[] GradientColorItem = {
        16843173, 16844052
    };

    public static final int GradientColorItem_android_offset = 1;

    public static final int GradientColor_android_centerColor = 7;

    public static final int GradientColor_android_centerX = 3;

    public static final int GradientColor_android_centerY = 4;

    public static final int GradientColor_android_endColor = 1;

    public static final int GradientColor_android_endX = 10;

    public static final int GradientColor_android_endY = 11;

    public static final int GradientColor_android_gradientRadius = 5;

    public static final int GradientColor_android_startColor = 0;

    public static final int GradientColor_android_startX = 8;

    public static final int GradientColor_android_startY = 9;

    public static final int GradientColor_android_tileMode = 6;

    public static final int GradientColor_android_type = 2;

    private styleable() {
    }
  }
}
