package app.ui;

import android.view.View;

import com.Altator.women.Fashiondress.Getphoto;

public final class GetphotoClickListener implements View.OnClickListener {
	private final Getphoto activity;

	public GetphotoClickListener(Getphoto activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
			// The clicked view is ignored; the click installs the downloaded in-app update.
			activity.consentInformation.completeUpdate();
			 
	}
}
