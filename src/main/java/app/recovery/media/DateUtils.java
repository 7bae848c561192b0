/*
 * Converts between Unix timestamps in seconds and date text. Formatting and parsing use different
 * patterns: year-month-day for output, day:month:year hour:minute:second for input.
 */
package app.recovery.media;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils
{
    /**
     * Formats second zero, so the text depends on the device's default time zone.
     */
    public static final String EPOCH_DATE = formatTimestamp( 0 );

    // timestamp is in seconds
    public static String formatTimestamp( long timestamp )
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );
            // Multiplying by 1000 gives the milliseconds Date expects, so 86400 formats as the day
            // after the epoch.
            return( sdf.format( new Date( timestamp * 1000 ) ) );
        }
        catch( Exception e ){e.printStackTrace();}
        return( "" );
    }

    // Returns the time in seconds, or 0 if the date cannot be parsed
    public static long parseTimestamp( String date )
    {
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat( "dd:MM:yyyy HH:mm:ss" );
            // Dividing by 1000 drops the milliseconds. Text in any other pattern throws
            // ParseException, and the method returns 0.
            return( sdf.parse( date ).getTime() / 1000 );
        }
        catch( ParseException e ){e.printStackTrace();}
        return( 0 );
    }
}
