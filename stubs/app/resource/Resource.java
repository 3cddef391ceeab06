// Stand-in for a Glide internal (decompiled into an app package), only so the merged classes compile.
package app.resource;

public interface Resource { Object get(); }
