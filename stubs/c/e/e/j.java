// Stand-in for the library object (shrunk name c.e.e.j) that RemoteAdConfig's static setup creates
// and drops; its library is not available here, and making one does nothing.
package c.e.e;

public class j {
}
