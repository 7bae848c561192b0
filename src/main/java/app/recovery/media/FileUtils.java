/*
 * Helpers for files: copying a bundled asset to a path, writing zip entry contents to a file named
 * DiskIo, reading a path's extension, choosing an allowed extension, and formatting or limiting
 * sizes. findMatchingExtension tries the name first through getExtension, then the file content
 * through DiskCache.detectExtension. isSizeAllowed reads ScanActivity.scanType to choose its
 * limit.
 */
package app.recovery.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.app.photovideorecovery.ScanActivity;

import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils
{
    /**
     * Streams the asset in 1 KB chunks. Returns true once the copy ends and false on any
     * exception; both streams are closed in finally.
     */
    public static boolean copyAsset( Context cont , String srcPath , String dstPath )
    {
        AssetManager assetManager = cont.getAssets();
        InputStream  inpt   = null;
        OutputStream oupt   = null;

        try
        {
            TextUtils.isEmpty( "== " + srcPath );
            TextUtils.isEmpty( "== " + dstPath );

            inpt   = assetManager.open(srcPath);
            oupt   = new FileOutputStream( dstPath );

            byte[] buffer = new byte[1024];

            for( int read; ( read = inpt.read( buffer ) ) != -1; )
                oupt.write( buffer, 0, read );

            TextUtils.isEmpty( "=Success!!= " );

            return true;
        }

        catch( Exception e )
        {
            e.getMessage();
            return false;
        }
        finally
        {
            AppUtils.closeQuietly( inpt, oupt );
        }
    }

    /**
     * Every non-directory entry is written to the same DiskIo file inside filesDirectory, so later
     * entries overwrite earlier content. Exceptions are printed and not rethrown.
     */
    public static void unzipFile(  String zipFile , String filesDirectory )
    {
        ZipInputStream zipIn = null;
        FileOutputStream fout = null;
        try
        {
            TextUtils.isEmpty( "=_zipFile= " + zipFile );
            TextUtils.isEmpty( "=filesDirectory= " + filesDirectory );

            FileInputStream fis = new FileInputStream( zipFile );
            zipIn = new ZipInputStream( fis );
            ZipEntry entry;

            while( ( entry = zipIn.getNextEntry() ) != null )
            {
                TextUtils.isEmpty( "=isDirectory= " + entry.isDirectory() );
                TextUtils.isEmpty( "=getName= " + entry.getName() );

                if ( entry.isDirectory() )
                    continue;

                fout = new FileOutputStream( filesDirectory + "/"+"DiskIo" );

                // Copies one byte at a time. read returns -1 at the end of the current entry, not
                // of the whole archive.
                for( int c; (c = zipIn.read()) != -1;  )
                    fout.write( c );

                zipIn.closeEntry();
                fout.close();

                new File( zipFile ).delete();
            }

            zipIn.close();
        }
        catch( Exception e )
        {
            System.out.println( e );
        }
        finally
        {
            AppUtils.closeQuietly( zipIn, fout );
        }
    }

    public static String getExtension( String path )
    {
        if ( path == null || path.trim().length() == 0 )
            return path;

        int dotIndex       = path.lastIndexOf( '.' );
        int separatorIndex = path.lastIndexOf( File.separator );

        // Blank or null input is returned unchanged. Otherwise the result is the text after the
        // last dot, but only if that dot comes after the last separator and is not the final
        // character. "a/b.jpg" gives "jpg"; "a.dir/b" and "b." give "".
        return( ( ( dotIndex != -1 && separatorIndex < dotIndex ) && dotIndex != path.length() - 1 ) ? path.substring( dotIndex + 1 ) : "" );
    }

    /**
     * Returns the array's own spelling of the first entry that equals the name's extension,
     * ignoring case. If none matches, it reads the file header and tries the detected type.
     * Returns null when neither matches or when extensions is null.
     */
    public static String findMatchingExtension( String[] extensions, String name )
        {
            String extension = getExtension( name );

            if ( extensions == null )
                return null;

            for( int n = 0; n < extensions.length; n++ )
                if ( !AppUtils.isEmpty( extensions[n] ) )
                    if ( extensions[n].equalsIgnoreCase( extension ) )
                        return extensions[n];

            // Fall back to the type detected from the file's content
            extension = DiskCache.detectExtension( name );

            // detectExtension can return null, and equalsIgnoreCase(null) is false, so nothing
            // matches in that case.
            for( int n = 0; n < extensions.length; n++ )
                if ( !AppUtils.isEmpty( extensions[n] ) )
                    if ( extensions[n].equalsIgnoreCase( extension ) )
                        return extensions[n];

            return null;

        }



    public static String formatSize(long size) {


        String displaySize= null;
        // Uses binary units: 1536 gives "1.50KB" and 512 gives "512.00B". The decimal mark follows
        // the default locale; 0 returns "0B" early.
        DecimalFormat f = new DecimalFormat("#.00");

        if(size==0){

            return  "0B";
        }
        else if(size<1024)
            displaySize = f.format((double) size) + "B";
        else if(size<(1024*1024))
            displaySize = (f.format(size / (1024.0))) + "KB";
        else if(size<(1024 *(1024*1024)))
            displaySize = (f.format(size / ((1024.0)*1024))) + "MB";
        else
            displaySize = (f.format(size / ((1024.0) *(1024.0*1024)))) + "GB";

        return displaySize;
    }

    /**
     * Sizes under 1024 bytes always pass. In the KB range, photos (scanType 1) need less than 100
     * KB, videos (scanType 2) always pass, and any other type fails. In the MB range, only videos
     * pass. 1 GB and above never pass.
     */
    public static boolean isSizeAllowed(long size)
    {
        try {
            double len;
            String leng;
            // Locale.US keeps the decimal mark a dot so Double.parseDouble can read the text. For
            // example, 153600 bytes formats as "150.00" and fails the photo limit.
            DecimalFormat f = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

            if (size == 0) {
                return true;
            }

            if (size < 1024) {

                return true;
            } else if (size < (1024 * 1024)) {
                leng = (f.format(size / (1024.0))) + "KB";
                len = Double.parseDouble(f.format(size / (1024.0)));

                if (ScanActivity.scanType == 1 && len < 100) {
                    return true;
                } else if (ScanActivity.scanType == 2) {
                    return true;
                } else
                    return false;


            } else if (size < (1024 * (1024 * 1024))) {

                leng = (f.format(size / ((1024.0) * 1024))) + "MB";
                // The value is rounded to two decimals before the comparison. Photos past the
                // 100 KB limit above stay over it here; videos pass up to 5.00 MB.
                len = Double.parseDouble(f.format(size / ((1024.0) * 1024)));

                return ScanActivity.scanType == 2 && len <= 5;
            } else {
                // This branch only builds text; control then reaches the final return false.
                leng = (f.format(size / ((1024.0) * (1024.0 * 1024)))) + "GB";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

}
