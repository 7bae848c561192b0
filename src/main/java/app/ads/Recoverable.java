/*
 * Marker interface with no members; RecoverySession implements it.
 */
package app.ads;

public interface Recoverable {
}
