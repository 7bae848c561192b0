/*
 * Marker interface with no members; ScanResults implements it.
 */
package app.scan2;

public interface ScanState {
}
