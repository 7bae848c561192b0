/*
 * Holds animation resource ids as compile-time int constants, so any class that reads one gets the
 * literal copied in when it is compiled and keeps the old number until it is recompiled. Every id
 * here shares the upper half 0x7f02 and differs only in its lower 16 bits, which rise in
 * declaration order.
 */
package app.resources;

/**
 * Provides application animation resource ids as constants.
 */
public final class AnimationResourceIds {

    public static final int design_appbar_state_list_animator = 0x7f020000;

    public static final int design_fab_hide_motion_spec = 0x7f020001;

    public static final int design_fab_show_motion_spec = 0x7f020002;

    /**
     * Six values, 0x7f020003 through 0x7f020008, are not declared here, so the ids are not
     * contiguous and no id can be derived by adding an offset to another.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;

    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;

    public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;

    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;

    public static final int mtrl_btn_state_list_anim = 0x7f02000d;

    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02000e;

    public static final int mtrl_card_state_list_anim = 0x7f02000f;

    public static final int mtrl_chip_state_list_anim = 0x7f020010;

    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020011;

    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020012;

    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020013;

    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020014;

    public static final int mtrl_extended_fab_state_list_animator = 0x7f020015;

    public static final int mtrl_fab_hide_motion_spec = 0x7f020016;

    public static final int mtrl_fab_show_motion_spec = 0x7f020017;

    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020018;

    /**
     * Highest id in this class: 0x7f020019 is 0x7f020000 plus 25.
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020019;
}
