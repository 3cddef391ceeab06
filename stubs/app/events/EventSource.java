// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package app.events;

public final class EventSource { public interface Listener { void onEvent(); } }
