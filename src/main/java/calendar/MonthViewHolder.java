/*
 * Tags a row as a month cell, which the adapter binds to a localized month name.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MonthViewHolder extends RecyclerView.ViewHolder {

   public MonthViewHolder(View itemView) {
      super(itemView);
   }
}
