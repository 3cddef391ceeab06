package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The only work here is making the given layout visible when the banner has loaded.
 */
public final class LayoutShowTask extends com.google.android.gms.ads.AdListener{

	private final RelativeLayout layout;

	public LayoutShowTask(RelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onAdLoaded() {
		layout.setVisibility(View.VISIBLE);
	}

}
