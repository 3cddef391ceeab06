/*
 * Fragment that hosts the photo picker: a staggered grid of the current album's photos, a popup
 * list of albums to switch between, a back button and a camera tile. onCreate reads the arguments
 * and builds both adapters over one shared folders list. It then starts loader 0, whose callback
 * refills that list and refreshes both adapters. Picking an album in the popup sets the grid
 * adapter's selected tab. The camera tile checks camera permission and then storage permission,
 * requesting whichever is missing, and launches a capture with request code 1. onActivityResult
 * asks the media scanner to scan the new file and inserts it at the front of the first album.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.Altator.women.Fashiondress.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.model.AlbumInfo;
import app.model.PhotoItem;
import app.permission.PermissionConstants;

public class PhotoPickerFragment extends Fragment {
    /**
     * Vertical scroll delta in pixels above which Glide requests are paused while the grid moves
     * fast.
     */
    public final int scrollThresholdPx = 30;

    /**
     * Pre-selected paths from the "origin" argument, handed to the grid adapter as its starting
     * selection.
     */
    @Nullable
    public ArrayList<String> originPaths;

    public int columnCount;

    public ImageView backButton;

    @Nullable
    public ListPopupWindow folderPopup;

    public static final int DEFAULT_MODE = 0;

    /**
     * Album list shared by reference with both adapters; the loader callback replaces its
     * contents, and onDestroy empties it and sets it to null.
     */
    @Nullable
    public ArrayList folders;

    @Nullable
    public AlbumAdapter folderAdapter;

    @Nullable
    public PhotoPickerAdapter photoAdapter;

    public RequestManager glideRequests;

    /**
     * Builds the camera intent and keeps photoPath, the file the capture writes to; that path is
     * saved and restored with the instance state.
     */
    @Nullable
    public CameraIntentFactory captureHelper;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        this.glideRequests = Glide.with(this);
        this.folders = new ArrayList();
        // Arguments are required: a fragment created without them throws NullPointerException
        // here.
        this.originPaths = this.getArguments().getStringArrayList("origin");
        this.columnCount = this.getArguments().getInt("column", 4);
        boolean showCamera = this.getArguments().getBoolean("camera", true);
        this.getArguments().getBoolean("PREVIEW_ENABLED", true);
        this.photoAdapter = new PhotoPickerAdapter(this.getActivity(),

                this.glideRequests,
                this.folders,
                this.originPaths,
                this.columnCount);
        // Set after construction, overriding the adapter's own default of true.
        this.photoAdapter.showCamera = showCamera;
        this.folderAdapter = new AlbumAdapter(this.glideRequests, this.folders);
        final Bundle mediaStoreArgs = new Bundle();
        // The "gif" argument, false if absent, is forwarded to the loader as SHOW_GIF.
        mediaStoreArgs.putBoolean("SHOW_GIF", this.getArguments().getBoolean("gif"));
        FragmentActivity activity = this.getActivity();
        // The loaded albums replace the shared folders list, which both adapters show.
        EmptyLoaderCallbacks emptyCallbacks = new EmptyLoaderCallbacks() {
            @Override
            public void onResultCallback(java.util.List<AlbumInfo> albums) {
                folders.clear();
                folders.addAll(albums);
                photoAdapter.notifyDataSetChanged();
                folderAdapter.notifyDataSetChanged();
            }
        };
        CursorLoaderCallbacks callbacks = new CursorLoaderCallbacks(activity, emptyCallbacks);
        // starts loader 0, or reattaches the callbacks to an existing one
        LoaderManager.getInstance(activity).initLoader(0, mediaStoreArgs, callbacks);
        this.captureHelper = new CameraIntentFactory(this.getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View onCreateView = inflater.inflate(
                R.layout.fragment_photo_picker, container, false);
        RecyclerView photoGrid = onCreateView.findViewById(R.id.recycler_view_photos);
        backButton = onCreateView.findViewById(R.id.image_view_back);


        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                columnCount,
                StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items around to fill column gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        photoGrid.setLayoutManager(layoutManager);

        photoGrid.setAdapter(photoAdapter);
        photoGrid.setItemAnimator(new DefaultItemAnimator());

        final LinearLayout folderWrapper = onCreateView.findViewById(R.id.linear_layout_wrapper_folder);
        final ImageView arrowView = onCreateView.findViewById(R.id.image_view_icon);
        final TextView folderText = onCreateView.findViewById(R.id.text_view_folder);
        // Album popup anchored to the folder bar; it is full width, modal and lists
        // folderAdapter's items.
        folderPopup = new ListPopupWindow(getActivity());
        backButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        folderPopup.setOnDismissListener(new ArrowDismissListener(arrowView));
        folderPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        folderPopup.setAnchorView(folderWrapper);
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setModal(true);
        folderPopup.setDropDownGravity(Gravity.BOTTOM);
        folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                folderPopup.dismiss();
                // folderAdapter was built over this same folders list, so the clicked position
                // also serves as the grid's tab index.
                String folder = ((AlbumInfo) folders.get(position)).name;
                folderText.setText(folder);
                // Switching tabs changes which album the grid shows; the camera cell appears only
                // on tab 0.
                photoAdapter.selectedTab = position;
                photoAdapter.notifyDataSetChanged();
            }
        });
        photoAdapter.cameraClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is checked first; if it is missing, it is requested with code
                // 1 and this click ends, and onRequestPermissionsResult continues the flow.
                boolean hasCameraPermission = false;
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == 0) {
                    hasCameraPermission = true;
                }
                if (!hasCameraPermission) {
                    requestPermissions(PermissionConstants.CAMERA_PERMISSIONS, 1);
                }
                if (hasCameraPermission) {
                    // Storage write permission comes next; if it is missing, it is requested with
                    // code 3.
                    boolean hasFileWritePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;

                    if (!hasFileWritePermission) {
                        requestPermissions(PermissionConstants.STORAGE_PERMISSIONS, 3);
                    }
                    if (hasFileWritePermission) {
                        try {
                            // An IOException while building the intent and an
                            // ActivityNotFoundException when no app handles it are both only
                            // logged, and the picker stays open.
                            final Intent photoInIntent = captureHelper.createImageCaptureIntent();
                            startActivityForResult(
                                    photoInIntent,
                                    1
                            );
                        } catch (final IOException e) {
                            e.printStackTrace();
                        } catch (final ActivityNotFoundException e) {
                            Log.e("PhotoPickerFragment", "No Activity Found to handle Intent", e);
                        }
                    }
                }
            }
        };
        folderWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the folder bar toggles the album popup.
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                    arrowView.setImageResource(R.drawable.ic_arrow_up);
                } else if (!getActivity().isFinishing()) {
                    // The height is recomputed before each show so that it follows the current
                    // album count.
                    updatePopupHeight();
                    arrowView.setImageResource(R.drawable.ic_arrow_up);
                    folderPopup.show();
                }
            }
        });
        photoGrid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fast scrolling pauses image loads: dy 45 pauses, dy 10 resumes, unless the
                // activity is going away.
                if (Math.abs(dy) > PhotoPickerFragment.this.scrollThresholdPx) {
                    glideRequests.pauseRequests();
                } else {
                    Activity activity = getActivity();
                    // A null activity still resumes; otherwise the activity must be neither
                    // destroyed nor finishing.
                    if (activity == null || !activity.isDestroyed() && !activity.isFinishing()) {
                        glideRequests.resumeRequests();
                    }
                }
            }

            @Override
            public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Reaching idle always attempts a resume, covering the case where the last
                // onScrolled delta was above the threshold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Activity activity = getActivity();
                    if (activity == null || !activity.isDestroyed() && !activity.isFinishing()) {
                        glideRequests.resumeRequests();
                    }
                }
            }
        });

        return onCreateView;
    }

    /**
     * Sizes the popup to show at most four rows; e.g. 7 albums with a 72px row give 4 * 72 =
     * 288px, and 2 albums give 144px. It does nothing until the adapter and the popup exist.
     */
    public final void updatePopupHeight() {
        if (folderAdapter != null) {
            int count = folderAdapter.getCount();
            if (count >= 4) {
                count = 4;
            }
            if (folderPopup != null) {
                int newHeight = getResources().getDimensionPixelOffset(R.dimen.picker_item_directory_height) * count;
                // Negative heights are rejected unless they are -1 or -2, the MATCH_PARENT and
                // WRAP_CONTENT values named in the message.
                if (newHeight < 0 && -2 != newHeight && -1 != newHeight) {
                    throw new IllegalArgumentException("Invalid height. Must be a positive value, MATCH_PARENT, or WRAP_CONTENT.");
                }
                folderPopup.setHeight(newHeight);
            }
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 1 is the camera capture, and resultCode -1 is Activity.RESULT_OK.
        if (requestCode == 1 && resultCode == -1) {
            // The helper is recreated if missing so that photoPath can be read.
            if (captureHelper == null) {
                captureHelper = new CameraIntentFactory(getActivity());
            }
            // let the media scanner pick up the captured photo
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // The scan broadcast is sent only when a capture path is known.
            if (!TextUtils.isEmpty(captureHelper.photoPath)) {
                scanIntent.setData(Uri.fromFile(new File(captureHelper.photoPath)));
                captureHelper.context.sendBroadcast(scanIntent);
            }

            // Prepends the new photo to the first album and makes it the cover, with the path's
            // hashCode as its id; only the grid adapter is refreshed.
            if (0 < folders.size()) {
                final String path = captureHelper.photoPath;
                ((AlbumInfo) folders.get(0)).photos.add(0, new PhotoItem(path.hashCode(), path));
                ((AlbumInfo) folders.get(0)).coverPath = path;

                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode,
                                                 @NonNull final String[] permissions,
                                                 @NonNull final int[] grantResults) {
        // An empty grantResults array, as from a cancelled request, is ignored.
        if (grantResults.length > 0) {
            boolean hasCameraPermission = false;
            // Codes 1 and 3 resume the same chain after a grant: storage is checked, then camera,
            // each re-requested if still missing, and the capture starts once both are held. Only
            // grantResults[0] is checked.
            if (grantResults[0] == 0 && (requestCode == 1 || requestCode == 3)) {
                boolean hasFileWritePermission = ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
                if (!hasFileWritePermission) {
                    requestPermissions(PermissionConstants.STORAGE_PERMISSIONS, 3);
                }
                if (hasFileWritePermission) {
                    hasCameraPermission = ContextCompat.checkSelfPermission(this.getContext(), Manifest.permission.CAMERA) == 0;
                    if (!hasCameraPermission) {
                        requestPermissions(PermissionConstants.CAMERA_PERMISSIONS, 1);
                    }
                    if (hasCameraPermission) {
                        try {
                            final Intent intent = captureHelper.createImageCaptureIntent();
                            startActivityForResult(intent, 1);
                        } catch (final IOException e) {
                            e.printStackTrace();
                        } catch (final ActivityNotFoundException e) {
                            Log.e("PhotoPickerFragment", "No Activity Found to handle Intent", e);
                        }
                    }
                }
            }

        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        // Saves the pending capture path so the file can still be found if the activity is
        // recreated while the camera is open; captureHelper comes from onCreate.
        final String photoPath = captureHelper.photoPath;
        if (photoPath != null) {
            outState.putString("mCurrentPhotoPath", photoPath);
        }
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        // Puts the saved path back into the helper that onCreate made.
        if (null != savedInstanceState && savedInstanceState.containsKey("mCurrentPhotoPath")) {
            captureHelper.photoPath = savedInstanceState.getString("mCurrentPhotoPath");
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Empties every album's lists, then the shared folders list, and finally drops the
        // reference. Both adapters see the emptied list. A retained fragment keeps them while only
        // its view is rebuilt, as on rotation, since onCreate does not run again.
        super.onDestroy();
        if (this.folders != null) {
            Iterator iterator = this.folders.iterator();
            while (iterator.hasNext()) {
                AlbumInfo folder = (AlbumInfo) iterator.next();
                folder.getPhotoPaths().clear();
                folder.photos.clear();
            }
            this.folders.clear();
            this.folders = null;
        }
    }
}
