package com.prilerex.yunlive;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_alpha_in = 0x7f01000c;

    public static int anim_alpha_out = 0x7f01000d;

    public static int anim_bottom_in = 0x7f01000e;

    public static int anim_bottom_out = 0x7f01000f;
  }

  public static final class attr {
    private attr() {}

    public static int WheelStyle = 0x7f040002;

    public static int arcAnimDuration = 0x7f04003b;

    public static int arcBgColor = 0x7f04003c;

    public static int arcProgressColor = 0x7f04003e;

    public static int arcSize = 0x7f04003f;

    public static int bottomImageEnable = 0x7f040081;

    public static int bottomImageHeight = 0x7f040082;

    public static int bottomImagePadding = 0x7f040083;

    public static int bottomImageWidth = 0x7f040084;

    public static int circleRadius = 0x7f0400f4;

    public static int code_bg_color = 0x7f040109;

    public static int code_border_color = 0x7f04010a;

    public static int code_border_radius = 0x7f04010b;

    public static int code_border_select_color = 0x7f04010c;

    public static int code_border_width = 0x7f04010d;

    public static int code_content_color = 0x7f04010e;

    public static int code_content_size = 0x7f04010f;

    public static int code_item_space = 0x7f040110;

    public static int code_item_width = 0x7f040111;

    public static int code_mode = 0x7f040112;

    public static int code_style = 0x7f040113;

    public static int collapseDrawable = 0x7f040115;

    public static int contentView = 0x7f040176;

    public static int dash_width = 0x7f04019e;

    public static int emptyView = 0x7f0401d6;

    public static int enableAnimation = 0x7f0401d7;

    public static int errorView = 0x7f0401ef;

    public static int expandDrawable = 0x7f0401f1;

    public static int gradient_center = 0x7f040249;

    public static int gradient_end = 0x7f04024a;

    public static int gradient_gravity = 0x7f04024b;

    public static int gradient_start = 0x7f04024c;

    public static int icvp_center_page_scale_offset = 0x7f04026f;

    public static int icvp_interpolator = 0x7f040270;

    public static int icvp_max_page_scale = 0x7f040271;

    public static int icvp_medium_scaled = 0x7f040272;

    public static int icvp_min_page_scale = 0x7f040273;

    public static int icvp_min_page_scale_offset = 0x7f040274;

    public static int icvp_page_duration = 0x7f040275;

    public static int icvp_scroll_duration = 0x7f040276;

    public static int is_dash = 0x7f04028b;

    public static int leftImageEnable = 0x7f040324;

    public static int leftImageHeight = 0x7f040325;

    public static int leftImagePadding = 0x7f040326;

    public static int leftImageWidth = 0x7f040327;

    public static int leftRating = 0x7f040328;

    public static int lineColor = 0x7f04032d;

    public static int loadingView = 0x7f040340;

    public static int locationerrorView = 0x7f040341;

    public static int maxLines = 0x7f040392;

    public static int maxRating = 0x7f040393;

    public static int networkView = 0x7f0403f2;

    public static int offBorderColor = 0x7f0403f5;

    public static int offColor = 0x7f0403f6;

    public static int onColor = 0x7f0403f8;

    public static int ratingStrokeColor = 0x7f040440;

    public static int ratingStrokeWidth = 0x7f040441;

    public static int rightImageEnable = 0x7f04044f;

    public static int rightImageHeight = 0x7f040450;

    public static int rightImagePadding = 0x7f040451;

    public static int rightImageWidth = 0x7f040452;

    public static int rightRating = 0x7f040453;

    public static int rv_backgroundColor = 0x7f040458;

    public static int rv_backgroundPressColor = 0x7f040459;

    public static int rv_cornerRadius = 0x7f04045a;

    public static int rv_cornerRadius_BL = 0x7f04045b;

    public static int rv_cornerRadius_BR = 0x7f04045c;

    public static int rv_cornerRadius_TL = 0x7f04045d;

    public static int rv_cornerRadius_TR = 0x7f04045e;

    public static int rv_isRadiusHalfHeight = 0x7f04045f;

    public static int rv_isRippleEnable = 0x7f040460;

    public static int rv_isWidthHeightEqual = 0x7f040461;

    public static int rv_strokeColor = 0x7f040462;

    public static int rv_strokePressColor = 0x7f040463;

    public static int rv_strokeWidth = 0x7f040464;

    public static int rv_textPressColor = 0x7f040465;

    public static int scroll_top_offset = 0x7f040470;

    public static int solid_width = 0x7f0404b2;

    public static int spotColor = 0x7f0404b8;

    public static int strokeColor = 0x7f040511;

    public static int strokeWidth = 0x7f040512;

    public static int sv_expand_color_expand = 0x7f040524;

    public static int sv_expand_color_shrink = 0x7f040525;

    public static int sv_expand_icon = 0x7f040526;

    public static int sv_expand_lineSpacingExtra = 0x7f040527;

    public static int sv_expand_lineSpacingMultiplier = 0x7f040528;

    public static int sv_expand_link_clickable = 0x7f040529;

    public static int sv_expand_show_shrink = 0x7f04052a;

    public static int sv_expand_style = 0x7f04052b;

    public static int sv_expand_text = 0x7f04052c;

    public static int sv_shrink_icon = 0x7f04052d;

    public static int sv_shrink_text = 0x7f04052e;

    public static int tl_divider_color = 0x7f0405bf;

    public static int tl_divider_padding = 0x7f0405c0;

    public static int tl_divider_width = 0x7f0405c1;

    public static int tl_indicator_color = 0x7f0405c2;

    public static int tl_indicator_corner_radius = 0x7f0405c3;

    public static int tl_indicator_gravity = 0x7f0405c4;

    public static int tl_indicator_height = 0x7f0405c5;

    public static int tl_indicator_icon = 0x7f0405c6;

    public static int tl_indicator_icon_offset = 0x7f0405c7;

    public static int tl_indicator_margin_bottom = 0x7f0405c8;

    public static int tl_indicator_margin_left = 0x7f0405c9;

    public static int tl_indicator_margin_right = 0x7f0405ca;

    public static int tl_indicator_margin_top = 0x7f0405cb;

    public static int tl_indicator_style = 0x7f0405cc;

    public static int tl_indicator_width = 0x7f0405cd;

    public static int tl_indicator_width_equal_title = 0x7f0405ce;

    public static int tl_scale_normal = 0x7f0405cf;

    public static int tl_tab_padding = 0x7f0405d0;

    public static int tl_tab_space_equal = 0x7f0405d1;

    public static int tl_tab_width = 0x7f0405d2;

    public static int tl_textAllCaps = 0x7f0405d3;

    public static int tl_textBold = 0x7f0405d4;

    public static int tl_textSelectColor = 0x7f0405d5;

    public static int tl_textUnselectColor = 0x7f0405d6;

    public static int tl_textsize = 0x7f0405d7;

    public static int tl_underline_color = 0x7f0405d8;

    public static int tl_underline_gravity = 0x7f0405d9;

    public static int tl_underline_height = 0x7f0405da;

    public static int toggle_border_width = 0x7f0405dc;

    public static int topImageEnable = 0x7f0405e5;

    public static int topImageHeight = 0x7f0405e6;

    public static int topImagePadding = 0x7f0405e7;

    public static int topImageWidth = 0x7f0405e8;

    public static int upRating = 0x7f040616;

    public static int wheel_atmosphericEnabled = 0x7f040640;

    public static int wheel_curtainColor = 0x7f040641;

    public static int wheel_curtainEnabled = 0x7f040642;

    public static int wheel_curvedEnabled = 0x7f040643;

    public static int wheel_curvedIndicatorSpace = 0x7f040644;

    public static int wheel_curvedMaxAngle = 0x7f040645;

    public static int wheel_cyclicEnabled = 0x7f040646;

    public static int wheel_indicatorColor = 0x7f040647;

    public static int wheel_indicatorEnabled = 0x7f040648;

    public static int wheel_indicatorSize = 0x7f040649;

    public static int wheel_itemSpace = 0x7f04064a;

    public static int wheel_itemTextAlign = 0x7f04064b;

    public static int wheel_itemTextColor = 0x7f04064c;

    public static int wheel_itemTextColorSelected = 0x7f04064d;

    public static int wheel_itemTextSize = 0x7f04064e;

    public static int wheel_maxWidthText = 0x7f04064f;

    public static int wheel_sameWidthEnabled = 0x7f040650;

    public static int wheel_visibleItemCount = 0x7f040651;
  }

  public static final class color {
    private color() {}

    public static int admin_bg_color = 0x7f06001b;

    public static int background_color = 0x7f06001e;

    public static int black = 0x7f060023;

    public static int color_999999 = 0x7f060032;

    public static int content_background_color = 0x7f060033;

    public static int disable_color = 0x7f06005e;

    public static int edit_common = 0x7f06005f;

    public static int font_999 = 0x7f06006a;

    public static int font_black = 0x7f06006b;

    public static int font_ccc = 0x7f06006c;

    public static int font_common = 0x7f06006d;

    public static int font_disable = 0x7f06006e;

    public static int font_hint = 0x7f06006f;

    public static int font_light = 0x7f060070;

    public static int font_medium = 0x7f060071;

    public static int font_primary = 0x7f060072;

    public static int font_tab = 0x7f060073;

    public static int gap = 0x7f060076;

    public static int line = 0x7f06007b;

    public static int noteworthy_color = 0x7f0602eb;

    public static int primary_color = 0x7f0602f3;

    public static int primary_light_color = 0x7f0602f6;

    public static int purple_200 = 0x7f060328;

    public static int purple_500 = 0x7f060329;

    public static int purple_700 = 0x7f06032a;

    public static int select_color = 0x7f060331;

    public static int selector_page_color = 0x7f060332;

    public static int storage_gradient_end = 0x7f060333;

    public static int storage_gradient_middle = 0x7f060334;

    public static int storage_gradient_start = 0x7f060335;

    public static int stroke = 0x7f060336;

    public static int success = 0x7f060337;

    public static int teal_200 = 0x7f06033e;

    public static int teal_700 = 0x7f06033f;

    public static int transparent = 0x7f060342;

    public static int unread_color = 0x7f06035c;

    public static int water_mark_img_seek_background = 0x7f06035d;

    public static int water_mark_img_seek_progress = 0x7f06035e;

    public static int white = 0x7f06035f;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_height = 0x7f070052;

    public static int common_margin = 0x7f070057;

    public static int title_height = 0x7f070329;
  }

  public static final class drawable {
    private drawable() {}

    public static int album_theme_custom_bg = 0x7f080078;

    public static int album_theme_def_bg = 0x7f080079;

    public static int bg_album_style_bottom = 0x7f08007c;

    public static int bg_album_style_item_selected = 0x7f08007d;

    public static int bg_album_text_style = 0x7f08007e;

    public static int bg_gradient = 0x7f08007f;

    public static int bg_gradient1 = 0x7f080080;

    public static int bg_gradient_black = 0x7f080081;

    public static int bg_home = 0x7f080082;

    public static int bg_home_shadow = 0x7f080083;

    public static int horizontal_progress = 0x7f0800e3;

    public static int ic_launcher_background = 0x7f0800ee;

    public static int ic_launcher_foreground = 0x7f0800ef;

    public static int icon_tab_album = 0x7f0800fa;

    public static int icon_tab_home = 0x7f0800fb;

    public static int icon_tab_mine = 0x7f0800fc;

    public static int lib_loading_dialog = 0x7f0800ff;

    public static int login_buttonclick = 0x7f080100;

    public static int login_buttonunclick = 0x7f080101;

    public static int login_input = 0x7f080102;

    public static int login_inputting = 0x7f080103;

    public static int main_background = 0x7f08010f;

    public static int selector_album_text_style = 0x7f080199;

    public static int water_mark_img_item_bg = 0x7f0801b0;

    public static int water_mark_img_params_bg = 0x7f0801b1;

    public static int water_mark_img_save_bg = 0x7f0801b2;

    public static int water_mark_img_seek_bar = 0x7f0801b3;

    public static int water_mark_img_seek_dot = 0x7f0801b4;
  }

  public static final class id {
    private id() {}

    public static int BLOCK = 0x7f0a0001;

    public static int BOTTOM = 0x7f0a0002;

    public static int ICON = 0x7f0a000d;

    public static int LEFT = 0x7f0a000e;

    public static int NORMAL = 0x7f0a0011;

    public static int RIGHT = 0x7f0a0013;

    public static int TOP = 0x7f0a001a;

    public static int TRIANGLE = 0x7f0a001d;

    public static int animateView = 0x7f0a0060;

    public static int appbar = 0x7f0a0063;

    public static int areacode = 0x7f0a0065;

    public static int background = 0x7f0a006d;

    public static int banner = 0x7f0a006e;

    public static int bannerToggleState = 0x7f0a006f;

    public static int barrier = 0x7f0a0070;

    public static int baseAdjustLayout = 0x7f0a0071;

    public static int bl_to_tr = 0x7f0a0076;

    public static int bodyLayout = 0x7f0a0078;

    public static int bottom_layout = 0x7f0a007b;

    public static int bottom_to_top = 0x7f0a007e;

    public static int br_to_tl = 0x7f0a0083;

    public static int btSave = 0x7f0a0084;

    public static int btnNext = 0x7f0a0086;

    public static int calendarView = 0x7f0a008d;

    public static int cbDeep = 0x7f0a0092;

    public static int center = 0x7f0a0094;

    public static int checkbox = 0x7f0a009c;

    public static int circle = 0x7f0a009f;

    public static int clAlbumCover = 0x7f0a00a2;

    public static int clBasePanel = 0x7f0a00a3;

    public static int clCamera = 0x7f0a00a4;

    public static int clCamereer = 0x7f0a00a5;

    public static int clCity = 0x7f0a00a6;

    public static int clContent = 0x7f0a00a7;

    public static int clDate = 0x7f0a00a8;

    public static int clFast = 0x7f0a00a9;

    public static int clInfo = 0x7f0a00aa;

    public static int clName = 0x7f0a00ab;

    public static int clNoData = 0x7f0a00ac;

    public static int clNoDevice = 0x7f0a00ad;

    public static int clPhoneStorage = 0x7f0a00ae;

    public static int clPreview = 0x7f0a00af;

    public static int clSelectPanel = 0x7f0a00b0;

    public static int clShareCover = 0x7f0a00b1;

    public static int clShareDesc = 0x7f0a00b2;

    public static int clShareTitle = 0x7f0a00b3;

    public static int clStable = 0x7f0a00b4;

    public static int clTag = 0x7f0a00b5;

    public static int clTitle = 0x7f0a00b6;

    public static int clType = 0x7f0a00b7;

    public static int clUsb = 0x7f0a00b8;

    public static int clWifi = 0x7f0a00b9;

    public static int code = 0x7f0a00bf;

    public static int colorLayout = 0x7f0a00c2;

    public static int cvAlbumStyle = 0x7f0a00d6;

    public static int cvAlpha = 0x7f0a00d7;

    public static int cvHorizontal = 0x7f0a00d8;

    public static int cvSize = 0x7f0a00d9;

    public static int cvTextColor = 0x7f0a00da;

    public static int cvVertical = 0x7f0a00db;

    public static int cvWaterImgParams = 0x7f0a00dc;

    public static int deletelogin = 0x7f0a00e4;

    public static int dialog_loading_view = 0x7f0a00ed;

    public static int dot = 0x7f0a00f7;

    public static int dressLayout = 0x7f0a0100;

    public static int editText = 0x7f0a0107;

    public static int editText2 = 0x7f0a0108;

    public static int etCode = 0x7f0a0112;

    public static int etContent = 0x7f0a0113;

    public static int etInput = 0x7f0a0114;

    public static int etName = 0x7f0a0115;

    public static int etPhone = 0x7f0a0116;

    public static int etPwd = 0x7f0a0117;

    public static int etPwdAgain = 0x7f0a0118;

    public static int etPwdBackground = 0x7f0a0119;

    public static int etRePwd = 0x7f0a011a;

    public static int etRePwdBackground = 0x7f0a011b;

    public static int etRePwdWarn = 0x7f0a011c;

    public static int etShareDesc = 0x7f0a011d;

    public static int etShareTitle = 0x7f0a011e;

    public static int faceLayout = 0x7f0a0154;

    public static int filterLayout = 0x7f0a015a;

    public static int flContainer = 0x7f0a0166;

    public static int flCoverEdit = 0x7f0a0167;

    public static int flEdit = 0x7f0a0168;

    public static int flInput = 0x7f0a0169;

    public static int flNoData = 0x7f0a016a;

    public static int flOpen = 0x7f0a016b;

    public static int flPhone = 0x7f0a016c;

    public static int flSelected = 0x7f0a016d;

    public static int flowSetting = 0x7f0a0170;

    public static int form = 0x7f0a0173;

    public static int getphoto = 0x7f0a0179;

    public static int gouxuanlogin = 0x7f0a017e;

    public static int headerView = 0x7f0a0185;

    public static int hslLayout = 0x7f0a018e;

    public static int icClose = 0x7f0a018f;

    public static int icDone = 0x7f0a0190;

    public static int image = 0x7f0a0196;

    public static int imageView = 0x7f0a0197;

    public static int imageView1 = 0x7f0a0198;

    public static int imageView2 = 0x7f0a0199;

    public static int info = 0x7f0a01a7;

    public static int ivAdd = 0x7f0a01ae;

    public static int ivAvatar = 0x7f0a01af;

    public static int ivBack = 0x7f0a01b0;

    public static int ivBanner = 0x7f0a01b1;

    public static int ivCheck = 0x7f0a01b2;

    public static int ivCheckAll = 0x7f0a01b3;

    public static int ivCheckFast = 0x7f0a01b4;

    public static int ivCheckStable = 0x7f0a01b5;

    public static int ivCheckStorage = 0x7f0a01b6;

    public static int ivCheckUsb = 0x7f0a01b7;

    public static int ivCheckWifi = 0x7f0a01b8;

    public static int ivClear = 0x7f0a01b9;

    public static int ivClearName = 0x7f0a01ba;

    public static int ivClose = 0x7f0a01bb;

    public static int ivCompare = 0x7f0a01bc;

    public static int ivConnectState = 0x7f0a01bd;

    public static int ivContent = 0x7f0a01be;

    public static int ivCover = 0x7f0a01bf;

    public static int ivCoverAdd = 0x7f0a01c0;

    public static int ivDone = 0x7f0a01c1;

    public static int ivExpand = 0x7f0a01c3;

    public static int ivHead = 0x7f0a01c4;

    public static int ivHeader = 0x7f0a01c5;

    public static int ivIcon = 0x7f0a01c6;

    public static int ivInfo = 0x7f0a01c8;

    public static int ivLink = 0x7f0a01c9;

    public static int ivLoadingCustom = 0x7f0a01ca;

    public static int ivLoadingCustomAdd = 0x7f0a01cb;

    public static int ivLoadingCustomAdd2 = 0x7f0a01cc;

    public static int ivLoadingDefault = 0x7f0a01cd;

    public static int ivMore = 0x7f0a01ce;

    public static int ivPicture = 0x7f0a01cf;

    public static int ivPosterCustom = 0x7f0a01d1;

    public static int ivPosterCustomAdd = 0x7f0a01d2;

    public static int ivPosterCustomAdd2 = 0x7f0a01d3;

    public static int ivPosterCustomAddTips = 0x7f0a01d4;

    public static int ivPosterDefault = 0x7f0a01d5;

    public static int ivPublicityCustom = 0x7f0a01d6;

    public static int ivPublicityCustomAdd = 0x7f0a01d7;

    public static int ivPublicityCustomAdd2 = 0x7f0a01d8;

    public static int ivPublicityDefault = 0x7f0a01d9;

    public static int ivPwdVisible = 0x7f0a01da;

    public static int ivPwdVisible2 = 0x7f0a01db;

    public static int ivPwdVisibleAgain = 0x7f0a01dc;

    public static int ivQrcode = 0x7f0a01dd;

    public static int ivReset = 0x7f0a01de;

    public static int ivSearch = 0x7f0a01df;

    public static int ivSelect = 0x7f0a01e0;

    public static int ivSelectAll = 0x7f0a01e1;

    public static int ivSetting = 0x7f0a01e2;

    public static int ivShareCover = 0x7f0a01e3;

    public static int ivTest = 0x7f0a01e4;

    public static int ivToTop = 0x7f0a01e5;

    public static int ivTop = 0x7f0a01e6;

    public static int ivUploadingPhoto = 0x7f0a01e7;

    public static int ivWater = 0x7f0a01e8;

    public static int ivWaterMarkAdd = 0x7f0a01e9;

    public static int ivWaterMarkContent = 0x7f0a01ea;

    public static int ivWaterMarkDelete = 0x7f0a01eb;

    public static int ivWeixin = 0x7f0a01ec;

    public static int ivWx = 0x7f0a01ed;

    public static int iv_close = 0x7f0a01ee;

    public static int launchToggleState = 0x7f0a01f7;

    public static int layerAfter = 0x7f0a01f8;

    public static int layerLink = 0x7f0a01f9;

    public static int layerQrcode = 0x7f0a01fa;

    public static int layerTime = 0x7f0a01fb;

    public static int layerUserInfo = 0x7f0a01fc;

    public static int layerWeixin = 0x7f0a01fd;

    public static int left = 0x7f0a0202;

    public static int left_to_right = 0x7f0a0204;

    public static int line = 0x7f0a0206;

    public static int line1 = 0x7f0a0207;

    public static int line2 = 0x7f0a0208;

    public static int line3 = 0x7f0a0209;

    public static int line4 = 0x7f0a020a;

    public static int lineAll = 0x7f0a020b;

    public static int lineCamera = 0x7f0a020c;

    public static int lineCover = 0x7f0a020d;

    public static int lineTag = 0x7f0a020e;

    public static int linearLayout = 0x7f0a0210;

    public static int linearlayout = 0x7f0a0211;

    public static int llBackground = 0x7f0a0214;

    public static int llBottom = 0x7f0a0215;

    public static int llCategory = 0x7f0a0216;

    public static int llClearCache = 0x7f0a0217;

    public static int llCode = 0x7f0a0218;

    public static int llContent = 0x7f0a0219;

    public static int llCreate = 0x7f0a021a;

    public static int llData = 0x7f0a021b;

    public static int llDefault = 0x7f0a021c;

    public static int llEditStatus = 0x7f0a021d;

    public static int llEmail = 0x7f0a021e;

    public static int llFilter = 0x7f0a021f;

    public static int llHourMin = 0x7f0a0220;

    public static int llInvitedEmpty = 0x7f0a0221;

    public static int llInvitedHistoryEmpty = 0x7f0a0222;

    public static int llLayer = 0x7f0a0223;

    public static int llLoadingCustom = 0x7f0a0224;

    public static int llLoadingDefault = 0x7f0a0225;

    public static int llLocation = 0x7f0a0226;

    public static int llMobile = 0x7f0a0227;

    public static int llName = 0x7f0a0228;

    public static int llNickname = 0x7f0a0229;

    public static int llOneKeyUpload = 0x7f0a022a;

    public static int llOpenStatus = 0x7f0a022b;

    public static int llOpenTime = 0x7f0a022c;

    public static int llPhotoEdit = 0x7f0a022d;

    public static int llPosterDefault = 0x7f0a022e;

    public static int llPublicityCustom = 0x7f0a022f;

    public static int llPublicityDefault = 0x7f0a0230;

    public static int llPwd = 0x7f0a0231;

    public static int llPwdAgain = 0x7f0a0232;

    public static int llSelectAll = 0x7f0a0233;

    public static int llSkinColor = 0x7f0a0234;

    public static int llSkinColorPrefer = 0x7f0a0235;

    public static int llSkinPick = 0x7f0a0236;

    public static int llSkinSmooth = 0x7f0a0237;

    public static int llSkinUnified = 0x7f0a0238;

    public static int llSwitchEnvironment = 0x7f0a0239;

    public static int llTab = 0x7f0a023a;

    public static int llTimeEnd = 0x7f0a023b;

    public static int llTimeStart = 0x7f0a023c;

    public static int llTitle = 0x7f0a023d;

    public static int llTransferMode = 0x7f0a023e;

    public static int llUploading = 0x7f0a023f;

    public static int llWaterImg = 0x7f0a0240;

    public static int loWaterMarkImgList = 0x7f0a0243;

    public static int loWaterMarkImgParams = 0x7f0a0244;

    public static int loadingToggleState = 0x7f0a024a;

    public static int loginInput = 0x7f0a024d;

    public static int login_yinsi = 0x7f0a024e;

    public static int loginbuttonnext = 0x7f0a024f;

    public static int logintitle = 0x7f0a0250;

    public static int logintitle2 = 0x7f0a0251;

    public static int logo = 0x7f0a0252;

    public static int mainBottomNavigationView = 0x7f0a0256;

    public static int multiPage = 0x7f0a029c;

    public static int multiPageView = 0x7f0a029d;

    public static int myPreset = 0x7f0a02a4;

    public static int nextbutton = 0x7f0a02b1;

    public static int pbLoading = 0x7f0a02cd;

    public static int pbProcess = 0x7f0a02ce;

    public static int phoneNumberinput = 0x7f0a02d4;

    public static int photoview = 0x7f0a02d5;

    public static int photoviewEdit = 0x7f0a02d6;

    public static int privacy = 0x7f0a02df;

    public static int privacyPolicyTextView = 0x7f0a02e0;

    public static int progress = 0x7f0a02e1;

    public static int progressBar1 = 0x7f0a02e2;

    public static int pwdInput = 0x7f0a02f5;

    public static int pwdWarn = 0x7f0a02f6;

    public static int qualityLayout = 0x7f0a02f7;

    public static int recommendPreset = 0x7f0a02fb;

    public static int rectangle = 0x7f0a02fc;

    public static int refreshLayout = 0x7f0a02ff;

    public static int regettime = 0x7f0a0300;

    public static int right = 0x7f0a0305;

    public static int right_to_left = 0x7f0a0309;

    public static int rlAvatar = 0x7f0a030a;

    public static int rlLoadingCustom = 0x7f0a030b;

    public static int rlPosterCustom = 0x7f0a030c;

    public static int rlPublicityCustom = 0x7f0a030d;

    public static int rlWX = 0x7f0a030e;

    public static int rl_allow = 0x7f0a030f;

    public static int rl_content = 0x7f0a0310;

    public static int rootView = 0x7f0a0312;

    public static int rtv_msg_tip = 0x7f0a031b;

    public static int rvBottom = 0x7f0a031c;

    public static int rvCategory = 0x7f0a031d;

    public static int rvColorAdjust = 0x7f0a031e;

    public static int rvFormat = 0x7f0a031f;

    public static int rvInvited = 0x7f0a0320;

    public static int rvInvitedHistory = 0x7f0a0321;

    public static int rvList = 0x7f0a0322;

    public static int rvMode = 0x7f0a0323;

    public static int rvPhotoer = 0x7f0a0324;

    public static int rvSize = 0x7f0a0325;

    public static int rvSkinColorPick = 0x7f0a0326;

    public static int rvSkinSmooth = 0x7f0a0327;

    public static int rvSubTab = 0x7f0a0328;

    public static int rvTab = 0x7f0a0329;

    public static int rvTag = 0x7f0a032a;

    public static int rvTextStyle = 0x7f0a032b;

    public static int sbAlpha = 0x7f0a0332;

    public static int sbHorizontal = 0x7f0a0333;

    public static int sbSize = 0x7f0a0334;

    public static int sbVertical = 0x7f0a0335;

    public static int secinput = 0x7f0a0356;

    public static int seekbar = 0x7f0a0357;

    public static int seekbarColorAdjust = 0x7f0a0358;

    public static int seekbarColorPrefer = 0x7f0a0359;

    public static int seekbarHue = 0x7f0a035a;

    public static int seekbarLuma = 0x7f0a035b;

    public static int seekbarSat = 0x7f0a035c;

    public static int seekbarSkinSmooth = 0x7f0a035d;

    public static int seekbarUnified = 0x7f0a035e;

    public static int service = 0x7f0a0365;

    public static int skinLayout = 0x7f0a036f;

    public static int spaceBottom = 0x7f0a037a;

    public static int spaceTop = 0x7f0a037b;

    public static int tVConfirm = 0x7f0a039f;

    public static int tabLayout = 0x7f0a03a0;

    public static int tab_main_home = 0x7f0a03a2;

    public static int tab_main_mine = 0x7f0a03a3;

    public static int termsAndConditionsTextView = 0x7f0a03b1;

    public static int termsTextView = 0x7f0a03b2;

    public static int text = 0x7f0a03b3;

    public static int textView = 0x7f0a03ba;

    public static int textView1 = 0x7f0a03bb;

    public static int textView10 = 0x7f0a03bc;

    public static int textView11 = 0x7f0a03bd;

    public static int textView2 = 0x7f0a03be;

    public static int textView3 = 0x7f0a03bf;

    public static int textView4 = 0x7f0a03c0;

    public static int textView5 = 0x7f0a03c1;

    public static int textView6 = 0x7f0a03c2;

    public static int textView7 = 0x7f0a03c3;

    public static int textView8 = 0x7f0a03c4;

    public static int textView9 = 0x7f0a03c5;

    public static int textViewCamera = 0x7f0a03c6;

    public static int textViewTag = 0x7f0a03c7;

    public static int time = 0x7f0a03d5;

    public static int titleLayout = 0x7f0a03d8;

    public static int tl_to_br = 0x7f0a03dc;

    public static int toggleBackground = 0x7f0a03de;

    public static int toggleButton = 0x7f0a03df;

    public static int toggleConnectTip = 0x7f0a03e0;

    public static int toggleFtpSingle = 0x7f0a03e1;

    public static int toggleUsbForceStart = 0x7f0a03e2;

    public static int top_to_bottom = 0x7f0a03e9;

    public static int tr_to_bl = 0x7f0a03eb;

    public static int tvAIEdit = 0x7f0a03f4;

    public static int tvAIEditCount = 0x7f0a03f5;

    public static int tvAbout = 0x7f0a03f6;

    public static int tvAccountManage = 0x7f0a03f7;

    public static int tvAction = 0x7f0a03f8;

    public static int tvAddCam = 0x7f0a03f9;

    public static int tvAddLogo = 0x7f0a03fa;

    public static int tvAfterEdit = 0x7f0a03fb;

    public static int tvAgree = 0x7f0a03fc;

    public static int tvAlbum = 0x7f0a03fd;

    public static int tvAlbumBase = 0x7f0a03fe;

    public static int tvAlbumCategory = 0x7f0a03ff;

    public static int tvAlbumEncrypt = 0x7f0a0400;

    public static int tvAlbumName = 0x7f0a0401;

    public static int tvAlbumShare = 0x7f0a0402;

    public static int tvAlbumStatus = 0x7f0a0403;

    public static int tvAlbumStyle = 0x7f0a0404;

    public static int tvAlbumStyleContent = 0x7f0a0405;

    public static int tvAlbumType = 0x7f0a0406;

    public static int tvAll = 0x7f0a0407;

    public static int tvAlpha = 0x7f0a0408;

    public static int tvAlphaValue = 0x7f0a0409;

    public static int tvBeforeEdit = 0x7f0a040a;

    public static int tvCacheSize = 0x7f0a040b;

    public static int tvCamera = 0x7f0a040c;

    public static int tvCancel = 0x7f0a040d;

    public static int tvCategory = 0x7f0a040e;

    public static int tvClearCache = 0x7f0a0410;

    public static int tvClearPhotoCache = 0x7f0a0411;

    public static int tvClearUploadCache = 0x7f0a0412;

    public static int tvCloudStorage = 0x7f0a0413;

    public static int tvCode = 0x7f0a0414;

    public static int tvCollectAlbum = 0x7f0a0415;

    public static int tvConfirm = 0x7f0a0416;

    public static int tvConnectState = 0x7f0a0417;

    public static int tvContent = 0x7f0a0418;

    public static int tvCopy = 0x7f0a0419;

    public static int tvCopyCode = 0x7f0a041a;

    public static int tvCount = 0x7f0a041b;

    public static int tvCountdown = 0x7f0a041c;

    public static int tvCreate = 0x7f0a041d;

    public static int tvCreateAlbum = 0x7f0a041e;

    public static int tvCurrentEnvironment = 0x7f0a041f;

    public static int tvDecoration = 0x7f0a0420;

    public static int tvDeepDes = 0x7f0a0421;

    public static int tvDeepTitle = 0x7f0a0422;

    public static int tvDelete = 0x7f0a0423;

    public static int tvDes = 0x7f0a0424;

    public static int tvDesc = 0x7f0a0425;

    public static int tvDescLimit = 0x7f0a0426;

    public static int tvDownload = 0x7f0a0427;

    public static int tvEdit = 0x7f0a0428;

    public static int tvEditAll = 0x7f0a0429;

    public static int tvEditNot = 0x7f0a042a;

    public static int tvEdited = 0x7f0a042b;

    public static int tvEditorLink = 0x7f0a042c;

    public static int tvEndDate = 0x7f0a042d;

    public static int tvEndTime = 0x7f0a042e;

    public static int tvEndTimeTitle = 0x7f0a042f;

    public static int tvEventCity = 0x7f0a0430;

    public static int tvEventDate = 0x7f0a0431;

    public static int tvExecuteAI = 0x7f0a0432;

    public static int tvFeedback = 0x7f0a0433;

    public static int tvFilter = 0x7f0a0434;

    public static int tvFinish = 0x7f0a0435;

    public static int tvFixPhone = 0x7f0a0436;

    public static int tvFtpPort = 0x7f0a0437;

    public static int tvFtpPwd = 0x7f0a0438;

    public static int tvFtpServer = 0x7f0a0439;

    public static int tvFtpUser = 0x7f0a043a;

    public static int tvGetCode = 0x7f0a043b;

    public static int tvGrid = 0x7f0a043c;

    public static int tvGuide = 0x7f0a043d;

    public static int tvHelpCenter = 0x7f0a043e;

    public static int tvHide = 0x7f0a043f;

    public static int tvHorizontal = 0x7f0a0440;

    public static int tvHorizontalValue = 0x7f0a0441;

    public static int tvHue = 0x7f0a0442;

    public static int tvId = 0x7f0a0443;

    public static int tvIndex = 0x7f0a0444;

    public static int tvInputLimit = 0x7f0a0445;

    public static int tvInviteCam = 0x7f0a0446;

    public static int tvInviteEditor = 0x7f0a0447;

    public static int tvInvitePhotoEditor = 0x7f0a0448;

    public static int tvInvitePhotographer = 0x7f0a0449;

    public static int tvJoin = 0x7f0a044a;

    public static int tvJoinAlbum = 0x7f0a044b;

    public static int tvLimit = 0x7f0a044c;

    public static int tvLink = 0x7f0a044d;

    public static int tvList = 0x7f0a044e;

    public static int tvLoading = 0x7f0a044f;

    public static int tvLoadingCustom = 0x7f0a0450;

    public static int tvLoadingDefault = 0x7f0a0451;

    public static int tvLoadingTips = 0x7f0a0452;

    public static int tvLocation = 0x7f0a0453;

    public static int tvLogin = 0x7f0a0454;

    public static int tvLoginByCode = 0x7f0a0455;

    public static int tvLoginByPwd = 0x7f0a0456;

    public static int tvLogout = 0x7f0a0457;

    public static int tvLuma = 0x7f0a0458;

    public static int tvModify = 0x7f0a0459;

    public static int tvName = 0x7f0a045a;

    public static int tvNameCount = 0x7f0a045b;

    public static int tvOpen = 0x7f0a045c;

    public static int tvOrderAlbum = 0x7f0a045d;

    public static int tvPackDownload = 0x7f0a045e;

    public static int tvPhotoCamTime = 0x7f0a045f;

    public static int tvPhotoCount = 0x7f0a0460;

    public static int tvPhotoDimen = 0x7f0a0461;

    public static int tvPhotoEdit = 0x7f0a0462;

    public static int tvPhotoOpen = 0x7f0a0463;

    public static int tvPhotoQuality = 0x7f0a0464;

    public static int tvPhotoSize = 0x7f0a0465;

    public static int tvPhotoState = 0x7f0a0466;

    public static int tvPhotoTransfer = 0x7f0a0467;

    public static int tvPhotoVerify = 0x7f0a0468;

    public static int tvPhotographer = 0x7f0a0469;

    public static int tvPoster = 0x7f0a046a;

    public static int tvPosterCustom = 0x7f0a046b;

    public static int tvPosterDefault = 0x7f0a046c;

    public static int tvPosterTips = 0x7f0a046d;

    public static int tvPrivacyNotify = 0x7f0a046e;

    public static int tvPublicity = 0x7f0a046f;

    public static int tvPublicityCustom = 0x7f0a0470;

    public static int tvPublicityDefault = 0x7f0a0471;

    public static int tvPublicityTips = 0x7f0a0472;

    public static int tvPwd = 0x7f0a0473;

    public static int tvQrcode = 0x7f0a0474;

    public static int tvRashAlbum = 0x7f0a0475;

    public static int tvRefresh = 0x7f0a0476;

    public static int tvRefuse = 0x7f0a0477;

    public static int tvRegister = 0x7f0a0478;

    public static int tvReset = 0x7f0a0479;

    public static int tvResetPwd = 0x7f0a047a;

    public static int tvRetry = 0x7f0a047b;

    public static int tvRight = 0x7f0a047c;

    public static int tvSat = 0x7f0a047d;

    public static int tvSave = 0x7f0a047e;

    public static int tvSearch = 0x7f0a047f;

    public static int tvSecurityCenter = 0x7f0a0480;

    public static int tvSelect = 0x7f0a0481;

    public static int tvSelectCancel = 0x7f0a0482;

    public static int tvSetting = 0x7f0a0483;

    public static int tvShare = 0x7f0a0484;

    public static int tvShareDesc = 0x7f0a0485;

    public static int tvShareTitle = 0x7f0a0486;

    public static int tvSize = 0x7f0a0487;

    public static int tvSizeValue = 0x7f0a0488;

    public static int tvSort = 0x7f0a0489;

    public static int tvStartDate = 0x7f0a048a;

    public static int tvStartTime = 0x7f0a048b;

    public static int tvStartTimeTitle = 0x7f0a048c;

    public static int tvState = 0x7f0a048d;

    public static int tvStateAll = 0x7f0a048e;

    public static int tvStateHide = 0x7f0a048f;

    public static int tvStateVisible = 0x7f0a0490;

    public static int tvStatus = 0x7f0a0491;

    public static int tvStudyNow = 0x7f0a0492;

    public static int tvSubmit = 0x7f0a0493;

    public static int tvSumit = 0x7f0a0494;

    public static int tvSwitchCode = 0x7f0a0495;

    public static int tvSyncMode = 0x7f0a0496;

    public static int tvSystemPermission = 0x7f0a0497;

    public static int tvTag = 0x7f0a0498;

    public static int tvTeam = 0x7f0a0499;

    public static int tvTerms = 0x7f0a049a;

    public static int tvTextColor = 0x7f0a049b;

    public static int tvTextColorContent = 0x7f0a049c;

    public static int tvTime = 0x7f0a049d;

    public static int tvTimeMax = 0x7f0a049e;

    public static int tvTimeMin = 0x7f0a049f;

    public static int tvTitle = 0x7f0a04a0;

    public static int tvTitleLimit = 0x7f0a04a1;

    public static int tvTransferUploadMode = 0x7f0a04a2;

    public static int tvType = 0x7f0a04a3;

    public static int tvUnified = 0x7f0a04a4;

    public static int tvUpload = 0x7f0a04a5;

    public static int tvUploadFail = 0x7f0a04a6;

    public static int tvUploadOnkey = 0x7f0a04a7;

    public static int tvUploaded = 0x7f0a04a8;

    public static int tvUploading = 0x7f0a04a9;

    public static int tvUploadingName = 0x7f0a04aa;

    public static int tvUserNickname = 0x7f0a04ab;

    public static int tvUserPhone = 0x7f0a04ac;

    public static int tvUserText = 0x7f0a04ad;

    public static int tvVersion = 0x7f0a04ae;

    public static int tvVertical = 0x7f0a04af;

    public static int tvVerticalValue = 0x7f0a04b0;

    public static int tvWaterTips = 0x7f0a04b1;

    public static int tvWaterTitle = 0x7f0a04b2;

    public static int tvWatermark = 0x7f0a04b3;

    public static int tvWeixin = 0x7f0a04b4;

    public static int tvWidth = 0x7f0a04b5;

    public static int tv_allow = 0x7f0a04b6;

    public static int tv_app_name = 0x7f0a04b7;

    public static int tv_sub_title = 0x7f0a04c2;

    public static int tv_tab_title = 0x7f0a04c3;

    public static int tv_title = 0x7f0a04c4;

    public static int uploadingProgress = 0x7f0a04cd;

    public static int view = 0x7f0a04d3;

    public static int viewBottom = 0x7f0a04d5;

    public static int viewCover = 0x7f0a04d6;

    public static int viewLine = 0x7f0a04d7;

    public static int viewLine10 = 0x7f0a04d8;

    public static int viewPager = 0x7f0a04d9;

    public static int viewShadow = 0x7f0a04da;

    public static int viewTop = 0x7f0a04db;

    public static int view_click_anim = 0x7f0a04dc;

    public static int view_hint = 0x7f0a04dd;

    public static int view_scope = 0x7f0a04e0;

    public static int view_tag = 0x7f0a04e1;

    public static int webView = 0x7f0a04ec;

    public static int webview = 0x7f0a04ed;

    public static int wheelCity = 0x7f0a04ef;

    public static int wheelDate = 0x7f0a04f0;

    public static int wheelHour = 0x7f0a04f1;

    public static int wheelHourEnd = 0x7f0a04f2;

    public static int wheelHourStart = 0x7f0a04f3;

    public static int wheelMin = 0x7f0a04f4;

    public static int wheelMinEnd = 0x7f0a04f5;

    public static int wheelMinStart = 0x7f0a04f6;

    public static int wheelProvince = 0x7f0a04f7;

    public static int xiala = 0x7f0a0506;
  }

  public static final class layout {
    private layout() {}

    public static int ai_edit_activity = 0x7f0d001c;

    public static int ai_edit_base_adjust_layout = 0x7f0d001d;

    public static int ai_edit_body_layout = 0x7f0d001e;

    public static int ai_edit_color_item_view = 0x7f0d001f;

    public static int ai_edit_color_layout = 0x7f0d0020;

    public static int ai_edit_dress_layout = 0x7f0d0021;

    public static int ai_edit_face_layout = 0x7f0d0022;

    public static int ai_edit_filter_layout = 0x7f0d0023;

    public static int ai_edit_hsl_layout = 0x7f0d0024;

    public static int ai_edit_loading_dialog = 0x7f0d0025;

    public static int ai_edit_open_dialog = 0x7f0d0026;

    public static int ai_edit_recommend_preset_item_view = 0x7f0d0027;

    public static int ai_edit_recommend_preset_layout = 0x7f0d0028;

    public static int ai_edit_recommend_preset_tab_view = 0x7f0d0029;

    public static int ai_edit_setting_activity = 0x7f0d002a;

    public static int ai_edit_setting_base_item_view = 0x7f0d002b;

    public static int ai_edit_setting_dialog = 0x7f0d002c;

    public static int ai_edit_skin_layout = 0x7f0d002d;

    public static int ai_save_my_preset_dialog = 0x7f0d002e;

    public static int album_add_dialog = 0x7f0d002f;

    public static int album_base_setting_activity = 0x7f0d0030;

    public static int album_carete_category_dialog = 0x7f0d0031;

    public static int album_category_dialog = 0x7f0d0032;

    public static int album_category_list_item_view = 0x7f0d0033;

    public static int album_category_list_item_view1 = 0x7f0d0034;

    public static int album_category_list_item_view2 = 0x7f0d0035;

    public static int album_category_setting_activity = 0x7f0d0036;

    public static int album_clear_photo_cache_dialog = 0x7f0d0037;

    public static int album_clear_upload_cache_dialog = 0x7f0d0038;

    public static int album_detail_activity = 0x7f0d0039;

    public static int album_encrypt_activity = 0x7f0d003a;

    public static int album_filter_dialog = 0x7f0d003b;

    public static int album_join_dialog = 0x7f0d003c;

    public static int album_list_footer_view = 0x7f0d003d;

    public static int album_list_grid_item_view = 0x7f0d003e;

    public static int album_list_item_view = 0x7f0d003f;

    public static int album_local_activity = 0x7f0d0040;

    public static int album_more_dialog = 0x7f0d0041;

    public static int album_more_menu_dialog = 0x7f0d0042;

    public static int album_photo_list_dialog = 0x7f0d0043;

    public static int album_photo_list_item_view = 0x7f0d0044;

    public static int album_preview_activity = 0x7f0d0045;

    public static int album_select_city_dialog = 0x7f0d0046;

    public static int album_select_time_dialog = 0x7f0d0047;

    public static int album_select_time_dialog1 = 0x7f0d0048;

    public static int album_setting_dialog = 0x7f0d0049;

    public static int album_setting_extra_dialog = 0x7f0d004a;

    public static int album_share_dialog = 0x7f0d004b;

    public static int album_share_qrcode_dialog = 0x7f0d004c;

    public static int album_share_setting_activity = 0x7f0d004d;

    public static int album_sort_dialog = 0x7f0d004e;

    public static int album_style_activity = 0x7f0d004f;

    public static int album_text_style_activity = 0x7f0d0050;

    public static int album_theme_activity = 0x7f0d0051;

    public static int album_transfer_more_dialog = 0x7f0d0052;

    public static int album_type_dialog = 0x7f0d0053;

    public static int album_type_item_view = 0x7f0d0054;

    public static int album_type_list_item_view = 0x7f0d0055;

    public static int album_update_category_dialog = 0x7f0d0056;

    public static int app_dialog_loading = 0x7f0d0057;

    public static int app_sliding_tab_layout = 0x7f0d0058;

    public static int captcha_dialog = 0x7f0d005b;

    public static int create_album_activity = 0x7f0d005c;

    public static int empty_album_list_view = 0x7f0d0071;

    public static int empty_category_list_view = 0x7f0d0072;

    public static int empty_photo_list_view = 0x7f0d0073;

    public static int empty_view = 0x7f0d0074;

    public static int error_view = 0x7f0d0075;

    public static int home_example_item_view = 0x7f0d0080;

    public static int home_example_title_view = 0x7f0d0081;

    public static int inviate_me_item_view = 0x7f0d0084;

    public static int invite_photoeditor_activity = 0x7f0d0085;

    public static int invite_photographer_activity = 0x7f0d0086;

    public static int invite_search_find_dialog = 0x7f0d0087;

    public static int invite_user_item_view = 0x7f0d0088;

    public static int item_album_style = 0x7f0d008a;

    public static int item_album_style_text = 0x7f0d008b;

    public static int list_check_item_view = 0x7f0d008c;

    public static int list_fragment = 0x7f0d008d;

    public static int load_view = 0x7f0d008e;

    public static int local_album_activity = 0x7f0d008f;

    public static int local_album_preview_activity = 0x7f0d0090;

    public static int local_photo_item_iew = 0x7f0d0091;

    public static int local_photo_preview_item_view = 0x7f0d0092;

    public static int local_photo_title_item_view = 0x7f0d0093;

    public static int local_transfer_activity = 0x7f0d0094;

    public static int login1_activity = 0x7f0d0095;

    public static int login_activity = 0x7f0d0096;

    public static int login_bind_phone_activity = 0x7f0d0097;

    public static int login_codeactivity = 0x7f0d0098;

    public static int login_dialog_agreement = 0x7f0d0099;

    public static int login_forget_pwd_activity = 0x7f0d009a;

    public static int login_pending_verify_dialog = 0x7f0d009b;

    public static int login_pwdinputactivity = 0x7f0d009c;

    public static int login_pwdsettingactivity = 0x7f0d009d;

    public static int login_realnameactivity = 0x7f0d009e;

    public static int login_register_activity = 0x7f0d009f;

    public static int login_reset_pwd_activity = 0x7f0d00a0;

    public static int login_screenactivity = 0x7f0d00a1;

    public static int main_activity = 0x7f0d00a7;

    public static int main_album_fragment = 0x7f0d00a8;

    public static int main_home_banner_item_view = 0x7f0d00a9;

    public static int main_home_fragment = 0x7f0d00aa;

    public static int main_mine_fragment = 0x7f0d00ab;

    public static int modify_name_dialog = 0x7f0d00ba;

    public static int photo_filter_dialog = 0x7f0d00ec;

    public static int photo_list_fragment = 0x7f0d00ed;

    public static int photo_open_status_activity = 0x7f0d00ee;

    public static int photo_preview_item_view = 0x7f0d00ef;

    public static int photo_transfer_camera_item_view = 0x7f0d00f0;

    public static int photo_transfer_ftp_activity = 0x7f0d00f1;

    public static int photo_transfer_guide_1_view = 0x7f0d00f2;

    public static int photo_transfer_guide_2_view = 0x7f0d00f3;

    public static int photo_transfer_guide_3_view = 0x7f0d00f4;

    public static int photo_transfer_guide_4_view = 0x7f0d00f5;

    public static int photo_transfer_guide_activity = 0x7f0d00f6;

    public static int photo_transfer_local_activity = 0x7f0d00f7;

    public static int photo_transfer_mode_dialog = 0x7f0d00f8;

    public static int photo_transfer_usb_activity = 0x7f0d00f9;

    public static int ptp_import_dialog = 0x7f0d0110;

    public static int ptp_tab_item_view = 0x7f0d0111;

    public static int ptptest = 0x7f0d0112;

    public static int refresh_list_activity = 0x7f0d0113;

    public static int refresh_list_fragment = 0x7f0d0114;

    public static int register_result_activity = 0x7f0d0115;

    public static int reminder_allow_activity = 0x7f0d0116;

    public static int setting_logout_dialog = 0x7f0d011a;

    public static int tab_item_view = 0x7f0d011d;

    public static int toast_layout = 0x7f0d011e;

    public static int transfer_background_permission_dialog = 0x7f0d011f;

    public static int transfer_photo_list_item_view = 0x7f0d0120;

    public static int transfer_ptp_quit_dialog = 0x7f0d0121;

    public static int transfer_quit_dialog = 0x7f0d0122;

    public static int transfer_setting_activity = 0x7f0d0123;

    public static int transfer_setting_receive_mode_activity = 0x7f0d0124;

    public static int transfer_upload_category_dialog = 0x7f0d0125;

    public static int transfer_upload_format_dialog = 0x7f0d0126;

    public static int transfer_upload_mode_dialog = 0x7f0d0127;

    public static int transfer_upload_mode_item_view = 0x7f0d0128;

    public static int transfer_upload_option_dialog = 0x7f0d0129;

    public static int transfer_upload_sync_mode_dialog = 0x7f0d012a;

    public static int upload_dialog = 0x7f0d0132;

    public static int user_account_nickname_setting_activity = 0x7f0d0133;

    public static int user_account_setting_activity = 0x7f0d0134;

    public static int user_modify_mobile_activity = 0x7f0d0135;

    public static int user_security_activity = 0x7f0d0136;

    public static int user_setting_activity = 0x7f0d0137;

    public static int user_team_dialog = 0x7f0d0138;

    public static int user_team_item_view = 0x7f0d0139;

    public static int user_verify_mobile_activity = 0x7f0d013a;

    public static int version_udpate_dialog = 0x7f0d013b;

    public static int water_mark_image_item_add_view = 0x7f0d013c;

    public static int water_mark_image_item_view = 0x7f0d013d;

    public static int water_mark_setting_activity = 0x7f0d013e;

    public static int water_mark_setting_img_list = 0x7f0d013f;

    public static int water_mark_setting_img_params = 0x7f0d0140;

    public static int web_view_activity = 0x7f0d0141;
  }

  public static final class menu {
    private menu() {}

    public static int menu_main_bottom_navigation = 0x7f0f0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_ai_edit = 0x7f100000;

    public static int bg_home_banner = 0x7f100001;

    public static int bg_import = 0x7f100002;

    public static int bg_me_header = 0x7f100003;

    public static int bg_mine_1 = 0x7f100004;

    public static int bg_mine_2 = 0x7f100005;

    public static int bg_mine_vip = 0x7f100006;

    public static int bg_quit = 0x7f100007;

    public static int bg_water_mark = 0x7f100008;

    public static int ftp_guide_1 = 0x7f100009;

    public static int ftp_guide_2 = 0x7f10000a;

    public static int ftp_guide_3 = 0x7f10000b;

    public static int ic_ai_edit_base_1 = 0x7f10000c;

    public static int ic_ai_edit_base_10 = 0x7f10000d;

    public static int ic_ai_edit_base_11 = 0x7f10000e;

    public static int ic_ai_edit_base_2 = 0x7f10000f;

    public static int ic_ai_edit_base_3 = 0x7f100010;

    public static int ic_ai_edit_base_4 = 0x7f100011;

    public static int ic_ai_edit_base_5 = 0x7f100012;

    public static int ic_ai_edit_base_6 = 0x7f100013;

    public static int ic_ai_edit_base_7 = 0x7f100014;

    public static int ic_ai_edit_base_8 = 0x7f100015;

    public static int ic_ai_edit_base_9 = 0x7f100016;

    public static int ic_ai_edit_body = 0x7f100017;

    public static int ic_ai_edit_body_1 = 0x7f100018;

    public static int ic_ai_edit_body_11 = 0x7f100019;

    public static int ic_ai_edit_body_12 = 0x7f10001a;

    public static int ic_ai_edit_body_13 = 0x7f10001b;

    public static int ic_ai_edit_body_14 = 0x7f10001c;

    public static int ic_ai_edit_body_2 = 0x7f10001d;

    public static int ic_ai_edit_body_21 = 0x7f10001e;

    public static int ic_ai_edit_body_22 = 0x7f10001f;

    public static int ic_ai_edit_body_3 = 0x7f100020;

    public static int ic_ai_edit_body_4 = 0x7f100021;

    public static int ic_ai_edit_body_5 = 0x7f100022;

    public static int ic_ai_edit_body_6 = 0x7f100023;

    public static int ic_ai_edit_body_7 = 0x7f100024;

    public static int ic_ai_edit_body_8 = 0x7f100025;

    public static int ic_ai_edit_color_1 = 0x7f100026;

    public static int ic_ai_edit_color_2 = 0x7f100027;

    public static int ic_ai_edit_color_3 = 0x7f100028;

    public static int ic_ai_edit_color_4 = 0x7f100029;

    public static int ic_ai_edit_color_5 = 0x7f10002a;

    public static int ic_ai_edit_color_6 = 0x7f10002b;

    public static int ic_ai_edit_color_7 = 0x7f10002c;

    public static int ic_ai_edit_dress = 0x7f10002d;

    public static int ic_ai_edit_face = 0x7f10002e;

    public static int ic_ai_edit_face_01 = 0x7f10002f;

    public static int ic_ai_edit_face_010 = 0x7f100030;

    public static int ic_ai_edit_face_011 = 0x7f100031;

    public static int ic_ai_edit_face_012 = 0x7f100032;

    public static int ic_ai_edit_face_013 = 0x7f100033;

    public static int ic_ai_edit_face_014 = 0x7f100034;

    public static int ic_ai_edit_face_02 = 0x7f100035;

    public static int ic_ai_edit_face_03 = 0x7f100036;

    public static int ic_ai_edit_face_04 = 0x7f100037;

    public static int ic_ai_edit_face_05 = 0x7f100038;

    public static int ic_ai_edit_face_06 = 0x7f100039;

    public static int ic_ai_edit_face_07 = 0x7f10003a;

    public static int ic_ai_edit_face_08 = 0x7f10003b;

    public static int ic_ai_edit_face_09 = 0x7f10003c;

    public static int ic_ai_edit_face_11 = 0x7f10003d;

    public static int ic_ai_edit_face_110 = 0x7f10003e;

    public static int ic_ai_edit_face_111 = 0x7f10003f;

    public static int ic_ai_edit_face_112 = 0x7f100040;

    public static int ic_ai_edit_face_113 = 0x7f100041;

    public static int ic_ai_edit_face_12 = 0x7f100042;

    public static int ic_ai_edit_face_13 = 0x7f100043;

    public static int ic_ai_edit_face_14 = 0x7f100044;

    public static int ic_ai_edit_face_15 = 0x7f100045;

    public static int ic_ai_edit_face_16 = 0x7f100046;

    public static int ic_ai_edit_face_17 = 0x7f100047;

    public static int ic_ai_edit_face_18 = 0x7f100048;

    public static int ic_ai_edit_face_19 = 0x7f100049;

    public static int ic_ai_edit_face_21 = 0x7f10004a;

    public static int ic_ai_edit_face_22 = 0x7f10004b;

    public static int ic_ai_edit_face_31 = 0x7f10004c;

    public static int ic_ai_edit_face_32 = 0x7f10004d;

    public static int ic_ai_edit_face_33 = 0x7f10004e;

    public static int ic_ai_edit_face_34 = 0x7f10004f;

    public static int ic_ai_edit_face_35 = 0x7f100050;

    public static int ic_ai_edit_face_41 = 0x7f100051;

    public static int ic_ai_edit_face_42 = 0x7f100052;

    public static int ic_ai_edit_face_43 = 0x7f100053;

    public static int ic_ai_edit_face_44 = 0x7f100054;

    public static int ic_ai_edit_face_45 = 0x7f100055;

    public static int ic_ai_edit_face_46 = 0x7f100056;

    public static int ic_ai_edit_face_47 = 0x7f100057;

    public static int ic_ai_edit_face_48 = 0x7f100058;

    public static int ic_ai_edit_face_51 = 0x7f100059;

    public static int ic_ai_edit_face_52 = 0x7f10005a;

    public static int ic_ai_edit_face_53 = 0x7f10005b;

    public static int ic_ai_edit_face_54 = 0x7f10005c;

    public static int ic_ai_edit_face_55 = 0x7f10005d;

    public static int ic_ai_edit_face_56 = 0x7f10005e;

    public static int ic_ai_edit_face_61 = 0x7f10005f;

    public static int ic_ai_edit_face_62 = 0x7f100060;

    public static int ic_ai_edit_face_63 = 0x7f100061;

    public static int ic_ai_edit_face_64 = 0x7f100062;

    public static int ic_ai_edit_face_65 = 0x7f100063;

    public static int ic_ai_edit_face_66 = 0x7f100064;

    public static int ic_ai_edit_face_71 = 0x7f100065;

    public static int ic_ai_edit_face_72 = 0x7f100066;

    public static int ic_ai_edit_face_73 = 0x7f100067;

    public static int ic_ai_edit_face_81 = 0x7f100068;

    public static int ic_ai_edit_face_82 = 0x7f100069;

    public static int ic_ai_edit_face_83 = 0x7f10006a;

    public static int ic_ai_edit_face_84 = 0x7f10006b;

    public static int ic_ai_edit_face_85 = 0x7f10006c;

    public static int ic_ai_edit_face_86 = 0x7f10006d;

    public static int ic_ai_edit_face_87 = 0x7f10006e;

    public static int ic_ai_edit_filterl = 0x7f10006f;

    public static int ic_ai_edit_hd = 0x7f100070;

    public static int ic_ai_edit_hsl = 0x7f100071;

    public static int ic_ai_edit_my_preset = 0x7f100072;

    public static int ic_ai_edit_preset = 0x7f100073;

    public static int ic_ai_edit_quality_1 = 0x7f100074;

    public static int ic_ai_edit_quality_2 = 0x7f100075;

    public static int ic_ai_edit_quality_3 = 0x7f100076;

    public static int ic_ai_edit_quality_4 = 0x7f100077;

    public static int ic_ai_edit_reset = 0x7f100078;

    public static int ic_ai_edit_setting = 0x7f100079;

    public static int ic_ai_edit_skin = 0x7f10007a;

    public static int ic_ai_edit_skin_1 = 0x7f10007b;

    public static int ic_ai_edit_skin_11 = 0x7f10007c;

    public static int ic_ai_edit_skin_12 = 0x7f10007d;

    public static int ic_ai_edit_skin_13 = 0x7f10007e;

    public static int ic_ai_edit_skin_14 = 0x7f10007f;

    public static int ic_ai_edit_skin_2 = 0x7f100080;

    public static int ic_ai_edit_skin_3 = 0x7f100081;

    public static int ic_album_base_setting = 0x7f100082;

    public static int ic_album_category_setting = 0x7f100083;

    public static int ic_album_clear_photo_cache = 0x7f100084;

    public static int ic_album_clear_upload_cache = 0x7f100085;

    public static int ic_album_cover = 0x7f100086;

    public static int ic_album_cover_add = 0x7f100087;

    public static int ic_album_filter = 0x7f100088;

    public static int ic_album_finish = 0x7f100089;

    public static int ic_album_share = 0x7f10008a;

    public static int ic_app_logo = 0x7f10008b;

    public static int ic_arrow_down = 0x7f10008c;

    public static int ic_arrow_down2 = 0x7f10008d;

    public static int ic_arrow_right = 0x7f10008e;

    public static int ic_back = 0x7f10008f;

    public static int ic_back1 = 0x7f100090;

    public static int ic_back_black = 0x7f100091;

    public static int ic_basic_add = 0x7f100092;

    public static int ic_basic_add_circle = 0x7f100093;

    public static int ic_basic_ai = 0x7f100094;

    public static int ic_basic_ai1 = 0x7f100095;

    public static int ic_basic_back = 0x7f100096;

    public static int ic_basic_battery = 0x7f100097;

    public static int ic_basic_camera = 0x7f100098;

    public static int ic_basic_camera1 = 0x7f100099;

    public static int ic_basic_checked = 0x7f10009a;

    public static int ic_basic_compare = 0x7f10009b;

    public static int ic_basic_delete = 0x7f10009c;

    public static int ic_basic_download = 0x7f10009d;

    public static int ic_basic_edit = 0x7f10009e;

    public static int ic_basic_edit1 = 0x7f10009f;

    public static int ic_basic_expand = 0x7f1000a0;

    public static int ic_basic_filter = 0x7f1000a1;

    public static int ic_basic_finger = 0x7f1000a2;

    public static int ic_basic_forbidden = 0x7f1000a3;

    public static int ic_basic_grid = 0x7f1000a4;

    public static int ic_basic_grid1 = 0x7f1000a5;

    public static int ic_basic_help = 0x7f1000a6;

    public static int ic_basic_info = 0x7f1000a7;

    public static int ic_basic_info1 = 0x7f1000a8;

    public static int ic_basic_link = 0x7f1000a9;

    public static int ic_basic_lock = 0x7f1000aa;

    public static int ic_basic_qrcode = 0x7f1000ab;

    public static int ic_basic_rule = 0x7f1000ac;

    public static int ic_basic_setting = 0x7f1000ad;

    public static int ic_basic_setting1 = 0x7f1000ae;

    public static int ic_basic_share = 0x7f1000af;

    public static int ic_basic_watermark = 0x7f1000b0;

    public static int ic_basic_weixin = 0x7f1000b1;

    public static int ic_basic_wifi = 0x7f1000b2;

    public static int ic_cam_canon = 0x7f1000b3;

    public static int ic_cam_fuji = 0x7f1000b4;

    public static int ic_cam_nikon = 0x7f1000b5;

    public static int ic_cam_panasonic = 0x7f1000b6;

    public static int ic_cam_sony = 0x7f1000b7;

    public static int ic_check = 0x7f1000b8;

    public static int ic_checked = 0x7f1000b9;

    public static int ic_checked_circle = 0x7f1000ba;

    public static int ic_close = 0x7f1000bb;

    public static int ic_close_pure = 0x7f1000bc;

    public static int ic_co_branded = 0x7f1000bd;

    public static int ic_collection_album = 0x7f1000be;

    public static int ic_connected = 0x7f1000bf;

    public static int ic_create_album = 0x7f1000c0;

    public static int ic_error = 0x7f1000c1;

    public static int ic_guide_icon = 0x7f1000c2;

    public static int ic_home_header = 0x7f1000c3;

    public static int ic_home_search = 0x7f1000c4;

    public static int ic_home_top = 0x7f1000c5;

    public static int ic_input_clear = 0x7f1000c6;

    public static int ic_join_album = 0x7f1000c7;

    public static int ic_launcher = 0x7f1000c8;

    public static int ic_launcher_round = 0x7f1000c9;

    public static int ic_login_logo = 0x7f1000ca;

    public static int ic_menu = 0x7f1000cb;

    public static int ic_mine_feedback = 0x7f1000cc;

    public static int ic_mine_finish_work = 0x7f1000cd;

    public static int ic_mine_money = 0x7f1000ce;

    public static int ic_mine_notify = 0x7f1000cf;

    public static int ic_mine_order = 0x7f1000d0;

    public static int ic_mine_pending_photo = 0x7f1000d1;

    public static int ic_mine_privacy_terms = 0x7f1000d2;

    public static int ic_mine_protocal = 0x7f1000d3;

    public static int ic_mine_setting = 0x7f1000d4;

    public static int ic_more_circle = 0x7f1000d5;

    public static int ic_no_photo = 0x7f1000d6;

    public static int ic_no_photo1 = 0x7f1000d7;

    public static int ic_order_album = 0x7f1000d8;

    public static int ic_press = 0x7f1000d9;

    public static int ic_ptp_import = 0x7f1000da;

    public static int ic_pwd_invisible = 0x7f1000db;

    public static int ic_pwd_visible = 0x7f1000dc;

    public static int ic_qrcode = 0x7f1000dd;

    public static int ic_qs_ftp_server = 0x7f1000de;

    public static int ic_recycle_album = 0x7f1000df;

    public static int ic_seesec = 0x7f1000e0;

    public static int ic_share_thumb = 0x7f1000e1;

    public static int ic_splash_logo = 0x7f1000e2;

    public static int ic_status_cam = 0x7f1000e3;

    public static int ic_status_wifi = 0x7f1000e4;

    public static int ic_switch = 0x7f1000e5;

    public static int ic_tab_album = 0x7f1000e6;

    public static int ic_tab_album_selected = 0x7f1000e7;

    public static int ic_tab_home = 0x7f1000e8;

    public static int ic_tab_home_selected = 0x7f1000e9;

    public static int ic_tab_mine = 0x7f1000ea;

    public static int ic_tab_mine_selected = 0x7f1000eb;

    public static int ic_top_background = 0x7f1000ec;

    public static int ic_transfer_feedback = 0x7f1000ed;

    public static int ic_transfer_fix_phone = 0x7f1000ee;

    public static int ic_transfer_ftp = 0x7f1000ef;

    public static int ic_transfer_ftp_select = 0x7f1000f0;

    public static int ic_transfer_guide = 0x7f1000f1;

    public static int ic_transfer_more = 0x7f1000f2;

    public static int ic_transfer_phone = 0x7f1000f3;

    public static int ic_transfer_phone_select = 0x7f1000f4;

    public static int ic_transfer_setting = 0x7f1000f5;

    public static int ic_transfer_totop = 0x7f1000f6;

    public static int ic_transfer_upload_click = 0x7f1000f7;

    public static int ic_transfer_upload_click_select = 0x7f1000f8;

    public static int ic_transfer_usb = 0x7f1000f9;

    public static int ic_transfer_usb_select = 0x7f1000fa;

    public static int ic_water_mark_delete = 0x7f1000fb;

    public static int ic_water_mark_img_delete = 0x7f1000fc;

    public static int ic_water_mark_scale = 0x7f1000fd;

    public static int ic_weixin = 0x7f1000fe;

    public static int ic_weixin1 = 0x7f1000ff;

    public static int ic_wx_code_jj = 0x7f100100;

    public static int ic_wx_code_levi = 0x7f100101;

    public static int ic_wx_code_rr = 0x7f100102;

    public static int ic_wx_head_jj = 0x7f100103;

    public static int ic_wx_head_levi = 0x7f100104;

    public static int ic_wx_head_rr = 0x7f100105;

    public static int icon_check_box_normal = 0x7f100106;

    public static int icon_check_box_selected = 0x7f100107;

    public static int img_excample_1 = 0x7f100108;

    public static int img_excample_2 = 0x7f100109;

    public static int img_excample_3 = 0x7f10010a;

    public static int img_excample_4 = 0x7f10010b;

    public static int img_theme_loading_def = 0x7f10010c;

    public static int img_theme_poster_def = 0x7f10010d;

    public static int img_theme_publicity_def = 0x7f10010e;

    public static int lib_bg_loading_dialog = 0x7f10010f;

    public static int lib_ic_loading_dialog = 0x7f100110;

    public static int no_usb_connect = 0x7f100111;

    public static int notification = 0x7f100112;

    public static int transfer_empty_ftp = 0x7f100113;

    public static int whitebalance_unknown = 0x7f100114;
  }

  public static final class raw {
    private raw() {}

    public static int reminder = 0x7f120002;

    public static int temptrack = 0x7f120003;
  }

  public static final class string {
    private string() {}

    public static int about_app = 0x7f13001b;

    public static int account_manage = 0x7f13001c;

    public static int activity_type = 0x7f13001d;

    public static int add_cam = 0x7f13001e;

    public static int add_category = 0x7f13001f;

    public static int add_category1 = 0x7f130020;

    public static int add_category_limit = 0x7f130021;

    public static int add_category_tip = 0x7f130022;

    public static int add_logo = 0x7f130023;

    public static int add_photo_editor = 0x7f130024;

    public static int add_photographer = 0x7f130025;

    public static int admin = 0x7f130026;

    public static int after_edit_photo = 0x7f130027;

    public static int ai_edit_setting = 0x7f130028;

    public static int album = 0x7f130029;

    public static int album_cateogry = 0x7f13002a;

    public static int album_cover = 0x7f13002b;

    public static int album_cover_desc = 0x7f13002c;

    public static int album_decoration = 0x7f13002d;

    public static int album_encrypt = 0x7f13002e;

    public static int album_event_city_null_tip = 0x7f13002f;

    public static int album_event_time_null_tip = 0x7f130030;

    public static int album_name = 0x7f130031;

    public static int album_name_hint = 0x7f130032;

    public static int album_name_null_tip = 0x7f130033;

    public static int album_setting = 0x7f130034;

    public static int album_share = 0x7f130035;

    public static int album_shared = 0x7f130036;

    public static int album_style_title = 0x7f130037;

    public static int album_tag = 0x7f130038;

    public static int album_text_style_deep_des = 0x7f130039;

    public static int album_text_style_deep_title = 0x7f13003a;

    public static int album_text_style_tint_des = 0x7f13003b;

    public static int album_text_style_tint_title = 0x7f13003c;

    public static int album_text_style_title = 0x7f13003d;

    public static int album_theme_custom_content = 0x7f13003e;

    public static int album_theme_def_content = 0x7f13003f;

    public static int album_theme_loading = 0x7f130040;

    public static int album_theme_loading_custom_tips = 0x7f130041;

    public static int album_theme_loading_tips = 0x7f130042;

    public static int album_theme_poster = 0x7f130043;

    public static int album_theme_poster_custom_tips = 0x7f130044;

    public static int album_theme_poster_tips = 0x7f130045;

    public static int album_theme_publicity = 0x7f130046;

    public static int album_theme_publicity_custom_tips = 0x7f130047;

    public static int album_theme_publicity_tips = 0x7f130048;

    public static int album_theme_style = 0x7f130049;

    public static int album_theme_text_color = 0x7f13004a;

    public static int album_type = 0x7f13004b;

    public static int album_with_watermark = 0x7f13004c;

    public static int album_without_watermark = 0x7f13004d;

    public static int all = 0x7f13004e;

    public static int all_filter = 0x7f13004f;

    public static int app_name = 0x7f130051;

    public static int app_terms = 0x7f130052;

    public static int avatar = 0x7f130055;

    public static int background_permission_not_open = 0x7f130056;

    public static int background_permission_not_open_tip = 0x7f130057;

    public static int base_adjust = 0x7f130058;

    public static int base_setting = 0x7f130059;

    public static int before_edit_photo = 0x7f13005a;

    public static int cam_connected = 0x7f13006c;

    public static int cam_ftp_not_connect = 0x7f13006d;

    public static int cam_not_connect = 0x7f13006e;

    public static int cam_open_ftp_auto = 0x7f13006f;

    public static int cam_open_ftp_auto_tip = 0x7f130070;

    public static int cancel = 0x7f130071;

    public static int cancel_import = 0x7f130072;

    public static int cancel_or_refund = 0x7f130073;

    public static int category = 0x7f130074;

    public static int category_manage = 0x7f130075;

    public static int category_setting = 0x7f130076;

    public static int category_setting_desc = 0x7f130077;

    public static int change_preset_pic = 0x7f130078;

    public static int choose_image = 0x7f13007c;

    public static int city = 0x7f13007d;

    public static int clear_cache = 0x7f13007e;

    public static int clear_success = 0x7f13007f;

    public static int common = 0x7f130081;

    public static int compressing = 0x7f130082;

    public static int confirm = 0x7f130083;

    public static int confirm_alter = 0x7f130084;

    public static int confirm_change = 0x7f130085;

    public static int confirm_delete_album = 0x7f130086;

    public static int confirm_delete_category = 0x7f130087;

    public static int confirm_delete_photo = 0x7f130088;

    public static int confirm_quit = 0x7f130089;

    public static int connect_cam = 0x7f13008a;

    public static int connect_tips = 0x7f13008b;

    public static int connecting = 0x7f13008c;

    public static int copied = 0x7f13008d;

    public static int copy = 0x7f13008e;

    public static int copy_editor_link = 0x7f13008f;

    public static int copy_link = 0x7f130090;

    public static int create_album = 0x7f130091;

    public static int create_success = 0x7f130092;

    public static int create_time = 0x7f130093;

    public static int creator = 0x7f130094;

    public static int custom_time_max = 0x7f130095;

    public static int custom_time_min = 0x7f130096;

    public static int default_category = 0x7f130098;

    public static int delete = 0x7f13009a;

    public static int delete_success = 0x7f13009b;

    public static int download = 0x7f13009c;

    public static int download_code = 0x7f13009d;

    public static int download_fail = 0x7f13009e;

    public static int edit = 0x7f13009f;

    public static int edit_filter = 0x7f1300a0;

    public static int edit_not = 0x7f1300a1;

    public static int edited = 0x7f1300a2;

    public static int email = 0x7f1300a3;

    public static int encryption_setting = 0x7f1300a4;

    public static int end_time = 0x7f1300a5;

    public static int event_city = 0x7f1300a8;

    public static int event_date = 0x7f1300a9;

    public static int event_time = 0x7f1300aa;

    public static int feedback = 0x7f1300e4;

    public static int filter = 0x7f1300e5;

    public static int finished = 0x7f1300e6;

    public static int fixappbar_scrolling_view_behavior = 0x7f1300e7;

    public static int ftp_auto_opened = 0x7f1300e9;

    public static int ftp_connected = 0x7f1300ea;

    public static int ftp_port = 0x7f1300eb;

    public static int ftp_pwd = 0x7f1300ec;

    public static int ftp_server = 0x7f1300ed;

    public static int ftp_server_finish = 0x7f1300ee;

    public static int ftp_server_setting = 0x7f1300ef;

    public static int ftp_server_setting_tip = 0x7f1300f0;

    public static int ftp_user_name = 0x7f1300f1;

    public static int generate_qrcode = 0x7f1300f2;

    public static int get_data_ing = 0x7f1300f3;

    public static int get_verify_code = 0x7f1300f4;

    public static int get_verify_code_success = 0x7f1300f5;

    public static int good_example = 0x7f1300f6;

    public static int grid = 0x7f1300f7;

    public static int has_account = 0x7f1300f8;

    public static int help_and_feedback = 0x7f1300f9;

    public static int help_center = 0x7f1300fa;

    public static int hide_state = 0x7f1300fc;

    public static int history_invited_photo_editor = 0x7f1300fd;

    public static int history_invited_photographer = 0x7f1300fe;

    public static int home = 0x7f1300ff;

    public static int hsl = 0x7f130100;

    public static int i_know = 0x7f130101;

    public static int import_all = 0x7f130103;

    public static int import_cam_pic = 0x7f130104;

    public static int import_cam_pic_tip = 0x7f130105;

    public static int input_category_tip = 0x7f130106;

    public static int input_code_tip = 0x7f130107;

    public static int input_desc_tip = 0x7f130108;

    public static int input_mobile_tip = 0x7f130109;

    public static int input_nickname_tip = 0x7f13010a;

    public static int input_pwd_again_tip = 0x7f13010b;

    public static int input_pwd_tip = 0x7f13010c;

    public static int input_title_tip = 0x7f13010d;

    public static int invite_by_code = 0x7f13010e;

    public static int invite_editor_tip = 0x7f13010f;

    public static int invite_photo_editor = 0x7f130110;

    public static int invite_photographer = 0x7f130111;

    public static int invite_photographer_tip = 0x7f130112;

    public static int invite_sent = 0x7f130113;

    public static int invited_photo_editor = 0x7f130114;

    public static int invited_photographer = 0x7f130115;

    public static int join_album = 0x7f130117;

    public static int join_album_input_code = 0x7f130118;

    public static int join_album_tip = 0x7f130119;

    public static int learn_more = 0x7f13011a;

    public static int list = 0x7f13011b;

    public static int location = 0x7f13011c;

    public static int login = 0x7f13011d;

    public static int login_and_register_tip = 0x7f13011e;

    public static int login_app = 0x7f13011f;

    public static int login_by_code = 0x7f130120;

    public static int login_by_pwd = 0x7f130121;

    public static int login_now = 0x7f130122;

    public static int login_pwd = 0x7f130123;

    public static int logout = 0x7f130124;

    public static int logout_or_not = 0x7f130125;

    public static int member_manage = 0x7f130151;

    public static int mine = 0x7f130152;

    public static int mobile = 0x7f130153;

    public static int modify = 0x7f130154;

    public static int modify_mobile = 0x7f130155;

    public static int modify_mobile1 = 0x7f130156;

    public static int modify_success = 0x7f130157;

    public static int my_created = 0x7f130197;

    public static int my_joined = 0x7f130198;

    public static int my_order = 0x7f130199;

    public static int my_preset = 0x7f13019a;

    public static int name = 0x7f13019b;

    public static int need_edit_manual = 0x7f13019c;

    public static int net_error_tip = 0x7f13019d;

    public static int new_user_guide_tip = 0x7f13019e;

    public static int next_step = 0x7f13019f;

    public static int nick_tip = 0x7f1301a0;

    public static int nickname = 0x7f1301a1;

    public static int nickname_cannot_empty = 0x7f1301a2;

    public static int nickname_setting = 0x7f1301a3;

    public static int no_account_en2 = 0x7f1301a4;

    public static int no_album = 0x7f1301a5;

    public static int no_invite_record = 0x7f1301a6;

    public static int no_invited_photo_editor = 0x7f1301a7;

    public static int no_invited_photographer = 0x7f1301a8;

    public static int no_upload_photo = 0x7f1301a9;

    public static int no_usb_tip = 0x7f1301aa;

    public static int not_auth = 0x7f1301ab;

    public static int not_bind = 0x7f1301ac;

    public static int not_upload = 0x7f1301ad;

    public static int notif_settings_text = 0x7f1301ae;

    public static int notification_server_starting = 0x7f1301af;

    public static int notification_stop_text = 0x7f1301b0;

    public static int notification_text = 0x7f1301b1;

    public static int notification_title = 0x7f1301b2;

    public static int nsd_servername_postfix = 0x7f1301b3;

    public static int open_ai_edit_title = 0x7f1301b4;

    public static int open_manual_edit_tip = 0x7f1301b5;

    public static int open_state = 0x7f1301b6;

    public static int open_status = 0x7f1301b7;

    public static int open_time = 0x7f1301b8;

    public static int open_vip = 0x7f1301b9;

    public static int open_vip_no_limit_album = 0x7f1301ba;

    public static int order_album = 0x7f1301bb;

    public static int package_download = 0x7f1301bc;

    public static int password_default = 0x7f1301bd;

    public static int pending_photo = 0x7f1301c3;

    public static int pending_upload = 0x7f1301c4;

    public static int perm_tip = 0x7f1301c5;

    public static int photo_cam_format = 0x7f1301cd;

    public static int photo_dimen_format = 0x7f1301ce;

    public static int photo_edit = 0x7f1301cf;

    public static int photo_edit_ai = 0x7f1301d0;

    public static int photo_edit_ai_open = 0x7f1301d1;

    public static int photo_edit_format = 0x7f1301d2;

    public static int photo_edit_status = 0x7f1301d3;

    public static int photo_editor = 0x7f1301d4;

    public static int photo_manage = 0x7f1301d5;

    public static int photo_num = 0x7f1301d6;

    public static int photo_open_format = 0x7f1301d7;

    public static int photo_quality = 0x7f1301d8;

    public static int photo_size = 0x7f1301d9;

    public static int photo_size_format = 0x7f1301da;

    public static int photo_taker_format = 0x7f1301db;

    public static int photo_time = 0x7f1301dc;

    public static int photo_transfer = 0x7f1301dd;

    public static int photo_verify = 0x7f1301de;

    public static int photographer = 0x7f1301df;

    public static int place_cam_nearby = 0x7f1301e0;

    public static int plz_input_preset_name = 0x7f1301e1;

    public static int preview_album = 0x7f1301e2;

    public static int privacy_and_notify = 0x7f1301e3;

    public static int privacy_setting = 0x7f1301e4;

    public static int province = 0x7f1301e5;

    public static int ps_college = 0x7f1301f1;

    public static int ps_college_tip = 0x7f1301f2;

    public static int ps_reward = 0x7f13021c;

    public static int ps_reward_tip = 0x7f13021d;

    public static int ptp_quit_tip = 0x7f130236;

    public static int pwd = 0x7f130237;

    public static int pwd_setting = 0x7f130238;

    public static int quit = 0x7f130239;

    public static int qut_tip = 0x7f13023a;

    public static int rash = 0x7f13023b;

    public static int re_upload = 0x7f13023c;

    public static int recommend_preset = 0x7f13023d;

    public static int register_now = 0x7f13023e;

    public static int register_pending_tip = 0x7f13023f;

    public static int register_success = 0x7f130240;

    public static int resend = 0x7f130241;

    public static int reset = 0x7f130242;

    public static int reset_pwd = 0x7f130243;

    public static int reset_pwd_tip = 0x7f130244;

    public static int resetting_pwd = 0x7f130245;

    public static int retry_after_second = 0x7f130246;

    public static int save = 0x7f130248;

    public static int save_preset = 0x7f130249;

    public static int save_success = 0x7f13024a;

    public static int scan_nearby_device = 0x7f13024b;

    public static int search = 0x7f13024c;

    public static int searching = 0x7f13024f;

    public static int security_center = 0x7f130252;

    public static int select_activity_date = 0x7f130253;

    public static int select_activity_type = 0x7f130254;

    public static int select_all = 0x7f130255;

    public static int select_camera = 0x7f130256;

    public static int select_camera_tip = 0x7f130257;

    public static int select_event_city = 0x7f130258;

    public static int select_sync_mode = 0x7f130259;

    public static int select_tranfer_mode = 0x7f13025a;

    public static int select_transfer_mode1 = 0x7f13025b;

    public static int select_upload_category = 0x7f13025c;

    public static int select_wifi = 0x7f13025d;

    public static int select_wifi_tip = 0x7f13025e;

    public static int set_already = 0x7f13025f;

    public static int setting = 0x7f130260;

    public static int setting_success = 0x7f130261;

    public static int share = 0x7f130262;

    public static int share_desc = 0x7f130263;

    public static int share_preview = 0x7f130264;

    public static int share_setting = 0x7f130265;

    public static int share_sub_title = 0x7f130266;

    public static int share_titiel = 0x7f130267;

    public static int share_title_empty_tip = 0x7f130268;

    public static int share_to_weixin = 0x7f130269;

    public static int sort = 0x7f13026c;

    public static int start_ai = 0x7f130276;

    public static int start_listen = 0x7f130277;

    public static int start_page = 0x7f130278;

    public static int start_time = 0x7f130279;

    public static int state = 0x7f13027a;

    public static int storage_warning = 0x7f13027c;

    public static int study_immediate = 0x7f13027d;

    public static int submit = 0x7f13027e;

    public static int swiftp_name = 0x7f130280;

    public static int system_permission = 0x7f130281;

    public static int tab_album = 0x7f130282;

    public static int tab_home = 0x7f130283;

    public static int tab_mine = 0x7f130284;

    public static int text_num = 0x7f130285;

    public static int transfer_ftp = 0x7f130287;

    public static int transfer_ftp_desc = 0x7f130288;

    public static int transfer_phone_storage = 0x7f130289;

    public static int transfer_phone_storage_desc = 0x7f13028a;

    public static int transfer_time_mode_immediate = 0x7f13028b;

    public static int transfer_usb = 0x7f13028c;

    public static int transfer_usb_desc = 0x7f13028d;

    public static int tvAlbumCategory = 0x7f13028f;

    public static int update_category = 0x7f130298;

    public static int upload = 0x7f130299;

    public static int upload_category_tip = 0x7f13029a;

    public static int upload_failed = 0x7f13029b;

    public static int upload_failed_tip = 0x7f13029c;

    public static int upload_format = 0x7f13029d;

    public static int upload_list = 0x7f13029e;

    public static int upload_mode = 0x7f13029f;

    public static int upload_photo_state = 0x7f1302a0;

    public static int upload_photo_state_desc = 0x7f1302a1;

    public static int upload_ps_state = 0x7f1302a2;

    public static int upload_ps_state_desc = 0x7f1302a3;

    public static int upload_setting = 0x7f1302a4;

    public static int upload_setting1 = 0x7f1302a5;

    public static int upload_size = 0x7f1302a6;

    public static int upload_size_format = 0x7f1302a7;

    public static int upload_sync_mode_tip = 0x7f1302a8;

    public static int uploaded = 0x7f1302a9;

    public static int uploading = 0x7f1302aa;

    public static int user_privacy = 0x7f1302ab;

    public static int user_protocol = 0x7f1302ac;

    public static int username_default = 0x7f1302ad;

    public static int verify_code = 0x7f1302ae;

    public static int vip_price_0_3_day = 0x7f1302af;

    public static int visible = 0x7f1302b0;

    public static int water__mark_img_tips = 0x7f1302b1;

    public static int water_mark_img_params_alpha = 0x7f1302b2;

    public static int water_mark_img_params_horizontal = 0x7f1302b3;

    public static int water_mark_img_params_size = 0x7f1302b4;

    public static int water_mark_img_params_vertical = 0x7f1302b5;

    public static int water_mark_img_title = 0x7f1302b6;

    public static int water_mark_setting = 0x7f1302b7;

    public static int watermark_setting = 0x7f1302b8;

    public static int welcome = 0x7f1302ba;

    public static int welcome_register = 0x7f1302bb;

    public static int wifi_connected = 0x7f1302bc;

    public static int wx_auth = 0x7f1302bd;
  }

  public static final class style {
    private style() {}

    public static int CircleStyle = 0x7f14011d;

    public static int DatePickerButtonStyle = 0x7f14011e;

    public static int DialogTheme = 0x7f140121;

    public static int Dialog_Alpha_Bottom_Anim = 0x7f14011f;

    public static int Dialog_Transparent = 0x7f140120;

    public static int Icon_Back = 0x7f140142;

    public static int MyTimePickerDark = 0x7f140157;

    public static int ProgressBar_Horizontal = 0x7f14016f;

    public static int SheetDialogTheme = 0x7f1401bc;

    public static int Tab_Text_Active = 0x7f1401be;

    public static int Tab_Text_Inactive = 0x7f1401bf;

    public static int Text_Button = 0x7f14023d;

    public static int Text_Title = 0x7f14023e;

    public static int Theme_PhotoTransfer = 0x7f1402a5;

    public static int Theme_Translucent = 0x7f1402a6;

    public static int Top_Corner = 0x7f140316;

    public static int Water_Mark_Img_Params_Content_Style = 0x7f140317;

    public static int Water_Mark_Img_Params_Seek_Style = 0x7f140318;

    public static int Water_Mark_Img_Params_Value_Style = 0x7f140319;

    public static int WheelDefault = 0x7f14031a;
  }

  public static final class styleable {
    private styleable() {}

    public static int AppSlidingTabLayout_tl_divider_color = 0;

    public static int AppSlidingTabLayout_tl_divider_padding = 1;

    public static int AppSlidingTabLayout_tl_divider_width = 2;

    public static int AppSlidingTabLayout_tl_indicator_color = 3;

    public static int AppSlidingTabLayout_tl_indicator_corner_radius = 4;

    public static int AppSlidingTabLayout_tl_indicator_gravity = 5;

    public static int AppSlidingTabLayout_tl_indicator_height = 6;

    public static int AppSlidingTabLayout_tl_indicator_icon = 7;

    public static int AppSlidingTabLayout_tl_indicator_icon_offset = 8;

    public static int AppSlidingTabLayout_tl_indicator_margin_bottom = 9;

    public static int AppSlidingTabLayout_tl_indicator_margin_left = 10;

    public static int AppSlidingTabLayout_tl_indicator_margin_right = 11;

    public static int AppSlidingTabLayout_tl_indicator_margin_top = 12;

    public static int AppSlidingTabLayout_tl_indicator_style = 13;

    public static int AppSlidingTabLayout_tl_indicator_width = 14;

    public static int AppSlidingTabLayout_tl_indicator_width_equal_title = 15;

    public static int AppSlidingTabLayout_tl_scale_normal = 16;

    public static int AppSlidingTabLayout_tl_tab_padding = 17;

    public static int AppSlidingTabLayout_tl_tab_space_equal = 18;

    public static int AppSlidingTabLayout_tl_tab_width = 19;

    public static int AppSlidingTabLayout_tl_textAllCaps = 20;

    public static int AppSlidingTabLayout_tl_textBold = 21;

    public static int AppSlidingTabLayout_tl_textSelectColor = 22;

    public static int AppSlidingTabLayout_tl_textUnselectColor = 23;

    public static int AppSlidingTabLayout_tl_textsize = 24;

    public static int AppSlidingTabLayout_tl_underline_color = 25;

    public static int AppSlidingTabLayout_tl_underline_gravity = 26;

    public static int AppSlidingTabLayout_tl_underline_height = 27;

    public static int AppTextView_bottomImageEnable = 0;

    public static int AppTextView_bottomImageHeight = 1;

    public static int AppTextView_bottomImagePadding = 2;

    public static int AppTextView_bottomImageWidth = 3;

    public static int AppTextView_gradient_center = 4;

    public static int AppTextView_gradient_end = 5;

    public static int AppTextView_gradient_gravity = 6;

    public static int AppTextView_gradient_start = 7;

    public static int AppTextView_leftImageEnable = 8;

    public static int AppTextView_leftImageHeight = 9;

    public static int AppTextView_leftImagePadding = 10;

    public static int AppTextView_leftImageWidth = 11;

    public static int AppTextView_rightImageEnable = 12;

    public static int AppTextView_rightImageHeight = 13;

    public static int AppTextView_rightImagePadding = 14;

    public static int AppTextView_rightImageWidth = 15;

    public static int AppTextView_rv_backgroundColor = 16;

    public static int AppTextView_rv_backgroundPressColor = 17;

    public static int AppTextView_rv_cornerRadius = 18;

    public static int AppTextView_rv_cornerRadius_BL = 19;

    public static int AppTextView_rv_cornerRadius_BR = 20;

    public static int AppTextView_rv_cornerRadius_TL = 21;

    public static int AppTextView_rv_cornerRadius_TR = 22;

    public static int AppTextView_rv_isRadiusHalfHeight = 23;

    public static int AppTextView_rv_isRippleEnable = 24;

    public static int AppTextView_rv_isWidthHeightEqual = 25;

    public static int AppTextView_rv_strokeColor = 26;

    public static int AppTextView_rv_strokePressColor = 27;

    public static int AppTextView_rv_strokeWidth = 28;

    public static int AppTextView_rv_textPressColor = 29;

    public static int AppTextView_topImageEnable = 30;

    public static int AppTextView_topImageHeight = 31;

    public static int AppTextView_topImagePadding = 32;

    public static int AppTextView_topImageWidth = 33;

    public static int ArcProgressView_arcAnimDuration = 0;

    public static int ArcProgressView_arcBgColor = 1;

    public static int ArcProgressView_arcProgressColor = 2;

    public static int ArcProgressView_arcSize = 3;

    public static int CodeEditText_code_bg_color = 0;

    public static int CodeEditText_code_border_color = 1;

    public static int CodeEditText_code_border_radius = 2;

    public static int CodeEditText_code_border_select_color = 3;

    public static int CodeEditText_code_border_width = 4;

    public static int CodeEditText_code_content_color = 5;

    public static int CodeEditText_code_content_size = 6;

    public static int CodeEditText_code_item_space = 7;

    public static int CodeEditText_code_item_width = 8;

    public static int CodeEditText_code_mode = 9;

    public static int CodeEditText_code_style = 10;

    public static int ExpandableTextView_collapseDrawable = 0;

    public static int ExpandableTextView_expandDrawable = 1;

    public static int ExpandableTextView_maxLines = 2;

    public static int FixAppBarLayout_scroll_top_offset = 0;

    public static int HorizontalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0;

    public static int HorizontalInfiniteCycleViewPager_icvp_interpolator = 1;

    public static int HorizontalInfiniteCycleViewPager_icvp_max_page_scale = 2;

    public static int HorizontalInfiniteCycleViewPager_icvp_medium_scaled = 3;

    public static int HorizontalInfiniteCycleViewPager_icvp_min_page_scale = 4;

    public static int HorizontalInfiniteCycleViewPager_icvp_min_page_scale_offset = 5;

    public static int HorizontalInfiniteCycleViewPager_icvp_page_duration = 6;

    public static int HorizontalInfiniteCycleViewPager_icvp_scroll_duration = 7;

    public static int ImaginaryLineView_dash_width = 0;

    public static int ImaginaryLineView_is_dash = 1;

    public static int ImaginaryLineView_lineColor = 2;

    public static int ImaginaryLineView_solid_width = 3;

    public static int MultiplePageView_contentView = 0;

    public static int MultiplePageView_emptyView = 1;

    public static int MultiplePageView_errorView = 2;

    public static int MultiplePageView_loadingView = 3;

    public static int MultiplePageView_locationerrorView = 4;

    public static int MultiplePageView_networkView = 5;

    public static int RoundConstraintLayout_gradient_end = 0;

    public static int RoundConstraintLayout_gradient_gravity = 1;

    public static int RoundConstraintLayout_gradient_start = 2;

    public static int RoundConstraintLayout_rv_backgroundColor = 3;

    public static int RoundConstraintLayout_rv_backgroundPressColor = 4;

    public static int RoundConstraintLayout_rv_cornerRadius = 5;

    public static int RoundConstraintLayout_rv_cornerRadius_BL = 6;

    public static int RoundConstraintLayout_rv_cornerRadius_BR = 7;

    public static int RoundConstraintLayout_rv_cornerRadius_TL = 8;

    public static int RoundConstraintLayout_rv_cornerRadius_TR = 9;

    public static int RoundConstraintLayout_rv_isRadiusHalfHeight = 10;

    public static int RoundConstraintLayout_rv_isRippleEnable = 11;

    public static int RoundConstraintLayout_rv_isWidthHeightEqual = 12;

    public static int RoundConstraintLayout_rv_strokeColor = 13;

    public static int RoundConstraintLayout_rv_strokePressColor = 14;

    public static int RoundConstraintLayout_rv_strokeWidth = 15;

    public static int RoundImageView_gradient_end = 0;

    public static int RoundImageView_gradient_gravity = 1;

    public static int RoundImageView_gradient_start = 2;

    public static int RoundImageView_rv_backgroundColor = 3;

    public static int RoundImageView_rv_backgroundPressColor = 4;

    public static int RoundImageView_rv_cornerRadius = 5;

    public static int RoundImageView_rv_cornerRadius_BL = 6;

    public static int RoundImageView_rv_cornerRadius_BR = 7;

    public static int RoundImageView_rv_cornerRadius_TL = 8;

    public static int RoundImageView_rv_cornerRadius_TR = 9;

    public static int RoundImageView_rv_isRadiusHalfHeight = 10;

    public static int RoundImageView_rv_isRippleEnable = 11;

    public static int RoundImageView_rv_isWidthHeightEqual = 12;

    public static int RoundImageView_rv_strokeColor = 13;

    public static int RoundImageView_rv_strokePressColor = 14;

    public static int RoundImageView_rv_strokeWidth = 15;

    public static int SvExpandableTextView_sv_expand_color_expand = 0;

    public static int SvExpandableTextView_sv_expand_color_shrink = 1;

    public static int SvExpandableTextView_sv_expand_icon = 2;

    public static int SvExpandableTextView_sv_expand_lineSpacingExtra = 3;

    public static int SvExpandableTextView_sv_expand_lineSpacingMultiplier = 4;

    public static int SvExpandableTextView_sv_expand_link_clickable = 5;

    public static int SvExpandableTextView_sv_expand_show_shrink = 6;

    public static int SvExpandableTextView_sv_expand_style = 7;

    public static int SvExpandableTextView_sv_expand_text = 8;

    public static int SvExpandableTextView_sv_shrink_icon = 9;

    public static int SvExpandableTextView_sv_shrink_text = 10;

    public static int ToggleButton_offBorderColor = 0;

    public static int ToggleButton_offColor = 1;

    public static int ToggleButton_onColor = 2;

    public static int ToggleButton_spotColor = 3;

    public static int ToggleButton_toggle_border_width = 4;

    public static int TriangleRatingAnimView_circleRadius = 0;

    public static int TriangleRatingAnimView_enableAnimation = 1;

    public static int TriangleRatingAnimView_leftRating = 2;

    public static int TriangleRatingAnimView_maxRating = 3;

    public static int TriangleRatingAnimView_ratingStrokeColor = 4;

    public static int TriangleRatingAnimView_ratingStrokeWidth = 5;

    public static int TriangleRatingAnimView_rightRating = 6;

    public static int TriangleRatingAnimView_strokeColor = 7;

    public static int TriangleRatingAnimView_strokeWidth = 8;

    public static int TriangleRatingAnimView_upRating = 9;

    public static int VerticalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0;

    public static int VerticalInfiniteCycleViewPager_icvp_interpolator = 1;

    public static int VerticalInfiniteCycleViewPager_icvp_max_page_scale = 2;

    public static int VerticalInfiniteCycleViewPager_icvp_medium_scaled = 3;

    public static int VerticalInfiniteCycleViewPager_icvp_min_page_scale = 4;

    public static int VerticalInfiniteCycleViewPager_icvp_min_page_scale_offset = 5;

    public static int VerticalInfiniteCycleViewPager_icvp_page_duration = 6;

    public static int VerticalInfiniteCycleViewPager_icvp_scroll_duration = 7;

    public static int WheelView_wheel_atmosphericEnabled = 0;

    public static int WheelView_wheel_curtainColor = 1;

    public static int WheelView_wheel_curtainEnabled = 2;

    public static int WheelView_wheel_curvedEnabled = 3;

    public static int WheelView_wheel_curvedIndicatorSpace = 4;

    public static int WheelView_wheel_curvedMaxAngle = 5;

    public static int WheelView_wheel_cyclicEnabled = 6;

    public static int WheelView_wheel_indicatorColor = 7;

    public static int WheelView_wheel_indicatorEnabled = 8;

    public static int WheelView_wheel_indicatorSize = 9;

    public static int WheelView_wheel_itemSpace = 10;

    public static int WheelView_wheel_itemTextAlign = 11;

    public static int WheelView_wheel_itemTextColor = 12;

    public static int WheelView_wheel_itemTextColorSelected = 13;

    public static int WheelView_wheel_itemTextSize = 14;

    public static int WheelView_wheel_maxWidthText = 15;

    public static int WheelView_wheel_sameWidthEnabled = 16;

    public static int WheelView_wheel_visibleItemCount = 17;

    public static int[] AppSlidingTabLayout = {
        0x7f0405bf, 0x7f0405c0, 0x7f0405c1, 0x7f0405c2, 0x7f0405c3, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6,
        0x7f0405c7, 0x7f0405c8, 0x7f0405c9, 0x7f0405ca, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd, 0x7f0405ce,
        0x7f0405cf, 0x7f0405d0, 0x7f0405d1, 0x7f0405d2, 0x7f0405d3, 0x7f0405d4, 0x7f0405d5, 0x7f0405d6,
        0x7f0405d7, 0x7f0405d8, 0x7f0405d9, 0x7f0405da };

    public static int[] AppTextView = {
        0x7f040081, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c,
        0x7f040324, 0x7f040325, 0x7f040326, 0x7f040327, 0x7f04044f, 0x7f040450, 0x7f040451, 0x7f040452,
        0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f,
        0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f0405e5, 0x7f0405e6,
        0x7f0405e7, 0x7f0405e8 };

    public static int[] ArcProgressView = { 0x7f04003b, 0x7f04003c, 0x7f04003e, 0x7f04003f };

    public static int[] CodeEditText = {
        0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f04010d,
        0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040111, 0x7f040112, 0x7f040113 };

    public static int[] ExpandableTextView = { 0x7f040115, 0x7f0401f1, 0x7f040392 };

    public static int[] FixAppBarLayout = { 0x7f040470 };

    public static int[] HorizontalInfiniteCycleViewPager = {
        0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273,
        0x7f040274, 0x7f040275, 0x7f040276 };

    public static int[] ImaginaryLineView = { 0x7f04019e, 0x7f04028b, 0x7f04032d, 0x7f0404b2 };

    public static int[] MultiplePageView = { 0x7f040176, 0x7f0401d6, 0x7f0401ef, 0x7f040340, 0x7f040341, 0x7f0403f2 };

    public static int[] RoundConstraintLayout = {
        0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f040458, 0x7f040459,
        0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e,
        0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463,
        0x7f040464 };

    public static int[] RoundImageView = {
        0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f040458, 0x7f040459, 0x7f04045a,
        0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040460,
        0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464 };

    public static int[] SvExpandableTextView = {
        0x7f040524, 0x7f040525, 0x7f040526, 0x7f040527,
        0x7f040528, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d,
        0x7f04052e };

    public static int[] ToggleButton = { 0x7f0403f5, 0x7f0403f6, 0x7f0403f8, 0x7f0404b8, 0x7f0405dc };

    public static int[] TriangleRatingAnimView = {
        0x7f0400f4, 0x7f0401d7, 0x7f040328, 0x7f040393, 0x7f040440, 0x7f040441,
        0x7f040453, 0x7f040511, 0x7f040512, 0x7f040616 };

    public static int[] VerticalInfiniteCycleViewPager = {
        0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273,
        0x7f040274, 0x7f040275, 0x7f040276 };

    public static int[] WheelView = {
        0x7f040640, 0x7f040641, 0x7f040642, 0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646,
        0x7f040647, 0x7f040648, 0x7f040649, 0x7f04064a, 0x7f04064b, 0x7f04064c, 0x7f04064d,
        0x7f04064e, 0x7f04064f, 0x7f040650, 0x7f040651 };
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f160000;

    public static int data_extraction_rules = 0x7f160001;

    public static int device_filter = 0x7f160002;

    public static int file_paths = 0x7f160003;
  }
}
