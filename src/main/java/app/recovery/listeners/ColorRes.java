/*
 * Only card indexes 1 and 2 have a field here for PromoCard to read.
 */
package app.recovery.listeners;

/**
 * Colour resource ids that PromoCard reads by field name ("card_" + index). Each value is pinned
 * to the colour of the same name in res/values/public.xml, so it must change only together with it.
 */
public final class ColorRes {
    public static final int card_1 = 2131099696;
    public static final int card_2 = 2131099697;
}
