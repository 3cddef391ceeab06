// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package app.tasks;

public interface TaskListener { void onTaskChanged(); }
