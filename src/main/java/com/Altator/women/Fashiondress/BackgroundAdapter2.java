/*
 * Supplies the rows of a RecyclerView background picker for a collage screen. Each constructor
 * fills items with BackgroundItem entries of one kind: solid colours from a palette,
 * caller-supplied drawables, or 64 gradient resources. onBindViewHolder paints a row from its item
 * and shows the selection marker where selectedPosition matches. A click in BackgroundViewHolder
 * stores the new position, applies the item to the listener's collageView and redraws every row.
 * The listener has to be a VeevCollageActivity by the time a row is clicked, because the click
 * handler casts it to that type.
 */
package com.Altator.women.Fashiondress;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.imaging.EditorBitmaps;

import java.util.ArrayList;

public final class BackgroundAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list of BackgroundItem objects; every read casts the element back. Within this class it
     * is filled only in the constructors, so getItemCount() stays fixed afterwards.
     */
    public final ArrayList items;
    public final OnBackgroundSelectListener listener;
    /**
     * Position of the highlighted row. It starts at 0, so the first item shows the selection
     * marker before any click; onClick sets it and onBindViewHolder compares each position with
     * it.
     */
    public int selectedPosition;

    /**
     * Builds a colour list: one colour item from a fixed string, then every palette entry except
     * the last two. With a palette of 10 strings the loop runs for i = 0..7, giving 9 items in
     * all. A palette shorter than 3 adds nothing after the first item, since size()-2 is then 0 or
     * negative.
     */
    public BackgroundAdapter2(OnBackgroundSelectListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
        items.add(new BackgroundItem(Color.parseColor("#00000000"),0));
        ArrayList arrayList = EditorBitmaps.palette();
        // Each entry is cast to String and parsed with Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot parse.
        for (int i = 0; i < arrayList.size()-2; i++) {
            items.add(new BackgroundItem(Color.parseColor((String) arrayList.get(i)),0));

        }
    }


    /**
     * Wraps each Drawable of arrayList in a drawable item, keeping the list order. The list is
     * cast unchecked, so an element that is not a Drawable fails with ClassCastException inside
     * the loop. Here the activity itself is stored as the listener, so the cast in onClick holds.
     */
    public BackgroundAdapter2(VeevCollageActivity ls, ArrayList arrayList) {
        this.items = new ArrayList<>();
        this.listener = ls;
        for (Drawable drawable : (ArrayList<Drawable>) arrayList) {
            items.add(new BackgroundItem(drawable));
        }
    }

    /**
     * Builds the gradient list: one resource-id item per gradient drawable, 64 in all, in numeric
     * order. The int argument is not read.
     */
    public BackgroundAdapter2(OnBackgroundSelectListener ls, int mn) {
        this.items = new ArrayList<>();
        this.listener = ls;

        items.add(new BackgroundItem(R.drawable.gradient_1));
        items.add(new BackgroundItem(R.drawable.gradient_2));
        items.add(new BackgroundItem(R.drawable.gradient_3));
        items.add(new BackgroundItem(R.drawable.gradient_4));
        items.add(new BackgroundItem(R.drawable.gradient_5));
        items.add(new BackgroundItem(R.drawable.gradient_6));
        items.add(new BackgroundItem(R.drawable.gradient_7));
        items.add(new BackgroundItem(R.drawable.gradient_8));
        items.add(new BackgroundItem(R.drawable.gradient_9));
        items.add(new BackgroundItem(R.drawable.gradient_10));
        items.add(new BackgroundItem(R.drawable.gradient_11));
        items.add(new BackgroundItem(R.drawable.gradient_12));
        items.add(new BackgroundItem(R.drawable.gradient_13));
        items.add(new BackgroundItem(R.drawable.gradient_14));
        items.add(new BackgroundItem(R.drawable.gradient_15));
        items.add(new BackgroundItem(R.drawable.gradient_16));
        items.add(new BackgroundItem(R.drawable.gradient_17));
        items.add(new BackgroundItem(R.drawable.gradient_18));
        items.add(new BackgroundItem(R.drawable.gradient_19));
        items.add(new BackgroundItem(R.drawable.gradient_20));
        items.add(new BackgroundItem(R.drawable.gradient_21));
        items.add(new BackgroundItem(R.drawable.gradient_22));
        items.add(new BackgroundItem(R.drawable.gradient_23));
        items.add(new BackgroundItem(R.drawable.gradient_24));
        items.add(new BackgroundItem(R.drawable.gradient_25));
        items.add(new BackgroundItem(R.drawable.gradient_26));
        items.add(new BackgroundItem(R.drawable.gradient_27));
        items.add(new BackgroundItem(R.drawable.gradient_28));
        items.add(new BackgroundItem(R.drawable.gradient_29));
        items.add(new BackgroundItem(R.drawable.gradient_30));
        items.add(new BackgroundItem(R.drawable.gradient_31));
        items.add(new BackgroundItem(R.drawable.gradient_32));
        items.add(new BackgroundItem(R.drawable.gradient_33));
        items.add(new BackgroundItem(R.drawable.gradient_34));
        items.add(new BackgroundItem(R.drawable.gradient_35));
        items.add(new BackgroundItem(R.drawable.gradient_36));
        items.add(new BackgroundItem(R.drawable.gradient_37));
        items.add(new BackgroundItem(R.drawable.gradient_38));
        items.add(new BackgroundItem(R.drawable.gradient_39));
        items.add(new BackgroundItem(R.drawable.gradient_40));
        items.add(new BackgroundItem(R.drawable.gradient_41));
        items.add(new BackgroundItem(R.drawable.gradient_42));
        items.add(new BackgroundItem(R.drawable.gradient_43));
        items.add(new BackgroundItem(R.drawable.gradient_44));
        items.add(new BackgroundItem(R.drawable.gradient_45));
        items.add(new BackgroundItem(R.drawable.gradient_46));
        items.add(new BackgroundItem(R.drawable.gradient_47));
        items.add(new BackgroundItem(R.drawable.gradient_48));
        items.add(new BackgroundItem(R.drawable.gradient_49));
        items.add(new BackgroundItem(R.drawable.gradient_50));
        items.add(new BackgroundItem(R.drawable.gradient_51));
        items.add(new BackgroundItem(R.drawable.gradient_52));
        items.add(new BackgroundItem(R.drawable.gradient_53));
        items.add(new BackgroundItem(R.drawable.gradient_54));
        items.add(new BackgroundItem(R.drawable.gradient_55));
        items.add(new BackgroundItem(R.drawable.gradient_56));
        items.add(new BackgroundItem(R.drawable.gradient_57));
        items.add(new BackgroundItem(R.drawable.gradient_58));
        items.add(new BackgroundItem(R.drawable.gradient_59));
        items.add(new BackgroundItem(R.drawable.gradient_60));
        items.add(new BackgroundItem(R.drawable.gradient_61));
        items.add(new BackgroundItem(R.drawable.gradient_62));
        items.add(new BackgroundItem(R.drawable.gradient_63));
        items.add(new BackgroundItem(R.drawable.gradient_64));
    }

    /**
     * One picker entry. isColor selects the colour branch; otherwise a non-null drawable selects
     * the drawable branch; otherwise colorOrResId is used as a drawable resource id.
     */
    public static final class BackgroundItem {
        public boolean hasDrawable;
        public boolean isColor;
        public int colorOrResId;
        public Drawable drawable;

        /**
         * Resource item: isColor stays false and drawable stays null, so binding and clicking both
         * treat colorOrResId as a resource id.
         */
        public BackgroundItem(int resId){
            colorOrResId = resId;
        }

        /**
         * Colour item holding a packed colour int; the second argument only picks this overload
         * and is not stored.
         */
        public BackgroundItem(int colorId,int colorMarker){
            colorOrResId = colorId;
            isColor = true;
        }

        /**
         * Drawable item. With a non-null drawable, both onBindViewHolder and onClick take the
         * drawable branch before the resource branch would look at colorOrResId.
         */
        public BackgroundItem(Drawable drawable) {
            colorOrResId = 1;
            this.isColor = false;
            this.hasDrawable = true;
            this.drawable = drawable;
        }
    }

    /**
     * Row holder that looks up its views once and acts as its row's own click listener.
     */
    public final class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final View squareView;
        public final View selectedView;
        public final ImageView imageView ;

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back when the holder is no longer tied to an adapter position, for
            // example while its row is being removed; the click is dropped then.
            int c = getAdapterPosition();
            if (c == RecyclerView.NO_POSITION) {
                return;
            }
            BackgroundAdapter2.this.selectedPosition = c;
            Object obj = BackgroundAdapter2.this.items.get(c);
            BackgroundItem bgy = (BackgroundItem) obj;
            VeevCollageActivity ls = (VeevCollageActivity) listener;
            // The branch order matches onBindViewHolder(): colour first, then drawable, then
            // resource id. Mode 0 goes with colour, 2 with drawable and 1 with resource.
            if (bgy.isColor) {
                ls.collageView.setBackgroundColor(bgy.colorOrResId);
                ls.collageView.setBackgroundResourceMode(0);
            } else if (bgy.drawable != null) {
                ls.collageView.setBackgroundResourceMode(2);
                // The activity and the item go to a new BlurTask, which is started with execute,
                // instead of the background being set directly.
                new BlurTask(ls,bgy).execute(new Void[0]);
            } else {
                ls.collageView.setBackgroundResource(bgy.colorOrResId);
                ls.collageView.setBackgroundResourceMode(1);
            }
            // notifyDataSetChanged() runs after every click, whatever kind of item was picked.
            BackgroundAdapter2.this.notifyDataSetChanged();
        }

        public BackgroundViewHolder(View view) {
            super(view);
            squareView = view.findViewById(R.id.square_view);
            selectedView = view.findViewById(R.id.view_selected);
            ConstraintLayout layout = (ConstraintLayout) view.findViewById(R.id.constraint_layout_wrapper_square_view);
            imageView = view.findViewById(R.id.image_view_square);
            // Starts hidden; only drawable rows make it visible in onBindViewHolder().
            imageView.setVisibility(View.GONE);
            view.setOnClickListener(this);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder creates only BackgroundViewHolder instances.
        BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
        BackgroundItem backgroundItem = (BackgroundItem) items.get(i);
        if (backgroundItem.isColor) {
            backgroundViewHolder.squareView.setBackgroundColor(backgroundItem.colorOrResId);
        } else if (backgroundItem.drawable != null) {
            // For a drawable item the square is hidden and the image view shows the drawable
            // instead; colour and resource items paint the square itself.
            backgroundViewHolder.squareView.setVisibility(View.GONE);
            backgroundViewHolder.imageView.setVisibility(View.VISIBLE);
            backgroundViewHolder.imageView.setImageDrawable(backgroundItem.drawable);
        } else {
            backgroundViewHolder.squareView.setBackgroundResource(backgroundItem.colorOrResId);
        }
        // Only the row equal to selectedPosition shows the marker and every other bound row hides
        // it, which is why onClick redraws all rows.
        if (selectedPosition == i) {
            backgroundViewHolder.selectedView.setVisibility(View.VISIBLE);
        } else {
            backgroundViewHolder.selectedView.setVisibility(View.GONE);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        // attachToRoot is false because RecyclerView adds the inflated row to its parent itself.
        return new BackgroundViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_background,recyclerView,false));
    }

    /**
     * Declares no methods; onClick reaches the screen by casting the stored listener to
     * VeevCollageActivity.
     */
    public interface OnBackgroundSelectListener {
    }


}
