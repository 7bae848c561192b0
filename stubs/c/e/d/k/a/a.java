// Stand-in for Firebase's AnalyticsConnector (not available here): there is no analytics.
package c.e.d.k.a;

public interface a {
}
