/*
 * Draws one of three state images stretched over the whole view, chosen by an integer state: 0
 * uses the unselected drawable, while 1 and 2 both decode the same selected drawable into separate
 * cached fields. Each image is decoded lazily on the first draw in that state, scaled to the
 * view's size at that moment, and then reused on later draws. setChecked stores the state and
 * invalidates, which leads to onDraw picking and drawing the matching image, dimmed while the view
 * is disabled.
 */
package com.app.autolayout.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.binback.datarecovery.recyclebin.R;

public class MultiCheckBox extends View {
    public Bitmap checkedBitmap;
    public int checked;
    public Paint paint;
    public Bitmap selectedBitmap;
    public Bitmap unselectedBitmap;

    // Constructor with AttributeSet
    public MultiCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.checked = 0;
        this.paint = new Paint();
    }

    // Decode a scaled bitmap from a resource ID
    public Bitmap decodeScaledBitmap(Integer resourceId, int width, int height) {
        BitmapFactory.Options decodeBitmapOption = new BitmapFactory.Options();
        decodeBitmapOption.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, decodeBitmapOption);

        int imageWidth = decodeBitmapOption.outWidth;
        int imageHeight = decodeBitmapOption.outHeight;

        decodeBitmapOption.inDither = false;
        decodeBitmapOption.inPreferredConfig = null;
        decodeBitmapOption.inSampleSize = 1;
        // A zero size, for example on a view not yet laid out, skips scaling and keeps the sample
        // size of 1 instead of dividing by zero.
        if (imageHeight != 0 && imageWidth != 0 && width != 0 && height != 0) {
            double widthRatio = (((double) imageWidth) * 1.0d) / ((double) width);
            double imageHeightRatio = (((double) imageHeight) * 1.0d) / ((double) height);
            // The sample size is the mean of the two ratios, truncated. A 400x300 image for a
            // 100x100 view gives ratios 4 and 3, a mean of 3.5 and a sample size of 3. An image
            // smaller than the view truncates to 0, which BitmapFactory treats like 1.
            double inSampleSize = (widthRatio + imageHeightRatio) / 2.0d;
            decodeBitmapOption.inSampleSize = (int) inSampleSize;
        }

        decodeBitmapOption.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), resourceId, decodeBitmapOption);
    }

    public int getChecked() {
        return this.checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // A disabled view is drawn at about 30% opacity (75 of 255).
        this.paint.setAlpha(isEnabled() ? 255 : 75);
        Bitmap bitmap = null;

        int state = this.checked;
        if (state == 0) {
            if (this.unselectedBitmap == null) {
                // Cached at the first-draw size, so a later resize stretches this bitmap rather
                // than decoding it again.
                this.unselectedBitmap = decodeScaledBitmap(Integer.valueOf(R.drawable.ic_unselect_), width, height);
            }
            bitmap = this.unselectedBitmap;
        } else {
            if (state == 1) {
                if (this.selectedBitmap == null) {
                    this.selectedBitmap = decodeScaledBitmap(Integer.valueOf(R.drawable.ic_selected_), width, height);
                }
                bitmap = this.selectedBitmap;
            } else if (state == 2) {
                if (this.checkedBitmap == null) {
                    this.checkedBitmap = decodeScaledBitmap(Integer.valueOf(R.drawable.ic_selected_), width, height);
                }
                bitmap = this.checkedBitmap;
            }
        }
        // A null source rectangle draws the whole bitmap, scaled into the view's full bounds.
        canvas.drawBitmap(bitmap, null, new RectF(0.0f, 0.0f, (float) width, (float) height), this.paint);
    }

    // Set the checked state
    public void setChecked(int checked) {
        this.checked = checked;
        // Schedules a redraw so onDraw shows the image for the new state.
        invalidate();
    }
}
