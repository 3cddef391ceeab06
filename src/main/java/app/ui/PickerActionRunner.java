/*
 * Ads SDK initialization callback whose kind picks a branch: 0 reads
 * GridPickerActivity.selectedIndex, and any other value reads FrameFragment.DEFAULT_INDEX. Each
 * branch only copies the value into a local, so completion changes no state here.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.bodyedit.FrameFragment;
import com.Altator.women.Fashiondress.GridPickerActivity;

public final class PickerActionRunner implements OnInitializationCompleteListener {
	
	private final int kind;

	public PickerActionRunner(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onInitializationComplete(InitializationStatus status) {
		switch (kind) {
		case 0:
		int sel = GridPickerActivity.selectedIndex;
		break;
		default:
		int sel1 = FrameFragment.DEFAULT_INDEX;
		break;
		}
	}
}
