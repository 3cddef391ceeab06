// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package wrapper;

public final class ObjectHolder<T> { public ObjectHolder(T value) { } }
