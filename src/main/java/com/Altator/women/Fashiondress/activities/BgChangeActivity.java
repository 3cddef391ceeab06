/*
 * onCreate takes the input from sharedBitmap through loadInput, closes when there is none, wires
 * five tabs to their panel listeners and three horizontal lists to setBackground or the preview's
 * colour filter, then starts a progress timer and a BgChangeRunLoader thread. processImage builds
 * the cut-out on a worker thread and passes it to MaskedBackgroundCallback. setBackground keeps
 * the chosen picture and colour in backgroundBitmap and backgroundColor, and compose reads these
 * together with the preview's colour filter and resultBitmap, so Save works only once resultBitmap
 * has been set after onCreate reset it.
 */
package com.Altator.women.Fashiondress.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Altator.women.Fashiondress.R;
import app.imaging.EditorBitmaps;

import app.editor.BgChangeFifthPanelClickListener;
import app.editor.BgChangeFourthPanelClickListener;
import app.editor.BgChangeLayoutShowListener;
import app.editor.BgChangeRunLoader;
import app.editor.BgChangeThirdPanelClickListener;
import app.editor.BgChangeViewShowListener;
import app.editor.ImageFilterClearClickListener;
import app.editor.MaskedBackgroundCallback;
import app.editor.ProgressCountdownTimer;
import app.imaging.BitmapUtils;

/**
 * Background change: the subject is cut out (pixels that differ from the colour of the photo's
 * border) and put on a new background chosen in five panels: colour, picture, blurred photo, a
 * colour look for the subject, or the original photo. Done returns the combined picture.
 */
public class BgChangeActivity extends EditorToolActivity {

    /**
     * sharedBitmap is the input handed to loadInput; resultBitmap is the cut-out that compose
     * draws over the background.
     */
    public static Bitmap sharedBitmap;
    public static Bitmap resultBitmap;

    /**
     * A list position indexes this array both for the thumbnail and for the decoded background.
     */
    private static final int[] PICTURES = {R.drawable.p1, R.drawable.p2, R.drawable.p3, R.drawable.p4, R.drawable.p5,
            R.drawable.p6, R.drawable.p7, R.drawable.p8, R.drawable.p9, R.drawable.p10};
    /**
     * A label's list position is the index handed to PixlabActivity.effectMatrix.
     */
    private static final String[] LOOKS = {"None", "Mono", "Sepia", "Vintage", "Cool", "Warm", "Vivid", "Fade", "Invert"};

