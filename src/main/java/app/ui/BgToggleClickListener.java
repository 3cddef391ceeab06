/*
 * Flips the background remover's toggle state on each click. The handler first hides the tools,
 * offset and eraser panels and shows the toggle panel. When the toggle was already on, it turns it
 * off, dims the button to 0.55 and swaps the toggle panel back for the tools panel.
 */
package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class BgToggleClickListener implements View.OnClickListener {
   
	private final BGRemoverActivity activity;
	
	public BgToggleClickListener(BGRemoverActivity activity) {
		this.activity = activity;
	}

   @Override
   public void onClick(View view) {
	   
	        activity.toolsPanel.setVisibility(View.INVISIBLE);
			activity.offsetPanel.setVisibility(View.INVISIBLE);
			activity.togglePanel.setVisibility(View.VISIBLE);
			activity.eraserPanel.setVisibility(View.INVISIBLE);

			if (activity.isToggled) {
				activity.isToggled = false;
				activity.toggleButton.setAlpha(0.55f);
				activity.togglePanel.setVisibility(View.INVISIBLE);
				activity.toolsPanel.setVisibility(View.VISIBLE);
			} else {
				activity.isToggled = true;
				activity.toggleButton.setAlpha(1.0f);
			}
   }
}
