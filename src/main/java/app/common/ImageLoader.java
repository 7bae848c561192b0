/*
 * Binds file thumbnails into ImageViews through Glide. Both load methods decode the file at the
 * node's localUri, while setImage shows a fixed drawable with no loading at all.
 */
package app.common;

import android.widget.ImageView;

import app.scan.model.FileNode;

import com.binback.datarecovery.recyclebin.R;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads found and recovered files into thumbnails through Glide.
 */
public class ImageLoader {

    /**
     * Shows the file at node.localUri, with the image placeholder while loading and on error.
     */
    public static void loadThumbnail(ImageView view, FileNode node) {
        // Glide is bound to the view's context, so the request follows that screen's lifecycle;
        // one drawable serves as both the placeholder and the error image.
        Glide.with(view.getContext())
                .load(new File(node.localUri))
                .placeholder(R.drawable.ic_image_thumb)
                .error(R.drawable.ic_image_thumb)
                .into(view);
    }

    /**
     * The variant for nodes found in root mode; their localUri is a readable file path as well.
     */
    public static void loadRootThumbnail(ImageView view, FileNode node) {
        loadThumbnail(view, node);
    }

    public static void setImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }
}
