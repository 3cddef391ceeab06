/*
 * Lists the photo editor's tools as icon-and-label rows and opens the matching tool in
 * PhotoEditorActivity when one is tapped. Each ToolItem pairs a label, an icon and a tool type. On
 * a tap, the type is stored in the activity's mode and mapped through ShotTypeMapper.map. A switch
 * on the result then slides panels, opens a dialog fragment, starts another activity or runs one
 * of the activity's tasks. onBindViewHolder draws a lock on positions 1, 5, 12 and 18 while
 * AppState.recentIds lacks them, and four switch cases check recentIds for those same numbers
 * before opening their tool. Every branch clears the sticker being handled and rebinds all rows.
 */
package app.editor.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.AdLoadFailedCancelClickListener;
import app.editor.AdLoadFailedCancelClickListenerAlt;
import app.editor.AdLoadFailedCancelClickListenerB;
import app.editor.AdLoadFailedCancelClickListenerC;

import app.bodyedit.BodyEditFragment;
import app.bodyedit.CropFragment;
import app.bodyedit.HslFragment;

import app.ui.AppState;

import app.shot.ShotTypeMapper;

import dialogs.DialogHelper;

import views.ViewInflater;

import app.brush.BrushDrawer;
import app.brush.BrushToolHolder;

import com.Altator.women.Fashiondress.R;
import com.Altator.women.Fashiondress.StickerEraseActivity;
import com.Altator.women.Fashiondress.activities.BlurActivity;
import com.Altator.women.Fashiondress.activities.BlurAdClickListener;
import com.Altator.women.Fashiondress.activities.PhotoEditorActivity;
import com.Altator.women.Fashiondress.activities.RewardDialogClickListener;
import com.Altator.women.Fashiondress.activities.SecondTaskAdClickListener;
import com.Altator.women.Fashiondress.activities.SplashActivity;
import com.Altator.women.Fashiondress.activities.TaskAdClickListener;
import app.imaging.EditorBitmaps;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class ToolMenuAdapter extends RecyclerView.Adapter {

    /**
     * Callback declares no methods. The click handler casts this field to PhotoEditorActivity, so
     * any other Callback throws ClassCastException on the first tap.
     */
    public final Callback listener;
    public final ArrayList tools = new ArrayList();
    /**
     * Overwritten with the row's layout position on each tap, then used to index tools.
     */
    public int selectedIndex = 0;

    public interface Callback {
    }

    public ToolMenuAdapter(Callback toolListener) {
        this.listener = toolListener;
        // The order of these adds fixes each tool's position, and the lock check in
        // onBindViewHolder reads those positions. Index 1 is profile, 5 pixlab, 12 blur and 18
        // skbg. Inserting or moving an entry shifts which rows get a lock. The third argument is
        // the tool type passed to ShotTypeMapper.map on a tap, not the position.
        this.tools.add(new ToolItem(R.string.eraser, R.drawable.ic_eraser, 13));
        this.tools.add(new ToolItem(R.string.profile, R.drawable.ic_profile, 14));
        this.tools.add(new ToolItem(R.string.body, R.drawable.ic_seat, 8));
        this.tools.add(new ToolItem(R.string.filter, R.drawable.ic_filter, 11));
        this.tools.add(new ToolItem(R.string.adjust, R.drawable.ic_set, 16));
        this.tools.add(new ToolItem(R.string.pixlab, R.drawable.ic_pixlab, 32));
        this.tools.add(new ToolItem(R.string.overlay, R.drawable.ic_overlay, 17));
        this.tools.add(new ToolItem(R.string.crop, R.drawable.ic_crop, 12));
        this.tools.add(new ToolItem(R.string.splash, R.drawable.ic_splash, 6));
        this.tools.add(new ToolItem(R.string.hsl, R.drawable.ic_hsl, 5));
        this.tools.add(new ToolItem(R.string.sticker, R.drawable.ic_sticker, 15));
        this.tools.add(new ToolItem(R.string.text, R.drawable.ic_text, 9));
        this.tools.add(new ToolItem(R.string.blur, R.drawable.ic_blur, 3));
        this.tools.add(new ToolItem(R.string.mirror, R.drawable.ic_mirror, 4));
        this.tools.add(new ToolItem(R.string.paint, R.drawable.ic_paint, 2));
        this.tools.add(new ToolItem(R.string.mosaic, R.drawable.ic_mosaic, 25));
        this.tools.add(new ToolItem(R.string.sbg, R.drawable.ic_splash_bg, 21));
        this.tools.add(new ToolItem(R.string.square, R.drawable.ic_blur_bg, 20));
        this.tools.add(new ToolItem(R.string.skbg, R.drawable.ic_sketch_bg, 22));
        this.tools.add(new ToolItem(R.string.ssq, R.drawable.ic_splash_sq, 23));
        this.tools.add(new ToolItem(R.string.ratio, R.drawable.ic_ratio, 18));
        this.tools.add(new ToolItem(R.string.sksq, R.drawable.ic_sketck_sq, 24));
        this.tools.add(new ToolItem(R.string.frame, R.drawable.ic_frame, 28));
    }

    @Override
    public final int getItemCount() {
        return this.tools.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        ToolItem item = (ToolItem) this.tools.get(position);
        toolViewHolder.label.setText(item.labelRes);
        toolViewHolder.icon.setImageResource(item.iconRes);
        // Positions 1, 5, 12 and 18 show a lock until they have been unlocked
        boolean showLock = ((position == 5 || position == 1 || position == 12 || position == 18) && !AppState.recentIds.contains(Integer.valueOf(position)));
        // 0 is View.VISIBLE and 8 is View.GONE. Every tap ends with notifyDataSetChanged, so once
        // recentIds gains a locked position, the next rebind hides that row's lock.
        toolViewHolder.lock.setVisibility(showLock ? 0 : 8);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(ViewInflater.inflate(parent, R.layout.item_editing, parent, false));
    }

    /**
     * Fixed description of one row: string and drawable resource ids for display, plus the tool
     * type that selects the action on a tap.
     */
    public final class ToolItem {
        public final int iconRes;
        public final int labelRes;
        public final int toolType;

        public ToolItem(int labelRes, int iconRes, int toolType) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.toolType = toolType;
        }
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView lock;
        public final TextView label;

        public ToolViewHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.image_view_tool_icon);
            this.label = (TextView) view.findViewById(R.id.text_view_tool_name);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.relative_layout_wrapper_tool);
            this.lock = (ImageView) view.findViewById(R.id.rlock);
            // The click listener sits on the wrapper layout found in the row, so taps on that
            // wrapper start a tool.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToolMenuAdapter toolMenuAdapter = ToolMenuAdapter.this;
                    // The position as last laid out picks the ToolItem whose toolType drives the
                    // switch.
                    toolMenuAdapter.selectedIndex = ToolViewHolder.this.getLayoutPosition();
                    Callback toolListener = ToolMenuAdapter.this.listener;
                    int i = ((ToolItem) ToolMenuAdapter.this.tools.get(ToolMenuAdapter.this.selectedIndex)).toolType;
                    PhotoEditorActivity photoEditorActivity = (PhotoEditorActivity) toolListener;
                    // mode keeps the raw tool type, while the switch works on the mapped value
                    // that ShotTypeMapper.map returns.
                    photoEditorActivity.mode = i;
                    // Mapped values with no case, such as 6, 9 or 18, fall through to default,
                    // which only clears the sticker and rebinds.
                    switch (ShotTypeMapper.map(i)) {
                        case 1:
                            // Brush branch: the save bar is hidden, brush tools are shown, and
                            // drawing mode is turned on if a drawer exists. Then the tool strip
                            // slides down and the paint panel slides up, with the eraser panel
                            // hidden.
                            photoEditorActivity.hideSaveControls();
                            photoEditorActivity.showBrushTools();
                            BrushDrawer brushDrawer = photoEditorActivity.brushToolHolder.brushDrawer;
                            if (brushDrawer != null) {
                                brushDrawer.setBrushDrawingMode(true);
                            }
                            photoEditorActivity.slideDown(photoEditorActivity.toolsRecycler);
                            photoEditorActivity.slideUp(photoEditorActivity.paintLayout);
                            photoEditorActivity.eraserLayout.setVisibility(View.GONE);
                            // ConstraintSet sides 1, 2, 3 and 4 are LEFT, RIGHT, TOP and BOTTOM.
                            // The photo wrapper is pinned left and right to the root, and its
                            // bottom to the top of paintLayout, so the photo sits above the paint
                            // panel. clone must come first so the other constraints of the root
                            // layout are kept.
                            ConstraintSet constraintSet = new ConstraintSet();
                            constraintSet.clone(photoEditorActivity.rootLayout);
                            constraintSet.connect(photoEditorActivity.photoWrapper.getId(), 1, photoEditorActivity.rootLayout.getId(), 1);
                            constraintSet.connect(photoEditorActivity.photoWrapper.getId(), 4, photoEditorActivity.paintLayout.getId(), 3);
                            constraintSet.connect(photoEditorActivity.photoWrapper.getId(), 2, photoEditorActivity.rootLayout.getId(), 2);
                            constraintSet.applyTo(photoEditorActivity.rootLayout);
                            photoEditorActivity.brushToolHolder.brushDrawer.setDrawMode(1);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            // Each branch ends by clearing the handled sticker and calling
                            // notifyDataSetChanged, which rebinds every row and so refreshes the
                            // lock icons.
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 2:
                            // Gate keyed on id 12. Until recentIds holds it, a dialog using the
                            // rewardads layout is shown, and its yes and close views each get
                            // their own listener. The blur activity is not started in this branch.
                            if (!AppState.recentIds.contains(12)) {
                                final Dialog dialog = new Dialog(photoEditorActivity);
                                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested
                                // before setContentView, or the dialog throws when the feature is
                                // added after its content.
                                dialog.requestWindowFeature(1);
                                dialog.setContentView(R.layout.rewardads);
                                TextView textView = (TextView) DialogHelper.findView(0, dialog.getWindow(), dialog, R.id.textView);
                                textView.setText("Watch Video Ad to access this feature.");
                                // Gravity 17 is Gravity.CENTER, so the message is centered in its
                                // view.
                                textView.setGravity(17);
                                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.yes);
                                ImageView imageView = (ImageView) dialog.findViewById(R.id.close);
                                relativeLayout.setOnClickListener(new BlurAdClickListener(photoEditorActivity, dialog));
                                imageView.setOnClickListener(new AdLoadFailedCancelClickListenerAlt(dialog));
                                dialog.show();
                                photoEditorActivity.photoEditorView.setHandlingSticker(null);
                                toolMenuAdapter.notifyDataSetChanged();
                                return;
                            }
                            // The current bitmap is handed over through the static
                            // EditorBitmaps.toolBitmap rather than the Intent, so it must be set
                            // before the activity starts. The result returns to the activity's
                            // onActivityResult with request code 900.
                            EditorBitmaps.toolBitmap = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            photoEditorActivity.startActivityForResult(new Intent(photoEditorActivity, BlurActivity.class), 900);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 3:
                            // Inner task classes need an enclosing instance, hence
                            // photoEditorActivity.new. A fresh task object is built on every tap.
                            // Unlike the filter and overlay cases, the save controls are left as
                            // they are.
                            photoEditorActivity.new MirrorTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 4:
                            Bitmap currentBitmap = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            // The bitmap and listener are set on the new instance before it is
                            // passed to show.
                            HslFragment hslFragment = new HslFragment();
                            hslFragment.bitmap = currentBitmap;
                            hslFragment.listener = photoEditorActivity;
                            // The tag passed to show lets the fragment manager find this dialog
                            // again.
                            hslFragment.show(photoEditorActivity.getSupportFragmentManager(), "HSlFragment");
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 5:
                            EditorBitmaps.toolBitmap = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            photoEditorActivity.startActivityForResult(new Intent(photoEditorActivity, SplashActivity.class), 900);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 7:
                            Bitmap currentBitmap2 = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            // Same hand-off as the HSL case: bitmap and listener are set on the
                            // new fragment before show, here under the tag "BeautyDialog".
                            BodyEditFragment bodyEditFragment = new BodyEditFragment();
                            bodyEditFragment.bitmap = currentBitmap2;
                            bodyEditFragment.listener = photoEditorActivity;
                            bodyEditFragment.show(photoEditorActivity.getSupportFragmentManager(), "BeautyDialog");
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 8:
                            // The save bar is hidden and the layout reset before the text panel
                            // slides up in place of the tool strip and the text editor opens.
                            photoEditorActivity.hideSaveControls();
                            photoEditorActivity.photoEditorView.setLocked(false);
                            // updateLayoutConstraints runs before the slides, so the photo's
                            // constraints are reset before the text panel moves in.
                            photoEditorActivity.updateLayoutConstraints();
                            photoEditorActivity.slideDown(photoEditorActivity.toolsRecycler);
                            photoEditorActivity.slideUp(photoEditorActivity.textLayout);
                            photoEditorActivity.saveTextLayout.setVisibility(View.VISIBLE);
                            photoEditorActivity.showTextEditor();
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 10:
                            // hideSaveControls runs before the filter and overlay tasks start. The
                            // mirror, ratio, background, square, mosaic and frame tasks start without it.
                            photoEditorActivity.hideSaveControls();
                            photoEditorActivity.new FilterTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 11:
                            Bitmap currentBitmap3 = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            CropFragment cropFragment = new CropFragment();
                            // CropFragment takes its bitmap in pendingBitmap, not bitmap. Like the
                            // other dialog fragments, it gets the activity as its listener before
                            // show.
                            cropFragment.pendingBitmap = currentBitmap3;
                            cropFragment.listener = photoEditorActivity;
                            cropFragment.show(photoEditorActivity.getSupportFragmentManager(), "CropFragment");
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 12:
                            // As in the blur and splash cases, the bitmap travels in a static
                            // field that must be set before the activity starts. The launch also
                            // uses request code 900, and the openFrom extra carries the value
                            // openFromEdit.
                            StickerEraseActivity.cachedBitmap = photoEditorActivity.photoEditorView.getCurrentBitmap();
                            Intent intent = new Intent(photoEditorActivity, StickerEraseActivity.class);
                            intent.putExtra("openFrom", "openFromEdit");
                            photoEditorActivity.startActivityForResult(intent, 900);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 13:
                            // Same gate as the blur case, keyed on id 1 and with its own pair of
                            // click listeners. The profile task runs only once recentIds contains
                            // 1.
                            if (!AppState.recentIds.contains(1)) {
                                final Dialog dialog2 = new Dialog(photoEditorActivity);
                                dialog2.requestWindowFeature(1);
                                dialog2.setContentView(R.layout.rewardads);
                                TextView textView2 = (TextView) DialogHelper.findView(0, dialog2.getWindow(), dialog2, R.id.textView);
                                textView2.setText("Watch Video Ad to access this feature.");
                                textView2.setGravity(17);
                                RelativeLayout relativeLayout2 = (RelativeLayout) dialog2.findViewById(R.id.yes);
                                ImageView imageView2 = (ImageView) dialog2.findViewById(R.id.close);
                                relativeLayout2.setOnClickListener(new SecondTaskAdClickListener(photoEditorActivity, dialog2));
                                imageView2.setOnClickListener(new AdLoadFailedCancelClickListenerC(dialog2));
                                dialog2.show();
                                photoEditorActivity.photoEditorView.setHandlingSticker(null);
                                toolMenuAdapter.notifyDataSetChanged();
                                return;
                            }
                            photoEditorActivity.new ProfileTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 14:
                            // The sticker panel and its list are made visible before the
                            // constraints are updated and the slides start. scheduleLayoutFix is
                            // queued after the sticker panel and its save bar have both begun to
                            // slide up.
                            photoEditorActivity.stickerLayout.setVisibility(View.VISIBLE);
                            photoEditorActivity.stickerListWrapper.setVisibility(View.VISIBLE);
                            photoEditorActivity.updateLayoutConstraints();
                            photoEditorActivity.hideSaveControls();
                            photoEditorActivity.photoEditorView.setLocked(false);
                            photoEditorActivity.slideDown(photoEditorActivity.toolsRecycler);
                            photoEditorActivity.slideUp(photoEditorActivity.stickerLayout);
                            photoEditorActivity.slideUp(photoEditorActivity.saveStickerLayout);
                            photoEditorActivity.scheduleLayoutFix();
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 15:
                            photoEditorActivity.hideSaveControls();
                            photoEditorActivity.updateLayoutConstraints();
                            photoEditorActivity.adjustLayout.setVisibility(View.VISIBLE);
                            // Each visit builds a new FilterAdapter, replacing any earlier one on
                            // both the activity and adjustRecycler.
                            photoEditorActivity.filterAdapter = new FilterAdapter(photoEditorActivity.getApplicationContext(), photoEditorActivity);
                            photoEditorActivity.adjustRecycler.setAdapter(photoEditorActivity.filterAdapter);
                            FilterAdapter filterAdapter = photoEditorActivity.filterAdapter;
                            FilterAdapter.AdjustItem firstItem = (FilterAdapter.AdjustItem) filterAdapter.items.get(0);
                            ((PhotoEditorActivity) filterAdapter.listener).onAdjustSelected(firstItem);
                            BrushToolHolder brushToolHolder = photoEditorActivity.brushToolHolder;
                            FilterAdapter filterAdapter2 = photoEditorActivity.filterAdapter;
                            // The config fills filterAdapter2.pattern with the values of items 0
                            // to 5. Fewer than six items makes get throw
                            // IndexOutOfBoundsException. Items 0 to 5 are all turned into text
                            // first, so MessageFormat applies no locale formatting to them.
                            Object[] objArr = new Object[6];
                            StringBuilder sb = new StringBuilder("");
                            sb.append(((FilterAdapter.AdjustItem) filterAdapter2.items.get(0)).value);
                            objArr[0] = sb.toString();
                            objArr[1] = "" + ((FilterAdapter.AdjustItem) filterAdapter2.items.get(1)).value;
                            objArr[2] = "" + ((FilterAdapter.AdjustItem) filterAdapter2.items.get(2)).value;
                            objArr[3] = "" + ((FilterAdapter.AdjustItem) filterAdapter2.items.get(3)).value;
                            objArr[4] = "" + ((FilterAdapter.AdjustItem) filterAdapter2.items.get(4)).value;
                            objArr[5] = "" + ((FilterAdapter.AdjustItem) filterAdapter2.items.get(5)).value;
                            // MessageFormat puts each of the six strings into placeholders {0} to
                            // {5} of pattern. For example, item 0 holding 0.5 turns {0} into 0.5.
                            // The finished string goes to filterView as its filter config.
                            brushToolHolder.filterView.setFilterWithConfig(MessageFormat.format(filterAdapter2.pattern, objArr));
                            ConstraintSet constraintSet2 = new ConstraintSet();
                            constraintSet2.clone(photoEditorActivity.rootLayout);
                            // Same constraint layout as the brush case, except the photo's bottom
                            // is tied to the top of adjustLayout, so the photo sits above the
                            // adjust panel.
                            constraintSet2.connect(photoEditorActivity.photoWrapper.getId(), 1, photoEditorActivity.rootLayout.getId(), 1);
                            constraintSet2.connect(photoEditorActivity.photoWrapper.getId(), 4, photoEditorActivity.adjustLayout.getId(), 3);
                            constraintSet2.connect(photoEditorActivity.photoWrapper.getId(), 2, photoEditorActivity.rootLayout.getId(), 2);
                            constraintSet2.applyTo(photoEditorActivity.rootLayout);
                            // The adjust panel slides up and the tool strip slides down only after
                            // the new constraints are applied.
                            photoEditorActivity.slideUp(photoEditorActivity.adjustLayout);
                            photoEditorActivity.slideDown(photoEditorActivity.toolsRecycler);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 16:
                            photoEditorActivity.hideSaveControls();
                            // As in the filter case, hideSaveControls runs before the overlay task
                            // starts.
                            photoEditorActivity.new OverlayTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 17:
                            // From here to the frame case, each branch just starts a fresh inner
                            // task of the activity. No panels are changed here and the save
                            // controls are left alone.
                            photoEditorActivity.new RatioTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 19:
                            photoEditorActivity.new SplashFragmentTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 20:
                            photoEditorActivity.new SaturationBackgroundTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 21:
                            // Gate keyed on id 18. Until recentIds holds it, the same dialog is
                            // shown with this case's own listeners, and the sketch-square
                            // background task does not run.
                            if (!AppState.recentIds.contains(18)) {
                                final Dialog dialog3 = new Dialog(photoEditorActivity);
                                dialog3.requestWindowFeature(1);
                                dialog3.setContentView(R.layout.rewardads);
                                TextView textView3 = (TextView) DialogHelper.findView(0, dialog3.getWindow(), dialog3, R.id.textView);
                                textView3.setText("Watch Video Ad to access this feature.");
                                textView3.setGravity(17);
                                RelativeLayout relativeLayout3 = (RelativeLayout) dialog3.findViewById(R.id.yes);
                                ImageView imageView3 = (ImageView) dialog3.findViewById(R.id.close);
                                relativeLayout3.setOnClickListener(new RewardDialogClickListener(photoEditorActivity, dialog3));
                                imageView3.setOnClickListener(new AdLoadFailedCancelClickListener(dialog3));
                                dialog3.show();
                                photoEditorActivity.photoEditorView.setHandlingSticker(null);
                                toolMenuAdapter.notifyDataSetChanged();
                                return;
                            }
                            photoEditorActivity.new SketchSquareBackgroundTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 22:
                            photoEditorActivity.new SaturationSquareTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 23:
                            photoEditorActivity.new SketchSquareTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 24:
                            photoEditorActivity.new MosaicTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 27:
                            photoEditorActivity.new FrameTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        case 31:
                            // Gate keyed on id 5. The pixlab task runs only once recentIds
                            // contains 5. Until then, the dialog is shown with its own pair of
                            // listeners.
                            if (!AppState.recentIds.contains(5)) {
                                final Dialog dialog4 = new Dialog(photoEditorActivity);
                                dialog4.requestWindowFeature(1);
                                dialog4.setContentView(R.layout.rewardads);
                                TextView textView4 = (TextView) DialogHelper.findView(0, dialog4.getWindow(), dialog4, R.id.textView);
                                textView4.setText("Watch Video Ad to access this feature.");
                                textView4.setGravity(17);
                                RelativeLayout relativeLayout4 = (RelativeLayout) dialog4.findViewById(R.id.yes);
                                ImageView imageView4 = (ImageView) dialog4.findViewById(R.id.close);
                                relativeLayout4.setOnClickListener(new TaskAdClickListener(photoEditorActivity, dialog4));
                                imageView4.setOnClickListener(new AdLoadFailedCancelClickListenerB(dialog4));
                                dialog4.show();
                                photoEditorActivity.photoEditorView.setHandlingSticker(null);
                                toolMenuAdapter.notifyDataSetChanged();
                                return;
                            }
                            photoEditorActivity.new PixlabTask().execute(new Void[0]);
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                            return;
                        default:
                            // Unmapped values only clear the sticker and rebind. mode has still
                            // been set to the tapped tool's type above.
                            photoEditorActivity.photoEditorView.setHandlingSticker(null);
                            toolMenuAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
