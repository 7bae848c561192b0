/*
 * Tags a row as a year cell, which the adapter shows with yearOffset added.
 */
package calendar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class YearViewHolder extends RecyclerView.ViewHolder {

	public YearViewHolder(View itemView) {
		super(itemView);
	}

}
