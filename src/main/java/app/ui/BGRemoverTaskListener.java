package app.ui;

import com.Altator.women.Fashiondress.BGRemoverActivity;

public final class BGRemoverTaskListener extends v6.b_2 {

	private final BGRemoverActivity activity;

	public BGRemoverTaskListener(BGRemoverActivity activity) {
		this.activity = activity;
	}

	/**
	 * The result is cast to v6.a_2, and a different type throws ClassCastException.
	 */
	@Override
	public final void l(Object object) {
		v6.a_2 interstitialAd = (v6.a_2) object;
		int adStatus = BGRemoverActivity.adStatus;
	}

	@Override
	public final void j(j6.j_2 loadAdError) {
		int adStatus = BGRemoverActivity.adStatus;
	}
}
