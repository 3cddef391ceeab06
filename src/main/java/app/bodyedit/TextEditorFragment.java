/*
 * Runs a full-screen text-style editor dialog with a live preview. One StrokeStyle object,
 * textStyle, is the shared state: a caller may set it before the view exists, otherwise
 * onViewCreated fills it with defaults. Click handling, adapter callbacks and the seekbar,
 * checkbox and text listeners attached in onViewCreated all work on that object, and applyStyle
 * copies it onto the preview TextView. The save icon ends the session by passing the style to
 * TextEditListener.onSave, or by calling onCancel when there is no text, and then dismisses the
 * dialog.
 */
package app.bodyedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapter.BackgroundSwatchAdapter;
import app.editor.adapter.ColorAdapter2;
import app.editor.adapter.ColorSwatchAdapter;
import app.editor.adapter.FontAdapter;

import app.brush.StrokeStyle;
import app.core.FontManager;

import com.Altator.women.Fashiondress.Editor.EditText;
import com.Altator.women.Fashiondress.R;
import app.imaging.ImageUtils;

import java.util.ArrayList;

/**
 * The fragment registers itself as the click listener for every icon and tab label, and as the
 * selection callback for the font, shadow, color and background adapters it creates. All editing
 * input therefore comes back into this one object.
 */
