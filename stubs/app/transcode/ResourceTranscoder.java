// Stand-in for a Glide internal (decompiled into an app package), only so the merged classes compile.
package app.transcode;

import app.options.Options;
import app.resource.Resource;

public interface ResourceTranscoder { Resource transcode(Resource input, Options options); }
