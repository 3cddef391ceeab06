package app.ui;

import com.Altator.women.Fashiondress.PhotoShareActivity;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Turns the promo list answer (a JSON array of {name, thumbnailUrl, url} objects) into PromoItem
 * rows and shows them in the share screen's recycler view.
 */
public final class AppImagesListener implements Response.Listener<JSONArray> {
    public final PhotoShareActivity activity;

    public AppImagesListener(PhotoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONArray response) {
        ArrayList<PromoItem> promoItems = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            JSONObject entry = response.optJSONObject(i);
            if (entry != null) {
                promoItems.add(new PromoItem(entry.optString("name"), entry.optString("thumbnailUrl"), entry.optString("url")));
            }
        }
        activity.items.addAll(promoItems);
        activity.recyclerView.setAdapter(new PhotoShareAdapter(activity, promoItems));
    }
}
