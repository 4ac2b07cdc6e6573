/*
 * Holds a long table of named int literals for a larger app and also serves as a two-method
 * creator callback that rebuilds AppBarLayout.Behavior saved state from a Parcel. Most entries
 * have initializers that are constant expressions, so other classes copy their values in when they
 * are compiled. Thirteen are blank finals that the static initializer assigns when the class
 * loads, so callers read those at run time. The parcel path runs from createFromParcel or newArray
 * into the nested StateAccess class, whose static helpers build the SavedState objects and arrays.
 * A separate static check throws for any int outside a small accepted set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.support.design.widget.AppBarLayout;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

@TargetApi(18)
public final class ResourceIds implements ParcelableCompatCreatorCallbacks {

	/**
	 * The constants are listed by name in character-code order, which puts capitalized names such
	 * as FILL and STROKE ahead of the lowercase ones. Keeping that order when adding an entry
	 * makes a name quick to find and makes a duplicated name stand out in a diff.
	 */
	static public final int FILL = 2131492994;

	/**
	 * Because STROKE is initialized with a constant expression, javac treats it as a compile-time
	 * constant. A class that reads it gets 2131492995 copied into its own bytecode, so changing
	 * the literal here has no effect on that class until it is recompiled as well.
	 */
	static public final int STROKE = 2131492995;

	/**
	 * Values do not follow name order. This entry holds 2131427378, while the next name down holds
	 * 2131427377, one lower. Code must not assume that a name later in the listing carries a
	 * larger number.
	 */
	static public final int abc_action_bar_content_inset_material = 2131427378;

	static public final int abc_action_bar_default_height_material = 2131427377;

	/**
	 * End is listed before start only because of name order. Numerically, start is 2131427379 and
	 * end is 2131427380, so the pair is adjacent, but its position in the table says nothing about
	 * which value is larger.
	 */
	static public final int abc_action_bar_default_padding_end_material = 2131427380;

	static public final int abc_action_bar_default_padding_start_material = 2131427379;

	static public final int abc_action_bar_icon_vertical_padding_material = 2131427381;

	static public final int abc_action_bar_overflow_padding_end_material = 2131427386;

	static public final int abc_action_bar_overflow_padding_start_material = 2131427385;

	/**
	 * 2131427343 is far below its neighbours: the entry two lines up holds 2131427385 and the next
	 * initialized entry holds 2131427383. Each literal stands alone, so editing one never shifts
	 * any other.
	 */
	static public final int abc_action_bar_progress_bar_size = 2131427343;

	/**
	 * A blank final. It gets 2131427342 only in the static block at the end of the class, and Java
	 * requires that block to assign it exactly once. Since the declaration is not a constant
	 * expression, readers fetch the value from this class at run time, and the first such read
	 * triggers initialization of the class.
	 */
	static public final int abc_action_bar_stacked_max_height;

	/**
	 * Also a blank final, set to 2131427341 in the static block. Not being a compile-time
	 * constant, it cannot serve as a case label in a switch elsewhere, unlike the initialized
	 * entries around it.
	 */
	static public final int abc_action_bar_stacked_tab_max_width;

	static public final int abc_action_bar_subtitle_bottom_margin_material = 2131427383;

	static public final int abc_action_bar_subtitle_top_margin_material = 2131427382;

	static public final int abc_action_button_min_height_material = 2131427389;

	static public final int abc_action_button_min_width_material = 2131427388;

	static public final int abc_action_button_min_width_overflow_material = 2131427387;

	static public final int abc_alert_dialog_button_bar_height = 2131427367;

	static public final int abc_button_inset_horizontal_material = 2131427355;

	static public final int abc_button_inset_vertical_material = 2131427354;

	static public final int abc_button_padding_horizontal_material = 2131427357;

	static public final int abc_button_padding_vertical_material = 2131427356;

	/**
	 * A blank final assigned 2131427340 in the static block. Once class initialization has
	 * finished, any outside reader sees that value rather than the int default of 0.
	 */
	static public final int abc_config_prefDialogWidth;

	/**
	 * The three control entries hold 2131427360, 2131427358 and 2131427359 in name order. They
	 * occupy three consecutive values, but in a different order from their names, so none can be
	 * derived from another.
	 */
	static public final int abc_control_corner_material = 2131427360;

	static public final int abc_control_inset_material = 2131427358;

	static public final int abc_control_padding_material = 2131427359;

	/**
	 * The four fixed-size dialog entries fill the run 2131427350 to 2131427353, with the widths
	 * below the heights. Code choosing between major and minor should name the field it wants
	 * rather than add an offset to another field, since only these literals fix the spacing.
	 */
	static public final int abc_dialog_fixed_height_major = 2131427352;

	static public final int abc_dialog_fixed_height_minor = 2131427353;

	static public final int abc_dialog_fixed_width_major = 2131427350;

	static public final int abc_dialog_fixed_width_minor = 2131427351;

	static public final int abc_dialog_list_padding_vertical_material = 2131427368;

	static public final int abc_dialog_min_width_major = 2131427370;

	static public final int abc_dialog_min_width_minor = 2131427371;

	static public final int abc_dialog_padding_material = 2131427365;

	static public final int abc_dialog_padding_top_material = 2131427366;

	/**
	 * This value, 2131427407, differs from the unprefixed disabled_alpha_material_dark further
	 * down, which holds 2131427336. The two names differ only by prefix and are not
	 * interchangeable.
	 */
	static public final int abc_disabled_alpha_material_dark = 2131427407;

	static public final int abc_disabled_alpha_material_light = 2131427406;

	/**
	 * A blank final assigned 2131427349 in the static block. A reader loads this class and takes
	 * the value at that moment, so changing only this literal needs no recompilation of readers,
	 * unlike the initialized neighbours.
	 */
	static public final int abc_dropdownitem_icon_width;

	/**
	 * Left padding is a blank final set to 2131427347 in the static block, while right padding on
	 * the next line is an ordinary constant, 2131427348. Only the right one is inlined into
	 * callers at compile time, so the two react differently when edited.
	 */
	static public final int abc_dropdownitem_text_padding_left;

	static public final int abc_dropdownitem_text_padding_right = 2131427348;

	static public final int abc_edit_text_inset_bottom_material = 2131427363;

	static public final int abc_edit_text_inset_horizontal_material = 2131427361;

	static public final int abc_edit_text_inset_top_material = 2131427362;

	static public final int abc_floating_window_z = 2131427405;

	static public final int abc_list_item_padding_horizontal_material = 2131427384;

	static public final int abc_panel_menu_list_width = 2131427344;

	/**
	 * A blank final set to 2131427346. The next entry, the minimum text width, is an initialized
	 * constant one lower at 2131427345, so the pair is adjacent in value but differs in how
	 * readers obtain it.
	 */
	static public final int abc_search_view_preferred_width;

	static public final int abc_search_view_text_min_width = 2131427345;

	static public final int abc_seekbar_track_background_height_material = 2131427408;

	static public final int abc_seekbar_track_progress_height_material = 2131427409;

	static public final int abc_select_dialog_padding_start_material = 2131427369;

	static public final int abc_switch_padding = 2131427364;

	/**
	 * Body sizes count down as the digit rises: body_1 is 2131427399 and body_2 is 2131427398. A
	 * lookup that assumed a larger digit gives a larger number would pick the wrong field.
	 */
	static public final int abc_text_size_body_1_material = 2131427399;

	static public final int abc_text_size_body_2_material = 2131427398;

	static public final int abc_text_size_button_material = 2131427401;

	static public final int abc_text_size_caption_material = 2131427400;

	/**
	 * The display entries fall as the digit rises: display_1 is 2131427393, display_2 is
	 * 2131427392, display_3 is 2131427391 and display_4 is 2131427390. Computing one from its
	 * digit would need 2131427394 minus n, a relation that holds only while these four literals
	 * stay as they are.
	 */
	static public final int abc_text_size_display_1_material = 2131427393;

	static public final int abc_text_size_display_2_material = 2131427392;

	static public final int abc_text_size_display_3_material = 2131427391;

	static public final int abc_text_size_display_4_material = 2131427390;

	static public final int abc_text_size_headline_material = 2131427394;

	static public final int abc_text_size_large_material = 2131427402;

	static public final int abc_text_size_medium_material = 2131427403;

	static public final int abc_text_size_menu_material = 2131427397;

	static public final int abc_text_size_small_material = 2131427404;

	static public final int abc_text_size_subhead_material = 2131427396;

	static public final int abc_text_size_subtitle_material_toolbar = 2131427376;

	static public final int abc_text_size_title_material = 2131427395;

	/**
	 * The toolbar title entry, 2131427375, and the plain title entry two lines up, 2131427395, are
	 * separate values twenty apart. A caller must pick the field it wants, since neither is
	 * derived from the other.
	 */
	static public final int abc_text_size_title_material_toolbar = 2131427375;

	/**
	 * about_content, 2131493058, is followed numerically by settings_version 2131493059,
	 * settings_eula 2131493060 and settings_privacy_statement 2131493061. Value order groups
	 * entries that the alphabetical listing puts far apart.
	 */
	static public final int about_content = 2131493058;

	static public final int accept_button = 2131493772;

	/**
	 * action and action0 are distinct fields with unrelated values, 2131493518 and 2131493716. The
	 * trailing digit makes a separate identifier, not an index into action.
	 */
	static public final int action = 2131493518;

	static public final int action0 = 2131493716;

	static public final int action_bar = 2131493042;

	/**
	 * The values fall into separate numeric blocks. This entry, 2131427510, lies in a block that
	 * runs up to about 2131428046, while the entry above it holds 2131493716 in a block that
	 * starts near 2131492864. The gap between the blocks is tens of thousands, and the listing
	 * interleaves both.
	 */
	static public final int action_bar_action_text_size = 2131427510;

	/**
	 * At 2131492868, this is one of the lowest values in its block. Others near that start, such
	 * as home at 2131492865 and up at 2131492866, sit far apart in the listing, so sorting by
	 * number and sorting by name give different orders.
	 */
	static public final int action_bar_activity_content = 2131492868;

	static public final int action_bar_bottom_border = 2131427500;

	static public final int action_bar_button_height = 2131427505;

	static public final int action_bar_button_inner_size = 2131427508;

	static public final int action_bar_button_padding = 2131427578;

	static public final int action_bar_button_width = 2131427506;

	static public final int action_bar_command_button_icon_width = 2131427504;

	static public final int action_bar_command_button_text_width = 2131427503;

	static public final int action_bar_container = 2131493041;

	static public final int action_bar_divider_height = 2131427507;

	/**
	 * The tablet variant below holds 2131427499, two above this one at 2131427497. The value
	 * between them, 2131427498, belongs to social_action_bar_height, so no new entry can take it
	 * without two names sharing one value.
	 */
	static public final int action_bar_height = 2131427497;

	static public final int action_bar_height_tablet = 2131427499;

	static public final int action_bar_progress_bar_height = 2131427615;

	static public final int action_bar_progress_bar_pulse_drop_off = 2131427606;

	static public final int action_bar_root = 2131493037;

	/**
	 * The snap threshold and its tablet variant are adjacent, 2131427490 and 2131427491. That
	 * contrasts with the bar height pair, which has a gap of two, so there is no fixed offset from
	 * a base entry to its tablet form.
	 */
	static public final int action_bar_snap_threshold = 2131427490;

	static public final int action_bar_snap_threshold_tablet = 2131427491;

	/**
	 * 2131492867 is fourth in a run that starts with item_touch_helper_previous_elevation at
	 * 2131492864 and continues with home at 2131492865 and up at 2131492866. The names in that run
	 * are spread from i to u in the listing.
	 */
	static public final int action_bar_spinner = 2131492867;

	static public final int action_bar_subtitle = 2131493011;

	/**
	 * Title and subtitle are adjacent, 2131493010 and 2131493011. They follow width at 2131493009
	 * and precede action_mode_close_button at 2131493012, so the run mixes unrelated names.
	 */
	static public final int action_bar_title = 2131493010;

	static public final int action_bar_title_padding = 2131427612;

	static public final int action_bar_title_padding_and_spacer = 2131427614;

	static public final int action_bar_title_spacer = 2131427613;

	static public final int action_bar_title_text_size = 2131427509;

	static public final int action_button = 2131493468;

	static public final int action_context_bar = 2131493043;

	static public final int action_divider = 2131493719;

	/**
	 * action_done, 2131492914, is one above action_overflow_menu at 2131492913, even though the
	 * listing puts eight other names between them.
	 */
	static public final int action_done = 2131492914;

	static public final int action_home = 2131493243;

	static public final int action_menu = 2131493878;

	static public final int action_menu_divider = 2131492870;

	static public final int action_menu_presenter = 2131492871;

	/**
	 * The stub entry is one below the bar it names: 2131493038 against 2131493039. Swapping the
	 * two fields in a caller would still compile but would address the other value.
	 */
	static public final int action_mode_bar = 2131493039;

	static public final int action_mode_bar_stub = 2131493038;

	static public final int action_mode_close_button = 2131493012;

	static public final int action_overflow_menu = 2131492913;

	static public final int action_profile = 2131493236;

	static public final int action_tabmanager = 2131493239;

	/**
	 * This name differs from action_bar only by an underscore, yet it holds 2131493066 against
	 * 2131493042. A slip between the two compiles without complaint and silently selects the other
	 * number.
	 */
	static public final int actionbar = 2131493066;

	static public final int actionbar_actions = 2131493552;

	static public final int actionbar_arrow = 2131493068;

	static public final int actionbar_cab_icon = 2131493576;

	static public final int actionbar_cab_icon_divider = 2131493577;

	static public final int actionbar_contextual = 2131493575;

	static public final int actionbar_menu_button = 2131493553;

	static public final int actionbar_title = 2131493067;

	/**
	 * actionbar_title_text, 2131493070, is three above actionbar_title at 2131493067. Between them
	 * sit actionbar_arrow at 2131493068 and toolbar_image at 2131493069, so the text entry is not
	 * the next value after the title.
	 */
	static public final int actionbar_title_text = 2131493070;

	static public final int actions_container = 2131493872;

	static public final int activity_chooser_view_content = 2131493013;

	static public final int activity_contact_zendesk_root = 2131493088;

	static public final int activity_horizontal_margin = 2131427916;

	static public final int activity_network_no_connectivity = 2131493614;

	static public final int activity_request_fragment = 2131493117;

	static public final int activity_request_list_add_icon = 2131493993;

	static public final int activity_request_view_root = 2131493123;

	static public final int activity_root = 2131493113;

	static public final int activity_vertical_margin = 2131427917;

	static public final int ad_frame = 2131493124;

	static public final int ad_image = 2131493128;

	static public final int ad_indicator = 2131493127;

	/**
	 * adjust_height and adjust_width are consecutive, 2131492981 and 2131492982, and directly
	 * follow pin at 2131492980.
	 */
	static public final int adjust_height = 2131492981;

	static public final int adjust_width = 2131492982;

	/**
	 * Case matters in these names. alertTitle, 2131493025, and title, 2131493019, are separate
	 * fields, and any other capitalization of alertTitle would not compile.
	 */
	static public final int alertTitle = 2131493025;

	/**
	 * alignBounds, 2131492932, and alignMargins, 2131492933, sit between horizontal and vertical
	 * at 2131492930 and 2131492931 and bottom at 2131492934, which makes one unbroken run of
	 * values.
	 */
	static public final int alignBounds = 2131492932;

	static public final int alignMargins = 2131492933;

	static public final int all_sites_site_list = 2131493132;

	static public final int all_sites_site_permission_list = 2131493858;

	/**
	 * always, 2131492964, starts a run of five consecutive values whose names lie far apart in the
	 * listing: collapseActionView 2131492965, ifRoom 2131492966, never 2131492967 and withText
	 * 2131492968. Searching by value is the quick way to see that set together.
	 */
	static public final int always = 2131492964;

	static public final int ampm = 2131493705;

	static public final int animated_image_view = 2131493085;

	static public final int appboy_feed_swipe_container = 2131493306;

	static public final int arrow_image = 2131493971;

	/**
	 * The attachment-row entries run 2131427918 to 2131427922 in name order, while the two text
	 * entries with similar names, 2131493814 and 2131493815, lie in the other numeric block.
	 * Related names do not share a block.
	 */
	static public final int article_attachment_list_divider_height = 2131427918;

	static public final int article_attachment_row_filename_margin_left = 2131427919;

	static public final int article_attachment_row_filename_margin_right = 2131427920;

	static public final int article_attachment_row_filename_text = 2131493814;

	static public final int article_attachment_row_filesize_margin_right = 2131427921;

	static public final int article_attachment_row_filesize_text = 2131493815;

	static public final int article_attachment_row_minimum_height = 2131427922;

	static public final int article_feed_padding_h = 2131427677;

	static public final int article_feed_user_avatar_message_size = 2131427679;

	static public final int article_feed_user_avatar_size = 2131427678;

	static public final int article_list_double_feed_item_padding = 2131427717;

	/**
	 * The double-width item entry, 2131427716, is two above the single-width one at 2131427714.
	 * Its padding sits at 2131427717, just after it, and the item height takes 2131427715 in
	 * between.
	 */
	static public final int article_list_double_feed_item_width = 2131427716;

	static public final int article_list_feed_item_height = 2131427715;

	static public final int article_list_feed_item_width = 2131427714;

	static public final int article_list_shown_animation_translation_x = 2131427719;

	static public final int article_list_shown_animation_trigger_height = 2131427718;

	static public final int article_main = 2131493133;

	static public final int article_title = 2131493813;

	static public final int article_viewer_error_page_layout_stub = 2131493147;

	/**
	 * The fab entries of the article viewer run from the social icon size at 2131427707 to the
	 * share margin at 2131427713, but the corner radius at 2131427710 comes after the two size
	 * entries in value even though it is first in name order.
	 */
	static public final int article_viewer_fab_corner_radius = 2131427710;

	static public final int article_viewer_fab_margin_right = 2131427711;

	static public final int article_viewer_fab_size = 2131427709;

	static public final int article_viewer_fab_size_social = 2131427708;

	static public final int article_viewer_icon_size_social = 2131427707;

	static public final int article_viewer_read_later_fab_margin_bottom = 2131427712;

	static public final int article_viewer_share_fab_margin_bottom = 2131427713;

	/**
	 * The attachment container entries take 2131427923 to 2131427926, and the two plain
	 * attachments margins continue at 2131427927 and 2131427928. Both groups follow name order
	 * within the block.
	 */
	static public final int attachment_container_host_horizontal_height = 2131427923;

	static public final int attachment_container_host_horizontal_margin = 2131427924;

	static public final int attachment_container_host_vertical_margin = 2131427925;

	static public final int attachment_container_image_margin = 2131427926;

	static public final int attachment_delete = 2131493980;

	/**
	 * attachment_image, 2131493978, precedes attachment_progress at 2131493979 and
	 * attachment_delete at 2131493980 in value, which is the reverse of how delete sorts first by
	 * name.
	 */
	static public final int attachment_image = 2131493978;

	static public final int attachment_inline_container = 2131493981;

	static public final int attachment_inline_image = 2131493982;

	static public final int attachment_inline_progressbar = 2131493983;

	static public final int attachment_progress = 2131493979;

	static public final int attachments_horizontal_margin = 2131427927;

	static public final int attachments_vertical_margin = 2131427928;

	/**
	 * The authentication entries are consecutive but in a different order from their names: host
	 * 2131493155, realm 2131493156, username 2131493157, password 2131493158 and save_password
	 * 2131493159.
	 */
	static public final int authentication_host = 2131493155;

	static public final int authentication_password = 2131493158;

	static public final int authentication_realm = 2131493156;

	static public final int authentication_save_password = 2131493159;

	static public final int authentication_username = 2131493157;

	/**
	 * automatic, 2131493003, sits in a run with inline at 2131493002, display_always at 2131493004
	 * and never_display at 2131493005. Its nearest values in the listing come from three different
	 * letters.
	 */
	static public final int automatic = 2131493003;

	static public final int avatar = 2131493936;

	static public final int avatars = 2131493517;

	static public final int back = 2131493242;

	static public final int back_button = 2131493771;

	static public final int background_image = 2131493895;

	static public final int background_placeholder = 2131493233;

	/**
	 * beginning, 2131492969, and middle, 2131492970, are consecutive, but end sits at 2131492940.
	 * The three names therefore do not form a contiguous range, and end cannot be reached by
	 * stepping from beginning.
	 */
	static public final int beginning = 2131492969;

	static public final int belvedere_dialog_listview = 2131493162;

	static public final int belvedere_dialog_row_image = 2131493163;

	static public final int belvedere_dialog_row_text = 2131493164;

	static public final int bm_drag_area = 2131493182;

	static public final int body = 2131493131;

	/**
	 * The bookmark action and tag key entries run 2131492896 to 2131492898. They follow the
	 * divider before and after entries at 2131492894 and 2131492895, whose names sort under l.
	 */
	static public final int bookmark_edit_action = 2131492896;

	static public final int bookmark_edit_table_container = 2131493172;

	static public final int bookmark_edit_table_exterior = 2131493171;

	static public final int bookmark_folder_edit_table_title = 2131493173;

	static public final int bookmark_header = 2131493178;

	static public final int bookmark_item_edit_table_title = 2131493180;

	static public final int bookmark_item_text_layout = 2131493167;

	static public final int bookmark_item_title = 2131493170;

	static public final int bookmark_item_type_image = 2131493169;

	static public final int bookmark_item_url = 2131493179;

	static public final int bookmark_list_view = 2131493183;

	static public final int bookmark_parent_folder = 2131493176;

	static public final int bookmark_parent_folder_inputs = 2131493175;

	static public final int bookmark_remove_action = 2131492897;

	static public final int bookmark_tag_key = 2131492898;

	static public final int bookmark_title = 2131493174;

	static public final int bookmark_url = 2131493181;

	static public final int bookmarks_add_to_icon_container_padding = 2131427609;

	static public final int bookmarks_add_to_icon_height = 2131427608;

	static public final int bookmarks_add_to_icon_width = 2131427607;

	/**
	 * The bookmarks menu entries run from new_folder at 2131494040 through new_bookmark,
	 * synchronization, edit and move to delete at 2131494045, then open, open_privately,
	 * select_all and unselect_all up to 2131494049. Value order follows neither the listing nor a
	 * simple add-one from any one name.
	 */
	static public final int bookmarks_menu_delete = 2131494045;

	static public final int bookmarks_menu_edit = 2131494043;

	static public final int bookmarks_menu_move = 2131494044;

	static public final int bookmarks_menu_new_bookmark = 2131494041;

	static public final int bookmarks_menu_new_folder = 2131494040;

	static public final int bookmarks_menu_open = 2131494046;

	static public final int bookmarks_menu_open_privately = 2131494047;

	static public final int bookmarks_menu_select_all = 2131494048;

	static public final int bookmarks_menu_synchronization = 2131494042;

	static public final int bookmarks_menu_unselect_all = 2131494049;

	static public final int boosting_container = 2131493774;

	static public final int boosting_text = 2131493776;

	/**
	 * bottom opens a run where value order matches name order: bottom 2131492934, center
	 * 2131492935, center_horizontal 2131492936 and center_vertical 2131492937, through clip_, end,
	 * fill_, left, right and start, ending with top at 2131492947. Only these literals keep that
	 * fourteen-value sequence intact.
	 */
	static public final int bottom = 2131492934;

	static public final int bottom_bar_button_width = 2131427513;

	static public final int bottom_comment_button_height = 2131427759;

	static public final int bottom_comment_button_width = 2131427758;

	static public final int bottom_comment_input_margin = 2131427755;

	static public final int bottom_comment_input_min_height = 2131427757;

	static public final int bottom_comment_input_padding = 2131427756;

	static public final int bottom_comment_input_text_size = 2131427754;

	static public final int bottom_comment_navigation_bar_height = 2131427760;

	/**
	 * Name order and value order differ here: bookmarks is 2131493212, reading_list 2131493213,
	 * history 2131493214 and downloads 2131493215. A menu built by stepping from bookmarks would
	 * meet reading_list second.
	 */
	static public final int bottom_menu_bookmarks = 2131493212;

	static public final int bottom_menu_button_height = 2131427745;

	static public final int bottom_menu_close = 2131493203;

	static public final int bottom_menu_default_content_height = 2131427736;

	static public final int bottom_menu_default_content_height_no_comments = 2131427737;

	static public final int bottom_menu_downloads = 2131493215;

	static public final int bottom_menu_exit = 2131493201;

	/**
	 * bottom_menu_fab holds 2131493193, in the other block from bottom_menu_fab_size at
	 * 2131427740. A shared prefix says nothing about which block a value is in.
	 */
	static public final int bottom_menu_fab = 2131493193;

	static public final int bottom_menu_fab_size = 2131427740;

	/**
	 * Both names end in size, yet the values differ by one: 2131427740 and 2131427741. These ints
	 * are not measurements, and nothing here halves or otherwise relates the second to the first.
	 */
	static public final int bottom_menu_fab_size_half = 2131427741;

	static public final int bottom_menu_header = 2131493194;

	static public final int bottom_menu_header_height = 2131427738;

	static public final int bottom_menu_heading_text_size = 2131427742;

	static public final int bottom_menu_history = 2131493214;

	static public final int bottom_menu_icon_frame = 2131493192;

	static public final int bottom_menu_item_title_padding = 2131427743;

	static public final int bottom_menu_reading_list = 2131493213;

	static public final int bottom_menu_separator_padding = 2131427744;

	static public final int bottom_menu_settings = 2131493202;

	static public final int bottom_menu_sheet_height = 2131427735;

	static public final int bottom_menu_sign_in = 2131493195;

	static public final int bottom_menu_sign_in_button_width = 2131427746;

	static public final int bottom_menu_toolbar_height = 2131427739;

	/**
	 * The stub entry, 2131493677, is one below the bar it names at 2131493678. The social variant
	 * repeats the same stub-then-bar step with 2131493679 and 2131493680.
	 */
	static public final int bottom_navigation_bar = 2131493678;

	static public final int bottom_navigation_bar_back_button = 2131493187;

	static public final int bottom_navigation_bar_bottom_menu_button = 2131493191;

	static public final int bottom_navigation_bar_fullscreen_button = 2131493226;

	static public final int bottom_navigation_bar_fullscreen_separator = 2131493225;

	static public final int bottom_navigation_bar_height_landscape = 2131427502;

	static public final int bottom_navigation_bar_height_portrait = 2131427501;

	static public final int bottom_navigation_bar_home_button = 2131493222;

	static public final int bottom_navigation_bar_search_button = 2131493223;

	static public final int bottom_navigation_bar_stub = 2131493677;

	static public final int bottom_navigation_bar_tab_count_button = 2131493224;

	static public final int bottom_navigation_comment_badge_text = 2131493190;

	static public final int bottom_navigation_comment_edit = 2131493185;

	static public final int bottom_navigation_comment_hint_text = 2131493188;

	static public final int bottom_navigation_comment_submit = 2131493186;

	static public final int bottom_navigation_comments_button = 2131493189;

	static public final int bottom_part = 2131493200;

	/**
	 * bottom_sheet_width, 2131427733, fab_margin, 2131427734, and bottom_menu_sheet_height,
	 * 2131427735, are consecutive even though their names start with three different words.
	 */
	static public final int bottom_sheet_width = 2131427733;

	static public final int box_count = 2131492999;

	static public final int browser_fragment = 2131493669;

	static public final int button = 2131493000;

	static public final int buttonPanel = 2131493020;

	/**
	 * The four numbered buttons are consecutive from 2131493424, so button_2 is 2131493424 plus 2,
	 * which is 2131493426. Any code that computes these from a digit relies on all four staying
	 * consecutive, which only these literals ensure.
	 */
	static public final int button_0 = 2131493424;

	static public final int button_1 = 2131493425;

	static public final int button_2 = 2131493426;

	static public final int button_3 = 2131493427;

	/**
	 * The button dimension entries run from button_stroke_width at 2131427694 to
	 * button_bar_padding_vertical at 2131427702. The bar padding pair at 2131427701 and 2131427702
	 * ends that run although it sorts first by name.
	 */
	static public final int button_bar_padding_horizontal = 2131427701;

	static public final int button_bar_padding_vertical = 2131427702;

	static public final int button_borderless_min_width = 2131427700;

	static public final int button_corner_radius = 2131427697;

	static public final int button_inset_horizontal = 2131427698;

	static public final int button_inset_vertical = 2131427699;

	static public final int button_layout = 2131493770;

	static public final int button_padding_horizontal = 2131427695;

	static public final int button_padding_vertical = 2131427696;

	static public final int button_primary = 2131493620;

	static public final int button_refresh = 2131493708;

	static public final int button_retry = 2131493148;

	static public final int button_secondary = 2131493621;

	static public final int button_stroke_width = 2131427694;

	static public final int call_to_action_button = 2131493129;

	static public final int cancel_action = 2131493717;

	static public final int cancel_button = 2131493389;

	static public final int caption = 2131493783;

	/**
	 * The card view entries are 2131427332 for the radius, 2131427333 for the elevation and
	 * 2131427334 for the inset shadow. This is the reverse of their name order, so the first name
	 * listed carries the highest value.
	 */
	static public final int cardview_compat_inset_shadow = 2131427334;

	static public final int cardview_default_elevation = 2131427333;

	static public final int cardview_default_radius = 2131427332;

	static public final int cast_notification_id = 2131492875;

	static public final int category_preview_stub = 2131493745;

	static public final int category_title = 2131493816;

	static public final int center = 2131492935;

	static public final int center_horizontal = 2131492936;

	static public final int center_vertical = 2131492937;

	static public final int checkbox = 2131493034;

	static public final int chromium_context_menu_touch_padding = 2131427626;

	/**
	 * The month and year pickers, 2131493252 and 2131493253, are one and two above their shared
	 * container at 2131493251. The container comes first in value though it sorts between them by
	 * name.
	 */
	static public final int chromium_month_picker = 2131493252;

	static public final int chromium_month_year_pickers_container = 2131493251;

	static public final int chromium_year_picker = 2131493253;

	static public final int chronometer = 2131493721;

	static public final int circle_filter = 2131493258;

	static public final int circle_filter_arrow = 2131493257;

	static public final int circle_filter_dialog_button_height = 2131427876;

	static public final int circle_filter_dialog_button_layout_padding_left = 2131427877;

	static public final int circle_filter_dialog_button_layout_padding_right = 2131427878;

	static public final int circle_filter_dialog_button_margin_left = 2131427879;

	static public final int circle_filter_dialog_button_text_size = 2131427871;

	static public final int circle_filter_dialog_margin_left = 2131427874;

	static public final int circle_filter_dialog_margin_top = 2131427880;

	static public final int circle_filter_dialog_padding = 2131427873;

	/**
	 * The spelling botton is part of the identifier and must be used exactly. Its value,
	 * 2131427875, falls between the left margin at 2131427874 and the button height at 2131427876.
	 */
	static public final int circle_filter_dialog_title_padding_botton = 2131427875;

	static public final int circle_filter_dialog_title_text_size = 2131427872;

	static public final int circle_filter_layout = 2131493255;

	static public final int circle_filter_txt = 2131493256;

	static public final int circle_follow_button = 2131493649;

	static public final int circle_suggestion = 2131493259;

	static public final int circle_toolbar = 2131493254;

	/**
	 * clamp, mirror and repeat are consecutive, 2131492927 to 2131492929, and are followed
	 * directly by horizontal at 2131492930.
	 */
	static public final int clamp = 2131492927;

	static public final int classic_feed_item_title_size = 2131427830;

	static public final int clear_and_reset = 2131493787;

	/**
	 * The three clear buttons run in reverse of name order: saved passwords 2131493264, history
	 * 2131493265, and cookies and data 2131493266.
	 */
	static public final int clear_cookies_and_data_button = 2131493266;

	static public final int clear_history_button = 2131493265;

	static public final int clear_saved_passwords_button = 2131493264;

	static public final int clip_horizontal = 2131492938;

	static public final int clip_vertical = 2131492939;

	static public final int clipboard_enable_switch = 2131493272;

	static public final int clipboard_search_bar_area = 2131493267;

	static public final int clipboard_search_bar_height = 2131427634;

	static public final int clipboard_search_bar_pref = 2131493271;

	static public final int clipboard_search_bar_view_switcher = 2131493276;

	static public final int clipboard_search_bottom_padding = 2131427636;

	static public final int clipboard_search_horizontal_padding = 2131427635;

	static public final int clipboard_search_icon = 2131493269;

	static public final int clipboard_search_text = 2131493270;

	static public final int clipboard_settings_back_button = 2131493273;

	static public final int closed_tab_title = 2131493803;

	static public final int closed_tab_url = 2131493804;

	static public final int collapseActionView = 2131492965;

	static public final int collection_empty_layout = 2131493560;

	static public final int collection_fail_layout = 2131493559;

	static public final int collection_fill_layout = 2131493556;

	static public final int collection_list = 2131493555;

	static public final int collection_load_more_height = 2131427832;

	static public final int collection_login_layout = 2131493557;

	static public final int collection_page_title_layout = 2131493561;

	/**
	 * The pager entries, 2131493421 and 2131493422, sit far from the rest of the collection group,
	 * which runs from the refresh layout at 2131493554 to the pager tabs layout at 2131493562.
	 */
	static public final int collection_pager_pager = 2131493422;

	static public final int collection_pager_tabs = 2131493421;

	static public final int collection_pager_tabs_layout = 2131493562;

	static public final int collection_refresh_layout = 2131493554;

	/**
	 * The color button height, 2131427440, is one above the gradient margin at 2131427439. The
	 * dropdown item height follows at 2131427441.
	 */
	static public final int color_button_height = 2131427440;

	static public final int color_button_swatch = 2131493992;

	static public final int color_picker_advanced = 2131493281;

	static public final int color_picker_gradient_margin = 2131427439;

	static public final int color_picker_simple = 2131493282;

	static public final int com_appboy_banner_image_card_drawee_stub = 2131493288;

	static public final int com_appboy_banner_image_card_imageview_stub = 2131493287;

	static public final int com_appboy_captioned_image_card_domain = 2131493295;

	static public final int com_appboy_captioned_image_card_drawee_stub = 2131493291;

	static public final int com_appboy_captioned_image_card_image = 2131493290;

	static public final int com_appboy_captioned_image_card_imageview_stub = 2131493289;

	static public final int com_appboy_captioned_image_card_title_container = 2131493292;

	static public final int com_appboy_captioned_image_description = 2131493294;

	static public final int com_appboy_captioned_image_title = 2131493293;

	static public final int com_appboy_card_background_border_bottom = 2131428043;

	static public final int com_appboy_card_background_border_left = 2131428040;

	static public final int com_appboy_card_background_border_right = 2131428041;

	static public final int com_appboy_card_background_border_top = 2131428042;

	static public final int com_appboy_card_background_corner_radius = 2131428045;

	static public final int com_appboy_card_background_shadow_bottom = 2131428044;

	static public final int com_appboy_card_background_shadow_radius = 2131428046;

	static public final int com_appboy_cross_promotion_small_card_drawee_stub = 2131493299;

	static public final int com_appboy_cross_promotion_small_card_image = 2131493297;

	static public final int com_appboy_cross_promotion_small_card_imageview_stub = 2131493298;

	static public final int com_appboy_cross_promotion_small_card_price = 2131493300;

	static public final int com_appboy_cross_promotion_small_card_recommendation_tab = 2131493296;

	static public final int com_appboy_cross_promotion_small_card_review_count = 2131493304;

	static public final int com_appboy_cross_promotion_small_card_star_rating = 2131493303;

	static public final int com_appboy_cross_promotion_small_card_subtitle = 2131493302;

	static public final int com_appboy_cross_promotion_small_card_title = 2131493301;

	static public final int com_appboy_feed = 2131493312;

	static public final int com_appboy_feed_empty_feed = 2131493310;

	static public final int com_appboy_feed_loading_spinner = 2131493308;

	static public final int com_appboy_feed_max_width = 2131428039;

	static public final int com_appboy_feed_network_error = 2131493309;

	static public final int com_appboy_feed_root = 2131493307;

	static public final int com_appboy_feed_transparent_full_bounds_container_view = 2131493311;

	static public final int com_appboy_feedback = 2131493321;

	static public final int com_appboy_feedback_cancel = 2131493316;

	static public final int com_appboy_feedback_email = 2131493319;

	static public final int com_appboy_feedback_is_bug = 2131493320;

	static public final int com_appboy_feedback_message = 2131493318;

	static public final int com_appboy_feedback_navigation_bar = 2131493315;

	static public final int com_appboy_feedback_root = 2131493314;

	static public final int com_appboy_feedback_send = 2131493317;

	static public final int com_appboy_inappmessage_full = 2131493323;

	static public final int com_appboy_inappmessage_full_button_layout = 2131493331;

	static public final int com_appboy_inappmessage_full_button_one = 2131493332;

	static public final int com_appboy_inappmessage_full_button_two = 2131493333;

	static public final int com_appboy_inappmessage_full_close_button = 2131493334;

	static public final int com_appboy_inappmessage_full_drawee_stub = 2131493325;

	static public final int com_appboy_inappmessage_full_frame = 2131493322;

	static public final int com_appboy_inappmessage_full_header_text = 2131493329;

	static public final int com_appboy_inappmessage_full_imageview_stub = 2131493324;

	static public final int com_appboy_inappmessage_full_message = 2131493330;

	static public final int com_appboy_inappmessage_full_scrollview = 2131493327;

	static public final int com_appboy_inappmessage_full_text_layout = 2131493328;

	static public final int com_appboy_inappmessage_full_textarea = 2131493326;

	static public final int com_appboy_inappmessage_html_full = 2131493335;

	static public final int com_appboy_inappmessage_html_full_webview = 2131493336;

	static public final int com_appboy_inappmessage_modal = 2131493339;

	static public final int com_appboy_inappmessage_modal_button_layout = 2131493349;

	static public final int com_appboy_inappmessage_modal_button_one = 2131493350;

	static public final int com_appboy_inappmessage_modal_button_two = 2131493351;

	static public final int com_appboy_inappmessage_modal_close_button = 2131493352;

	static public final int com_appboy_inappmessage_modal_container = 2131493337;

	static public final int com_appboy_inappmessage_modal_drawee_stub = 2131493342;

	static public final int com_appboy_inappmessage_modal_frame = 2131493338;

	static public final int com_appboy_inappmessage_modal_graphic_bound = 2131493353;

	static public final int com_appboy_inappmessage_modal_header_text = 2131493347;

	static public final int com_appboy_inappmessage_modal_icon = 2131493343;

	static public final int com_appboy_inappmessage_modal_image_layout = 2131493340;

	static public final int com_appboy_inappmessage_modal_imageview_stub = 2131493341;

	static public final int com_appboy_inappmessage_modal_message = 2131493348;

	static public final int com_appboy_inappmessage_modal_scrollview = 2131493345;

	static public final int com_appboy_inappmessage_modal_text_and_button_layout = 2131493344;

	static public final int com_appboy_inappmessage_modal_text_layout = 2131493346;

	static public final int com_appboy_inappmessage_slideup = 2131493354;

	static public final int com_appboy_inappmessage_slideup_chevron = 2131493360;

	static public final int com_appboy_inappmessage_slideup_drawee_stub = 2131493357;

	static public final int com_appboy_inappmessage_slideup_icon = 2131493358;

	static public final int com_appboy_inappmessage_slideup_image_layout = 2131493355;

	static public final int com_appboy_inappmessage_slideup_imageview_stub = 2131493356;

	static public final int com_appboy_inappmessage_slideup_message = 2131493359;

	static public final int com_appboy_newsfeed_item_read_indicator_image_switcher = 2131493313;

	static public final int com_appboy_notification_base = 2131493363;

	static public final int com_appboy_notification_content = 2131493366;

	static public final int com_appboy_notification_icon = 2131493362;

	static public final int com_appboy_notification_time = 2131493365;

	static public final int com_appboy_notification_title = 2131493364;

	static public final int com_appboy_short_news_card_description = 2131493371;

	static public final int com_appboy_short_news_card_domain = 2131493372;

	static public final int com_appboy_short_news_card_drawee_stub = 2131493369;

	static public final int com_appboy_short_news_card_image = 2131493367;

	static public final int com_appboy_short_news_card_imageview_stub = 2131493368;

	static public final int com_appboy_short_news_card_title = 2131493370;

	static public final int com_appboy_stubbed_feed_drawee_view = 2131493374;

	static public final int com_appboy_stubbed_feed_drawee_view_parent = 2131493373;

	static public final int com_appboy_stubbed_feed_image_view = 2131493376;

	static public final int com_appboy_stubbed_feed_image_view_parent = 2131493375;

	static public final int com_appboy_stubbed_inappmessage_drawee_view = 2131493378;

	static public final int com_appboy_stubbed_inappmessage_drawee_view_parent = 2131493377;

	static public final int com_appboy_stubbed_inappmessage_image_view = 2131493380;

	static public final int com_appboy_stubbed_inappmessage_image_view_parent = 2131493379;

	static public final int com_appboy_text_announcement_card_description = 2131493382;

	static public final int com_appboy_text_announcement_card_domain = 2131493383;

	static public final int com_appboy_text_announcement_card_title = 2131493381;

	static public final int com_appboy_webview_activity_webview = 2131493384;

	static public final int com_facebook_auth_dialog_corner_radius = 2131428004;

	static public final int com_facebook_auth_dialog_corner_radius_oversized = 2131428005;

	static public final int com_facebook_body_frame = 2131493396;

	static public final int com_facebook_button_corner_radius = 2131428006;

	static public final int com_facebook_button_login_corner_radius = 2131428007;

	static public final int com_facebook_button_xout = 2131493398;

	static public final int com_facebook_device_auth_instructions = 2131493388;

	static public final int com_facebook_fragment_container = 2131493385;

	static public final int com_facebook_likeboxcountview_border_radius = 2131428008;

	static public final int com_facebook_likeboxcountview_border_width = 2131428009;

	static public final int com_facebook_likeboxcountview_caret_height = 2131428010;

	static public final int com_facebook_likeboxcountview_caret_width = 2131428011;

	static public final int com_facebook_likeboxcountview_text_padding = 2131428012;

	static public final int com_facebook_likeboxcountview_text_size = 2131428013;

	static public final int com_facebook_likeview_edge_padding = 2131428014;

	static public final int com_facebook_likeview_internal_padding = 2131428015;

	static public final int com_facebook_likeview_text_size = 2131428016;

	static public final int com_facebook_login_activity_progress_bar = 2131493390;

	static public final int com_facebook_profilepictureview_preset_size_large = 2131428017;

	static public final int com_facebook_profilepictureview_preset_size_normal = 2131428018;

	static public final int com_facebook_profilepictureview_preset_size_small = 2131428019;

	static public final int com_facebook_share_button_compound_drawable_padding = 2131428020;

	static public final int com_facebook_share_button_padding_bottom = 2131428021;

	static public final int com_facebook_share_button_padding_left = 2131428022;

	static public final int com_facebook_share_button_padding_right = 2131428023;

	static public final int com_facebook_share_button_padding_top = 2131428024;

	static public final int com_facebook_share_button_text_size = 2131428025;

	static public final int com_facebook_smart_instructions_0 = 2131493391;

	static public final int com_facebook_smart_instructions_1 = 2131493392;

	static public final int com_facebook_smart_instructions_2 = 2131493393;

	static public final int com_facebook_smart_instructions_3 = 2131493394;

	static public final int com_facebook_smart_instructions_or = 2131493395;

	static public final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131493400;

	static public final int com_facebook_tooltip_bubble_view_text_body = 2131493399;

	static public final int com_facebook_tooltip_bubble_view_top_pointer = 2131493397;

	static public final int com_facebook_tooltip_horizontal_padding = 2131428026;

	/**
	 * The command button, 2131493742, is one above its layout at 2131493741, which follows the
	 * same container-then-view step seen elsewhere in the table.
	 */
	static public final int command_button = 2131493742;

	static public final int command_button_layout = 2131493741;

	static public final int comment_content = 2131493409;

	static public final int comment_count = 2131493140;

	static public final int comment_count_icon = 2131493139;

	static public final int comment_delete_menu_item = 2131493415;

	/**
	 * The comment divider, 2131427766, is one above the reply divider at 2131427765. The comment
	 * margin at 2131427767 and the two reply sizes at 2131427768 and 2131427769 follow.
	 */
	static public final int comment_divider_size = 2131427766;

	static public final int comment_item = 2131493401;

	static public final int comment_like_it = 2131493407;

	static public final int comment_like_num = 2131493408;

	static public final int comment_margin_size = 2131427767;

	static public final int comment_reply_menu_item = 2131493413;

	static public final int comment_report_list = 2131493417;

	static public final int comment_report_menu_item = 2131493414;

	static public final int comment_report_text = 2131493416;

	static public final int comment_time = 2131493405;

	static public final int comment_user_image = 2131493403;

	static public final int comment_username = 2131493404;

	static public final int comments = 2131493419;

	static public final int comments_alert = 2131493987;

	static public final int comments_count = 2131493864;

	/**
	 * The failed-comments dialog entries run title 2131493451, message 2131493452, negative
	 * 2131493453, neutral 2131493454 and positive 2131493455. The title leads in value though it
	 * sorts last by name.
	 */
	static public final int comments_failed_message = 2131493452;

	static public final int comments_failed_negative_button = 2131493453;

	static public final int comments_failed_neutral_button = 2131493454;

	static public final int comments_failed_positive_button = 2131493455;

	static public final int comments_failed_title = 2131493451;

	static public final int comments_icon = 2131493863;

	static public final int comments_title = 2131493986;

	static public final int comments_toolbar = 2131493420;

	/**
	 * The compact suggestion paddings, 2131427652 for h and 2131427653 for v, come right after the
	 * infobar top shade at 2131427651.
	 */
	static public final int compact_suggestion_item_padding_h = 2131427652;

	static public final int compact_suggestion_item_padding_v = 2131427653;

	static public final int compact_suggestion_view = 2131493833;

	static public final int compound_button_drawable_padding = 2131427470;

	static public final int config_min_scaling_span = 2131427443;

	static public final int confirmation_button = 2131493152;

	static public final int confirmation_code = 2131493386;

	/**
	 * The connection details entries run url 2131493563, details_msg 2131493564, site_settings
	 * 2131493565, first_visited 2131493566, issued_to 2131493567, issued_by 2131493568 and
	 * connection 2131493569. Only url keeps its place under both orders.
	 */
	static public final int connection_details_connection = 2131493569;

	static public final int connection_details_details_msg = 2131493564;

	static public final int connection_details_first_visited = 2131493566;

	static public final int connection_details_issued_by = 2131493568;

	static public final int connection_details_issued_to = 2131493567;

	static public final int connection_details_site_settings = 2131493565;

	static public final int connection_details_url = 2131493563;

	/**
	 * The contact fragment views are consecutive, with container 2131493570, email 2131493571,
	 * description 2131493572, attachments 2131493573 and progress 2131493574. Its separator
	 * height, 2131427929, is in the other block.
	 */
	static public final int contact_fragment_attachments = 2131493573;

	static public final int contact_fragment_container = 2131493570;

	static public final int contact_fragment_description = 2131493572;

	static public final int contact_fragment_email = 2131493571;

	static public final int contact_fragment_progress = 2131493574;

	static public final int contact_fragment_separator_height = 2131427929;

	static public final int contact_us_button = 2131493119;

	static public final int container = 2131493064;

	static public final int content = 2131493134;

	static public final int contentPanel = 2131493026;

	static public final int content_background_view = 2131493682;

	static public final int content_container = 2131493198;

	static public final int content_rl = 2131493402;

	static public final int context_button_container = 2131493874;

	static public final int context_menu_header = 2131493423;

	static public final int continue_button = 2131492893;

	/**
	 * The three counts, follower 2131493964, following 2131493965 and point 2131493966, sit just
	 * above follower_layout at 2131493963, which takes the lowest value of the four.
	 */
	static public final int count_follower = 2131493964;

	static public final int count_following = 2131493965;

	static public final int count_point = 2131493966;

	static public final int create_opera_account_link = 2131493081;

	static public final int ctx_menu_add_search_engine = 2131494023;

	static public final int ctx_menu_copy_link_address = 2131494014;

	static public final int ctx_menu_copy_link_text = 2131494015;

	/**
	 * Each group entry precedes its items in value: anchor group 2131494011, then the new-tab,
	 * private-tab, copy and save-link items to 2131494016; image group 2131494017 with open and
	 * save at 2131494018 and 2131494019; video group 2131494020 with save at 2131494021; input
	 * group 2131494022 with add-search-engine and paste at 2131494023 and 2131494024.
	 */
	static public final int ctx_menu_group_anchor = 2131494011;

	static public final int ctx_menu_group_image = 2131494017;

	static public final int ctx_menu_group_input = 2131494022;

	static public final int ctx_menu_group_video = 2131494020;

	static public final int ctx_menu_open_image = 2131494018;

	static public final int ctx_menu_open_in_new_tab = 2131494012;

	static public final int ctx_menu_open_in_opera = 2131494081;

	static public final int ctx_menu_open_in_private_tab = 2131494013;

	static public final int ctx_menu_paste = 2131494024;

	static public final int ctx_menu_save_image = 2131494019;

	static public final int ctx_menu_save_link = 2131494016;

	static public final int ctx_menu_save_video = 2131494021;

	static public final int custom = 2131493032;

	static public final int customPanel = 2131493031;

	/**
	 * custom_menu_four_buttons, 2131492905, and main_menu_four_buttons, 2131494061, share a suffix
	 * but lie over a thousand apart, so one cannot stand in for the other.
	 */
	static public final int custom_menu_four_buttons = 2131492905;

	/**
	 * The custom menu item entries run 2131493428 to 2131493432 in the order item, icon, title,
	 * internal_group and submenu_arrow, directly after button_3 at 2131493427.
	 */
	static public final int custom_menu_item = 2131493428;

	static public final int custom_menu_item_icon = 2131493429;

	static public final int custom_menu_item_internal_group = 2131493431;

	static public final int custom_menu_item_submenu_arrow = 2131493432;

	static public final int custom_menu_item_title = 2131493430;

	/**
	 * The dashboard tip entries take 2131427682 for the radius, 2131427683 for the error radius
	 * and 2131427684 for the top margin. The error radius sorts first by name but is second by
	 * value.
	 */
	static public final int dashboard_error_tip_radius = 2131427683;

	static public final int dashboard_tip_radius = 2131427682;

	static public final int dashboard_tip_top_margin = 2131427684;

	static public final int dashboard_view_pager_provider_tag = 2131492909;

	/**
	 * The box size, 2131427624, is one above the history view height at 2131427623, the reverse of
	 * their name order.
	 */
	static public final int data_savings_color_box_size = 2131427624;

	static public final int data_savings_history_view_height = 2131427623;

	/**
	 * The date picker, 2131493436, and time picker, 2131493437, come just before the suggestion
	 * entries: date_time_suggestion 2131493438, value 2131493439 and label 2131493440.
	 */
	static public final int date_picker = 2131493436;

	static public final int date_time_suggestion = 2131493438;

	static public final int date_time_suggestion_label = 2131493440;

	static public final int date_time_suggestion_value = 2131493439;

	static public final int decor_content_parent = 2131493040;

	static public final int default_activity_button = 2131493016;

	/**
	 * 2131427328 is the lowest value among the block of sizes and paddings, sitting just below the
	 * item touch helper entries at 2131427329 to 2131427331.
	 */
	static public final int default_gap = 2131427328;

	/**
	 * delete, select_all and deselect_all are consecutive, 2131494051 to 2131494053, and follow
	 * the history clear-all entry at 2131494050.
	 */
	static public final int delete = 2131494051;

	static public final int description = 2131493161;

	static public final int deselect_all = 2131494053;

	static public final int design_appbar_elevation = 2131427436;

	/**
	 * A blank final, set to 2131493443 in the static block. It sits between touch_outside at
	 * 2131493442 and snackbar_text at 2131493444, both of which are also assigned there.
	 */
	static public final int design_bottom_sheet;

	static public final int design_bottom_sheet_modal_elevation = 2131427437;

	static public final int design_bottom_sheet_modal_peek_height = 2131427438;

	/**
	 * The fab entries run elevation 2131427410, translation_z_pressed 2131427411, image_size
	 * 2131427412, size_normal 2131427413, size_mini 2131427414 and border_width 2131427415. The
	 * border width sorts first by name but is last by value.
	 */
	static public final int design_fab_border_width = 2131427415;

	static public final int design_fab_elevation = 2131427410;

	static public final int design_fab_image_size = 2131427412;

	static public final int design_fab_size_mini = 2131427414;

	static public final int design_fab_size_normal = 2131427413;

	static public final int design_fab_translation_z_pressed = 2131427411;

	/**
	 * The action area is an ordinary constant, 2131493450, while its stub on the next line is a
	 * blank final at 2131493449. The two are adjacent in value but only the first is inlined into
	 * callers.
	 */
	static public final int design_menu_item_action_area = 2131493450;

	static public final int design_menu_item_action_area_stub;

	/**
	 * A blank final set to 2131493448, one below the action area stub. It is assigned in the
	 * static block together with the other twelve blank finals.
	 */
	static public final int design_menu_item_text;

	static public final int design_navigation_elevation = 2131427417;

	static public final int design_navigation_icon_padding = 2131427418;

	static public final int design_navigation_icon_size = 2131427419;

	static public final int design_navigation_max_width = 2131427416;

	static public final int design_navigation_padding_bottom = 2131427421;

	static public final int design_navigation_separator_vertical_padding = 2131427420;

	static public final int design_navigation_view = 2131493447;

	/**
	 * The snackbar dimension entries fill 2131427426 to 2131427435, starting with min width and
	 * max width and ending with text size. The inline action max width at 2131427434 sorts first
	 * by name.
	 */
	static public final int design_snackbar_action_inline_max_width = 2131427434;

	static public final int design_snackbar_background_corner_radius = 2131427429;

	static public final int design_snackbar_elevation = 2131427428;

	static public final int design_snackbar_extra_spacing_horizontal = 2131427433;

	static public final int design_snackbar_max_width = 2131427427;

	static public final int design_snackbar_min_width = 2131427426;

	static public final int design_snackbar_padding_horizontal = 2131427430;

	static public final int design_snackbar_padding_vertical = 2131427431;

	static public final int design_snackbar_padding_vertical_2lines = 2131427432;

	static public final int design_snackbar_text_size = 2131427435;

	/**
	 * The tab entries are scrollable min width 2131427422, max width 2131427423, text size
	 * 2131427424 and two-line text size 2131427425, directly above the navigation entries that end
	 * at 2131427421.
	 */
	static public final int design_tab_max_width = 2131427423;

	static public final int design_tab_scrollable_min_width = 2131427422;

	static public final int design_tab_text_size = 2131427424;

	static public final int design_tab_text_size_2line = 2131427425;

	/**
	 * The dialog button text size, 2131427471, sits between the compound button drawable padding
	 * at 2131427470 and the history clear button margin at 2131427472.
	 */
	static public final int dialog_button_text_size = 2131427471;

	static public final int dialog_corner_radius = 2131427751;

	static public final int dialog_exterior = 2131493760;

	static public final int dialog_icon = 2131493457;

	static public final int dialog_icon_bg = 2131493456;

	static public final int dialog_interior = 2131493761;

	static public final int dialog_max_width = 2131427631;

	static public final int dialog_root = 2131493747;

	static public final int disableHome = 2131492952;

	/**
	 * These unprefixed alpha entries, light 2131427335 and dark 2131427336, come right after the
	 * card view entries and before the highlight entries at 2131427337 to 2131427339.
	 */
	static public final int disabled_alpha_material_dark = 2131427336;

	static public final int disabled_alpha_material_light = 2131427335;

	static public final int disclaimer = 2131493154;

	static public final int discussions_decoration = 2131427753;

	static public final int display_always = 2131493004;

	/**
	 * The download entries run filename 2131493458, location 2131493459, file_size 2131493460,
	 * storage_size 2131493461, filename_error 2131493462 and error 2131493463.
	 */
	static public final int download_error = 2131493463;

	static public final int download_file_size = 2131493460;

	static public final int download_filename = 2131493458;

	static public final int download_filename_error = 2131493462;

	static public final int download_location = 2131493459;

	static public final int download_storage_size = 2131493461;

	static public final int downloads = 2131493793;

	static public final int downloads_empty = 2131493794;

	/**
	 * The downloads menu entries are consecutive: clear_completed 2131493994, remove_selected
	 * 2131493995, select_all 2131493996 and deselect_all 2131493997.
	 */
	static public final int downloads_menu_clear_completed = 2131493994;

	static public final int downloads_menu_deselect_all = 2131493997;

	static public final int downloads_menu_remove_selected = 2131493995;

	static public final int downloads_menu_select_all = 2131493996;

	static public final int downloads_panel = 2131493792;

	static public final int drawer_layout = 2131493227;

	/**
	 * The drawer items run from left_drawer at 2131493474 through the profile header and sign-in
	 * entries to exit at 2131493483. The report and uninterested entries, 2131493651 and
	 * 2131493650, lie well outside that run.
	 */
	static public final int drawer_menu_account_image = 2131493477;

	static public final int drawer_menu_account_image_size = 2131427749;

	static public final int drawer_menu_bookmarks = 2131493478;

	static public final int drawer_menu_downloads = 2131493480;

	static public final int drawer_menu_exit = 2131493483;

	static public final int drawer_menu_header_height = 2131427748;

	static public final int drawer_menu_history = 2131493481;

	static public final int drawer_menu_reading_list = 2131493479;

	static public final int drawer_menu_report = 2131493651;

	static public final int drawer_menu_settings = 2131493482;

	static public final int drawer_menu_uninterested = 2131493650;

	/**
	 * The drawer width, 2131427747, header height, 2131427748, and account image size, 2131427749,
	 * are consecutive and follow the sign-in button width at 2131427746.
	 */
	static public final int drawer_menu_width = 2131427747;

	static public final int drawer_profile_header = 2131493475;

	static public final int drawer_sign_in = 2131493476;

	static public final int dropdown_icon = 2131493487;

	/**
	 * The item height, 2131427441, is one below the divider height at 2131427442, the opposite of
	 * their name order.
	 */
	static public final int dropdown_item_divider_height = 2131427442;

	static public final int dropdown_item_height = 2131427441;

	/**
	 * The dropdown label views run wrapper 2131493484, label 2131493485, sublabel 2131493486 and
	 * icon 2131493487. The wrapper leads in value although the icon sorts first.
	 */
	static public final int dropdown_label = 2131493485;

	static public final int dropdown_label_wrapper = 2131493484;

	static public final int dropdown_popup_window = 2131492876;

	static public final int dropdown_sublabel = 2131493486;

	static public final int duration = 2131493697;

	static public final int edit_button = 2131493967;

	static public final int edit_picture_desc = 2131493489;

	/**
	 * The edit profile entries take 2131427811 to 2131427819 and follow directly on the user
	 * profile header point height at 2131427810.
	 */
	static public final int edit_profile_caption_text_size = 2131427811;

	static public final int edit_profile_char_count_margin = 2131427818;

	static public final int edit_profile_char_count_text_size = 2131427819;

	static public final int edit_profile_edit_picture_text_size = 2131427812;

	static public final int edit_profile_graphic_margin = 2131427815;

	static public final int edit_profile_name_about_input_text_size = 2131427814;

	static public final int edit_profile_name_input_text_size = 2131427813;

	static public final int edit_profile_save = 2131493998;

	static public final int edit_profile_text_bottom_margin = 2131427817;

	static public final int edit_profile_text_margin = 2131427816;

	static public final int edit_query = 2131493044;

	static public final int edittext_padding = 2131427911;

	static public final int email = 2131493151;

	static public final int email_method_button = 2131493732;

	static public final int empty_view = 2131493526;

	static public final int empty_view_container = 2131493525;

	static public final int end = 2131492940;

	static public final int end_padder = 2131493724;

	/**
	 * The scroll flag names are consecutive: enterAlways 2131492974, enterAlwaysCollapsed
	 * 2131492975, exitUntilCollapsed 2131492976, scroll 2131492977 and snap 2131492978. parallax
	 * and pin continue the run at 2131492979 and 2131492980.
	 */
	static public final int enterAlways = 2131492974;

	static public final int enterAlwaysCollapsed = 2131492975;

	static public final int error = 2131493149;

	static public final int error_page = 2131493146;

	static public final int error_text = 2131493645;

	static public final int eula = 2131493769;

	static public final int eula_text_size = 2131427548;

	static public final int exitUntilCollapsed = 2131492976;

	static public final int exit_fullscreen_button = 2131493686;

	static public final int expand_activities_button = 2131493014;

	static public final int expand_collapse_button = 2131493515;

	static public final int expanded_menu = 2131493033;

	static public final int exterior = 2131493652;

	static public final int fab_comment = 2131493862;

	static public final int fab_container = 2131493145;

	static public final int fab_like = 2131493859;

	static public final int fab_margin = 2131427734;

	static public final int facebook_method_button = 2131493729;

	/**
	 * The fade width, 2131427591, and padding start, 2131427592, follow the grid folder title size
	 * for tablets at 2131427590.
	 */
	static public final int fading_text_fade_width = 2131427591;

	static public final int fading_text_padding_start = 2131427592;

	static public final int fast_scroll_buttons = 2131493234;

	static public final int favicon_size = 2131427473;

	static public final int favorite_drag_overlay = 2131493232;

	/**
	 * The drop area is 2131493507. Then come remove 2131493508, icon 2131493509, divider
	 * 2131493510 and edit 2131493511, an order shared with neither the names nor any single step.
	 */
	static public final int favorite_drop_area = 2131493507;

	static public final int favorite_drop_button_edit = 2131493511;

	static public final int favorite_drop_button_icon = 2131493509;

	static public final int favorite_drop_button_remove = 2131493508;

	static public final int favorite_drop_buttons_divider = 2131493510;

	/**
	 * The favorite entries in this stretch run item 2131492915, folder 2131492916, preview
	 * 2131492917, plus 2131492918, synced 2131492919 and thumbnail tag 2131492920, so item
	 * precedes folder in value.
	 */
	static public final int favorite_folder = 2131492916;

	static public final int favorite_folder_horizontal_margin = 2131427914;

	static public final int favorite_folder_vertical_margin = 2131427910;

	static public final int favorite_grid_expand_collapse_button_padding = 2131427488;

	static public final int favorite_grid_expand_collapse_button_size = 2131427489;

	static public final int favorite_grid_item_border_thickness = 2131427479;

	static public final int favorite_grid_item_padding_h = 2131427477;

	static public final int favorite_grid_item_padding_h_small = 2131427482;

	static public final int favorite_grid_item_padding_v = 2131427478;

	static public final int favorite_grid_item_padding_v_small = 2131427483;

	static public final int favorite_grid_padding_v = 2131427484;

	static public final int favorite_grid_thumbnail_corner_radius = 2131427476;

	static public final int favorite_grid_thumbnail_margin = 2131427475;

	static public final int favorite_grid_thumbnail_margin_small = 2131427481;

	/**
	 * The normal grid entries, thumbnail size 2131427474 to padding v 2131427478, are followed by
	 * small variants from 2131427480. Size and margin step up by 6, for example 2131427474 to
	 * 2131427480, but padding h and padding v step up by 5, for example 2131427477 to 2131427482.
	 * No fixed offset maps an entry to its small form.
	 */
	static public final int favorite_grid_thumbnail_size = 2131427474;

	static public final int favorite_grid_thumbnail_size_small = 2131427480;

	static public final int favorite_grid_title_margin_h = 2131427486;

	static public final int favorite_grid_title_margin_top = 2131427487;

	static public final int favorite_grid_title_text_size = 2131427485;

	static public final int favorite_item = 2131492915;

	/**
	 * Each label precedes its field: name label 2131493495, name 2131493496, url label 2131493497
	 * and url 2131493498.
	 */
	static public final int favorite_name = 2131493496;

	static public final int favorite_name_label = 2131493495;

	static public final int favorite_plus = 2131492918;

	static public final int favorite_preview = 2131492917;

	static public final int favorite_recommendations = 2131493499;

	static public final int favorite_synced = 2131492919;

	static public final int favorite_thumbnail_tag = 2131492920;

	static public final int favorite_url = 2131493498;

	static public final int favorite_url_label = 2131493497;

	static public final int favorites = 2131493514;

	static public final int favorites_frame = 2131493512;

	static public final int favorites_stub = 2131493435;

	static public final int favorites_title = 2131493513;

	static public final int favorites_view_container = 2131493434;

	static public final int feed_card_padding = 2131427720;

	static public final int feed_divider = 2131493516;

	static public final int feed_horizontal_padding = 2131427721;

	static public final int feed_item_label_text_size = 2131427731;

	static public final int feed_loading_label_text_size = 2131427681;

	static public final int feed_page_tab_layout = 2131493894;

	static public final int feed_reading_item_image_height = 2131427693;

	static public final int feed_reading_item_image_width = 2131427692;

	static public final int feed_view = 2131493433;

	static public final int feed_view_padding = 2131427673;

	static public final int feed_view_wide_padding = 2131427672;

	static public final int feeds_page_popup = 2131493528;

	static public final int feeds_page_popup_corner_radius = 2131427726;

	static public final int feeds_page_popup_popup_arrow_width = 2131427727;

	static public final int feeds_view_page_indicator_height = 2131427670;

	static public final int feeds_view_page_tab_horizontal_margin = 2131427669;

	static public final int filename_label = 2131493466;

	static public final int filetype_icon = 2131493465;

	static public final int fill = 2131492941;

	static public final int fill_horizontal = 2131492942;

	static public final int fill_vertical = 2131492943;

	/**
	 * The filter content, 2131493654, precedes cancel at 2131493655 and ok at 2131493656, directly
	 * after exterior at 2131493652 and interior at 2131493653.
	 */
	static public final int filter_cancel_btn = 2131493655;

	static public final int filter_content = 2131493654;

	static public final int filter_ok_btn = 2131493656;

	/**
	 * The find-in-page views run layout 2131493531, field container 2131493532, field 2131493533,
	 * count 2131493534, previous 2131493535, next 2131493536 and close 2131493537. Previous comes
	 * before next in value, the reverse of name order.
	 */
	static public final int find_close_button = 2131493537;

	static public final int find_count = 2131493534;

	static public final int find_field = 2131493533;

	static public final int find_field_container = 2131493532;

	static public final int find_in_page = 2131493744;

	static public final int find_in_page_button_width = 2131427511;

	static public final int find_in_page_stub = 2131493743;

	static public final int find_layout = 2131493531;

	static public final int find_next_button = 2131493536;

	static public final int find_previous_button = 2131493535;

	static public final int find_text_padding = 2131427492;

	static public final int fixed = 2131492972;

	/**
	 * The flat dialog paddings take 2131427594 to 2131427599, each tablet variant one above its
	 * phone form: for example, the horizontal minimum is 2131427594 and its tablet form is
	 * 2131427595.
	 */
	static public final int flat_dialog_horizontal_min_pad = 2131427594;

	static public final int flat_dialog_horizontal_min_pad_tablet = 2131427595;

	static public final int flat_dialog_vertical_min_pad_landscape = 2131427598;

	static public final int flat_dialog_vertical_min_pad_landscape_tablet = 2131427599;

	static public final int flat_dialog_vertical_min_pad_portrait = 2131427596;

	static public final int flat_dialog_vertical_min_pad_portrait_tablet = 2131427597;

	static public final int folder = 2131493501;

	static public final int folder_browser_back = 2131493540;

	static public final int folder_browser_button_container = 2131493545;

	static public final int folder_browser_button_container_bottom_margin = 2131427566;

	static public final int folder_browser_button_container_bottom_margin_tablet = 2131427567;

	static public final int folder_browser_cancel = 2131493546;

	static public final int folder_browser_container = 2131493538;

	static public final int folder_browser_content = 2131493539;

	static public final int folder_browser_current_folder = 2131493542;

	static public final int folder_browser_icon = 2131493541;

	/**
	 * The item font size, 2131427564, and icon pad, 2131427565, are followed by the button
	 * container bottom margin at 2131427566 and its tablet form at 2131427567.
	 */
	static public final int folder_browser_item_font_size = 2131427564;

	static public final int folder_browser_item_icon_pad = 2131427565;

	static public final int folder_browser_new_folder = 2131493543;

	static public final int folder_browser_select_folder = 2131493547;

	static public final int folder_grid = 2131493494;

	static public final int folder_list_view = 2131493544;

	static public final int folder_name = 2131493493;

	static public final int follow_btn = 2131493627;

	static public final int follow_btn_click_area = 2131493634;

	static public final int follower_layout = 2131493963;

	static public final int following_count = 2131493629;

	static public final int footer = 2131493625;

	static public final int forgot_password_link = 2131493079;

	static public final int form_input_text_size = 2131427703;

	static public final int form_table_row_margin_bottom = 2131427704;

	static public final int forward_reload_button_switcher = 2131493548;

	static public final int fragment_contact_zendesk_attachment = 2131493999;

	static public final int fragment_contact_zendesk_menu_done = 2131494000;

	static public final int fragment_container = 2131493112;

	/**
	 * The search entry, 2131494001, is one below contact at 2131494002, the reverse of name order.
	 */
	static public final int fragment_help_menu_contact = 2131494002;

	static public final int fragment_help_menu_search = 2131494001;

	static public final int fragment_title_search = 2131493551;

	static public final int friends = 2131493626;

	static public final int gif_mark = 2131493610;

	static public final int go_to_main_feed = 2131493713;

	static public final int go_to_twitter_login = 2131493714;

	static public final int google_method_button = 2131493728;

	static public final int gradient = 2131493279;

	static public final int gradient_border = 2131493278;

	static public final int gravity = 2131492987;

	static public final int grid = 2131493506;

	/**
	 * For the folder title, the tablet form, 2131427590, is above the base 2131427452. For the
	 * item title, the tablet form, 2131427589, is below the base 2131427915. No rule says which
	 * way a tablet value lies.
	 */
	static public final int grid_folder_title_size = 2131427452;

	static public final int grid_folder_title_size_tablet = 2131427590;

	static public final int grid_item_title_size = 2131427915;

	static public final int grid_item_title_size_tablet = 2131427589;

	static public final int grid_scroll_area = 2131427451;

	/**
	 * The two grid view tag keys are adjacent, data 2131492877 and hover animator 2131492878,
	 * after dropdown_popup_window at 2131492876.
	 */
	static public final int grid_view_data_tag_key = 2131492877;

	static public final int grid_view_hover_animator_tag = 2131492878;

	static public final int guide = 2131493628;

	static public final int guide_arrow = 2131493630;

	static public final int guide_container = 2131493229;

	static public final int guide_spinner_size = 2131427515;

	static public final int header = 2131493622;

	static public final int heading = 2131493594;

	static public final int heading_label = 2131493469;

	static public final int headline = 2131493130;

	static public final int height = 2131493008;

	/**
	 * The help entries keep value order equal to name order across twenty-six values, from the
	 * recycler bottom padding at 2131427930 through the action, article, category and section rows
	 * to the search row top padding at 2131427955.
	 */
	static public final int help_recycler_view_bottom_padding = 2131427930;

	static public final int help_row_action_height = 2131427931;

	static public final int help_row_action_padding_bottom = 2131427932;

	static public final int help_row_action_padding_end = 2131427933;

	static public final int help_row_action_padding_start = 2131427934;

	static public final int help_row_action_padding_top = 2131427935;

	static public final int help_row_article_min_height = 2131427936;

	static public final int help_row_article_padding_bottom = 2131427937;

	static public final int help_row_article_padding_end = 2131427938;

	static public final int help_row_article_padding_start = 2131427939;

	static public final int help_row_article_padding_top = 2131427940;

	static public final int help_row_category_min_height = 2131427941;

	static public final int help_row_category_padding_bottom = 2131427942;

	static public final int help_row_category_padding_end = 2131427943;

	static public final int help_row_category_padding_start = 2131427944;

	static public final int help_row_category_padding_top = 2131427945;

	static public final int help_row_section_min_height = 2131427946;

	static public final int help_row_section_padding_bottom = 2131427947;

	static public final int help_row_section_padding_end = 2131427948;

	static public final int help_row_section_padding_start = 2131427949;

	static public final int help_row_section_padding_top = 2131427950;

	static public final int help_search_row_min_height = 2131427951;

	static public final int help_search_row_padding_bottom = 2131427952;

	static public final int help_search_row_padding_end = 2131427953;

	static public final int help_search_row_padding_start = 2131427954;

	static public final int help_search_row_padding_top = 2131427955;

	static public final int help_section_action_button = 2131493806;

	static public final int help_section_loading_progress = 2131493807;

	static public final int hide_bottombar = 2131493090;

	/**
	 * The highlight alphas are light 2131427337, dark 2131427338 and colored 2131427339, the
	 * reverse of name order.
	 */
	static public final int highlight_alpha_material_colored = 2131427339;

	static public final int highlight_alpha_material_dark = 2131427338;

	static public final int highlight_alpha_material_light = 2131427337;

	static public final int history_adapter_view = 2131493596;

	static public final int history_clear_button_margin = 2131427472;

	static public final int history_container = 2131493595;

	/**
	 * The history entry tags are consecutive: entry 2131492882, group position 2131492883,
	 * position 2131492884 and force measure 2131492885. Force measure sorts second by name but is
	 * last by value.
	 */
	static public final int history_entry = 2131492882;

	static public final int history_entry_container = 2131493601;

	static public final int history_entry_force_measure = 2131492885;

	static public final int history_entry_group_position = 2131492883;

	static public final int history_entry_position = 2131492884;

	/**
	 * The history views run container 2131493595, adapter view 2131493596, group arrow 2131493597,
	 * time container 2131493598, icon 2131493599, time 2131493600, entry container 2131493601,
	 * title 2131493602, text 2131493603, group count 2131493604, section 2131493605 and view
	 * 2131493606.
	 */
	static public final int history_group_arrow = 2131493597;

	static public final int history_group_count = 2131493604;

	static public final int history_icon = 2131493599;

	static public final int history_item_padding = 2131427579;

	static public final int history_item_size = 2131427580;

	/**
	 * The history menu group, 2131494025, precedes its items at 2131494026 to 2131494028. The
	 * clear-all entry sits apart at 2131494050.
	 */
	static public final int history_menu_clear_all = 2131494050;

	static public final int history_menu_copy_link_address = 2131494027;

	static public final int history_menu_group = 2131494025;

	static public final int history_menu_open_in_new_tab = 2131494026;

	static public final int history_menu_remove_history_item = 2131494028;

	static public final int history_section = 2131493605;

	static public final int history_text = 2131493603;

	static public final int history_time = 2131493600;

	static public final int history_time_container = 2131493598;

	static public final int history_title = 2131493602;

	static public final int history_view = 2131493606;

	/**
	 * home, 2131492865, and home_button, 2131493876, are unrelated values in different blocks
	 * despite the shared prefix.
	 */
	static public final int home = 2131492865;

	static public final int homeAsUp = 2131492953;

	static public final int home_button = 2131493876;

	static public final int home_page_favorite_grid_padding = 2131427671;

	static public final int home_settings = 2131493093;

	static public final int home_settings_container = 2131493057;

	static public final int horizontal = 2131492930;

	/**
	 * The time fields run duration 2131493697, mask 2131493698, hour 2131493699, minute
	 * 2131493700, second_colon 2131493701, second 2131493702, second_dot 2131493703, milli
	 * 2131493704 and ampm 2131493705. The separators sit on either side of second.
	 */
	static public final int hour = 2131493699;

	static public final int icon = 2131493018;

	static public final int icon_frame = 2131493789;

	static public final int icon_group = 2131493519;

	static public final int icon_view = 2131493969;

	static public final int iconed = 2131492992;

	static public final int ifRoom = 2131492966;

	static public final int image = 2131493015;

	static public final int imageView = 2131493944;

	/**
	 * image_2 and image_3 step by one from 2131493611, and image_count follows at 2131493613. The
	 * list and gif mark precede them at 2131493609 and 2131493610.
	 */
	static public final int image_2 = 2131493611;

	static public final int image_3 = 2131493612;

	static public final int image_count = 2131493613;

	static public final int image_detail = 2131493711;

	/**
	 * The save and share gallery items are adjacent, 2131492911 and 2131492912, just after the
	 * topic subscribe item at 2131492908 and the subscription edit item at 2131492910.
	 */
	static public final int image_gallery_save_image_action_item = 2131492911;

	static public final int image_gallery_share_image_action_item = 2131492912;

	static public final int image_information = 2131493710;

	static public final int image_list = 2131493609;

	static public final int image_quality_icon = 2131493838;

	static public final int image_quality_seekbar = 2131493839;

	static public final int image_quality_title = 2131493837;

	static public final int image_view_pager = 2131493709;

	static public final int image_viewer_image_index_size = 2131427728;

	static public final int in_progress_spinner = 2131493153;

	static public final int indicator = 2131493937;

	static public final int info = 2131493125;

	static public final int info_text = 2131492892;

	/**
	 * The infobar sizes run text size 2131427647, line spacing 2131427648, button text 2131427649,
	 * icon 2131427650 and top shade 2131427651.
	 */
	static public final int infobar_button_text_size = 2131427649;

	static public final int infobar_icon = 2131493618;

	static public final int infobar_icon_size = 2131427650;

	static public final int infobar_message = 2131493619;

	static public final int infobar_text_line_spacing = 2131427648;

	static public final int infobar_text_size = 2131427647;

	static public final int infobar_top_shade_height = 2131427651;

	static public final int inherit = 2131492983;

	static public final int inline = 2131493002;

	static public final int input_tablet_dialog_vertical_min_pad_landscape = 2131427604;

	static public final int input_tablet_dialog_vertical_min_pad_portrait = 2131427603;

	static public final int instant_view_spinner_size = 2131427705;

	static public final int interior = 2131493653;

	static public final int item_container = 2131493788;

	static public final int item_content_text = 2131493768;

	static public final int item_image = 2131493165;

	static public final int item_title = 2131493166;

	static public final int item_touch_helper_max_drag_scroll_per_frame = 2131427329;

	/**
	 * The previous elevation entry, 2131492864, is in the other block from its three siblings at
	 * 2131427329 to 2131427331. A shared prefix does not fix the block.
	 */
	static public final int item_touch_helper_previous_elevation = 2131492864;

	static public final int item_touch_helper_swipe_escape_max_velocity = 2131427331;

	static public final int item_touch_helper_swipe_escape_velocity = 2131427330;

	static public final int item_url = 2131493168;

	/**
	 * The dialog views run text message 2131493646, text prompt 2131493647 and the suppress
	 * checkbox 2131493648, the reverse of where the checkbox sorts by name.
	 */
	static public final int js_dialog_checkbox_suppress_dialogs = 2131493648;

	static public final int js_dialog_text_message = 2131493646;

	static public final int js_dialog_text_prompt = 2131493647;

	/**
	 * large, small, height and width are consecutive from 2131493006 to 2131493009 and lead
	 * straight into action_bar_title at 2131493010.
	 */
	static public final int large = 2131493006;

	static public final int left = 2131492944;

	static public final int left_drawer = 2131493474;

	static public final int left_state_button = 2131493736;

	static public final int left_state_button_arrow = 2131493738;

	static public final int left_state_button_icon = 2131493737;

	static public final int like_count = 2131493861;

	static public final int like_icon = 2131493860;

	/**
	 * line1 is 2131493720 and line3 is 2131493723. Between them sit chronometer at 2131493721 and
	 * text2 at 2131493722, so the digit in these names is not a value offset.
	 */
	static public final int line1 = 2131493720;

	static public final int line3 = 2131493723;

	static public final int link_preview_overlay_radius = 2131427444;

	static public final int list = 2131493665;

	static public final int listMode = 2131492949;

	static public final int list_container = 2131493790;

	static public final int list_feed_item_edge_padding = 2131427676;

	static public final int list_feed_item_padding = 2131427675;

	static public final int list_item = 2131493017;

	static public final int list_item_statusbutton = 2131493759;

	static public final int listview = 2131493623;

	/**
	 * The divider size here, 2131427621, is in a different block from the before and after
	 * dividers at 2131492894 and 2131492895.
	 */
	static public final int listview_divider = 2131427621;

	static public final int listview_divider_after = 2131492895;

	static public final int listview_divider_before = 2131492894;

	static public final int listview_empty_container = 2131493666;

	static public final int listview_empty_icon = 2131493668;

	static public final int listview_empty_title = 2131493667;

	static public final int listview_item_height_two_lines = 2131427622;

	static public final int load_fail_label = 2131493712;

	static public final int loading_more_spinner_size = 2131427685;

	static public final int loading_relativelayout = 2131493410;

	static public final int loading_spinner = 2131493065;

	static public final int loading_view = 2131493118;

	static public final int loading_view_icon_corner_radius = 2131427665;

	static public final int locale = 2131492984;

	static public final int login = 2131493558;

	static public final int login_feed_user_avatar_size = 2131427680;

	static public final int login_method_list = 2131493725;

	static public final int logo_image = 2131493160;

	static public final int looking_glass_content_height = 2131427628;

	static public final int looking_glass_content_width = 2131427627;

	static public final int ltr = 2131492985;

	static public final int main_fragment_container = 2131493690;

	static public final int main_frame = 2131493685;

	static public final int main_frame_dimmer = 2131493671;

	static public final int main_frame_loading_view = 2131493670;

	/**
	 * The access entries run heading 2131494065, bookmarks 2131494066, offline pages 2131494067,
	 * history 2131494068 and downloads 2131494069, after access_to_items at 2131494064.
	 */
	static public final int main_menu_access_bookmarks = 2131494066;

	static public final int main_menu_access_downloads = 2131494069;

	static public final int main_menu_access_history = 2131494068;

	static public final int main_menu_access_offline_pages = 2131494067;

	static public final int main_menu_access_to_heading = 2131494065;

	static public final int main_menu_access_to_items = 2131494064;

	static public final int main_menu_add_to_items = 2131494063;

	static public final int main_menu_app = 2131494070;

	static public final int main_menu_close_all_tabs = 2131494076;

	static public final int main_menu_close_other_tabs = 2131494077;

	static public final int main_menu_compression_details = 2131493683;

	static public final int main_menu_compression_saved = 2131493684;

	/**
	 * The compression switch, 2131492907, lies far below the compression details and saved entries
	 * at 2131493683 and 2131493684, in a stretch that begins near 2131492864.
	 */
	static public final int main_menu_compression_switch = 2131492907;

	static public final int main_menu_exit = 2131494072;

	static public final int main_menu_find_in_page = 2131494005;

	static public final int main_menu_forward = 2131494062;

	static public final int main_menu_four_buttons = 2131494061;

	static public final int main_menu_new_private_tab = 2131494074;

	static public final int main_menu_new_tab = 2131494073;

	static public final int main_menu_recently_closed_tabs = 2131494075;

	static public final int main_menu_settings = 2131494071;

	static public final int main_menu_share = 2131494003;

	static public final int main_menu_share_to_bookmarks = 2131494008;

	static public final int main_menu_share_to_home_screen = 2131494010;

	static public final int main_menu_share_to_reading_list = 2131494009;

	static public final int main_menu_share_to_speed_dial = 2131494007;

	static public final int main_menu_sync_tabs = 2131494078;

	static public final int main_menu_translate = 2131494004;

	/**
	 * The share targets run speed dial 2131494007, bookmarks 2131494008, reading list 2131494009
	 * and home screen 2131494010, just after this web page items entry at 2131494006.
	 */
	static public final int main_menu_web_page_items = 2131494006;

	static public final int main_text = 2131493972;

	static public final int main_ui = 2131493228;

	static public final int mask = 2131493698;

	/**
	 * match_parent is 2131492993 while wrap_content is 2131492948. The two are forty-five apart
	 * and cannot be treated as a pair.
	 */
	static public final int match_parent = 2131492993;

	static public final int max_hover_area_size = 2131427619;

	static public final int media_actions = 2131493718;

	static public final int menu_content = 2131493765;

	static public final int menu_header = 2131493763;

	static public final int menu_header_title = 2131493764;

	static public final int message = 2131493529;

	static public final int message_article_image = 2131493641;

	static public final int message_article_image_width = 2131427886;

	static public final int message_article_layout = 2131493640;

	static public final int message_article_layout_height = 2131427885;

	static public final int message_article_title = 2131493642;

	static public final int message_article_title_margin_right = 2131427895;

	static public final int message_article_title_text_size = 2131427892;

	static public final int message_avatar_margin_bottom = 2131427888;

	static public final int message_comment_height = 2131427884;

	static public final int message_comment_text_size = 2131427891;

	static public final int message_content = 2131493637;

	static public final int message_content_comment = 2131493638;

	static public final int message_content_margin_left = 2131427893;

	static public final int message_content_margin_right = 2131427894;

	static public final int message_content_text_size = 2131427890;

	static public final int message_divider = 2131493639;

	/**
	 * The message entries start at the default margin, 2131427881, and the default padding,
	 * 2131427882, then continue to the text margin top at 2131427909.
	 */
	static public final int message_margin_default = 2131427881;

	static public final int message_name = 2131493636;

	static public final int message_name_text_size = 2131427889;

	static public final int message_padding_default = 2131427882;

	static public final int message_pager_image_margin_top = 2131427908;

	static public final int message_pager_login_button_height = 2131427905;

	static public final int message_pager_login_button_width = 2131427906;

	static public final int message_pager_login_margin_top = 2131427907;

	static public final int message_pager_text_default = 2131427904;

	static public final int message_pager_text_margin_top = 2131427909;

	static public final int message_people_follow_height = 2131427900;

	static public final int message_people_follow_margin_left = 2131427901;

	static public final int message_people_follow_margin_right = 2131427902;

	static public final int message_people_follow_padding = 2131427903;

	static public final int message_people_follow_text_size = 2131427898;

	static public final int message_people_follow_width = 2131427899;

	static public final int message_people_height = 2131427896;

	static public final int message_people_title_text_size = 2131427897;

	static public final int message_shared_people_avatars = 2131493635;

	static public final int message_top_view_height = 2131427883;

	static public final int message_top_view_margin_right = 2131427887;

	static public final int messages = 2131493184;

	static public final int messenger_send_button = 2131493691;

	static public final int meta_info = 2131493693;

	static public final int middle = 2131492970;

	static public final int milli = 2131493704;

	static public final int mini = 2131492971;

	static public final int minute = 2131493700;

	static public final int mirror = 2131492928;

	static public final int more = 2131493662;

	static public final int more_colors_button = 2131493284;

	static public final int more_colors_button_border = 2131493283;

	static public final int more_comment_load_text = 2131493411;

	static public final int more_reply_load_text = 2131493412;

	static public final int more_title = 2131493663;

	static public final int multiple_choice_dialog_radio_group = 2131493706;

	/**
	 * The blend names are consecutive: multiply 2131492959, screen 2131492960, src_atop
	 * 2131492961, src_in 2131492962 and src_over 2131492963. always follows at 2131492964.
	 */
	static public final int multiply = 2131492959;

	static public final int name = 2131493631;

	static public final int nav_button_layout = 2131493241;

	static public final int navigation_button = 2131493249;

	static public final int navigation_forward_button = 2131493549;

	static public final int navigation_header_container = 2131493446;

	static public final int navigation_reload_button = 2131493550;

	static public final int navstack_menu_width = 2131427563;

	static public final int never = 2131492967;

	static public final int never_display = 2131493005;

	static public final int new_folder_action = 2131492889;

	static public final int news_banner_border = 2131427610;

	static public final int news_banner_side_padding = 2131427611;

	static public final int news_stream_choice = 2131493095;

	static public final int news_stream_list = 2131493715;

	static public final int no_network = 2131493644;

	static public final int no_network_view_bottom_padding = 2131427956;

	static public final int no_network_view_separator_height = 2131427957;

	static public final int no_network_view_top_padding = 2131427958;

	static public final int none = 2131492954;

	/**
	 * normal, 2131492950, sits between listMode at 2131492949 and tabMode at 2131492951. The name
	 * order puts all three far apart.
	 */
	static public final int normal = 2131492950;

	/**
	 * The large icon width, 2131427372, is one below the height at 2131427373. The subtext size
	 * follows at 2131427374.
	 */
	static public final int notification_large_icon_height = 2131427373;

	static public final int notification_large_icon_width = 2131427372;

	static public final int notification_subtext_size = 2131427374;

	static public final int obml_text_selection_scroll_border = 2131427549;

	static public final int obml_text_selection_scroll_velocity_pps = 2131427550;

	static public final int omni_bar = 2131493735;

	static public final int omnibar_button_width = 2131427913;

	static public final int omnibar_horizontal_margin = 2131427512;

	static public final int omnibar_layout = 2131493734;

	static public final int omnibar_text_size = 2131427912;

	static public final int open_graph = 2131492996;

	static public final int opera_account = 2131493076;

	static public final int opera_account_section = 2131493071;

	static public final int opera_close_button = 2131493757;

	static public final int opera_description = 2131493206;

	static public final int opera_description_heading = 2131493205;

	static public final int opera_dialog_background_dim_amount = 2131427464;

	static public final int opera_dialog_button_height = 2131427469;

	static public final int opera_dialog_button_negative = 2131493750;

	static public final int opera_dialog_button_neutral = 2131493751;

	static public final int opera_dialog_button_positive = 2131493752;

	static public final int opera_dialog_button_spacing = 2131427468;

	static public final int opera_dialog_checkbox = 2131493748;

	static public final int opera_dialog_content_container = 2131493753;

	static public final int opera_dialog_edit_text_extra_padding = 2131427466;

	static public final int opera_dialog_edit_text_margin = 2131427465;

	static public final int opera_dialog_footer_container = 2131493749;

	static public final int opera_dialog_icon_bg_size = 2131427459;

	static public final int opera_dialog_icon_bg_size_half = 2131427460;

	static public final int opera_dialog_icon_size = 2131427461;

	static public final int opera_dialog_icon_size_half = 2131427462;

	static public final int opera_dialog_inset = 2131427463;

	static public final int opera_dialog_invisble_focus = 2131493758;

	static public final int opera_dialog_item_margin_bottom = 2131427467;

	static public final int opera_dialog_message = 2131493754;

	static public final int opera_dialog_padding = 2131427456;

	static public final int opera_dialog_padding_v = 2131427457;

	static public final int opera_dialog_title = 2131493755;

	static public final int opera_dialog_title_min_height = 2131427458;

	static public final int opera_form = 2131493075;

	static public final int opera_manage_link = 2131493210;

	static public final int opera_menu_border_thickness = 2131427455;

	static public final int opera_menu_button_padding_side = 2131427454;

	static public final int opera_menu_text_button_height = 2131427453;

	static public final int opera_page_frame = 2131493762;

	static public final int opera_password = 2131493077;

	static public final int opera_progress_wheel = 2131493756;

	static public final int opera_sign_in_button = 2131493080;

	static public final int opera_sign_in_error_text = 2131493073;

	static public final int opera_sign_in_form = 2131493204;

	static public final int opera_sign_out_button = 2131493211;

	static public final int opera_sign_out_form = 2131493207;

	static public final int opera_sign_up_link = 2131493074;

	static public final int opera_switch = 2131493441;

	static public final int outer_dialog_padding = 2131427617;

	static public final int padding = 2131493822;

	static public final int page = 2131492997;

	static public final int page_indicator_container = 2131493892;

	/**
	 * The tab strip entries run padding bottom 2131427445, padding 2131427446, height 2131427447,
	 * text size 2131427448, max width 2131427449 and header spacing 2131427450.
	 */
	static public final int pager_tab_strip_header_spacing = 2131427450;

	static public final int pager_tab_strip_height = 2131427447;

	static public final int pager_tab_strip_max_width = 2131427449;

	static public final int pager_tab_strip_padding = 2131427446;

	static public final int pager_tab_strip_padding_bottom = 2131427445;

	static public final int pager_tab_strip_text_size = 2131427448;

	static public final int parallax = 2131492979;

	static public final int parentPanel = 2131493022;

	static public final int password_visibility_button = 2131493078;

	static public final int per_site_permissions = 2131493786;

	static public final int permission_default = 2131493857;

	static public final int pickers = 2131493948;

	static public final int pin = 2131492980;

	static public final int play_button = 2131493977;

	static public final int play_icon = 2131493988;

	/**
	 * The plus button inset, 2131427554, precedes the popup arrow width at 2131427555 and the
	 * popup arrow height at 2131427556. The seek knob size and offset follow at 2131427557 and
	 * 2131427558.
	 */
	static public final int plus_button_inset_right = 2131427554;

	static public final int popup_arrow_height = 2131427556;

	static public final int popup_arrow_width = 2131427555;

	/**
	 * The separator width here, 2131427539, is far from the other popup menu entries, which run
	 * from max width 2131427654 to icon size 2131427657.
	 */
	static public final int popup_menu_horizontal_separator_width = 2131427539;

	static public final int popup_menu_item_icon_size = 2131427657;

	static public final int popup_menu_item_padding_horizontal = 2131427656;

	static public final int popup_menu_item_preferred_height_small = 2131427655;

	static public final int popup_menu_item_root = 2131493766;

	static public final int popup_menu_listview = 2131492906;

	static public final int popup_menu_max_width = 2131427654;

	static public final int position_in_year = 2131493949;

	static public final int powered_by_spacer = 2131493778;

	static public final int powered_by_text = 2131493779;

	static public final int preview = 2131493492;

	static public final int profile_edit_about = 2131493490;

	static public final int profile_edit_char_count = 2131493491;

	static public final int profile_page = 2131493795;

	static public final int profile_tabs = 2131493796;

	static public final int profile_viewpager = 2131493797;

	/**
	 * progress, 2131493775, sits between the boosting container at 2131493774 and the boosting
	 * text at 2131493776.
	 */
	static public final int progress = 2131493775;

	static public final int progress_bar = 2131493387;

	/**
	 * The circular and horizontal progress entries are adjacent, 2131492872 and 2131492873, and
	 * directly precede view_offset_helper at 2131492874.
	 */
	static public final int progress_circular = 2131492872;

	static public final int progress_horizontal = 2131492873;

	static public final int progress_label = 2131493471;

	static public final int progress_spinner = 2131493801;

	/**
	 * The text pad, 2131427551, is one below the drawable pad at 2131427552, the reverse of name
	 * order.
	 */
	static public final int pull_refresh_text_drawable_pad = 2131427552;

	static public final int pull_refresh_text_pad = 2131427551;

	static public final int radio = 2131493036;

	static public final int rate_label = 2131493472;

	/**
	 * The rate-us entries run no 2131493521, yes 2131493522 and stars 2131493523.
	 */
	static public final int rate_us_no_button = 2131493521;

	static public final int rate_us_toast_stars = 2131493523;

	static public final int rate_us_yes_button = 2131493522;

	static public final int read_later_fab = 2131493135;

	/**
	 * The thumbnail width, 2131427690, precedes its height at 2131427691. The feed image width and
	 * height repeat that step at 2131427692 and 2131427693.
	 */
	static public final int reading_item_thumbnail_height = 2131427691;

	static public final int reading_item_thumbnail_width = 2131427690;

	static public final int reading_list = 2131493799;

	static public final int reading_list_empty = 2131493800;

	static public final int reading_list_panel = 2131493798;

	static public final int reading_mode_button_tip = 2131493802;

	static public final int reading_mode_button_tip_arrow_right = 2131427706;

	static public final int recently_closed_tab_item_padding_v = 2131427730;

	static public final int recently_closed_tabs = 2131493805;

	/**
	 * Each icon precedes its count: recommend icon 2131493137 and count 2131493138, then comment
	 * icon 2131493139 and count 2131493140.
	 */
	static public final int recommend_count = 2131493138;

	static public final int recommend_count_icon = 2131493137;

	static public final int recommend_description = 2131493263;

	static public final int recommend_follow = 2131493261;

	static public final int recommend_image = 2131493260;

	static public final int recommend_name = 2131493262;

	static public final int recommendation_plus = 2131493502;

	static public final int recommendation_title = 2131493503;

	static public final int recommendation_url = 2131493504;

	static public final int recyclerView = 2131493578;

	/**
	 * recycler_view, 2131493524, and recyclerView, 2131493578, are separate fields. Only the
	 * underscore and case differ, so a slip between the two compiles and picks the other value.
	 */
	static public final int recycler_view = 2131493524;

	static public final int repeat = 2131492929;

	static public final int reply_divider_size = 2131427765;

	static public final int reply_more_reply_size = 2131427769;

	static public final int reply_reply_size = 2131427768;

	/**
	 * The report views run close 2131493657, scroll 2131493658, content 2131493659, edit
	 * 2131493660 and submit 2131493661.
	 */
	static public final int report_close = 2131493657;

	static public final int report_content = 2131493659;

	static public final int report_edit = 2131493660;

	static public final int report_menu = 2131493141;

	static public final int report_scroll = 2131493658;

	static public final int report_submit = 2131493661;

	/**
	 * The request list entries take 2131427959 to 2131427968 in name order, from divider height to
	 * unread indicator size.
	 */
	static public final int request_list_divider_height = 2131427959;

	static public final int request_list_error_container_horizontal_padding = 2131427960;

	static public final int request_list_error_container_vertical_padding = 2131427961;

	static public final int request_list_fragment_progress = 2131493579;

	static public final int request_list_row_date_padding_top = 2131427962;

	static public final int request_list_row_date_text_size = 2131427963;

	static public final int request_list_row_description_text_size = 2131427964;

	static public final int request_list_row_horizontal_padding = 2131427965;

	static public final int request_list_row_minimum_height = 2131427966;

	static public final int request_list_row_vertical_padding = 2131427967;

	static public final int request_list_unread_indicator_size = 2131427968;

	static public final int resource_package_name_retriever = 2131492886;

	/**
	 * The retry view dimensions keep value order equal to name order from 2131427969 to
	 * 2131427980. The three retry view ids, container 2131493615, text 2131493616 and button
	 * 2131493617, lie in the other block.
	 */
	static public final int retry_view_bottom_padding = 2131427969;

	static public final int retry_view_button = 2131493617;

	static public final int retry_view_button_layout_height = 2131427970;

	static public final int retry_view_button_layout_width = 2131427971;

	static public final int retry_view_button_margin_bottom = 2131427972;

	static public final int retry_view_button_margin_right = 2131427973;

	static public final int retry_view_button_margin_top = 2131427974;

	static public final int retry_view_button_textsize = 2131427975;

	static public final int retry_view_container = 2131493615;

	static public final int retry_view_left_padding = 2131427976;

	static public final int retry_view_right_padding = 2131427977;

	static public final int retry_view_separator_height = 2131427978;

	static public final int retry_view_text = 2131493616;

	static public final int retry_view_textview_textsize = 2131427979;

	static public final int retry_view_top_padding = 2131427980;

	static public final int right = 2131492945;

	static public final int right_state_button = 2131493740;

	static public final int rl = 2131493406;

	static public final int rma_button_text = 2131427981;

	/**
	 * The dialog root, 2131492923, precedes dont_ask_again at 2131492924, the feedback button at
	 * 2131492925 and the store button at 2131492926. undismissable_tag_key sits just below at
	 * 2131492922.
	 */
	static public final int rma_dialog_root = 2131492923;

	static public final int rma_divider_height = 2131427982;

	static public final int rma_dont_ask_again = 2131492924;

	static public final int rma_edit_text = 2131427983;

	static public final int rma_feedback_button = 2131492925;

	static public final int rma_feedback_issue_cancel_button = 2131493582;

	static public final int rma_feedback_issue_edittext = 2131493580;

	static public final int rma_feedback_issue_progress = 2131493581;

	static public final int rma_feedback_issue_send_button = 2131493583;

	static public final int rma_progress_height = 2131427984;

	static public final int rma_progress_width = 2131427985;

	static public final int rma_store_button = 2131492926;

	static public final int rma_subtitle_text = 2131427986;

	static public final int rma_title_text = 2131427987;

	static public final int root = 2131493643;

	static public final int root_dimmer = 2131493687;

	/**
	 * The row views run unread indicator 2131493823, container 2131493824, description 2131493825
	 * and date 2131493826.
	 */
	static public final int row_request_container = 2131493824;

	static public final int row_request_date = 2131493826;

	static public final int row_request_description = 2131493825;

	static public final int row_request_unread_indicator = 2131493823;

	/**
	 * rtl is 2131492986, one above ltr at 2131492985, in a run from inherit at 2131492983 to
	 * view_start at 2131492991.
	 */
	static public final int rtl = 2131492986;

	static public final int screen = 2131492960;

	static public final int scroll = 2131492977;

	/**
	 * scrollIndicatorDown is 2131493030 while scrollIndicatorUp is 2131493027. Between them sit
	 * scrollView at 2131493028 and textSpacerNoButtons at 2131493029.
	 */
	static public final int scrollIndicatorDown = 2131493030;

	static public final int scrollIndicatorUp = 2131493027;

	static public final int scrollView = 2131493028;

	static public final int scrollable = 2131492973;

	/**
	 * The search views are consecutive from search_bar at 2131493045: badge 2131493046, button
	 * 2131493047, edit frame 2131493048, mag icon 2131493049, plate 2131493050, src text
	 * 2131493051, close 2131493052, submit area 2131493053, go 2131493054 and voice 2131493055.
	 */
	static public final int search_badge = 2131493046;

	static public final int search_bar = 2131493045;

	static public final int search_button = 2131493047;

	static public final int search_close_btn = 2131493052;

	static public final int search_edit_frame = 2131493048;

	/**
	 * The check mark view here is 2131493932, in the other block from the check padding at
	 * 2131427536. The icon view, 2131493931, is one below it.
	 */
	static public final int search_engine_check = 2131493932;

	static public final int search_engine_check_padding = 2131427536;

	static public final int search_engine_container = 2131493831;

	static public final int search_engine_default_logo_y_offset = 2131427538;

	static public final int search_engine_drag_threshold = 2131427533;

	static public final int search_engine_edit_width = 2131427530;

	static public final int search_engine_entry_height = 2131427532;

	static public final int search_engine_icon = 2131493931;

	static public final int search_engine_icon_holder = 2131493930;

	static public final int search_engine_icon_padding = 2131427535;

	static public final int search_engine_icon_size = 2131427537;

	static public final int search_engine_inner_pad = 2131427531;

	static public final int search_engine_item = 2131493929;

	static public final int search_engine_item_container = 2131493675;

	static public final int search_engine_menu = 2131493830;

	static public final int search_engine_popup_drop_padding = 2131427534;

	static public final int search_engine_title = 2131493832;

	static public final int search_field_corner_radius = 2131427752;

	static public final int search_go_btn = 2131493054;

	static public final int search_mag_icon = 2131493049;

	static public final int search_plate = 2131493050;

	static public final int search_src_text = 2131493051;

	static public final int search_voice_btn = 2131493055;

	static public final int second = 2131493702;

	static public final int second_colon = 2131493701;

	static public final int second_dot = 2131493703;

	static public final int section_group = 2131493828;

	static public final int section_title = 2131493829;

	static public final int section_underline_thickness = 2131427620;

	static public final int seek_bar = 2131493280;

	static public final int seek_knob_offset = 2131427558;

	static public final int seek_knob_size = 2131427557;

	/**
	 * The selection action items run cut 2131494054, copy 2131494055, paste 2131494056, share
	 * 2131494057, select all 2131494058, text processing 2131494059 and web search 2131494060.
	 */
	static public final int select_action_menu_copy = 2131494055;

	static public final int select_action_menu_cut = 2131494054;

	static public final int select_action_menu_paste = 2131494056;

	static public final int select_action_menu_select_all = 2131494058;

	static public final int select_action_menu_share = 2131494057;

	static public final int select_action_menu_text_processing_menus = 2131494059;

	static public final int select_action_menu_web_search = 2131494060;

	/**
	 * This plain select_all, 2131494052, differs from bookmarks_menu_select_all at 2131494048,
	 * downloads_menu_select_all at 2131493996 and select_action_menu_select_all at 2131494058.
	 * Each menu needs its own field.
	 */
	static public final int select_all = 2131494052;

	static public final int select_dialog_listview = 2131493056;

	static public final int selected_color_view = 2131493286;

	static public final int selected_color_view_border = 2131493285;

	static public final int separator = 2131493624;

	static public final int setting_description = 2131493274;

	static public final int setting_description_subtext = 2131493275;

	static public final int settings_about_button = 2131493110;

	static public final int settings_ad_block = 2131493835;

	static public final int settings_app_layout = 2131493091;

	static public final int settings_appboy_id = 2131493846;

	static public final int settings_block_popups = 2131493099;

	static public final int settings_button = 2131493268;

	static public final int settings_clear_browsing_data = 2131493101;

	static public final int settings_content = 2131493767;

	static public final int settings_cookies = 2131493103;

	static public final int settings_data_consumption = 2131493847;

	static public final int settings_data_savings = 2131493089;

	static public final int settings_data_savings_enabled = 2131493834;

	static public final int settings_default_branding = 2131493844;

	static public final int settings_default_feeds_page_tab = 2131493608;

	static public final int settings_default_search_engine = 2131493105;

	static public final int settings_developer_info = 2131493841;

	static public final int settings_dist_source = 2131493842;

	/**
	 * The settings paddings run top 2131427516, top small 2131427517, bottom small 2131427518 and
	 * bottom 2131427519. The element height follows later at 2131427525.
	 */
	static public final int settings_element_height = 2131427525;

	static public final int settings_enable_reading_mode_as_default = 2131493094;

	static public final int settings_enable_search_widget = 2131493106;

	static public final int settings_eula = 2131493060;

	static public final int settings_faq = 2131493107;

	static public final int settings_footer_space = 2131427527;

	static public final int settings_force_enable_zoom = 2131493098;

	static public final int settings_install_referrer = 2131493845;

	static public final int settings_installation_id = 2131493063;

	static public final int settings_news_push_notification = 2131493096;

	static public final int settings_padding_bottom = 2131427519;

	static public final int settings_padding_bottom_descriptive = 2131427520;

	static public final int settings_padding_bottom_iconed_status_button = 2131427521;

	static public final int settings_padding_bottom_small = 2131427518;

	static public final int settings_padding_side = 2131427522;

	static public final int settings_padding_side_button = 2131427523;

	static public final int settings_padding_top = 2131427516;

	static public final int settings_padding_top_small = 2131427517;

	static public final int settings_partner_search_engines = 2131493104;

	static public final int settings_preinstall = 2131493843;

	static public final int settings_privacy_statement = 2131493061;

	static public final int settings_report_problem = 2131493108;

	static public final int settings_reset_data_counter = 2131493840;

	static public final int settings_section_header_height = 2131427524;

	static public final int settings_show_newsfeed = 2131493607;

	static public final int settings_tab_disposition = 2131493092;

	static public final int settings_text_wrap = 2131493097;

	static public final int settings_third_party = 2131493062;

	static public final int settings_usage_statistics = 2131493109;

	static public final int settings_user_agent = 2131493100;

	static public final int settings_version = 2131493059;

	static public final int settings_video_compression = 2131493836;

	/**
	 * The share icon width, 2131427540, precedes its height at 2131427541.
	 */
	static public final int share_dialog_item_icon_height = 2131427541;

	static public final int share_dialog_item_icon_width = 2131427540;

	static public final int share_fab = 2131493136;

	static public final int share_grid = 2131493850;

	static public final int share_item_label = 2131493852;

	static public final int share_item_thumbnail = 2131493851;

	static public final int share_title = 2131493849;

	static public final int share_video = 2131493694;

	static public final int shared = 2131493941;

	static public final int shortcut = 2131493035;

	/**
	 * showCustom, 2131492955, sits in a run from listMode at 2131492949 to useLogo at 2131492958
	 * that also holds disableHome, homeAsUp, none, showHome and showTitle.
	 */
	static public final int showCustom = 2131492955;

	static public final int showHome = 2131492956;

	static public final int showTitle = 2131492957;

	/**
	 * The certificate views run issued_to 2131493853, issued_by 2131493854 and validity
	 * 2131493855.
	 */
	static public final int show_certificate_dialog_issued_by = 2131493854;

	static public final int show_certificate_dialog_issued_to = 2131493853;

	static public final int show_certificate_dialog_validity = 2131493855;

	static public final int show_dashboard_toolbar_drag_distance_threshold = 2131427666;

	static public final int show_dashboard_toolbar_drag_velocity_threshold = 2131427667;

	static public final int sign_in_description = 2131493726;

	static public final int sign_in_provider = 2131493727;

	static public final int sign_out_account_image_size = 2131427763;

	static public final int sign_out_account_image_size_half = 2131427764;

	static public final int signed_in_caption = 2131493208;

	static public final int signed_in_text = 2131493209;

	static public final int site_name = 2131493785;

	static public final int site_settings = 2131493102;

	/**
	 * The site setting entries run all sites 2131492899, location 2131492900, notifications
	 * 2131492901, camera 2131492902, all microphone 2131492903 and storage 2131492904.
	 */
	static public final int site_settings_all_microphone = 2131492903;

	static public final int site_settings_all_sites = 2131492899;

	static public final int site_settings_camera = 2131492902;

	static public final int site_settings_container = 2131493856;

	static public final int site_settings_item_icon_size = 2131427577;

	static public final int site_settings_location = 2131492900;

	static public final int site_settings_notifications = 2131492901;

	static public final int site_settings_space_above_button = 2131427526;

	static public final int site_settings_storage = 2131492904;

	static public final int size = 2131493464;

	static public final int size_label = 2131493467;

	/**
	 * slideup_separator1 is 2131493196 and slideup_separator2 is 2131493199. slideup_middle at
	 * 2131493197 and content_container at 2131493198 sit between them.
	 */
	static public final int slideup_middle = 2131493197;

	static public final int slideup_separator1 = 2131493196;

	static public final int slideup_separator2 = 2131493199;

	static public final int small = 2131493007;

	static public final int small_icon = 2131493520;

	/**
	 * A blank final assigned 2131493445 in the static block. snackbar_text on the next line holds
	 * 2131493444, one lower, although action sorts first by name.
	 */
	static public final int snackbar_action;

	static public final int snackbar_text;

	static public final int snap = 2131492978;

	/**
	 * 2131427498 fills the gap between action_bar_height at 2131427497 and its tablet form at
	 * 2131427499.
	 */
	static public final int social_action_bar_height = 2131427498;

	static public final int social_article_feed_image_height = 2131427838;

	static public final int social_article_feed_image_width = 2131427837;

	static public final int social_bottom_bar_button_text_size = 2131427781;

	static public final int social_bottom_bar_height = 2131427780;

	static public final int social_bottom_bar_padding_bottom = 2131427783;

	static public final int social_bottom_bar_padding_top = 2131427782;

	/**
	 * The social bottom buttons run feed 2131493865, circle 2131493866, news 2131493867, video
	 * container 2131493868, video 2131493869 and message 2131493870. The new-message indicator
	 * follows at 2131493871.
	 */
	static public final int social_bottom_circle_button = 2131493866;

	static public final int social_bottom_feed_button = 2131493865;

	static public final int social_bottom_message_button = 2131493870;

	static public final int social_bottom_navigation_bar = 2131493680;

	static public final int social_bottom_navigation_bar_stub = 2131493679;

	static public final int social_bottom_news_button = 2131493867;

	static public final int social_bottom_video_button = 2131493869;

	static public final int social_bottom_video_button_container = 2131493868;

	static public final int social_button_border_width = 2131427779;

	static public final int social_button_corner_radius = 2131427778;

	static public final int social_dialog_corner_radius = 2131427775;

	static public final int social_dialog_separator_height = 2131427777;

	static public final int social_dialog_title_min_height = 2131427776;

	static public final int social_favorite_grid_thumbnail_corner_radius = 2131427794;

	static public final int social_feed_horizontal_padding = 2131427789;

	static public final int social_feed_item_label_text_size = 2131427732;

	static public final int social_feed_item_title_size = 2131427831;

	static public final int social_feed_vertical_padding = 2131427790;

	static public final int social_feed_view_padding = 2131427674;

	static public final int social_feeds_view_page_indicator_height = 2131427791;

	static public final int social_fragment_tablayout_decoration_line_height = 2131427841;

	static public final int social_info = 2131493142;

	static public final int social_interest_all_you_follow = 2131427868;

	static public final int social_interest_follow_button_expand_area = 2131427870;

	static public final int social_interest_social_networks = 2131427869;

	/**
	 * The interest entries run tabs height 2131427866, title height 2131427867, all you follow
	 * 2131427868, social networks 2131427869 and follow button expand area 2131427870.
	 */
	static public final int social_interest_tabs_height = 2131427866;

	static public final int social_interest_title_height = 2131427867;

	static public final int social_networks = 2131493633;

	static public final int social_networks_icon = 2131493632;

	static public final int social_new_message_indicator = 2131493871;

	static public final int social_new_message_red_dot_size = 2131427863;

	static public final int social_report_menu_height = 2131427840;

	static public final int social_report_menu_width = 2131427839;

	static public final int social_search_field_corner_radius = 2131427784;

	static public final int social_section = 2131493216;

	/**
	 * The source views run from meta data at 2131493879 and basic data at 2131493880 through icon,
	 * name, description, followers, the counts and their texts to tab layout at 2131493890 and
	 * view pager at 2131493891.
	 */
	static public final int social_source_action_follow = 2131493889;

	static public final int social_source_basic_data = 2131493880;

	static public final int social_source_description = 2131493883;

	static public final int social_source_follower_count = 2131493885;

	static public final int social_source_follower_count_text = 2131493886;

	static public final int social_source_followers = 2131493884;

	static public final int social_source_icon = 2131493881;

	static public final int social_source_meta_data = 2131493879;

	static public final int social_source_name = 2131493882;

	static public final int social_source_post_count = 2131493887;

	static public final int social_source_post_count_text = 2131493888;

	static public final int social_source_tab_layout = 2131493890;

	static public final int social_source_view_pager = 2131493891;

	static public final int social_success_body = 2131493084;

	static public final int social_success_title = 2131493083;

	static public final int social_suggest_card_margin = 2131427787;

	static public final int social_suggest_card_margin_bottom = 2131427788;

	static public final int social_tab_count_button_width = 2131427864;

	static public final int social_toolbar_separator_height = 2131427786;

	static public final int social_toolbar_user_avatar_size = 2131427785;

	static public final int social_top_news_source_name_bg_horizontal_margin = 2131427834;

	static public final int social_top_news_source_name_bg_radius = 2131427836;

	static public final int social_top_news_source_name_bg_vertical_margin = 2131427835;

	static public final int social_top_news_title_horizontal_margin = 2131427833;

	static public final int social_topic_article_feed_icon = 2131427865;

	static public final int social_topic_article_feed_icon_size = 2131427862;

	static public final int social_topic_article_recommend_view_margin_right = 2131427843;

	static public final int social_topic_article_time_margin_right = 2131427842;

	static public final int social_topic_feed_horizontal_padding = 2131427792;

	static public final int social_topic_feed_vertical_padding = 2131427793;

	static public final int social_url_field_button_inner_pad = 2131427643;

	static public final int social_url_field_button_width = 2131427644;

	static public final int social_url_field_height = 2131427645;

	static public final int social_url_field_text_size = 2131427646;

	static public final int source = 2131493126;

	/**
	 * The vertical padding, 2131427858, precedes the horizontal padding at 2131427859, the reverse
	 * of name order. The text size follows at 2131427860.
	 */
	static public final int source_follow_button_padding_horizontal = 2131427859;

	static public final int source_follow_button_padding_vertical = 2131427858;

	static public final int source_follow_button_text_size = 2131427860;

	static public final int source_footer_count_description_size = 2131427857;

	static public final int source_footer_count_title_size = 2131427856;

	static public final int source_footer_margin_top = 2131427854;

	static public final int source_footer_padding_bottom = 2131427853;

	static public final int source_footer_padding_left = 2131427851;

	static public final int source_footer_padding_right = 2131427852;

	static public final int source_footer_social_info_horizontal_spacing = 2131427855;

	/**
	 * The header entries start at the image size, 2131427844, then the left and right paddings at
	 * 2131427845 and 2131427846 and the spacing at 2131427847. The image border width is separate
	 * at 2131427861.
	 */
	static public final int source_header_description_text_size = 2131427850;

	static public final int source_header_image_border_width = 2131427861;

	static public final int source_header_image_margin_right = 2131427848;

	static public final int source_header_image_size = 2131427844;

	static public final int source_header_padding_left = 2131427845;

	static public final int source_header_padding_right = 2131427846;

	static public final int source_header_title_text_size = 2131427849;

	static public final int source_header_vertical_spacing = 2131427847;

	static public final int source_name = 2131493896;

	static public final int space = 2131493500;

	static public final int spacer = 2131493021;

	static public final int spinner = 2131493177;

	/**
	 * The splash views sit mainly between 2131493230 and 2131493248, for example the action bar at
	 * 2131493240 and the omni bar at 2131493244. The splash tab count button is apart at
	 * 2131493873.
	 */
	static public final int splash_action_bar = 2131493240;

	static public final int splash_bottom_navigation_bar = 2131493248;

	static public final int splash_main_frame = 2131493246;

	static public final int splash_menu_button = 2131493245;

	static public final int splash_omni_bar = 2131493244;

	static public final int splash_spinner = 2131493247;

	static public final int splash_tab_bar = 2131493235;

	static public final int splash_tab_bar_tab = 2131493237;

	static public final int splash_tab_count_button = 2131493873;

	static public final int splash_ui = 2131493231;

	static public final int splash_ui_stub = 2131493230;

	static public final int split_action_bar = 2131492869;

	static public final int src_atop = 2131492961;

	static public final int src_in = 2131492962;

	static public final int src_over = 2131492963;

	static public final int standard = 2131493001;

	static public final int start = 2131492946;

	/**
	 * The start entries run welcome text size 2131427545, powered-by text 2131427546, info text
	 * 2131427547 and eula text 2131427548.
	 */
	static public final int start_info_text_size = 2131427547;

	static public final int start_page_toggle_header_threshold = 2131427553;

	static public final int start_page_view_pager = 2131492879;

	static public final int start_powered_by_text_size = 2131427546;

	static public final int start_welcome_button_pad_landscape = 2131427689;

	static public final int start_welcome_button_pad_portrait = 2131427688;

	static public final int start_welcome_text_size = 2131427545;

	static public final int status = 2131493848;

	static public final int status_bar_latest_event_content = 2131493361;

	static public final int status_button = 2131493473;

	static public final int sticky_popup_container = 2131493688;

	static public final int stub = 2131493114;

	static public final int sub_text = 2131493973;

	static public final int submit_area = 2131493053;

	static public final int subscribe_button_padding = 2131427687;

	static public final int subscribe_more = 2131493893;

	static public final int subscribed_channels = 2131493897;

	static public final int subscription_button = 2131493250;

	static public final int subscription_list_edit_action_item = 2131492910;

	static public final int subscription_panel_item_padding = 2131427686;

	static public final int subtitle = 2131493827;

	static public final int succeed_toast_bottom_margin = 2131427761;

	static public final int successful_icon = 2131493082;

	/**
	 * The suggest views run close 2131493899, avatars 2131493900, name 2131493901 and description
	 * 2131493902.
	 */
	static public final int suggest_avatars = 2131493900;

	static public final int suggest_close = 2131493899;

	static public final int suggest_description = 2131493902;

	static public final int suggest_name = 2131493901;

	static public final int suggestion_container = 2131493780;

	static public final int suggestion_empty = 2131493782;

	static public final int suggestion_go_button = 2131493955;

	/**
	 * The suggestion dimensions run view height 2131427493, mode image left 2131427494, mode image
	 * right 2131427495 and go button width 2131427496.
	 */
	static public final int suggestion_go_button_width = 2131427496;

	static public final int suggestion_list = 2131493781;

	static public final int suggestion_mode_image_padding_left = 2131427494;

	static public final int suggestion_mode_image_padding_right = 2131427495;

	/**
	 * The suggestion views run type image 2131493951, text layout 2131493952, title 2131493953,
	 * string 2131493954 and go button 2131493955.
	 */
	static public final int suggestion_string = 2131493954;

	static public final int suggestion_text_layout = 2131493952;

	static public final int suggestion_title = 2131493953;

	static public final int suggestion_type_image = 2131493951;

	static public final int suggestion_view_height = 2131427493;

	/**
	 * switchWidget, 2131493791, and switch_control, 2131493784, are distinct fields seven apart,
	 * so the two names cannot be swapped.
	 */
	static public final int switchWidget = 2131493791;

	static public final int switch_control = 2131493784;

	static public final int switch_element_drag_threshold = 2131427529;

	static public final int switch_element_height = 2131427528;

	static public final int sync_setup_action = 2131492888;

	static public final int sync_terms = 2131493903;

	static public final int sync_text_small = 2131427625;

	static public final int synced = 2131493505;

	/**
	 * Each synced menu group precedes its items: the folder group at 2131494029 with import and
	 * remove after it, the item group at 2131494032 with four items, and the tabs group at
	 * 2131494037 with two.
	 */
	static public final int synced_favorites_folder_menu_group = 2131494029;

	static public final int synced_favorites_folder_menu_import = 2131494030;

	static public final int synced_favorites_folder_menu_remove = 2131494031;

	static public final int synced_favorites_item_menu_copy_link_address = 2131494035;

	static public final int synced_favorites_item_menu_group = 2131494032;

	static public final int synced_favorites_item_menu_import = 2131494034;

	static public final int synced_favorites_item_menu_open_in_new_tab = 2131494033;

	static public final int synced_favorites_item_menu_remove = 2131494036;

	static public final int synced_items_fragment_container = 2131493906;

	static public final int synced_items_item = 2131492890;

	static public final int synced_items_pager = 2131493904;

	static public final int synced_items_tab_strip = 2131493905;

	static public final int synced_sd_dimmer = 2131493907;

	static public final int synced_tab_icon_margin = 2131427630;

	static public final int synced_tab_icon_side = 2131427629;

	static public final int synced_tabs_menu_copy_link_address = 2131494039;

	static public final int synced_tabs_menu_group = 2131494037;

	static public final int synced_tabs_menu_open_in_new_tab = 2131494038;

	/**
	 * tabMode is 2131492951, one above normal at 2131492950. Case and underscore keep it apart
	 * from the many tab_ names.
	 */
	static public final int tabMode = 2131492951;

	static public final int tab_bar = 2131493935;

	static public final int tab_bar_add_tab = 2131493238;

	static public final int tab_bar_animation = 2131492881;

	static public final int tab_bar_container = 2131493933;

	static public final int tab_bar_context_menu_margin = 2131427616;

	static public final int tab_bar_fade = 2131427573;

	static public final int tab_bar_fade_adjust = 2131427574;

	/**
	 * The tab bar sizes run height 2131427568, text size 2131427569, min tab width 2131427570, max
	 * tab width 2131427571, tab border 2131427572, fade 2131427573 and fade adjust 2131427574.
	 */
	static public final int tab_bar_height = 2131427568;

	static public final int tab_bar_max_tab_width = 2131427571;

	static public final int tab_bar_min_tab_width = 2131427570;

	static public final int tab_bar_private_mode = 2131493934;

	static public final int tab_bar_tab = 2131493908;

	static public final int tab_bar_tab_border = 2131427572;

	static public final int tab_bar_tab_close = 2131493909;

	/**
	 * The tab key, 2131492880, sits between start_page_view_pager at 2131492879 and
	 * tab_bar_animation at 2131492881.
	 */
	static public final int tab_bar_tab_key = 2131492880;

	static public final int tab_bar_tab_title = 2131493910;

	static public final int tab_bar_text_size = 2131427569;

	static public final int tab_count_adjust_top = 2131427560;

	static public final int tab_count_button = 2131493877;

	/**
	 * The tab count size is 2131427559 and its top adjust is 2131427560. The multiple-count
	 * adjusts follow with top at 2131427561 before left at 2131427562.
	 */
	static public final int tab_count_size = 2131427559;

	static public final int tab_fragment_container = 2131493689;

	static public final int tab_glow = 2131493746;

	static public final int tab_item_border_thickness = 2131427542;

	static public final int tab_item_mirror_spacing = 2131427543;

	static public final int tab_item_top_margin = 2131427544;

	static public final int tab_menu = 2131493911;

	static public final int tab_menu_add_tab = 2131493925;

	static public final int tab_menu_close_all_tabs = 2131493922;

	static public final int tab_menu_container = 2131493912;

	static public final int tab_menu_menu = 2131493920;

	static public final int tab_menu_menu_button = 2131493927;

	/**
	 * The menu dimensions run min width 2131427770, max width 2131427771, padding 2131427772,
	 * button padding 2131427773 and button height 2131427774.
	 */
	static public final int tab_menu_menu_button_height = 2131427774;

	static public final int tab_menu_menu_button_padding = 2131427773;

	static public final int tab_menu_menu_frame = 2131493919;

	static public final int tab_menu_menu_frame_stub = 2131493918;

	static public final int tab_menu_menu_max_width = 2131427771;

	static public final int tab_menu_menu_min_width = 2131427770;

	static public final int tab_menu_menu_padding = 2131427772;

	static public final int tab_menu_normal_button = 2131493914;

	static public final int tab_menu_private_button = 2131493915;

	static public final int tab_menu_private_mode_selector = 2131493913;

	static public final int tab_menu_reopen_last_closed = 2131493921;

	static public final int tab_menu_stub = 2131493676;

	static public final int tab_menu_synched = 2131493924;

	static public final int tab_menu_tab_count_button = 2131493926;

	static public final int tab_menu_toolbar_bottom = 2131493923;

	static public final int tab_menu_toolbar_bottom_stub = 2131493917;

	static public final int tab_menu_toolbar_top = 2131493928;

	/**
	 * Each stub has a lower value than the view it names: toolbar top stub 2131493916 against
	 * toolbar top 2131493928, toolbar bottom stub 2131493917 against toolbar bottom 2131493923,
	 * and menu frame stub 2131493918 against menu frame 2131493919. The gaps differ, so no offset
	 * derives one from the other.
	 */
	static public final int tab_menu_toolbar_top_stub = 2131493916;

	static public final int tab_menu_vertical_drag_threshold = 2131427618;

	static public final int tab_multiple_count_adjust_left = 2131427562;

	static public final int tab_multiple_count_adjust_top = 2131427561;

	/**
	 * Despite the name, the field holds 2131427605, far beyond any diagonal in inches, so
	 * comparing a measured screen size against this int directly would treat every screen as below
	 * it.
	 */
	static public final int tablet_diagonal_screen_size_inches_threshold = 2131427605;

	static public final int tablet_dialog_horizontal_min_pad = 2131427600;

	static public final int tablet_dialog_vertical_min_pad_landscape = 2131427602;

	static public final int tablet_dialog_vertical_min_pad_portrait = 2131427601;

	static public final int tablet_dialog_width_decrement = 2131427593;

	static public final int tablet_dialog_window_root = 2131493111;

	static public final int tablet_fake_profile_menu = 2131492921;

	static public final int tablet_search_engine_bottom_spacing = 2131427588;

	/**
	 * The search engine layout sizes run total width 2131427581, box width 2131427582, box height
	 * 2131427583, icon width 2131427584, icon height 2131427585, spacing 2131427586 and top and
	 * bottom spacing at 2131427587 and 2131427588.
	 */
	static public final int tablet_search_engine_box_height = 2131427583;

	static public final int tablet_search_engine_box_width = 2131427582;

	static public final int tablet_search_engine_container = 2131493674;

	static public final int tablet_search_engine_horizontal_spacing = 2131427586;

	static public final int tablet_search_engine_icon_height = 2131427585;

	static public final int tablet_search_engine_icon_width = 2131427584;

	static public final int tablet_search_engine_top_spacing = 2131427587;

	static public final int tablet_search_engine_total_width = 2131427581;

	static public final int tablet_separator = 2131493087;

	/**
	 * tabmenu, without an underscore, is a separate prefix from tab_menu. Its title margin and
	 * underline take 2131427575 and 2131427576.
	 */
	static public final int tabmenu_title_margin_x = 2131427575;

	static public final int tabmenu_underline_thickness = 2131427576;

	static public final int tag = 2131493305;

	static public final int text = 2131493277;

	static public final int text2 = 2131493722;

	static public final int textSpacerNoButtons = 2131493029;

	/**
	 * text_end, 2131492988, is one below text_start at 2131492989. The view_end and view_start
	 * entries repeat that end-before-start step at 2131492990 and 2131492991.
	 */
	static public final int text_end = 2131492988;

	static public final int text_start = 2131492989;

	static public final int text_wrapper = 2131493970;

	static public final int thumbnail = 2131493707;

	static public final int time = 2131493143;

	static public final int time_picker = 2131493437;

	static public final int tip_view_container = 2131493681;

	static public final int title = 2131493019;

	static public final int title_container = 2131493664;

	static public final int title_template = 2131493024;

	static public final int toggle_button = 2131493470;

	static public final int toolbar = 2131493086;

	static public final int toolbar_bottom_shadow_height = 2131427762;

	static public final int toolbar_image = 2131493069;

	static public final int toolbar_layout = 2131493673;

	static public final int toolbar_stub = 2131493672;

	static public final int top = 2131492947;

	static public final int topPanel = 2131493023;

	static public final int top_messages = 2131493072;

	static public final int top_news_feed_height = 2131427722;

	static public final int top_news_list_feed_title_margin_bottom = 2131427723;

	static public final int top_news_list_indicator_size = 2131427724;

	static public final int top_shadow = 2131493527;

	static public final int top_site_grid_side_padding = 2131427664;

	static public final int top_site_grid_view = 2131493940;

	static public final int top_site_icon_corner_radius = 2131427662;

	static public final int top_site_icon_size = 2131427661;

	static public final int top_site_item_height = 2131427658;

	static public final int top_site_item_padding = 2131427660;

	static public final int top_site_item_width = 2131427659;

	static public final int top_site_text_size = 2131427663;

	static public final int top_site_thumbnail = 2131493938;

	static public final int top_site_title = 2131493939;

	static public final int top_view = 2131493968;

	static public final int topic_subscribe_action_item = 2131492908;

	/**
	 * A blank final set to 2131493442, the lowest of the six blank finals in its numeric stretch,
	 * which runs up to design_menu_item_action_area_stub at 2131493449.
	 */
	static public final int touch_outside;

	static public final int tw__allow_btn = 2131493947;

	static public final int tw__btn_bar_margin_left = 2131428037;

	static public final int tw__btn_bar_margin_right = 2131428038;

	static public final int tw__login_btn_drawable_padding = 2131428030;

	static public final int tw__login_btn_height = 2131428029;

	static public final int tw__login_btn_left_padding = 2131428031;

	/**
	 * The login button sizes run radius 2131428027, text size 2131428028, height 2131428029,
	 * drawable padding 2131428030, left padding 2131428031 and right padding 2131428032.
	 */
	static public final int tw__login_btn_radius = 2131428027;

	static public final int tw__login_btn_right_padding = 2131428032;

	static public final int tw__login_btn_text_size = 2131428028;

	static public final int tw__not_now_btn = 2131493946;

	static public final int tw__padding_permission_horizontal_container = 2131428033;

	static public final int tw__padding_permission_vertical_container = 2131428034;

	static public final int tw__permission_description_text_size = 2131428035;

	static public final int tw__permission_title_text_size = 2131428036;

	static public final int tw__share_email_desc = 2131493945;

	/**
	 * The spinner, 2131493943, sits just above the web view at 2131493942. The share email
	 * description, not-now and allow entries follow at 2131493945 to 2131493947.
	 */
	static public final int tw__spinner = 2131493943;

	static public final int tw__web_view = 2131493942;

	static public final int twitter_authorization_guide_toast_bottom_margin = 2131427725;

	static public final int twitter_method_button = 2131493730;

	static public final int twitter_section_separator = 2131493217;

	static public final int twitter_sign_in_button = 2131493219;

	static public final int twitter_sign_in_form = 2131493218;

	static public final int twitter_sign_out_button = 2131493221;

	static public final int twitter_sign_out_form = 2131493220;

	static public final int undismissable_tag_key = 2131492922;

	static public final int unknown = 2131492998;

	static public final int unsubscribe_button = 2131493898;

	/**
	 * up is 2131492866, between home at 2131492865 and action_bar_spinner at 2131492867.
	 */
	static public final int up = 2131492866;

	static public final int upgrade_spinner_size = 2131427514;

	static public final int url = 2131493144;

	static public final int url_field = 2131493739;

	/**
	 * The url field sizes run icon size 2131427637, inner pad 2131427638, width 2131427639, height
	 * 2131427640, search engine icon size 2131427641 and text size 2131427642. The social variants
	 * follow at 2131427643 to 2131427646.
	 */
	static public final int url_field_button_icon_size = 2131427637;

	static public final int url_field_button_inner_pad = 2131427638;

	static public final int url_field_button_width = 2131427639;

	static public final int url_field_container = 2131493733;

	static public final int url_field_height = 2131427640;

	static public final int url_field_horizontal_margin = 2131427668;

	static public final int url_field_search_engine_icon_size = 2131427641;

	static public final int url_field_text_size = 2131427642;

	static public final int useLogo = 2131492958;

	static public final int user_avatar = 2131493875;

	static public final int user_image = 2131493488;

	/**
	 * The profile cards run message 2131493956, bookmarks 2131493957, reading list 2131493958,
	 * follow interests 2131493959, history 2131493960 and downloads 2131493961. view_profile
	 * follows at 2131493962.
	 */
	static public final int user_profile_card_bookmarks = 2131493957;

	static public final int user_profile_card_downloads = 2131493961;

	static public final int user_profile_card_follow_interests = 2131493959;

	static public final int user_profile_card_history = 2131493960;

	static public final int user_profile_card_message = 2131493956;

	static public final int user_profile_card_reading_list = 2131493958;

	/**
	 * The avatar size, 2131427820, and edit button size, 2131427821, lie above the rest of the
	 * header group, whose paddings start at 2131427795. The edit profile entries at 2131427811 to
	 * 2131427819 sit between them.
	 */
	static public final int user_profile_header_avatar_size = 2131427820;

	static public final int user_profile_header_count_horizontal_spacing = 2131427805;

	static public final int user_profile_header_count_margin = 2131427806;

	static public final int user_profile_header_count_margin_top = 2131427807;

	static public final int user_profile_header_count_text_size = 2131427803;

	static public final int user_profile_header_count_text_text_size = 2131427804;

	static public final int user_profile_header_default_horizontal_margin = 2131427799;

	static public final int user_profile_header_default_vertical_margin = 2131427800;

	static public final int user_profile_header_edit_button_size = 2131427821;

	static public final int user_profile_header_padding_bottom = 2131427797;

	static public final int user_profile_header_padding_left = 2131427796;

	static public final int user_profile_header_padding_right = 2131427798;

	static public final int user_profile_header_padding_top = 2131427795;

	static public final int user_profile_header_point_height = 2131427810;

	static public final int user_profile_header_point_min_width = 2131427809;

	static public final int user_profile_header_point_text_size = 2131427808;

	static public final int user_profile_header_subtitle_text_size = 2131427802;

	static public final int user_profile_header_title_text_size = 2131427801;

	/**
	 * The settings and sign-out items are consecutive, 2131494079 and 2131494080, at the top of
	 * the menu run.
	 */
	static public final int user_profile_menu_settings = 2131494079;

	static public final int user_profile_menu_sign_out = 2131494080;

	/**
	 * The section entries run padding left 2131427822, margin top 2131427823, card height
	 * 2131427824, title size 2131427825, separator 2131427826, arrow margin 2131427827 and arrow
	 * size 2131427828. The point background radius follows at 2131427829.
	 */
	static public final int user_profile_point_bg_radius = 2131427829;

	static public final int user_profile_section_card_arrow_margin_right = 2131427827;

	static public final int user_profile_section_card_arrow_size = 2131427828;

	static public final int user_profile_section_card_height = 2131427824;

	static public final int user_profile_section_card_separator_height = 2131427826;

	static public final int user_profile_section_card_title_size = 2131427825;

	static public final int user_profile_section_margin_top = 2131427823;

	static public final int user_profile_section_padding_left = 2131427822;

	static public final int username = 2131493150;

	static public final int vertical = 2131492931;

	/**
	 * The video views run container 2131493974, video 2131493975, progress 2131493976 and play
	 * button 2131493977.
	 */
	static public final int video = 2131493975;

	static public final int video_container = 2131493974;

	static public final int video_layout = 2131493695;

	static public final int video_progress = 2131493976;

	static public final int video_round_progress_bar_diameter = 2131427729;

	static public final int videos = 2131493692;

	static public final int view_animator_key = 2131492887;

	/**
	 * The article view entries are split by request screen ids: toolbar holder 2131493116, then
	 * request fragment, loading view and contact button, then webview 2131493120, progress
	 * 2131493121 and attachment list 2131493122.
	 */
	static public final int view_article_attachment_list = 2131493122;

	static public final int view_article_content_webview = 2131493120;

	static public final int view_article_progress = 2131493121;

	static public final int view_article_toolbar_holder = 2131493116;

	static public final int view_count = 2131493696;

	static public final int view_end = 2131492990;

	static public final int view_horizontal_margin = 2131427988;

	static public final int view_offset_helper;

	static public final int view_pager = 2131493530;

	static public final int view_profile = 2131493962;

	/**
	 * The end-user entries mirror the agent entries nine values higher: agent comment date
	 * 2131493808 becomes end-user comment date 2131493817, and the agent attachment container
	 * 2131493812 becomes the end-user one at 2131493821. The same holds for avatar, name and
	 * response text.
	 */
	static public final int view_request_agent_avatar_imageview = 2131493809;

	static public final int view_request_agent_comment_date = 2131493808;

	static public final int view_request_agent_name_textview = 2131493810;

	static public final int view_request_agent_response_attachment_container = 2131493812;

	static public final int view_request_agent_response_textview = 2131493811;

	static public final int view_request_attachment_container = 2131493588;

	static public final int view_request_comment_attachment_bth = 2131493592;

	static public final int view_request_comment_attachment_container = 2131493586;

	static public final int view_request_comment_avatar_size = 2131427989;

	static public final int view_request_comment_container = 2131493589;

	static public final int view_request_comment_edittext = 2131493590;

	/**
	 * separator_2, 2131493585, is below separator_1 at 2131493587. The comment attachment
	 * container at 2131493586 sits between them, so the digits give no value order.
	 */
	static public final int view_request_comment_list = 2131493584;

	static public final int view_request_comment_list_separator_height = 2131427990;

	static public final int view_request_comment_send_bth = 2131493591;

	static public final int view_request_comment_send_button_size = 2131427991;

	static public final int view_request_content_margin = 2131427992;

	static public final int view_request_end_user_avatar_imageview = 2131493818;

	static public final int view_request_end_user_comment_date = 2131493817;

	static public final int view_request_end_user_name_textview = 2131493819;

	static public final int view_request_end_user_response_attachment_container = 2131493821;

	static public final int view_request_end_user_response_textview = 2131493820;

	static public final int view_request_fragment_progress = 2131493593;

	static public final int view_request_horizontal_margin = 2131427993;

	static public final int view_request_separator_1 = 2131493587;

	static public final int view_request_separator_2 = 2131493585;

	static public final int view_request_separator_height = 2131427994;

	static public final int view_request_vertical_margin = 2131427995;

	static public final int view_start = 2131492991;

	static public final int view_vertical_margin = 2131427996;

	static public final int vk_method_button = 2131493731;

	static public final int wave = 2131493773;

	/**
	 * The home screen icon size, 2131427632, is one below the splash image minimum at 2131427633,
	 * and both follow the dialog max width at 2131427631.
	 */
	static public final int webapp_home_screen_icon_size = 2131427632;

	static public final int webapp_splash_image_min_size = 2131427633;

	/**
	 * The splash icon, 2131493984, precedes the splash name at 2131493985. Both follow the inline
	 * attachment progress bar at 2131493983.
	 */
	static public final int webapp_splash_screen_icon = 2131493984;

	static public final int webapp_splash_screen_name = 2131493985;

	static public final int webapp_ui = 2131493115;

	static public final int welcome_container = 2131493777;

	static public final int welcome_text = 2131492891;

	static public final int widget_frame = 2131493418;

	static public final int width = 2131493009;

	static public final int withText = 2131492968;

	static public final int wrap_content = 2131492948;

	static public final int year = 2131493950;

	static public final int youtube_view_min_height = 2131427750;

	/**
	 * The zd_ opacity entries run dark active 2131427997, dark inactive 2131427998, light active
	 * 2131427999 and light inactive 2131428000. The progress bar sizes and toolbar elevation
	 * continue to 2131428003.
	 */
	static public final int zd_dark_icon_active_opacity = 2131427997;

	static public final int zd_dark_icon_inactive_opacity = 2131427998;

	static public final int zd_light_icon_active_opacity = 2131427999;

	static public final int zd_light_icon_inactive_opacity = 2131428000;

	static public final int zd_progress_bar_normal = 2131428001;

	static public final int zd_progress_bar_small = 2131428002;

	static public final int zd_toolbar = 2131493990;

	static public final int zd_toolbar_container = 2131493989;

	static public final int zd_toolbar_elevation = 2131428003;

	/**
	 * The shadow, 2131493991, is one above zd_toolbar at 2131493990, which is one above its
	 * container at 2131493989. color_button_swatch continues the run at 2131493992.
	 */
	static public final int zd_toolbar_shadow = 2131493991;

	static {
		// Each of the thirteen blank finals above gets its single assignment here, and javac
		// rejects the class if one is missing or assigned twice. The block runs once, when the JVM
		// initializes the class.
		abc_action_bar_stacked_max_height = 2131427342;
		abc_action_bar_stacked_tab_max_width = 2131427341;
		abc_config_prefDialogWidth = 2131427340;
		abc_dropdownitem_icon_width = 2131427349;
		abc_dropdownitem_text_padding_left = 2131427347;
		abc_search_view_preferred_width = 2131427346;
		// The assignments follow name order, not value order. For example, design_bottom_sheet
		// gets 2131493443 here, while touch_outside, assigned near the end of the block, gets the
		// lower 2131493442.
		design_bottom_sheet = 2131493443;
		design_menu_item_action_area_stub = 2131493449;
		design_menu_item_text = 2131493448;
		snackbar_action = 2131493445;
		snackbar_text = 2131493444;
		touch_outside = 2131493442;
		// 2131492874 places this field right after progress_horizontal at 2131492873 and before
		// cast_notification_id at 2131492875. That is the only blank final in that low stretch.
		view_offset_helper = 2131492874;
	}

	/**
	 * Meets the callback contract by handing the size to the nested helper, so the returned array
	 * has runtime type SavedState[] even though it is declared as Object[].
	 */
	@Override
	public final Object[] newArray(int size) {
		return StateAccess.newArray(size);
	}

	/**
	 * Builds one new AppBarLayout$Behavior$SavedState per call from the given parcel, reading
	 * nested values with the given classLoader.
	 */
	@Override
	public final Object createFromParcel(Parcel source, ClassLoader classLoader) {
		// The parcel is read from its current data position onward, and that position advances
		// past what the constructor consumes. classLoader is passed on unchanged, null included.
		// Nothing here catches exceptions, so any failure in the constructor reaches the caller as
		// thrown.
		return StateAccess.create(source, classLoader);
	}

	/** AppBarLayout.Behavior's saved state is reachable only from a Behavior subclass. */
	static final class StateAccess extends AppBarLayout.Behavior {
		/**
		 * A size of 3 gives three null slots for the caller to fill, and 0 gives an empty array. A
		 * negative size throws NegativeArraySizeException.
		 */
		static Object[] newArray(int size) {
			// Because the component type is SavedState, casting the Object[] result back to
			// SavedState[] succeeds. Storing another type through the Object[] reference throws
			// ArrayStoreException.
			return new SavedState[size];
		}

		/**
		 * Each call builds a fresh object from the parcel and shares nothing between calls. Being
		 * static in a static nested class, it needs neither a Behavior instance nor an outer
		 * instance.
		 */
		static Object create(Parcel source, ClassLoader classLoader) {
			return new SavedState(source, classLoader);
		}
	}

	// Only the values 0 through 4 are accepted.
	public static void checkEnumValue(int value) {
		// Declared without a value. Every path through the switch assigns it before the test
		// below, which is what lets javac accept reading it there.
		boolean isValid;

		// Cases 0 to 3 have no body and fall through into the assignment under case 4, so the five
		// labels share one branch. For example, value 2 jumps to its label, falls to isValid =
		// true and leaves at the break.
		switch (value) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				isValid = true;
				// Without this break, control would fall into default and overwrite true with
				// false, so every value would be rejected.
				break;
		
		// Every other int arrives here, negatives and large values alike. For example, both -1 and
		// 5 set isValid to false.
		default:
			isValid = false;
		}

		if (!isValid) {
			// The method declares no throws clause, so javac accepts this only if
			// InvalidEnumException is unchecked, and callers are not forced to catch it. The
			// message is fixed and omits the rejected value, so a caller that needs to report it
			// must record the value itself.
			throw new InvalidEnumException("Invalid enum value.");
		}
	}
}
