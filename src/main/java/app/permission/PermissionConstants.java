package app.permission;

import android.Manifest;

/**
 * Permission groups the photo picker asks for before taking a photo.
 */
public final class PermissionConstants {
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
