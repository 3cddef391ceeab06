// Stand-in for an internal of the Google Mobile Ads SDK (decompiled into an app package), only so the merged classes compile.
package adsclient;

import java.util.HashMap;
import java.util.Map;

public enum AdsConfig { INSTANCE; public final Map<Object, Object> flags = new HashMap<>(); }
