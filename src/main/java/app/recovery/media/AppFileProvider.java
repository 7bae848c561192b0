/*
 * Builds content URIs for app files through FileProvider, using the package name plus ".provider"
 * as the authority.
 */
package app.recovery.media;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppFileProvider extends FileProvider
{
    public static Uri getUri( Context context , File file )
    {
        return AppFileProvider.getUriForFile( context, context.getPackageName() + ".provider", file );
    }
}
