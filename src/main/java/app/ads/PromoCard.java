/*
 * Shows one of two promotional cards in a given container, choosing card 1 or 2 at random and
 * falling back to the other when the user has closed the chosen one. Closed state lives in
 * SettingsStore preferences under the keys from cardPrefKey; the close button writes it and each
 * showPromoCard call reads it. Each card's text, image and tint come from resource ids found by
 * reflection. Tapping card 1 opens the subscription screen, and tapping card 2 starts a purchase
 * through the running MainActivity.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.photovideorecovery.MainActivity;
import com.app.photovideorecovery.SubscriptionActivity;
import com.binback.datarecovery.recyclebin.R;

import app.base.BaseActivity;
import app.prefs.SettingsStore;
import app.recovery.listeners.ColorRes;
import app.recovery.listeners.DrawableIds;
import app.recovery.listeners.Strings;
import app.util.AppUtils;

import java.lang.reflect.Field;
import java.util.Random;

public class PromoCard {

    /**
     * Index 1 gives "mCard1"; any other value, 0 or 3 included, gives "mCard2".
     */
    public static String cardPrefKey(int cardIndex) {
        return cardIndex == 1 ? "mCard1" : "mCard2";
    }

    // Reads a static int resource id by field name from the given class
    public static int getResourceId(String pVariableName, Class<?> pClass) {
        try {
            Field field = pClass.getDeclaredField(pVariableName);
            // For a static field the object argument of getInt is ignored, so passing the Field
            // works; any exception, such as an unknown name, yields -1.
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static void showPromoCard(final Context context, final LinearLayout mLLCardContainer) {

        try {
            // Cleared first so repeated calls replace the card rather than stacking a second one.
            mLLCardContainer.removeAllViews();

            final SettingsStore settings = new SettingsStore(context);

            //Hide the container when both cards were closed
            boolean cardIndex1_closed = settings.preferences.getBoolean(cardPrefKey(1), false);
            boolean cardIndex2_closed = settings.preferences.getBoolean(cardPrefKey(2), false);
            if (cardIndex1_closed && cardIndex2_closed) {
                mLLCardContainer.setVisibility(View.GONE);
                return;
            }

            //Random card index
            Random random = new Random();
            // nextInt(2) returns 0 or 1, so the index is 1 or 2.
            int cardIndex = random.nextInt(2) + 1;

            {
                String log = "==" + cardIndex;
                if (!TextUtils.isEmpty(log)) {
                }

            }

            boolean cardClosed = settings.preferences.getBoolean(cardPrefKey(cardIndex), false);

            if (cardClosed == true) {
                // If the random pick was closed, switch to the other card. For example, a pick of
                // 2 with mCard2 set becomes 1, and the container is hidden if that one is closed
                // too.
                cardIndex = cardIndex == 1 ? 2 : 1;

                {
                    String log = "==" + cardIndex;
                    if (!TextUtils.isEmpty(log)) {
                    }

                }

                cardClosed = settings.preferences.getBoolean(cardPrefKey(cardIndex), false);
                if (cardClosed == true) {
                    mLLCardContainer.setVisibility(View.GONE);
                    return;
                } else {
                }
            }

            // A final copy is needed because cardIndex is reassigned above and the click listeners
            // below capture it.
            final int finalCardIndex = cardIndex;

            {
                String log = "==" + cardIndex;
                if (!TextUtils.isEmpty(log)) {
                }

            }

            View cardView;
            LayoutInflater lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cardView = lInflater.inflate(R.layout.row_card, null, false);

            LinearLayout mLLPurchase = cardView.findViewById(R.id.mLLPurchase);
            TextView mTvTitle = cardView.findViewById(R.id.mTvTitle);
            TextView mTvMsg = cardView.findViewById(R.id.mTvMsg);
            ImageView mIvSrc = cardView.findViewById(R.id.mIvSrc);

            ImageView mIvClose = cardView.findViewById(R.id.mIvClose);

            // Resource names follow the index. For example, card 2 reads hed_2 and sub_2 from
            // Strings, and card_2 from both DrawableIds and ColorRes.
            mTvTitle.setText(context.getString(getResourceId("hed_" + finalCardIndex, Strings.class)));
            mTvMsg.setText(context.getString(getResourceId("sub_" + finalCardIndex, Strings.class)));
            mIvSrc.setImageResource(getResourceId("card_" + finalCardIndex, DrawableIds.class));

            // SRC_ATOP tints only the drawn pixels of the purchase area's background with the
            // card's color.
            mLLPurchase.getBackground().setColorFilter(context.getResources().getColor(getResourceId("card_" + finalCardIndex, ColorRes.class)), PorterDuff.Mode.SRC_ATOP);

            mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commit writes the flag synchronously, so the next showPromoCard skips this
                    // card; the container is hidden at once without re-rendering.
                    settings.editor.putBoolean(cardPrefKey(finalCardIndex), true).commit();

                    mLLCardContainer.removeAllViews();
                    mLLCardContainer.setVisibility(View.GONE);

                }
            });

            mLLPurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (finalCardIndex == 1) {

                        AppUtils.logEvent(context,"click_card_premium");
                        context.startActivity(new Intent(context, SubscriptionActivity.class));

                    } else {

                        AppUtils.logEvent(context,"click_card_subs_no_ads");
                        
                        // Reads the static MainActivity.instance; when it is null the tap does
                        // nothing beyond the event already logged, and without an adManager only a
                        // second event is logged.
                        BaseActivity baseActivity = MainActivity.instance;
                        if (baseActivity != null) {
                            if (baseActivity.adManager != null) {
                                baseActivity.adManager.purchase("skunoads");
                            } else {

                                AppUtils.logEvent(baseActivity, "MainActivity_purchaseHelper_");
                            }

                        }

                    }

                }
            });

            mLLCardContainer.addView(cardView);

        } catch (Exception e) {
            // Any failure, such as a resource lookup on -1, is printed and swallowed; the
            // container then stays cleared with its visibility unchanged.
            e.printStackTrace();
        }


    }


}