    /**
     * The loaded input; it sets the output size and also serves as the blur and original
     * backgrounds.
     */
    public Bitmap sourceBitmap;
    public Bitmap backgroundBitmap;
    /**
     * Painted under any background picture; picture choices set it to black, colour choices leave
     * the picture null.
     */
    public int backgroundColor = Color.WHITE;
    public int progressTicks;
    public ImageView previewImage;
    public ImageView backgroundImage;
    public ProgressBar progressBar;
    public View controlsLayout;
    public View panelContainer;
    public HorizontalScrollView panelScrollView;
    public View firstPanel;
    public View firstPanelLayout;
    public View secondPanel;
    public View thirdPanel;
    public View fourthPanel;
    public View fifthPanel;
    /**
     * In the same order as the five panels, which updateControls relies on.
     */
    public TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_change);
        // With no input the screen closes at once, and the return skips all view setup.
        sourceBitmap = loadInput(sharedBitmap);
        if (sourceBitmap == null) {
            finish();
            return;
        }
        previewImage = findViewById(R.id.image_view_preview);
        backgroundImage = findViewById(R.id.image_view_background);
        progressBar = findViewById(R.id.progress_bar);
        controlsLayout = findViewById(R.id.controls_layout);
        panelContainer = findViewById(R.id.panel_container);
        panelScrollView = findViewById(R.id.panel_scroll_view);
        firstPanel = findViewById(R.id.first_panel);
        firstPanelLayout = findViewById(R.id.first_panel_layout);
        secondPanel = findViewById(R.id.second_panel);
        thirdPanel = findViewById(R.id.third_panel);
        fourthPanel = findViewById(R.id.fourth_panel);
        fifthPanel = findViewById(R.id.fifth_panel);
        tabs = new TextView[]{findViewById(R.id.tab_color), findViewById(R.id.tab_picture), findViewById(R.id.tab_blur),
                findViewById(R.id.tab_look), findViewById(R.id.tab_original)};
        tabs[0].setOnClickListener(new BgChangeLayoutShowListener(this));
        tabs[1].setOnClickListener(new BgChangeViewShowListener(this));
        tabs[2].setOnClickListener(new BgChangeThirdPanelClickListener(this));
        tabs[3].setOnClickListener(new BgChangeFourthPanelClickListener(this));
        tabs[4].setOnClickListener(new BgChangeFifthPanelClickListener(this));
        findViewById(R.id.text_view_clear_look).setOnClickListener(new ImageFilterClearClickListener(this));
        findViewById(R.id.text_view_use_blur).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blur of the input at radius 8 becomes the background.
                setBackground(BitmapUtils.blur(sourceBitmap, 8f), Color.BLACK);
            }
        });
        findViewById(R.id.text_view_use_original).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackground(sourceBitmap, Color.BLACK);
            }
        });
        // The palette strings go through Color.parseColor, which throws IllegalArgumentException
        // on a string it cannot read.
        ArrayList<Integer> colors = new ArrayList<>();
        for (String color : EditorBitmaps.palette()) {
            colors.add(Color.parseColor(color));
        }
        setUpList(R.id.first_panel_layout, colors.size(), new Binder() {
            @Override
            public void bind(View view, int i) {
                view.setBackgroundColor(colors.get(i));
            }
        }, new Picker() {
            @Override
            public void pick(int i) {
                // A null picture leaves only the colour as background.
                setBackground(null, colors.get(i));
            }
        });
        setUpList(R.id.recycler_view_pictures, PICTURES.length, new Binder() {
            @Override
            public void bind(View view, int i) {
                view.setBackgroundResource(PICTURES[i]);
            }
        }, new Picker() {
            @Override
            public void pick(int i) {
                // The picture is decoded from resources afresh on every pick.
                setBackground(BitmapFactory.decodeResource(getResources(), PICTURES[i]), Color.BLACK);
            }
        });
        setUpList(R.id.recycler_view_looks, LOOKS.length, new Binder() {
            @Override
            public void bind(View view, int i) {
                ((TextView) view).setText(LOOKS[i]);
            }
        }, new Picker() {
            @Override
            public void pick(int i) {
                // A look only filters the preview; compose copies that filter onto the cut-out
                // when saving.
                previewImage.setColorFilter(new ColorMatrixColorFilter(PixlabActivity.effectMatrix(i)));
            }
        });
        // The screen opens on the colour panel, and updateControls marks its tab.
        hidePanels();
        firstPanel.setVisibility(View.VISIBLE);
        updateControls();
        findViewById(R.id.image_view_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.image_view_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does nothing until the cut-out exists.
                if (resultBitmap != null) {
                    finishWithResult(compose());
                }
            }
        });
        // Cleared before the worker starts, so a cut-out left in this static field by an earlier
        // visit cannot be saved with this photo.
        resultBitmap = null;
        new ProgressCountdownTimer(this, progressBar).start();
        new Thread(new BgChangeRunLoader(this)).start();
    }

    /**
     * Cuts the subject out of sourceBitmap off the main thread and hands it to
     * MaskedBackgroundCallback, which shows it.
     */
    public static void processImage(BgChangeActivity activity) {
        // Runs on the worker thread, so it touches the activity's views only through
        // runOnUiThread.
        Bitmap source = activity.sourceBitmap;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        // The border band is one twentieth of the shorter side, at least one pixel: a 400 x 600
        // photo uses 20 px. Any non-empty bitmap therefore leaves count above zero.
        int border = Math.max(1, Math.min(width, height) / 20);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x < border || y < border || x >= width - border || y >= height - border) {
                    int c = pixels[y * width + x];
                    // Only the colour channels are summed; the pixel's alpha is ignored.
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
            }
        }
        // The average border colour is taken as the background colour to remove.
        int r = (int) (red / count);
        int g = (int) (green / count);
        int b = (int) (blue / count);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // Sum of the absolute channel differences from the border average, from 0 to 765.
            int distance = Math.abs(((c >> 16) & 0xFF) - r) + Math.abs(((c >> 8) & 0xFF) - g) + Math.abs((c & 0xFF) - b);
            // Distances up to 60 become fully transparent, 124 and above fully opaque, and values
            // between ramp linearly: a distance of 90 gives alpha (90 - 60) * 4 = 120.
            int alpha = Math.max(0, Math.min(255, (distance - 60) * 4));
            // The original colour is kept and only its alpha is replaced.
            pixels[i] = (alpha << 24) | (c & 0x00FFFFFF);
        }
        Bitmap cutOut = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        // Called on this worker thread.
        new MaskedBackgroundCallback(activity).onMaskReady(cutOut);
        // Views may only be changed on the UI thread, so the progress bar is hidden through
        // runOnUiThread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.progressBar.setVisibility(View.GONE);
            }
        });
    }

    public void hidePanels() {
        firstPanel.setVisibility(View.GONE);
        secondPanel.setVisibility(View.GONE);
        thirdPanel.setVisibility(View.GONE);
        fourthPanel.setVisibility(View.GONE);
        fifthPanel.setVisibility(View.GONE);
    }

    /**
     * Marks every tab as unselected.
     */
    public void clearSelection() {
        for (TextView tab : tabs) {
            tab.setBackgroundResource(R.drawable.background_unslelected);
        }
    }

    /**
     * Marks the tab of the panel that is showing.
     */
    public void updateControls() {
        // Tab i is marked selected exactly when panel i is visible, so the tabs array must keep
        // the panel order.
        View[] panels = {firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel};
        for (int i = 0; i < panels.length; i++) {
            tabs[i].setBackgroundResource(panels[i].getVisibility() == View.VISIBLE ? R.drawable.background_selected_color : R.drawable.background_unslelected);
        }
    }

    /**
     * A null bitmap clears the picture, so only the colour shows behind the preview.
     */
    private void setBackground(Bitmap bitmap, int color) {
        backgroundBitmap = bitmap;
        backgroundColor = color;
        backgroundImage.setImageBitmap(bitmap);
        backgroundImage.setBackgroundColor(color);
    }

    /**
     * The background (picture scaled to cover, or colour) with the cut-out drawn over it through
     * the preview's colour look.
     */
    public final Bitmap compose() {
        // The output has the input's size.
        Bitmap result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (backgroundBitmap != null) {
            // Scaling by the larger ratio makes the picture cover the output, and the overflow is
            // centred and cropped: for a 1000 x 800 output and a 500 x 500 picture the scale is
            // max(2, 1.6) = 2, giving 1000 x 1000 drawn from y = -100.
            float scale = Math.max((float) result.getWidth() / backgroundBitmap.getWidth(), (float) result.getHeight() / backgroundBitmap.getHeight());
            float w = backgroundBitmap.getWidth() * scale;
            float h = backgroundBitmap.getHeight() * scale;
            canvas.drawBitmap(backgroundBitmap, null, new RectF((result.getWidth() - w) / 2f, (result.getHeight() - h) / 2f, (result.getWidth() + w) / 2f, (result.getHeight() + h) / 2f), paint);
        }
        // The background is drawn before the filter is set, so the look changes only the cut-out.
        paint.setColorFilter(previewImage.getColorFilter());
        // The cut-out is stretched to the full output bounds.
        canvas.drawBitmap(resultBitmap, null, new RectF(0, 0, result.getWidth(), result.getHeight()), paint);
        return result;
    }

    private interface Binder {
        void bind(View view, int position);
    }

    private interface Picker {
        void pick(int position);
    }

    /**
     * Fills the horizontal list listId with count items; binder dresses each item and picker runs
     * on a click.
     */
    private void setUpList(int listId, int count, Binder binder, Picker picker) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The looks list uses a text item; the colour and picture lists use a swatch item.
                boolean text = listId == R.id.recycler_view_looks;
                View view = LayoutInflater.from(parent.getContext()).inflate(text ? R.layout.item_ratio : R.layout.item_paint, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The binder gets the inner name or swatch view, not the item root.
                View target = listId == R.id.recycler_view_looks ? holder.itemView.findViewById(R.id.text_view_ratio_name) : holder.itemView.findViewById(R.id.square_view);
                binder.bind(target, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the item was
                        // bound.
                        picker.pick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
    }
}
