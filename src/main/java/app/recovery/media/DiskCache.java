/*
 * Guesses a file's media type from its first 25 bytes. detectExtension reads the header, toHex
 * turns it into an uppercase hex string, and the method walks EXTENSION_BY_SIGNATURE in HashMap
 * order. It returns the extension of the first signature that matches, or null.
 */
package app.recovery.media;

import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

public class DiskCache
{
    // Keys are hex signatures, optionally prefixed with "offset-" (offset into the hex string)
    public static final HashMap<String, String> EXTENSION_BY_SIGNATURE = new HashMap<String,String>();

    static
    {
        EXTENSION_BY_SIGNATURE.put("FFD8FF", "jpg");
        EXTENSION_BY_SIGNATURE.put("89504E47", "png");
        EXTENSION_BY_SIGNATURE.put("47494638", "gif");
        EXTENSION_BY_SIGNATURE.put("49492A00", "tif");
        EXTENSION_BY_SIGNATURE.put("424D", "bmp");
        // The number before the dash counts hex characters, not bytes: 16 skips the first 8 bytes
        // and 8 skips the first 4.
        EXTENSION_BY_SIGNATURE.put("16-41564920", "avi");
        EXTENSION_BY_SIGNATURE.put("8-667479707174", "mov");
        EXTENSION_BY_SIGNATURE.put("8-66747970336770", "3gp");
        EXTENSION_BY_SIGNATURE.put("8-667479706D7034", "mp4");
    }

    public static String detectExtension( String path )
    {
        String signature = null;

        if ( !AppUtils.isEmpty( path ) && !new File( path ).isDirectory() )
        {
            FileInputStream  fis = null;

            try
            {
                fis = new FileInputStream( path );

                // Files shorter than 25 bytes return null before anything is read; the finally
                // block still closes the stream.
                if ( new File( path ).length() < 25 )
                    return( null );

                final byte[] signBytes = new byte[25];

                // A single read may return fewer than 25 bytes. Slots it does not fill stay zero
                // and appear as "00" pairs in the signature.
                fis.read( signBytes, 0, 25 );
                signature = toHex( signBytes );
            }
            catch( Exception e ) { e.printStackTrace(); }
            finally
            {
                try { fis.close(); } catch( Exception e ) {}
            }
        }

        if ( signature == null )
            return( null );

        for( Map.Entry<String, String> entry : EXTENSION_BY_SIGNATURE.entrySet() )
        {
            String key         = entry.getKey();
            // A key without a dash splits into one part and must match at the start.
            // "8-667479707174" splits into offset 8 and a pattern that must appear from hex index
            // 8 on.
            String[] keyParts  = key.split( "-" );

            if ( keyParts.length == 1 )
            {
                if ( signature.startsWith( key ) )
                    return( entry.getValue() );
            }
            else
            if ( signature.substring( Integer.parseInt( keyParts[0] ) ).startsWith( keyParts[1] ) )
                return( entry.getValue() );
        }

        return( null );
    }

    public static String toHex( byte[] buffer )
    {
        StringBuilder sb = new StringBuilder();

        if ( buffer.length > 0 )
        {
            for( int n = 0; n < buffer.length; n++ )
            {
                // Masking with 0xFF turns a negative byte such as -1 into 255 before conversion.
                // One-digit results get a leading zero so that every byte takes two characters,
                // e.g. 10 becomes "0A".
                String s = Integer.toHexString( buffer[n] & 0xFF ).toUpperCase();

                if ( s.length() < 2 )
                    sb.append( 0 );

                sb.append( s );
            }

            return( sb.toString() );
        }

        // An empty array yields null rather than an empty string.
        return( null );
    }
}
