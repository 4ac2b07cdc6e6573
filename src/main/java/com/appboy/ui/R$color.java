/*
 * Maps color resource names to the int IDs that the Android resource system gives them, so code
 * can name a color with a Java identifier the compiler checks instead of looking it up by string
 * at run time. Each constant goes to a resolver such as Resources.getColor, ContextCompat.getColor
 * or getColorStateList, which returns the actual color for the current configuration. The int
 * itself is never a color. The class has no state and needs no call order: it holds only static
 * final int fields, 570 of them, listed in name order rather than number order.
 */
package com.appboy.ui;

/**
 * Declares no constructor and no methods, so the only use is reading the static fields. Java gives
 * it an implicit public no-argument constructor, but an instance carries nothing the class does
 * not. Every field is a static final int set from a literal, so javac copies the value into each
 * class that reads it. A class compiled against an older table therefore keeps the older number
 * until it is recompiled as well.
 */
public final class R$color {
    /**
     * Each ID follows the Android layout of a package byte, a type byte and a 16-bit entry index.
     * Traced on this field: 0x7f0d0063 >>> 24 is 0x7f, (0x7f0d0063 >>> 16) & 0xff is 0x0d, and
     * 0x7f0d0063 & 0xffff is 0x0063, which is entry 99. Every field below also starts with 0x7f0d,
     * so they share one package byte and one type byte and differ only in the low 16 bits.
     */
    public static final int a_bit_darker_blue = 0x7f0d0063;
    /**
     * Entry numbers do not follow the alphabetical order of the names. This field is 0x01ff, the
     * field just above is 0x0063, and one a few lines down is 0x0007. Code must never derive one
     * ID from another by adding an offset, or rank colors by comparing IDs; each color has to be
     * reached through its own field.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d01ff;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0200;
    public static final int abc_color_highlight_material = 0x7f0d0201;
    /**
     * A low entry such as 0x0007 says nothing about the color it yields. The index is only a slot
     * in the resource table. The color comes from the resource definitions and the active
     * configuration, such as night mode, locale or screen-size qualifiers, at the moment a
     * resolver is called.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0007;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d0202;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d0203;
    public static final int abc_primary_text_material_dark = 0x7f0d0204;
    public static final int abc_primary_text_material_light = 0x7f0d0205;
    /**
     * Four names share a stem here, with entries 0x0206, 0x0004, 0x0006 and 0x0005. The suffixes
     * normal, pressed and selected, in alphabetical order, map to 4, 6 and 5. Even closely related
     * names therefore follow no numbering pattern that a loop or an index calculation could rely
     * on.
     */
    public static final int abc_search_url_text = 0x7f0d0206;
    public static final int abc_search_url_text_normal = 0x7f0d0004;
    public static final int abc_search_url_text_pressed = 0x7f0d0006;
    public static final int abc_search_url_text_selected = 0x7f0d0005;
    public static final int abc_secondary_text_material_dark = 0x7f0d0207;
    public static final int abc_secondary_text_material_light = 0x7f0d0208;
    public static final int accent = 0x7f0d0083;
    /**
     * The dark and light variants are separate resources, 0x0015 and 0x0014, with the dark one
     * numbered higher although it is listed first. Choosing between them is done by picking the
     * field; the resource system never swaps one ID for the other. A single field can still yield
     * different colors when the resources define qualified alternatives for it.
     */
    public static final int accent_material_dark = 0x7f0d0015;
    public static final int accent_material_light = 0x7f0d0014;
    public static final int accent_search = 0x7f0d009f;
    public static final int accent_secondary = 0x7f0d0084;
    public static final int accent_secondary_lighter = 0x7f0d0085;
    public static final int actionbar = 0x7f0d00d7;
    public static final int actionbar_bg_home = 0x7f0d00d5;
    public static final int actionbar_private = 0x7f0d00d8;
    public static final int article_attachment_list_divider_color = 0x7f0d01ab;
    public static final int article_attachment_row_background_color = 0x7f0d01ac;
    public static final int article_overlay_bg_social = 0x7f0d0185;
    public static final int article_overlay_button_bg = 0x7f0d0186;
    public static final int article_overlay_button_fg = 0x7f0d0187;
    public static final int background_floating_material_dark = 0x7f0d000c;
    public static final int background_floating_material_light = 0x7f0d000d;
    public static final int background_gradient_bottom = 0x7f0d00c5;
    public static final int background_gradient_top = 0x7f0d00c4;
    public static final int background_material_dark = 0x7f0d000a;
    public static final int background_material_light = 0x7f0d000b;
    public static final int bg = 0x7f0d0081;
    public static final int bg_inverse = 0x7f0d0082;
    /**
     * Passing one of these ints straight to a method that expects a color value, such as
     * View.setBackgroundColor or Paint.setColor, compiles because both are int. It then paints
     * with the ID's bits as if they were a color. The int must first go through a resolver such as
     * ContextCompat.getColor. Methods declared to take a resource ID accept the field directly.
     */
    public static final int black = 0x7f0d0056;
    public static final int bookmark_add_to_icon = 0x7f0d0209;
    public static final int bookmark_bg_pressed = 0x7f0d00d3;
    public static final int bookmark_browser_item_color = 0x7f0d020a;
    public static final int bookmark_selected_fill = 0x7f0d00d4;
    public static final int bookmark_selector = 0x7f0d020b;
    public static final int bottom_comment_badge_color = 0x7f0d0104;
    public static final int bottom_comment_input_background = 0x7f0d0101;
    public static final int bottom_comment_input_solid = 0x7f0d0102;
    public static final int bottom_comment_navigation_background = 0x7f0d0103;
    public static final int bottom_comment_submit_button_disable_color = 0x7f0d0107;
    public static final int bottom_comment_submit_button_enable_color = 0x7f0d0106;
    public static final int bottom_comment_tips_text_color = 0x7f0d0105;
    public static final int bottom_menu_accounts_edit_text = 0x7f0d020c;
    public static final int bottom_navigation_enabled_icon = 0x7f0d0147;
    public static final int bottom_navigation_enabled_private_icon = 0x7f0d0145;
    public static final int bottom_navigation_not_enabled_icon = 0x7f0d0148;
    public static final int bottom_navigation_not_enabled_private_icon = 0x7f0d0146;
    public static final int bottom_navigation_selected_icon = 0x7f0d0144;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d001e;
    public static final int bright_foreground_disabled_material_light = 0x7f0d001f;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0020;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0021;
    public static final int bright_foreground_material_dark = 0x7f0d001c;
    public static final int bright_foreground_material_light = 0x7f0d001d;
    /**
     * The int does not show whether an entry is defined as a single color or as a state-dependent
     * color list. Resources.getColorStateList and ContextCompat.getColorStateList accept both and
     * wrap a single color in a one-state list. getColor on a state list returns that list's
     * default color, so a view whose color must follow pressed or disabled state needs the list
     * form.
     */
    public static final int button = 0x7f0d00b7;
    public static final int button_color = 0x7f0d020d;
    public static final int button_colored = 0x7f0d00bb;
    public static final int button_colored_disabled = 0x7f0d00bc;
    public static final int button_colored_pressed = 0x7f0d00bd;
    public static final int button_colored_stroke = 0x7f0d00be;
    public static final int button_colored_stroke_v21 = 0x7f0d00bf;
    public static final int button_colored_thin_pressed = 0x7f0d00c0;
    public static final int button_material_dark = 0x7f0d0016;
    public static final int button_material_light = 0x7f0d0017;
    public static final int button_pressed = 0x7f0d00b8;
    public static final int button_pressed_private = 0x7f0d00b9;
    public static final int button_report_submit_text_color = 0x7f0d020e;
    public static final int button_ripple_highlight_on_black = 0x7f0d00c2;
    public static final int button_ripple_highlight_private = 0x7f0d00c1;
    public static final int button_stroke_disabled = 0x7f0d00ba;
    public static final int button_text = 0x7f0d00b5;
    public static final int button_text_disabled = 0x7f0d00b6;
    public static final int button_text_selector = 0x7f0d020f;
    public static final int button_text_selector_colored_thin = 0x7f0d0210;
    public static final int cadmium_red_light = 0x7f0d0064;
    public static final int cadmium_red_light30 = 0x7f0d0065;
    /**
     * Entry 0 is a valid slot. This field is 0x7f0d0001, and the next one is 0x7f0d0000 with entry
     * index zero, yet both IDs are nonzero because the package and type bytes are set. Android
     * treats an ID of 0 as no resource, so 0 works as a sentinel for no color without clashing
     * with any field here.
     */
    public static final int cardview_dark_background = 0x7f0d0001;
    public static final int cardview_light_background = 0x7f0d0000;
    public static final int cardview_shadow_end_color = 0x7f0d0003;
    public static final int cardview_shadow_start_color = 0x7f0d0002;
    public static final int cherry = 0x7f0d0066;
    public static final int cherry_dark = 0x7f0d0067;
    public static final int circle_filter_dialog_button_bg_color = 0x7f0d01aa;
    public static final int circle_filter_dialog_color = 0x7f0d0170;
    public static final int circle_filter_dialog_title_color = 0x7f0d01a9;
    public static final int circle_filter_txt_color = 0x7f0d016b;
    public static final int circle_follow_button_bg_color = 0x7f0d0166;
    public static final int circle_follow_button_color = 0x7f0d0165;
    public static final int circle_follow_close_color = 0x7f0d0162;
    public static final int circle_follow_content_color = 0x7f0d0164;
    public static final int circle_follow_title_color = 0x7f0d0163;
    public static final int circle_primary_icon_color = 0x7f0d016a;
    public static final int circle_recommend_color = 0x7f0d0167;
    public static final int circle_recommend_decoder = 0x7f0d0169;
    public static final int circle_recommend_description_color = 0x7f0d0168;
    /**
     * An ID that is absent from the installed resources makes the resolver throw
     * Resources.NotFoundException rather than return a fallback color. This happens, for example,
     * with an ID from a table built for other resources. The ints here only work with the
     * resources packaged alongside them.
     */
    public static final int color_picker_background_color = 0x7f0d0053;
    public static final int color_picker_border_color = 0x7f0d0052;
    public static final int color_report_dialog = 0x7f0d015a;
    /**
     * The first field of this block is 0x0211, while the rest lie between 0x01d9 and 0x01fb.
     * Resources.getIdentifier(name, "color", packageName) returns the same ints at run time, but
     * it searches by string on each call and returns 0 for a misspelt name. A misspelt field name
     * fails at compile time instead.
     */
    public static final int com_appboy_button = 0x7f0d0211;
    public static final int com_appboy_button_disabled = 0x7f0d01ec;
    public static final int com_appboy_button_enabled = 0x7f0d01eb;
    public static final int com_appboy_card_background = 0x7f0d01f4;
    public static final int com_appboy_card_background_border = 0x7f0d01f2;
    public static final int com_appboy_card_background_shadow = 0x7f0d01f3;
    public static final int com_appboy_card_title_container = 0x7f0d01ee;
    public static final int com_appboy_cross_promotion_card_price = 0x7f0d01f0;
    public static final int com_appboy_cross_promotion_card_review_count = 0x7f0d01f1;
    public static final int com_appboy_cross_promotion_card_subtitle = 0x7f0d01ef;
    public static final int com_appboy_cross_promotion_small_card_recommendation_tab_text = 0x7f0d01ed;
    public static final int com_appboy_custom_notification_content = 0x7f0d01f6;
    public static final int com_appboy_custom_notification_time = 0x7f0d01f7;
    public static final int com_appboy_custom_notification_title = 0x7f0d01f5;
    public static final int com_appboy_description = 0x7f0d01e9;
    public static final int com_appboy_domain = 0x7f0d01ea;
    public static final int com_appboy_feedback_form_background = 0x7f0d01d9;
    public static final int com_appboy_feedback_form_is_bug = 0x7f0d01db;
    public static final int com_appboy_feedback_form_navigation_bar_background = 0x7f0d01da;
    public static final int com_appboy_inappmessage_background_dark = 0x7f0d01e0;
    public static final int com_appboy_inappmessage_background_light = 0x7f0d01e2;
    public static final int com_appboy_inappmessage_button_bg_light = 0x7f0d01e6;
    public static final int com_appboy_inappmessage_button_close_light = 0x7f0d01e7;
    public static final int com_appboy_inappmessage_button_text_light = 0x7f0d01e5;
    public static final int com_appboy_inappmessage_chevron = 0x7f0d01de;
    public static final int com_appboy_inappmessage_frame_light = 0x7f0d01df;
    public static final int com_appboy_inappmessage_header_text_light = 0x7f0d01e3;
    public static final int com_appboy_inappmessage_icon = 0x7f0d01dc;
    public static final int com_appboy_inappmessage_icon_background = 0x7f0d01dd;
    public static final int com_appboy_inappmessage_text_dark = 0x7f0d01e1;
    public static final int com_appboy_inappmessage_text_light = 0x7f0d01e4;
    /**
     * These four fields take consecutive entries, 0x01f8 through 0x01fb, under the numbered names
     * 1 to 4. An API that takes several color resource IDs still needs each field passed on its
     * own. The consecutive numbering is not a rule the table promises, so code must not reach the
     * later ones by adding 1, 2 or 3 to the first.
     */
    public static final int com_appboy_newsfeed_swipe_refresh_color_1 = 0x7f0d01f8;
    public static final int com_appboy_newsfeed_swipe_refresh_color_2 = 0x7f0d01f9;
    public static final int com_appboy_newsfeed_swipe_refresh_color_3 = 0x7f0d01fa;
    public static final int com_appboy_newsfeed_swipe_refresh_color_4 = 0x7f0d01fb;
    public static final int com_appboy_title = 0x7f0d01e8;
    /**
     * Fields that share a prefix need not share a range. This block runs from 0x01be to 0x01d0,
     * and two of its members sit apart at 0x0212 and 0x0213. A range check on the ID cannot decide
     * which group a color belongs to.
     */
    public static final int com_facebook_blue = 0x7f0d01be;
    public static final int com_facebook_button_background_color = 0x7f0d01bf;
    public static final int com_facebook_button_background_color_disabled = 0x7f0d01c0;
    public static final int com_facebook_button_background_color_focused = 0x7f0d01c1;
    public static final int com_facebook_button_background_color_focused_disabled = 0x7f0d01c2;
    public static final int com_facebook_button_background_color_pressed = 0x7f0d01c3;
    public static final int com_facebook_button_background_color_selected = 0x7f0d01c4;
    public static final int com_facebook_button_border_color_focused = 0x7f0d01c5;
    public static final int com_facebook_button_login_background_color = 0x7f0d01c6;
    public static final int com_facebook_button_login_silver_background_color = 0x7f0d01c7;
    public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f0d01c8;
    public static final int com_facebook_button_send_background_color = 0x7f0d01c9;
    public static final int com_facebook_button_send_background_color_pressed = 0x7f0d01ca;
    public static final int com_facebook_button_text_color = 0x7f0d0212;
    public static final int com_facebook_device_auth_text = 0x7f0d01cb;
    public static final int com_facebook_likeboxcountview_border_color = 0x7f0d01cc;
    public static final int com_facebook_likeboxcountview_text_color = 0x7f0d01cd;
    public static final int com_facebook_likeview_text_color = 0x7f0d01ce;
    public static final int com_facebook_messenger_blue = 0x7f0d01cf;
    public static final int com_facebook_send_button_text_color = 0x7f0d0213;
    public static final int com_facebook_share_button_text_color = 0x7f0d01d0;
    public static final int com_smart_login_code = 0x7f0d01d1;
    public static final int comment_content_color = 0x7f0d012c;
    public static final int comment_decoder_color = 0x7f0d0135;
    public static final int comment_dialog_end_color = 0x7f0d0132;
    public static final int comment_dialog_start_color = 0x7f0d0131;
    public static final int comment_ic_color = 0x7f0d0136;
    public static final int comment_ic_like_color = 0x7f0d0134;
    public static final int comment_ic_unlike_color = 0x7f0d0133;
    public static final int comment_load_more_replies = 0x7f0d0130;
    public static final int comment_primary_color = 0x7f0d012b;
    public static final int comment_refresh_label_text_color = 0x7f0d012a;
    public static final int comment_related_item_bg = 0x7f0d012e;
    public static final int comment_reply_content_color = 0x7f0d0137;
    public static final int comment_reply_info_color = 0x7f0d0138;
    public static final int comment_toolbar_color = 0x7f0d012d;
    public static final int comment_toolbar_text_color = 0x7f0d012f;
    public static final int comments_bg = 0x7f0d00df;
    public static final int comments_toolbar_submit_button_image_color = 0x7f0d0214;
    /**
     * These fields are compile-time constants, so they can serve as case labels in a switch over a
     * resource ID. The compiler then rejects two labels with the same value in one switch. Such a
     * switch matches on the ID only, never on the resolved color.
     */
    public static final int common_action_bar_splitter = 0x7f0d0051;
    public static final int common_signin_btn_dark_text_default = 0x7f0d0048;
    public static final int common_signin_btn_dark_text_disabled = 0x7f0d004a;
    public static final int common_signin_btn_dark_text_focused = 0x7f0d004b;
    public static final int common_signin_btn_dark_text_pressed = 0x7f0d0049;
    public static final int common_signin_btn_default_background = 0x7f0d0050;
    public static final int common_signin_btn_light_text_default = 0x7f0d004c;
    public static final int common_signin_btn_light_text_disabled = 0x7f0d004e;
    public static final int common_signin_btn_light_text_focused = 0x7f0d004f;
    public static final int common_signin_btn_light_text_pressed = 0x7f0d004d;
    public static final int common_signin_btn_text_dark = 0x7f0d0215;
    public static final int common_signin_btn_text_light = 0x7f0d0216;
    public static final int compact_suggestion_bg_normal = 0x7f0d011d;
    public static final int compact_suggestion_bg_normal_pressed = 0x7f0d011e;
    public static final int compact_suggestion_bg_private = 0x7f0d011f;
    public static final int compact_suggestion_bg_private_pressed = 0x7f0d0120;
    public static final int compact_suggestion_item_bg = 0x7f0d0217;
    public static final int compact_suggestion_text = 0x7f0d0121;
    public static final int compact_suggestion_text_private = 0x7f0d0122;
    public static final int compact_suggestion_text_selector = 0x7f0d0218;
    public static final int compound_button_color = 0x7f0d0219;
    public static final int contact_fragment_seperator_body = 0x7f0d01ad;
    public static final int contact_fragment_seperator_border_color = 0x7f0d01ae;
    /**
     * Suffixes such as _tablet and _private name separate resources, not modifiers. control_tablet
     * is 0x00ac and control is 0x00a2, and no computation turns one into the other. Code that
     * picks a variant has to test its own condition and choose the field. Qualifier-based
     * alternatives work differently: they keep one ID and let the system choose.
     */
    public static final int control = 0x7f0d00a2;
    public static final int control_active = 0x7f0d00a3;
    public static final int control_active_accented = 0x7f0d00a4;
    public static final int control_active_accented_tablet = 0x7f0d00ad;
    public static final int control_active_accented_tablet_private = 0x7f0d00b2;
    public static final int control_disabled = 0x7f0d00a5;
    public static final int control_disabled_darker = 0x7f0d00a6;
    public static final int control_disabled_tablet = 0x7f0d00ae;
    public static final int control_disabled_tablet_inverse = 0x7f0d00b0;
    public static final int control_disabled_tablet_private = 0x7f0d00b3;
    public static final int control_inverse = 0x7f0d00a7;
    public static final int control_inverse_disabled = 0x7f0d00a8;
    public static final int control_inverse_selector = 0x7f0d021a;
    public static final int control_lighter = 0x7f0d00a9;
    public static final int control_lighter_inverse = 0x7f0d00aa;
    public static final int control_lightest = 0x7f0d00ab;
    public static final int control_selector = 0x7f0d021b;
    public static final int control_selector_omnibar = 0x7f0d021c;
    public static final int control_selector_tablet = 0x7f0d021d;
    public static final int control_tablet = 0x7f0d00ac;
    public static final int control_tablet_inverse = 0x7f0d00af;
    public static final int control_tablet_private = 0x7f0d00b1;
    /**
     * Because each value is inlined where it is read, reading a field does not even make the JVM
     * load or initialise this class. The cost of using a field is the same as using the literal
     * int.
     */
    public static final int dark = 0x7f0d0068;
    public static final int dark_blue = 0x7f0d0069;
    public static final int dark_color = 0x7f0d006a;
    public static final int darker = 0x7f0d006b;
    public static final int darker_blue = 0x7f0d006c;
    public static final int dashboard_article_title_text = 0x7f0d021e;
    public static final int dashboard_bg = 0x7f0d00de;
    /**
     * Since the values are inlined at compile time, reflection is the only way to list names and
     * IDs from this class at run time, for example Class.getFields with getInt(null) on each. Such
     * a scan finds 570 public static final int fields and nothing else.
     */
    public static final int design_fab_shadow_end_color = 0x7f0d0044;
    public static final int design_fab_shadow_mid_color = 0x7f0d0043;
    public static final int design_fab_shadow_start_color = 0x7f0d0042;
    public static final int design_fab_stroke_end_inner_color = 0x7f0d0041;
    public static final int design_fab_stroke_end_outer_color = 0x7f0d0040;
    public static final int design_fab_stroke_top_inner_color = 0x7f0d003f;
    public static final int design_fab_stroke_top_outer_color = 0x7f0d003e;
    public static final int design_snackbar_background_color = 0x7f0d0047;
    public static final int design_textinput_error_color_dark = 0x7f0d0046;
    public static final int design_textinput_error_color_light = 0x7f0d0045;
    public static final int dialog_background_gradient_end_light = 0x7f0d00c7;
    public static final int dialog_background_gradient_start_light = 0x7f0d00c6;
    public static final int dialog_close_button = 0x7f0d00c8;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0024;
    public static final int dim_foreground_disabled_material_light = 0x7f0d0025;
    public static final int dim_foreground_material_dark = 0x7f0d0022;
    public static final int dim_foreground_material_light = 0x7f0d0023;
    /**
     * Within one installed build an ID stays the same across configuration changes such as
     * rotation or night mode, so it can be kept in a saved-instance Bundle. The color it resolves
     * to may change with the configuration. A color resolved before the change must be looked up
     * again afterwards rather than reused.
     */
    public static final int divider = 0x7f0d00ca;
    public static final int dropdown_dark_divider_color = 0x7f0d0055;
    public static final int dropdown_divider_color = 0x7f0d0054;
    public static final int edit_profile_about_hint = 0x7f0d0183;
    public static final int edit_profile_field_name = 0x7f0d0182;
    public static final int edit_profile_picture_arrow = 0x7f0d0184;
    public static final int edit_text_active_accented = 0x7f0d00c3;
    /**
     * These numbers are assigned when the resources are packaged, so they are not stable across
     * builds. An ID written to preferences, a file or a database may point to another color, or to
     * nothing, after an update. Only the name, resolved again with getIdentifier, keeps meaning
     * across builds.
     */
    public static final int error = 0x7f0d0087;
    public static final int fallback_text_color = 0x7f0d01af;
    public static final int favorite_border = 0x7f0d00e1;
    public static final int favorite_delete_bg = 0x7f0d00e5;
    public static final int favorite_folder_bg = 0x7f0d00e3;
    public static final int favorite_highlight_bg = 0x7f0d00e4;
    public static final int favorite_icon = 0x7f0d00e0;
    public static final int favorite_item_title = 0x7f0d021f;
    public static final int favorite_list_background = 0x7f0d00e7;
    public static final int favorite_title = 0x7f0d009b;
    public static final int favorite_title_private = 0x7f0d009c;
    public static final int feed_item_bg = 0x7f0d013c;
    public static final int feed_item_pressed_state_bg = 0x7f0d013d;
    public static final int feed_suggest_card_description = 0x7f0d015f;
    public static final int feed_suggest_card_follow_bg = 0x7f0d0161;
    public static final int feed_suggest_card_item_bg = 0x7f0d0160;
    public static final int feed_suggest_card_unfollow = 0x7f0d015e;
    public static final int feedback_container = 0x7f0d01b0;
    public static final int feedback_divider = 0x7f0d01b1;
    public static final int folder_browser_entry_text_color = 0x7f0d0220;
    public static final int follow_button_color_checked_bg_color = 0x7f0d0193;
    public static final int follow_button_color_checked_text_color = 0x7f0d0191;
    public static final int follow_button_color_unchecked_bg_color = 0x7f0d0194;
    public static final int follow_button_color_unchecked_color = 0x7f0d0192;
    public static final int follow_color = 0x7f0d0221;
    public static final int follow_decoration = 0x7f0d018e;
    public static final int follow_guide_arrow_color = 0x7f0d019b;
    public static final int follow_item_divider_line = 0x7f0d019c;
    public static final int follow_item_follow_all_arrow_color = 0x7f0d0199;
    public static final int follow_item_normal_text_color = 0x7f0d019e;
    public static final int follow_item_social_networks_number_color = 0x7f0d019a;
    public static final int follow_more_icon = 0x7f0d018d;
    public static final int follow_page_tab_text_color = 0x7f0d0222;
    public static final int follow_recommended_title_color = 0x7f0d019d;
    public static final int foreground_material_dark = 0x7f0d0008;
    public static final int foreground_material_light = 0x7f0d0009;
    public static final int fragment_icon = 0x7f0d010e;
    public static final int fragment_no_fresh_bg_color = 0x7f0d019f;
    public static final int fragment_title_bg = 0x7f0d010f;
    public static final int fragment_title_text = 0x7f0d010d;
    public static final int fragment_top_widget_icon_color = 0x7f0d0190;
    public static final int fragment_top_widget_title_color = 0x7f0d018f;
    public static final int green = 0x7f0d006d;
    public static final int green20 = 0x7f0d006e;
    /**
     * A worked case where name order and number order happen to agree: the 11 fields grey050
     * through grey900 hold entries 0x0057 through 0x0061, which are 87 to 97 with one step each.
     * This agreement is local to the block, as the surrounding fields show.
     */
    public static final int grey050 = 0x7f0d0057;
    public static final int grey100 = 0x7f0d0058;
    public static final int grey200 = 0x7f0d0059;
    public static final int grey300 = 0x7f0d005a;
    public static final int grey400 = 0x7f0d005b;
    public static final int grey500 = 0x7f0d005c;
    public static final int grey550 = 0x7f0d005d;
    public static final int grey600 = 0x7f0d005e;
    public static final int grey700 = 0x7f0d005f;
    public static final int grey800 = 0x7f0d0060;
    public static final int grey900 = 0x7f0d0061;
    public static final int help_divider_color = 0x7f0d01b2;
    public static final int highlighted_text_material_dark = 0x7f0d0028;
    public static final int highlighted_text_material_light = 0x7f0d0029;
    public static final int hint_foreground_material_dark = 0x7f0d0026;
    public static final int hint_foreground_material_light = 0x7f0d0027;
    public static final int horizontal_feed_item_bg = 0x7f0d013f;
    public static final int ice_blue = 0x7f0d006f;
    public static final int ice_blue98 = 0x7f0d0070;
    public static final int ice_blue_dark = 0x7f0d0071;
    public static final int ice_blue_light = 0x7f0d0072;
    public static final int ice_blue_light98 = 0x7f0d0073;
    public static final int image_gallery_control_selector = 0x7f0d0223;
    public static final int label_feed_text_color = 0x7f0d0129;
    public static final int light_azure = 0x7f0d0074;
    public static final int light_azure20 = 0x7f0d0075;
    public static final int light_azure30 = 0x7f0d0076;
    public static final int light_azure90 = 0x7f0d0077;
    public static final int light_grey = 0x7f0d0078;
    public static final int list_feed_item_bg = 0x7f0d013e;
    public static final int listview_divider = 0x7f0d00cd;
    public static final int listview_fade_edge_glow = 0x7f0d00cc;
    public static final int listview_fade_edge_shadow = 0x7f0d00cb;
    public static final int material_blue_grey_800 = 0x7f0d003b;
    public static final int material_blue_grey_900 = 0x7f0d003c;
    public static final int material_blue_grey_950 = 0x7f0d003d;
    public static final int material_deep_teal_200 = 0x7f0d0039;
    public static final int material_deep_teal_500 = 0x7f0d003a;
    /**
     * Names sort as strings, not as numbers. material_grey_100 comes before material_grey_300 and
     * material_grey_50 because '1' < '3' < '5'. Their entries, 0x0037, 0x0036 and 0x0038, follow
     * yet another order.
     */
    public static final int material_grey_100 = 0x7f0d0037;
    public static final int material_grey_300 = 0x7f0d0036;
    public static final int material_grey_50 = 0x7f0d0038;
    public static final int material_grey_600 = 0x7f0d0035;
    public static final int material_grey_800 = 0x7f0d0034;
    public static final int material_grey_850 = 0x7f0d0033;
    public static final int material_grey_900 = 0x7f0d0032;
    public static final int medium_dark_color = 0x7f0d0079;
    public static final int medium_grey = 0x7f0d007a;
    public static final int menu_bg_shade = 0x7f0d00c9;
    public static final int menu_button_image_color = 0x7f0d0224;
    public static final int menu_item_background = 0x7f0d00ce;
    public static final int menu_item_background_pressed = 0x7f0d00cf;
    public static final int menu_navigation_control_primary = 0x7f0d0142;
    public static final int menu_navigation_control_primary_private = 0x7f0d0143;
    public static final int menu_navigation_separator = 0x7f0d0140;
    public static final int menu_navigation_separator_private = 0x7f0d0141;
    public static final int message_article_layout_bg = 0x7f0d00f7;
    public static final int message_collection_fragment_bg = 0x7f0d00fe;
    public static final int message_comment_text = 0x7f0d00fb;
    public static final int message_content_text = 0x7f0d00f6;
    public static final int message_divider = 0x7f0d00fc;
    public static final int message_fragment_bg = 0x7f0d00fd;
    public static final int message_name_text = 0x7f0d00f5;
    public static final int message_pager_login_text = 0x7f0d0100;
    public static final int message_pager_tabs_bg = 0x7f0d016f;
    public static final int message_pager_text_default = 0x7f0d00ff;
    public static final int message_reply_text = 0x7f0d00fa;
    public static final int message_text_default = 0x7f0d00f8;
    public static final int message_title_text = 0x7f0d00f9;
    public static final int more_videos_page_text = 0x7f0d00f4;
    public static final int navy = 0x7f0d007b;
    public static final int news_channel_manager_bg_color = 0x7f0d0189;
    public static final int news_list_more = 0x7f0d009a;
    public static final int news_top_tab_bg_color = 0x7f0d0188;
    public static final int news_top_tab_indicator_color = 0x7f0d018c;
    public static final int news_top_tab_text_normal_color = 0x7f0d018a;
    public static final int news_top_tab_text_selected_color = 0x7f0d018b;
    public static final int no_network_view_container_background_color = 0x7f0d01b3;
    public static final int no_network_view_separator_color = 0x7f0d01b4;
    public static final int no_network_view_text_color = 0x7f0d01b5;
    public static final int omnibar_back_button_bg = 0x7f0d00d6;
    public static final int opera_base_color = 0x7f0d01fc;
    /**
     * The entry index is recovered with id & 0xffff. primary gives 0x0086, which is 134, and
     * primary_dark gives 0x0080, which is 128. The index only orders resources within the type and
     * carries no brightness, priority or version.
     */
    public static final int primary = 0x7f0d0086;
    public static final int primary_dark = 0x7f0d0080;
    public static final int primary_dark_material_dark = 0x7f0d0010;
    public static final int primary_dark_material_light = 0x7f0d0011;
    public static final int primary_material_dark = 0x7f0d000e;
    public static final int primary_material_light = 0x7f0d000f;
    public static final int primary_text_default_material_dark = 0x7f0d002c;
    public static final int primary_text_default_material_light = 0x7f0d002a;
    public static final int primary_text_disabled_material_dark = 0x7f0d0030;
    public static final int primary_text_disabled_material_light = 0x7f0d002e;
    public static final int primary_zendesk = 0x7f0d0088;
    /**
     * Resources.getColor(int, Theme) and ContextCompat.getColor resolve through a theme, which
     * matters when a color resource refers to a theme attribute. The result therefore depends on
     * the Context passed. Two contexts with different themes or configurations can give different
     * colors for the same field.
     */
    public static final int progress_compression = 0x7f0d0139;
    public static final int progress_normal = 0x7f0d013b;
    public static final int progress_private = 0x7f0d013a;
    public static final int progress_selector = 0x7f0d0225;
    public static final int pull_refresh_bg = 0x7f0d00d0;
    public static final int pull_refresh_progress = 0x7f0d00d2;
    public static final int pull_refresh_stroke = 0x7f0d00d1;
    public static final int red = 0x7f0d007c;
    public static final int red_dark = 0x7f0d007d;
    public static final int report_dialog_bg_solid_color = 0x7f0d015c;
    public static final int report_dialog_separator_color = 0x7f0d015d;
    public static final int report_dialog_title_color = 0x7f0d015b;
    public static final int request_error_message = 0x7f0d01b6;
    public static final int request_list_divider_color = 0x7f0d01b7;
    public static final int request_list_retry_button_text_color = 0x7f0d01b8;
    public static final int request_list_unread_indicator_color = 0x7f0d01b9;
    public static final int request_view_comment_list_divider = 0x7f0d01ba;
    public static final int retry_view_container_background_color = 0x7f0d01bb;
    public static final int retry_view_separator_color = 0x7f0d01bc;
    public static final int retry_view_text_color = 0x7f0d01bd;
    /**
     * The field never changes, but the color it resolves to depends on the Context and
     * configuration. A resolved int may be cached per Context and configuration, for example when
     * a list binds many rows, and must be resolved again when either one changes.
     */
    public static final int ripple_material_dark = 0x7f0d0012;
    public static final int ripple_material_light = 0x7f0d0013;
    public static final int ripple_selector = 0x7f0d0226;
    public static final int sd_folder_fragment_bg = 0x7f0d009d;
    public static final int search_engine_selector_dropdown_arrow = 0x7f0d0227;
    public static final int search_field_background_private = 0x7f0d0124;
    public static final int search_field_control = 0x7f0d0127;
    public static final int search_field_control_private = 0x7f0d0128;
    public static final int search_field_opera_page_background_normal = 0x7f0d0125;
    public static final int search_field_webpage_background_normal = 0x7f0d0126;
    public static final int secondary_text_default_material_dark = 0x7f0d002d;
    public static final int secondary_text_default_material_light = 0x7f0d002b;
    public static final int secondary_text_disabled_material_dark = 0x7f0d0031;
    public static final int secondary_text_disabled_material_light = 0x7f0d002f;
    /**
     * The fields are final, so no code can reassign them, and a color cannot be redirected at run
     * time by editing this class. Changing what a field shows means changing its resource
     * definition, whose ID then stays tied to the field name.
     */
    public static final int slideup_bottom_normal = 0x7f0d0109;
    public static final int slideup_bottom_private = 0x7f0d010a;
    public static final int slideup_middle_private_bottom = 0x7f0d010c;
    public static final int slideup_middle_private_top = 0x7f0d010b;
    public static final int slideup_top = 0x7f0d0108;
    /**
     * A prefix groups names only for the reader. Fields starting with social_ span entries from
     * 0x0089 up to 0x022c, interleaved with unprefixed ones. The numeric value cannot be used to
     * test whether a color belongs to the group.
     */
    public static final int social_accent = 0x7f0d0089;
    public static final int social_actionbar = 0x7f0d0149;
    public static final int social_bottom_bar = 0x7f0d014a;
    public static final int social_bottom_bar_separator = 0x7f0d014b;
    public static final int social_button_colored = 0x7f0d0156;
    public static final int social_button_colored_pressed = 0x7f0d0157;
    public static final int social_button_text_inverse = 0x7f0d0228;
    public static final int social_button_text_inverse_default = 0x7f0d0158;
    public static final int social_button_text_inverse_disabled = 0x7f0d0159;
    public static final int social_compound_button = 0x7f0d0229;
    public static final int social_control = 0x7f0d022a;
    public static final int social_control_active = 0x7f0d0155;
    public static final int social_control_active_accented = 0x7f0d0154;
    public static final int social_control_selector_omnibar = 0x7f0d022b;
    public static final int social_dashboard_article_title_text = 0x7f0d0173;
    public static final int social_dashboard_background_default = 0x7f0d0171;
    public static final int social_dialog_bg = 0x7f0d0152;
    public static final int social_dialog_title_separator = 0x7f0d0153;
    public static final int social_favorite_icon = 0x7f0d00e2;
    public static final int social_favorite_list_background = 0x7f0d00e6;
    public static final int social_primary_color = 0x7f0d016c;
    public static final int social_search_field_background_default = 0x7f0d0151;
    public static final int social_search_field_background_private = 0x7f0d0150;
    public static final int social_secondary_color = 0x7f0d016d;
    public static final int social_separator_color = 0x7f0d0172;
    public static final int social_source_top_tab_bg_color = 0x7f0d0198;
    public static final int social_source_top_tab_indicator_color = 0x7f0d0197;
    public static final int social_source_top_tab_red_point_color = 0x7f0d0195;
    public static final int social_source_top_tab_space_line_color = 0x7f0d0196;
    public static final int social_suggestion_bg_default = 0x7f0d014e;
    public static final int social_text_quaternary_color = 0x7f0d016e;
    public static final int social_top_news_horizontal_padding_color = 0x7f0d0175;
    public static final int social_top_news_title_shadow_color = 0x7f0d0174;
    public static final int social_url_field_hint_color = 0x7f0d022c;
    public static final int social_url_field_hint_text_quaternary = 0x7f0d014f;
    public static final int social_url_toolbar = 0x7f0d014c;
    public static final int social_url_toolbar_separator = 0x7f0d014d;
    public static final int soft_blue = 0x7f0d007e;
    public static final int somewhere_between_ice_blue_and_soft_blue = 0x7f0d007f;
    public static final int source_follow_button_bg_following = 0x7f0d01a7;
    public static final int source_follow_button_border = 0x7f0d01a6;
    public static final int source_follow_button_text = 0x7f0d01a5;
    public static final int source_follow_button_text_following = 0x7f0d01a8;
    public static final int source_footer_count_description = 0x7f0d01a4;
    public static final int source_footer_count_title = 0x7f0d01a3;
    public static final int source_header_background = 0x7f0d01a2;
    public static final int source_header_description = 0x7f0d01a1;
    public static final int source_header_title = 0x7f0d01a0;
    public static final int succeed_toast_background_color = 0x7f0d0123;
    /**
     * A worked case of crossed orders: top_normal is 0x0113, bottom_normal 0x0114, top_private
     * 0x0115 and bottom_private 0x0116. Numerically the entries step through modes with top before
     * bottom, while the names sort bottom before top.
     */
    public static final int suggestion_bg_bottom_normal = 0x7f0d0114;
    public static final int suggestion_bg_bottom_private = 0x7f0d0116;
    public static final int suggestion_bg_top_normal = 0x7f0d0113;
    public static final int suggestion_bg_top_private = 0x7f0d0115;
    public static final int suggestion_highlight = 0x7f0d011b;
    public static final int suggestion_highlight_private = 0x7f0d011c;
    public static final int suggestion_title_fg = 0x7f0d022d;
    public static final int suggestion_title_fg_normal = 0x7f0d0119;
    public static final int suggestion_title_fg_private = 0x7f0d011a;
    public static final int suggestions_dark_ice = 0x7f0d0110;
    public static final int suggestions_ice_blue = 0x7f0d0111;
    public static final int suggestions_primary_dark_blue = 0x7f0d0112;
    /**
     * In each dark/light pair here the dark entry has the lower number: 0x001a < 0x001b, 0x022e <
     * 0x022f and 0x0018 < 0x0019. That is the reverse of the accent pair earlier, 0x0015 > 0x0014,
     * so no ordering rule between variants holds across the table.
     */
    public static final int switch_thumb_disabled_material_dark = 0x7f0d001a;
    public static final int switch_thumb_disabled_material_light = 0x7f0d001b;
    public static final int switch_thumb_material_dark = 0x7f0d022e;
    public static final int switch_thumb_material_light = 0x7f0d022f;
    public static final int switch_thumb_normal_material_dark = 0x7f0d0018;
    public static final int switch_thumb_normal_material_light = 0x7f0d0019;
    public static final int tab_menu_action_button = 0x7f0d00db;
    public static final int tab_underline = 0x7f0d01fe;
    public static final int tablet_bar_button_color = 0x7f0d0230;
    public static final int tablet_tab_fg = 0x7f0d0231;
    public static final int tablet_tab_not_selected_background_normal = 0x7f0d00d9;
    public static final int tablet_tab_not_selected_background_private = 0x7f0d00da;
    public static final int tablet_tab_not_selected_foreground = 0x7f0d00ee;
    public static final int tablet_tab_not_selected_foreground_private = 0x7f0d00ef;
    public static final int tablet_tab_selected_foreground = 0x7f0d00f0;
    public static final int tablet_tab_selected_foreground_private = 0x7f0d00f1;
    public static final int tablet_toolbar_background_normal = 0x7f0d00ea;
    public static final int tablet_toolbar_background_private = 0x7f0d00eb;
    public static final int tablet_toolbar_foreground = 0x7f0d00f2;
    public static final int tablet_toolbar_tab_border_normal = 0x7f0d00ec;
    public static final int tablet_toolbar_tab_border_private = 0x7f0d00ed;
    /**
     * The base text entries follow their own sequence. text is 0x008a, text_secondary 0x008b,
     * text_tertiary 0x008c and text_quaternary 0x008d, while text_disabled, listed fourth, is
     * 0x008e. The listing order gives no clue to the numeric order.
     */
    public static final int text = 0x7f0d008a;
    public static final int text_action_bar = 0x7f0d00b4;
    public static final int text_color_link = 0x7f0d0232;
    public static final int text_disabled = 0x7f0d008e;
    public static final int text_disabled_inverse = 0x7f0d0096;
    public static final int text_highlight = 0x7f0d0090;
    public static final int text_highlight_inverse = 0x7f0d0093;
    public static final int text_highlight_search = 0x7f0d00a0;
    public static final int text_highlight_search_inverse = 0x7f0d00a1;
    public static final int text_hint = 0x7f0d008f;
    public static final int text_hint_inverse = 0x7f0d0097;
    public static final int text_inverse = 0x7f0d0092;
    public static final int text_link = 0x7f0d0091;
    public static final int text_news_primary = 0x7f0d0098;
    public static final int text_news_secondary = 0x7f0d0099;
    public static final int text_quaternary = 0x7f0d008d;
    public static final int text_secondary = 0x7f0d008b;
    public static final int text_secondary_inverse = 0x7f0d0094;
    public static final int text_selector = 0x7f0d0233;
    public static final int text_tertiary = 0x7f0d008c;
    public static final int text_tertiary_inverse = 0x7f0d0095;
    public static final int text_tertiary_social = 0x7f0d009e;
    public static final int text_with_private_mode_grey = 0x7f0d0234;
    /**
     * Comparing two of these IDs with == tells whether they name the same resource entry, not
     * whether their colors are equal. Two different entries may resolve to the same color value,
     * so equal colors can only be detected by comparing the resolved ints.
     */
    public static final int toolbar_additional_grey_private = 0x7f0d00e8;
    public static final int toolbar_additional_grey_private_darker = 0x7f0d00e9;
    public static final int toolbar_button_image_color = 0x7f0d0235;
    public static final int toolbar_progress_bar = 0x7f0d0236;
    public static final int top_site_fg_color = 0x7f0d0237;
    public static final int top_site_fg_normal = 0x7f0d0117;
    public static final int top_site_fg_private = 0x7f0d0118;
    /**
     * A double underscore is legal in both Java identifiers and resource names. The field name
     * therefore spells the resource name exactly as it appears in XML, and a search by that name
     * finds the same spelling here.
     */
    public static final int tw__blue_default = 0x7f0d01d3;
    public static final int tw__blue_pressed = 0x7f0d01d4;
    public static final int tw__blue_pressed_light = 0x7f0d01d5;
    public static final int tw__light_gray = 0x7f0d01d8;
    public static final int tw__medium_gray = 0x7f0d01d7;
    public static final int tw__solid_white = 0x7f0d01d6;
    public static final int tw__transparent = 0x7f0d01d2;
    public static final int twitter_blue = 0x7f0d00f3;
    /**
     * As a worked case of the entry arithmetic, 0x0238 & 0xffff is 568 and 0x0239 & 0xffff is 569.
     * These two fields take neighbouring slots and also stand next to each other in the listing.
     */
    public static final int url_field_highlight = 0x7f0d0238;
    public static final int url_field_hint_color = 0x7f0d0239;
    /**
     * These 12 fields fill the 12 slots 0x0176 through 0x0181, since 0x0181 - 0x0176 is 11. They
     * hold each slot once, but in name order they appear as 0x017c, 0x017b, 0x0179 and onward, not
     * in sequence.
     */
    public static final int user_profile_background_color = 0x7f0d017c;
    public static final int user_profile_card_color = 0x7f0d017b;
    public static final int user_profile_header_count_color = 0x7f0d0179;
    public static final int user_profile_header_count_text_color = 0x7f0d017a;
    public static final int user_profile_header_point_text = 0x7f0d0178;
    public static final int user_profile_header_subtitle_color = 0x7f0d0177;
    public static final int user_profile_header_title_color = 0x7f0d0176;
    public static final int user_profile_point_bg_color = 0x7f0d0181;
    public static final int user_profile_section_background = 0x7f0d017d;
    public static final int user_profile_section_card_arrow = 0x7f0d0180;
    public static final int user_profile_section_card_separator = 0x7f0d017e;
    public static final int user_profile_section_card_title = 0x7f0d017f;
    /**
     * Similar names can have neighbouring numbers while sitting far apart in the listing. This
     * field is 0x01fd and tab_underline is 0x01fe. Sorting or searching this table by name gives
     * no help in finding IDs that lie near each other.
     */
    public static final int view_pager_underline = 0x7f0d01fd;
    public static final int webapp_default_splash_bg = 0x7f0d00dd;
    public static final int webapp_default_theme = 0x7f0d00dc;
    /**
     * The last field in name order is not the last in number. white is 0x0062, entry 98, directly
     * before a_bit_darker_blue at 0x0063 on the first field line. Where a name falls
     * alphabetically tells nothing about the number it holds.
     */
    public static final int white = 0x7f0d0062;
}
