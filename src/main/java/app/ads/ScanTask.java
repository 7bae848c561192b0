/*
 * Marker type for Runnable scan jobs; it adds no methods.
 */
package app.ads;

public interface ScanTask extends Runnable {
}
