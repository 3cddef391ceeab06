package app.ui;

import com.Altator.women.Fashiondress.PhotoShareActivity;

import j6.j_2;
import v6.a_2;
import v6.b_2;

public final class PhotoShareLoadCallback extends b_2 {
    public final PhotoShareActivity activity;

    public PhotoShareLoadCallback(PhotoShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Both callbacks only read PhotoShareActivity.adCounter into a local and change no state.
     */
    @Override
    public final void j(j_2 loadAdError) {
        int counter = PhotoShareActivity.adCounter;
    }

    @Override
    public final void l(Object obj) {
        a_2 ad = (a_2) obj;
        int counter = PhotoShareActivity.adCounter;
    }
}