public class TextEditorFragment extends DialogFragment implements View.OnClickListener,
        FontAdapter.FontListener, ColorAdapter2.OnColorSelectedListener,
        ColorSwatchAdapter.OnSwatchSelectedListener,
        BackgroundSwatchAdapter.OnBackgroundSelectedListener {
    public static final int DEFAULT_FLAG = 0;

    public EditText textEdit;
    public TextView previewText;
    public InputMethodManager inputMethodManager;
    public RecyclerView fontRecycler, shadowRecycler, colorRecycler, backgroundRecycler;
    /**
     * The single style being edited. If it is assigned before onViewCreated, the defaults block is
     * skipped and applyStyle loads the supplied values into the preview. Otherwise a fresh default
     * instance is created there.
     */
    public StrokeStyle textStyle;
    public RelativeLayout backgroundLayout;
    /**
     * The two opacity bars run inverted against the stored values: onClick sets their progress to
     * 255 minus the opacity. A fully opaque 255 therefore shows as progress 0, and an opacity of
     * 55 shows as progress 200.
     */
    public SeekBar opacitySeek, widthSeek, heightSeek, backgroundOpacitySeek,
            textSizeSeek;
    public CheckBox backgroundCheck;
    public SeekBar radiusSeek;
    public FontAdapter fontAdapter;
    public ColorAdapter2 colorAdapter;
    /**
     * Must be assigned before the save icon is tapped, because the save branch of onClick calls it
     * directly.
     */
    public TextEditListener listener;
    public ConstraintLayout toolsLayout;
    public ScrollView colorAdjustScroll;
    public LinearLayout fontLayout;
    public ImageView adjustIcon, keyboardIcon, colorIcon, saveIcon, alignLeftIcon, alignRightIcon, alignCenterIcon;
    public TextView colorLabel, backgroundLabel, shadowLabel, sizeLabel, colorSeekLabel,
            backgroundSeekLabel, radiusLabel, widthLabel, heightLabel,
            fontLabel;

    /**
     * Listener interface for handling text editing actions
     */
    public interface TextEditListener {
        /**
         * Receives the edited style after onClick has copied the preview's measured width and
         * height, in pixels, into it.
         */
        void onSave(StrokeStyle textStyle);

        /**
         * Called instead of onSave when the style's text is null or has length 0 at save time.
         */
        void onCancel();
    }

    /**
     * Window features must be requested before the dialog window gets its content. Doing it here
     * runs it before the inflated view is attached, which removes the title bar and makes the
     * window full screen.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with attachToRoot false because the DialogFragment installs the returned view
        // in its dialog itself.
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The insets listener is registered again on every resume. Each call replaces the previous
        // listener on the same decor view.
        View decorView = getDialog().getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decorView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                View currentDecorView = getDialog().getWindow().getDecorView();
                // Example: reported insets (left 0, top 63, right 0, bottom 126) are passed on as
                // (0, 0, 0, 126). Content can then draw under the status bar but stays clear of
                // the bottom inset.
                int left = insets.getSystemWindowInsetLeft();
                int right = insets.getSystemWindowInsetRight();
                int bottom = insets.getSystemWindowInsetBottom();
                // Keep side and bottom insets, drop the top one
                return ViewCompat.onApplyWindowInsets(currentDecorView, insets.replaceSystemWindowInsets(left, 0, right, bottom));
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window setup
        // is skipped in that case.
        if (getDialog() != null) {
            // Set dialog to match parent width and height
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent background removes the default dialog frame color, so only the
            // inflated layout is visible across the full-screen window.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // Defaults used only when no style was supplied: 30 for text size, white text, both
        // opacities at 255, horizontal padding 12, corner radius 8, background off and centered
        // alignment. verticalPadding keeps its field default.
        if (textStyle == null) {
            textStyle = new StrokeStyle();
            textStyle.textSize = 30;
            textStyle.fontName = "font.ttf";
            textStyle.textColor = Color.WHITE;
            textStyle.textOpacity = 255;
            textStyle.backgroundOpacity = 255;
            textStyle.horizontalPadding = 12;
            textStyle.colorPosition = 0;
            textStyle.backgroundEnabled = false;
            textStyle.cornerRadius = 8;
            textStyle.alignment = View.TEXT_ALIGNMENT_CENTER;
        }

        textEdit = v.findViewById(R.id.add_text_edit_text);

        keyboardIcon = v.findViewById(R.id.image_view_keyboard);
        colorIcon = v.findViewById(R.id.image_view_color);
        alignLeftIcon = v.findViewById(R.id.imageViewAlignLeft);
        alignCenterIcon = v.findViewById(R.id.imageViewAlignCenter);
        alignRightIcon = v.findViewById(R.id.imageViewAlignRight);
        fontLabel = v.findViewById(R.id.textViewFont);
        colorLabel = v.findViewById(R.id.textViewColor);
        backgroundLabel = v.findViewById(R.id.textViewBg);
        shadowLabel = v.findViewById(R.id.textViewShadow);
        backgroundLayout = v.findViewById(R.id.relativeLayoutBg);
        sizeLabel = v.findViewById(R.id.seekbarSize);
        colorSeekLabel = v.findViewById(R.id.seekbarColor);
        backgroundSeekLabel = v.findViewById(R.id.seekbarBackground);
        radiusLabel = v.findViewById(R.id.seekbarRadius);
        widthLabel = v.findViewById(R.id.seekbarWith);
        heightLabel = v.findViewById(R.id.seekbarHeight);
        adjustIcon = v.findViewById(R.id.image_view_adjust);
        saveIcon = v.findViewById(R.id.image_view_save_change);
        fontLayout = v.findViewById(R.id.scroll_view_change_font_layout);
        colorAdjustScroll = v.findViewById(R.id.scroll_view_change_color_adjust);
        toolsLayout = v.findViewById(R.id.linear_layout_edit_text_tools);
        fontRecycler = v.findViewById(R.id.recycler_view_fonts);
        shadowRecycler = v.findViewById(R.id.recycler_view_shadow);
        opacitySeek = v.findViewById(R.id.seekbar_text_opacity);
        previewText = v.findViewById(R.id.text_view_preview_effect);
        LinearLayout previewLayout = v.findViewById(R.id.linear_layout_preview);
        backgroundCheck = v.findViewById(R.id.checkbox_background);
        widthSeek = v.findViewById(R.id.seekbar_width);
        heightSeek = v.findViewById(R.id.seekbar_height);
        backgroundOpacitySeek = v.findViewById(R.id.seekbar_background_opacity);
        textSizeSeek = v.findViewById(R.id.seekbar_text_size);
        radiusSeek = v.findViewById(R.id.seekbar_radius);
        colorRecycler = v.findViewById(R.id.recyclerViewColor);
        // Color swatches and background swatches each use a five-column grid. Their adapters
        // report picks back through this fragment's swatch callbacks.
        colorRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        colorRecycler.setAdapter(new ColorSwatchAdapter(this));
        backgroundRecycler = v.findViewById(R.id.recyclerViewBg);
        backgroundRecycler.setLayoutManager(new GridLayoutManager(getContext(),  5));
        backgroundRecycler.setAdapter(new BackgroundSwatchAdapter(this));

        // Gives the custom EditText a reference back to this fragment.
        textEdit.setTextFragment(this);

        ArrayList<ImageView> iconGroup = new ArrayList<>();
        iconGroup.add(keyboardIcon);
        iconGroup.add(colorIcon);
        iconGroup.add(adjustIcon);
        iconGroup.add(saveIcon);

        keyboardIcon.setOnClickListener(this);
        fontLabel.setOnClickListener(this);
        colorLabel.setOnClickListener(this);
        backgroundLabel.setOnClickListener(this);
        shadowLabel.setOnClickListener(this);
        adjustIcon.setOnClickListener(this);
        colorIcon.setOnClickListener(this);
        saveIcon.setOnClickListener(this);
        alignLeftIcon.setOnClickListener(this);
        alignCenterIcon.setOnClickListener(this);
        alignRightIcon.setOnClickListener(this);
        // Initially hide font layout and color adjust scroll
        fontLayout.setVisibility(View.GONE);
        colorAdjustScroll.setVisibility(View.GONE);

        // Set initial progress for seekbars based on textStyle values
        widthSeek.setProgress(textStyle.horizontalPadding);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // The editor opens in keyboard mode: the field takes focus and the soft keyboard is forced
        // open. SHOW_FORCED keeps it up until it is hidden explicitly, which the adjust, color and
        // save branches of onClick do.
        inputMethodManager = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        textEdit.requestFocus();
        // These settings style only the input field: 20 units, centered, white. The preview's
        // size, color and alignment come from textStyle in applyStyle.
        textEdit.setTextSize(20);
        textEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textEdit.setTextColor(Color.parseColor("#ffffff"));
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        fontRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Font names come from FontManager. The adapter reports a chosen font through the
        // FontListener callback, because this fragment is set as its listener.
        fontAdapter = new FontAdapter(getContext(), FontManager.getFontNames());
        fontAdapter.listener = this;
        fontRecycler.setAdapter(fontAdapter);

        shadowRecycler.setLayoutManager(new GridLayoutManager(getContext(),5));
        // The shadow grid lists StrokeStyle.getShadowStyles() through ColorAdapter2, with this
        // fragment as its listener for picks.
        colorAdapter = new ColorAdapter2(getContext(), StrokeStyle.getShadowStyles());
        colorAdapter.listener = this;
        shadowRecycler.setAdapter(colorAdapter);

        // Each helper listener is constructed with this fragment, so it can reach the public
        // fields and the shared textStyle. The text watcher is added before applyStyle runs, so
        // the setText call there also reaches it.
        opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        textEdit.addTextChangedListener(new EditTextWatcher(this));
        backgroundCheck.setOnCheckedChangeListener(new PanelCheckListener(this));
        widthSeek.setOnSeekBarChangeListener(new HorizontalPaddingListener(this));
        heightSeek.setOnSeekBarChangeListener(new VerticalPaddingListener(this));
        backgroundOpacitySeek.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        textSizeSeek.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        radiusSeek.setOnSeekBarChangeListener(new CornerRadiusSeekListener(this));

        SharedPreferences sharedPref = requireContext().getSharedPreferences(
                "APP_EDITOR", Context.MODE_PRIVATE);
        // A stored keyboard height is read from the private "APP_EDITOR" preferences. The default
        // of -1, and any value of 0 or less, means none is stored, and the HeightUpdater step is
        // skipped.
        int heightOfKeyboard = sharedPref.getInt("height_of_keyboard", -1);

        if (heightOfKeyboard > 0) {
            heightOfKeyboard = getContext().getSharedPreferences(
                    "APP_EDITOR", Context.MODE_PRIVATE).getInt(
                    "height_of_keyboard", -1);

            // Handler.post with the no-argument Handler queues the HeightUpdater on the current
            // (main) thread's looper. It therefore runs after onViewCreated has returned, not
            // inline.
            Handler handler = new Handler();
            int finalHeightOfKeyboard1 = heightOfKeyboard;
            handler.post(new HeightUpdater(this, finalHeightOfKeyboard1));
        }
        // Runs last so that every view lookup and listener above is in place before the style is
        // pushed into the preview and the input field.
        applyStyle();
    }

    /**
     * WrongConstant is suppressed because the alignment branches pass the stored int straight to
     * setTextAlignment.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The four tab labels act as one group: each tab branch highlights its own label,
            // resets the other three, and shows exactly one of the font grid, shadow grid, color
            // grid or background layout.
            case R.id.textViewFont:
                fontLabel.setBackgroundResource(R.drawable.background_selected_color);
                shadowLabel.setBackgroundResource(R.drawable.background_unslelected);
                colorLabel.setBackgroundResource(R.drawable.background_unslelected);
                backgroundLabel.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.VISIBLE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                break;
            case R.id.textViewBg:
                fontLabel.setBackgroundResource(R.drawable.background_unslelected);
                backgroundLabel.setBackgroundResource(R.drawable.background_selected_color);
                colorLabel.setBackgroundResource(R.drawable.background_unslelected);
                shadowLabel.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.textViewColor:
                fontLabel.setBackgroundResource(R.drawable.background_unslelected);
                colorLabel.setBackgroundResource(R.drawable.background_selected_color);
                shadowLabel.setBackgroundResource(R.drawable.background_unslelected);
                backgroundLabel.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.GONE);
                colorRecycler.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.GONE);
                break;
            case R.id.textViewShadow:
                fontLabel.setBackgroundResource(R.drawable.background_unslelected);
                shadowLabel.setBackgroundResource(R.drawable.background_selected_color);
                colorLabel.setBackgroundResource(R.drawable.background_unslelected);
                backgroundLabel.setBackgroundResource(R.drawable.background_unslelected);
                fontRecycler.setVisibility(View.GONE);
                shadowRecycler.setVisibility(View.VISIBLE);
                colorRecycler.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
                break;
            // Returns to typing mode. It restores focusability and visibility of the input field,
            // hides both tool panels and forces the keyboard open again.
            case R.id.image_view_keyboard:
                keyboardIcon.setBackgroundResource(R.drawable.background_selected_color);
                adjustIcon.setBackgroundResource(R.drawable.background_unslelected);
                colorIcon.setBackgroundResource(R.drawable.background_unslelected);

                keyboardIcon.setColorFilter(getResources().getColor(R.color.text_color));
                adjustIcon.setColorFilter(getResources().getColor(R.color.text_color));
                colorIcon.setColorFilter(getResources().getColor(R.color.text_color));

                textEdit.setFocusable(true);
                textEdit.setFocusableInTouchMode(true);
                textEdit.setClickable(true);
                textEdit.setVisibility(View.VISIBLE);
                textEdit.requestFocus();
                fontLayout.setVisibility(View.GONE);
                colorAdjustScroll.setVisibility(View.GONE);
                toolsLayout.invalidate();
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            // Opens the adjust panel. The keyboard is hidden and every seekbar is resynced from
            // textStyle, so the bars show the current style even if it changed elsewhere. The
            // input field is made non-focusable, so taps on it do not bring the keyboard back
            // while the panel is shown.
            case R.id.image_view_adjust:
                keyboardIcon.setBackgroundResource(R.drawable.background_unslelected);
                adjustIcon.setBackgroundResource(R.drawable.background_selected_color);
                colorIcon.setBackgroundResource(R.drawable.background_unslelected);

                keyboardIcon.setColorFilter(getResources().getColor(R.color.text_color));
                adjustIcon.setColorFilter(getResources().getColor(R.color.text_color));
                colorIcon.setColorFilter(getResources().getColor(R.color.text_color));

                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                colorAdjustScroll.setVisibility(View.VISIBLE);
                fontLayout.setVisibility(View.GONE);
                // Inverted mapping: a background opacity of 200 gives progress 55.
                backgroundOpacitySeek.setProgress(255 - textStyle.backgroundOpacity);
                textSizeSeek.setProgress(textStyle.textSize);
                radiusSeek.setProgress(textStyle.cornerRadius);
                widthSeek.setProgress(textStyle.horizontalPadding);
                heightSeek.setProgress(textStyle.verticalPadding);
                opacitySeek.setProgress(255 - textStyle.textOpacity);
                textEdit.setFocusable(false);
                textEdit.setFocusableInTouchMode(false);
                textEdit.setClickable(false);
                break;
            // Opens the font and color panel (fontLayout) and hides the input field completely,
            // leaving the preview as the visible text. The adapters' selected positions and the
            // background checkbox are reloaded from textStyle.
            case R.id.image_view_color:
                keyboardIcon.setBackgroundResource(R.drawable.background_unslelected);
                adjustIcon.setBackgroundResource(R.drawable.background_unslelected);
                colorIcon.setBackgroundResource(R.drawable.background_selected_color);

                keyboardIcon.setColorFilter(getResources().getColor(R.color.text_color));
                adjustIcon.setColorFilter(getResources().getColor(R.color.text_color));
                colorIcon.setColorFilter(getResources().getColor(R.color.text_color));

                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                fontLayout.setVisibility(View.VISIBLE);
                colorAdjustScroll.setVisibility(View.GONE);
                textEdit.setFocusable(false);
                textEdit.setFocusableInTouchMode(false);
                textEdit.setClickable(false);
                textEdit.setVisibility(View.GONE);
                colorAdapter.selectedPosition = textStyle.colorPosition;
                fontAdapter.selectedPosition = colorAdapter.selectedPosition;
                backgroundCheck.setChecked(textStyle.backgroundEnabled);
                backgroundCheck.setChecked(textStyle.backgroundEnabled);
                break;
            case R.id.image_view_save_change:
                // Empty or missing text counts as cancelling. The keyboard is hidden, onCancel is
                // called, and the dialog is dismissed without touching the style.
                if (textStyle.text == null || textStyle.text.length() == 0) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    listener.onCancel();
                    dismiss();
                } else {
                    // The saved size is the preview's measured size in pixels from its last layout
                    // pass, including the padding applied by applyStyle.
                    textStyle.width = previewText.getMeasuredWidth();
                    textStyle.height = previewText.getMeasuredHeight();
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    listener.onSave(textStyle);
                    dismiss();
                }
                break;
            case R.id.imageViewAlignCenter:
                // The alignment only changes when it is currently start or end; the icons are
                // swapped to match. The preview is realigned either way.
                if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START || textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END) {
                    textStyle.alignment = View.TEXT_ALIGNMENT_CENTER;
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_center_select));
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_left));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(textStyle.alignment);
                // Setting the text with an extra space and then trimmed forces two text changes,
                // so the TextView re-lays out with the new alignment. trim() also drops leading
                // and trailing whitespace from the preview text: "Hi " becomes "Hi " plus a space,
                // then "Hi".
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignLeft:
                // Same pattern as the center branch: the style switches to TEXT_START only from
                // end or center, then the preview is re-laid out.
                if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END || textStyle.alignment == View.TEXT_ALIGNMENT_CENTER) {
                    textStyle.alignment = View.TEXT_ALIGNMENT_TEXT_START;
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_left_select));
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_center));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_right));
                }
                previewText.setTextAlignment(textStyle.alignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
            case R.id.imageViewAlignRight:
                // Switches to TEXT_END only from center or start, swapping the icons so only the
                // right icon shows as selected.
                if (textStyle.alignment == View.TEXT_ALIGNMENT_CENTER || textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START) {
                    textStyle.alignment = View.TEXT_ALIGNMENT_TEXT_END;
                    alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_left));
                    alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_center));
                    alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_format_align_right_select));
                }
                previewText.setTextAlignment(textStyle.alignment);
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                break;
        }
    }

    /**
     * Copies every field of textStyle onto the preview and the related controls. It can be called
     * again after any change, because each step overwrites what it sets.
     */
    @SuppressLint("WrongConstant")
    public final void applyStyle() {
        // Background steps run in order, each replacing the previous one. First comes a solid
        // color when it is non-zero. Then the color is reapplied with the stored alpha when
        // opacity is below 255. Finally, when the radius is above 0, a rounded GradientDrawable
        // with the same alpha color is used. With background disabled, the preview background is
        // left as it already was.
        if (textStyle.backgroundEnabled) {
            if (textStyle.backgroundColor != 0)
                previewText.setBackgroundColor(textStyle.backgroundColor);
            if (textStyle.backgroundOpacity < 255)
                previewText.setBackgroundColor(Color.argb(textStyle.backgroundOpacity, Color.red(textStyle.backgroundColor),
                        Color.green(textStyle.backgroundColor),
                        Color.blue(textStyle.backgroundColor)));
            // Example: red background, opacity 128, radius 8 gives a drawable colored argb(128,
            // 255, 0, 0) with corners of dpToPx(8) pixels. That drawable replaces both earlier
            // background calls.
            if (textStyle.cornerRadius > 0) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ImageUtils.dpToPx
                        (requireContext(), textStyle.cornerRadius));
                gradientDrawable.setColor(Color.argb(textStyle.backgroundOpacity,
                        Color.red(textStyle.backgroundColor),
                        Color.green(textStyle.backgroundColor), Color.blue(textStyle.backgroundColor)));
                previewText.setBackground(gradientDrawable);
            }
        }
        if (textStyle.verticalPadding > 0) {
            // Vertical padding goes to the preview as the raw stored value, with no ImageUtils.dpToPx step,
            // unlike the horizontal padding at the end of this method.
            previewText.setPadding(previewText.getPaddingLeft(), textStyle.verticalPadding, previewText
                    .getPaddingRight(), textStyle.verticalPadding);
            // Keeps the height bar in step with a style loaded from outside. A padding of 0 leaves
            // the bar where it was.
            heightSeek.setProgress(textStyle.verticalPadding);
        }
        if (textStyle.horizontalPadding > 0) {
            // The left and right padding set here are replaced by the call at the end of this
            // method, which passes horizontalPadding through ImageUtils.dpToPx; only the seekbar update in
            // this block has a lasting effect.
            previewText.setPadding(textStyle.horizontalPadding, previewText
                    .getPaddingTop(), textStyle.horizontalPadding, previewText.getPaddingBottom());
            widthSeek.setProgress(textStyle.horizontalPadding);
        }
        // A null text leaves both views' current text in place. A non-null text is written to the
        // input field too, which notifies the text watcher registered in onViewCreated.
        if (textStyle.text != null) {
            previewText.setText(textStyle.text);
            textEdit.setText(textStyle.text);
        }
        // When the style carries a shader, the preview is switched to a software layer and the
        // shader is set on its text paint, so the text is painted with it instead of a flat color.
        if (textStyle.shader != null) {
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setShader(textStyle.shader);
        }
        // Only the icon for the stored alignment is marked selected, and the center icon is reset
        // in the other two cases. The left and right icons are not reset here, so onClick's
        // alignment branches are what keep all three consistent after a change.
        if (textStyle.alignment == View.TEXT_ALIGNMENT_CENTER) {
            alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_format_align_center_select));
        } else if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END) {
            alignRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_format_align_right_select));
            alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_format_align_center));
        } else if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START) {
            alignLeftIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_format_align_left_select));
            alignCenterIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_format_align_center));
        }
        // Horizontal padding is converted from dp to pixels on both sides. Top and bottom keep
        // whatever the vertical padding step left, so 12 dp becomes 24 px on a 2x-density screen.
        previewText.setPadding(ImageUtils.dpToPx(getContext(), textStyle.horizontalPadding),
                previewText.getPaddingTop(),
                ImageUtils.dpToPx(getContext(), textStyle.horizontalPadding),
                previewText.getPaddingBottom());
        previewText.setTextColor(textStyle.textColor);
        previewText.setTextAlignment(textStyle.alignment);
        // setTextSize with a bare number uses scaled-pixel units, so the default 30 scales with
        // the user's font-size setting.
        previewText.setTextSize(textStyle.textSize);
        // FontManager applies the typeface by the stored font name, "font.ttf" for the default
        // style.
        FontManager.applyFont(getContext(), previewText, textStyle.fontName);
        previewText.invalidate();
    }
}
