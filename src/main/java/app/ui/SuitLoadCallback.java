package app.ui;

import com.Altator.women.Fashiondress.SuitActivity;

/**
 * Neither j nor l changes SuitActivity. The ad passed to l is cast and then dropped.
 */
public final class SuitLoadCallback extends v6.b_2 {
    public final SuitActivity activity;

    public SuitLoadCallback(SuitActivity suitActivity) {
        this.activity = suitActivity;
    }

    @Override
    public final void j(j6.j_2 error) {
        int i = SuitActivity.ZERO;
        this.activity.getClass();
    }

    @Override
    public final void l(Object obj) {
        v6.a_2 interstitialAd = (v6.a_2) obj;
        int i = SuitActivity.ZERO;
        this.activity.getClass();
    }
}
