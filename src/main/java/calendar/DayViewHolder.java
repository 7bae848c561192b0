/*
 * Tags a row as a day cell; the adapter binds it as a two-digit day.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DayViewHolder extends RecyclerView.ViewHolder {

   public DayViewHolder(View itemView) {
      super(itemView);
   }
}
