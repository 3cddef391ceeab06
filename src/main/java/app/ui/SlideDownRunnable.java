/*
 * Wraps the collage activity's slideDown call on its tools RecyclerView in a Runnable, so it can
 * be posted or delayed.
 */
package app.ui;

import com.Altator.women.Fashiondress.VeevCollageActivity;

public final class SlideDownRunnable implements Runnable {

	public final VeevCollageActivity activity;

	public SlideDownRunnable(VeevCollageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.slideDown(this.activity.collageToolsRecycler);
	}
}
