package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The only work here is making the given layout visible when d() runs.
 */
public final class LayoutShowTask extends j6.d_2{

	private final RelativeLayout layout;

	public LayoutShowTask(RelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void d() {
		layout.setVisibility(View.VISIBLE);
	}

}
