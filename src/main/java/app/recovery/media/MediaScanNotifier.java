/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback submits the file's absolute path with no MIME type, and the completion callback
 * disconnects.
 */
package app.recovery.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaScanNotifier implements MediaScannerConnection.MediaScannerConnectionClient
{
    public File file;
    public MediaScannerConnection scanner;

    public MediaScanNotifier( Context cont, File file )
    {
        this.file = file;
        scanner = new MediaScannerConnection( cont, this );
        scanner.connect();
    }

    @Override
    public void onMediaScannerConnected()
    {
        scanner.scanFile( file.getAbsolutePath(), null );
    }

    @Override
    public void onScanCompleted( String path, Uri uri )
    {
        scanner.disconnect();
    }
}
