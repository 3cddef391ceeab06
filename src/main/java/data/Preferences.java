package data;

import android.content.SharedPreferences;

/**
 * The app's "shared_file" preferences, opened once by the first Getphoto.
 */
public final class Preferences {
    public static SharedPreferences prefs;
}
