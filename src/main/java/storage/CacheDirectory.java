package storage;

import android.os.Environment;

import java.io.File;

/**
 * The app's working folder on shared storage; Getphoto creates it on start when it is missing.
 */
public final class CacheDirectory {
    public static final File dir = new File(Environment.getExternalStorageDirectory(), "Altator");
}
