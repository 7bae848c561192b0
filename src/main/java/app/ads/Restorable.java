/*
 * Empty marker interface that declares no members of its own.
 */
package app.ads;

public interface Restorable {
}
