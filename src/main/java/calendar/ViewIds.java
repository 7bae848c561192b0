/*
 * Holds integer view ids that code passes to findViewById; the adapter reads tv_day, tv_month and
 * tv_year from inflated rows. Most fields get their value in the declaration, which makes them
 * compile-time constants copied into any class that reads them. The ten fields declared without a
 * value are blank finals filled in by the static block when the class initializes. They are
 * therefore not constant expressions: they are read at run time and cannot serve as switch case
 * labels. Each value must equal the id in the layout being searched, or findViewById returns null.
 */
package calendar;

public final class ViewIds {

    /**
     * Inline constants are compile-time values, so changing one requires recompiling every class
     * that reads it, because readers hold a copied value.
     */
    public static final int action0 = 2131361840;
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_container = 2131361848;
    public static final int action_context_bar = 2131361849;
    public static final int action_divider = 2131361850;
    public static final int action_image = 2131361851;
    public static final int action_menu_divider = 2131361852;
    public static final int action_menu_presenter = 2131361853;
    public static final int action_mode_bar = 2131361854;
    public static final int action_mode_bar_stub = 2131361855;
    public static final int action_mode_close_button = 2131361856;
    public static final int action_text = 2131361859;
    public static final int actions = 2131361860;
    public static final int activity_chooser_view_content = 2131361861;
    public static final int add = 2131361872;
    public static final int alertTitle = 2131361873;
    public static final int async = 2131361881;
    public static final int blocking = 2131361890;
    public static final int bottom = 2131361891;
    /**
     * Blank final, so it must be assigned exactly once in the static block below; leaving it out
     * or assigning it twice fails compilation.
     */
    public static final int btn_cancel;
    public static final int btn_confirm;
    public static final int buttonPanel = 2131361901;
    public static final int cancel_action = 2131361903;
    public static final int checkbox = 2131361911;
    public static final int chronometer = 2131361918;
    public static final int content = 2131361928;
    public static final int contentPanel = 2131361929;
    public static final int custom = 2131361934;
    public static final int customPanel = 2131361935;
    public static final int decor_content_parent = 2131361941;
    public static final int default_activity_button = 2131361942;
    public static final int edit_query = 2131361967;
    public static final int end = 2131361969;
    public static final int end_padder = 2131361971;
    public static final int expand_activities_button = 2131361975;
    public static final int expanded_menu = 2131361976;
    public static final int forever = 2131361987;
    public static final int gone = 2131361992;
    public static final int group_divider = 2131361995;
    public static final int home = 2131362002;
    public static final int icon = 2131362005;
    public static final int icon_group = 2131362006;
    public static final int image = 2131362010;
    public static final int info = 2131362012;
    public static final int invisible = 2131362013;
    public static final int italic = 2131362015;
    public static final int item_touch_helper_previous_elevation = 2131362016;
    public static final int left = 2131362031;
    public static final int line1 = 2131362033;
    public static final int line3 = 2131362034;
    public static final int listMode = 2131362036;
    public static final int list_item = 2131362037;
    public static final int media_actions = 2131362159;
    public static final int message = 2131362160;
    public static final int multiply = 2131362195;
    public static final int none = 2131362199;
    public static final int normal = 2131362200;
    public static final int notification_background = 2131362201;
    public static final int notification_main_column = 2131362202;
    public static final int notification_main_column_container = 2131362203;
    public static final int packed = 2131362208;
    public static final int parent = 2131362215;
    public static final int parentPanel = 2131362216;
    public static final int percent = 2131362223;
    public static final int progress_circular = 2131362228;
    public static final int progress_horizontal = 2131362229;
    public static final int radio = 2131362231;
    /**
     * Blank final set in the static block; reading it from another class triggers initialization
     * of ViewIds first, so callers never observe the default 0.
     */
    public static final int recycler_view_day;
    public static final int recycler_view_month;
    public static final int recycler_view_year;
    public static final int right = 2131362239;
    public static final int right_icon = 2131362241;
    public static final int right_side = 2131362242;
    public static final int screen = 2131362249;
    public static final int scrollIndicatorDown = 2131362251;
    public static final int scrollIndicatorUp = 2131362252;
    public static final int scrollView = 2131362253;
    public static final int search_badge = 2131362255;
    public static final int search_bar = 2131362256;
    public static final int search_button = 2131362257;
    public static final int search_close_btn = 2131362258;
    public static final int search_edit_frame = 2131362259;
    public static final int search_go_btn = 2131362260;
    public static final int search_mag_icon = 2131362261;
    public static final int search_plate = 2131362262;
    public static final int search_src_text = 2131362263;
    public static final int search_voice_btn = 2131362264;
    public static final int select_dialog_listview = 2131362265;
    public static final int shortcut = 2131362268;
    public static final int spacer = 2131362280;
    public static final int split_action_bar = 2131362283;
    public static final int spread = 2131362284;
    public static final int spread_inside = 2131362285;
    public static final int src_atop = 2131362287;
    public static final int src_in = 2131362288;
    public static final int src_over = 2131362289;
    public static final int start = 2131362291;
    public static final int status_bar_latest_event_content = 2131362297;
    public static final int submenuarrow = 2131362300;
    public static final int submit_area = 2131362301;
    public static final int tabMode = 2131362303;
    public static final int tag_transition_group = 2131362313;
    public static final int tag_unhandled_key_event_manager = 2131362314;
    public static final int tag_unhandled_key_listeners = 2131362315;
    public static final int text = 2131362321;
    public static final int text2 = 2131362322;
    public static final int textSpacerNoButtons = 2131362325;
    public static final int textSpacerNoTitle = 2131362326;
    public static final int time = 2131362338;
    public static final int title = 2131362339;
    public static final int titleDividerNoCustom = 2131362340;
    public static final int title_template = 2131362341;
    public static final int top = 2131362344;
    public static final int topPanel = 2131362345;
    /**
     * Blank final assigned in the static block, as are the four text view ids after it.
     */
    public static final int top_container;
    public static final int tv_date;
    /**
     * Looked up on every day row the adapter binds; if the day layout lacks a view with this id,
     * the cast succeeds on null and setText throws NullPointerException.
     */
    public static final int tv_day;
    /**
     * Looked up on month rows to show the localized month name; the same null rule as tv_day
     * applies.
     */
    public static final int tv_month;
    /**
     * Looked up on year rows, which show the stored year plus the adapter's yearOffset.
     */
    public static final int tv_year;
    public static final int uniform = 2131362364;
    public static final int up = 2131362366;
    public static final int wrap = 2131362382;
    public static final int wrap_content = 2131362383;

    static {
        // Runs once when the class is initialized and is the only place these ten fields receive
        // values; the order of assignments does not matter, since none reads another.
        btn_cancel = 2131361899;
        btn_confirm = 2131361900;
        recycler_view_day = 2131362235;
        recycler_view_month = 2131362236;
        recycler_view_year = 2131362237;
        top_container = 2131362346;
        tv_date = 2131362356;
        tv_day = 2131362357;
        tv_month = 2131362360;
        tv_year = 2131362362;
    }
}
