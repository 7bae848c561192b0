// Stand-in for an enum of Google Play services' internals (not available here); only its name() is
// used, and nothing here ever makes a value of it.
package c.e.b.b.e.d;

public enum l0 {
}
