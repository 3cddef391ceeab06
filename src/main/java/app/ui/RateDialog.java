/*
 * Shows a five-star rating dialog over an activity. Tapping a star stores the rating, swaps the
 * picture, title and hint, and redraws the stars through updateStars. Submit then acts on that
 * rating: 4 or 5 opens the store page and records a rated flag in shared preferences, 1 to 3 opens
 * an email chooser for feedback, and no rating shakes the star bar again. The rating starts at 0
 * and lives only in this dialog.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;

public final class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * finishAfterSend is final and set to false in the constructor, so after the email chooser the
     * dialog is dismissed and the activity is not finished.
     */
    public final Activity activity; public int rating; public final boolean finishAfterSend;
    public TextView submitButton; public ViewGroup ratingBarLayout; public ImageView ratingImage;
    public TextView titleView; public TextView hintView; public final ImageView[] starViews;

    public RateDialog(Activity activity) {
        super(activity);

        this.activity = activity;
        this.finishAfterSend = false;
        // One slot per star, in order; updateStars relies on index i holding star i+1.
        this.starViews = new ImageView[5];

        setContentView(R.layout.dialog_rate);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        submitButton = (TextView) findViewById(R.id.text_view_submit);
        ratingBarLayout = (ViewGroup) findViewById(R.id.linear_layout_RatingBar);
        submitButton.setOnClickListener(this);

        ratingImage = (ImageView)findViewById(R.id.lottie);
        titleView = findViewById(R.id.textViewRateTitle);
        hintView = findViewById(R.id.textViewRate);
        // The title stays hidden until a star is tapped.
        titleView.setVisibility(View.GONE);

        ImageView star1 = findViewById(R.id.image_view_star_1);
        ImageView star2 = findViewById(R.id.image_view_star_2);
        ImageView star3 = findViewById(R.id.image_view_star_3);
        ImageView star4 = findViewById(R.id.image_view_star_4);
        ImageView star5 = findViewById(R.id.image_view_star_5);

        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);

        starViews[0] = star1;
        starViews[1] = star2;
        starViews[2] = star3;
        starViews[3] = star4;
        starViews[4] = star5;

        // The star bar shakes once when the dialog opens, and submit with no rating replays the
        // same animation.
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.shake);
        ratingBarLayout.startAnimation(shake);
        rating = 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.image_view_star_1:
                // Each star case sets the rating to its own position, so a later tap replaces an
                // earlier one. Stars 1 to 3 share hint rating_text_1 and stars 4 and 5 share
                // rating_text_4, the same split submit uses.
                rating = 1;
                ratingImage.setImageResource(R.drawable.rate_1);
                titleView.setText(getContext().getResources().getString(R.string.rating_title_1));
                titleView.setVisibility(View.VISIBLE);
                hintView.setText(getContext().getResources().getString(R.string.rating_text_1));
                updateStars();

                break;
            case R.id.image_view_star_2:
                rating = 2;
                ratingImage.setImageResource(R.drawable.rate_2);
                titleView.setText(getContext().getResources().getString(R.string.rating_title_2));
                titleView.setVisibility(View.VISIBLE);
                hintView.setText(getContext().getResources().getString(R.string.rating_text_1));
                updateStars();
                break;
            case R.id.image_view_star_3:
                rating = 3;
                ratingImage.setImageResource(R.drawable.rate_3);
                titleView.setText(getContext().getResources().getString(R.string.rating_title_3));
                titleView.setVisibility(View.VISIBLE);
                hintView.setText(getContext().getResources().getString(R.string.rating_text_1));
                updateStars();
                break;
            case R.id.image_view_star_4:
                rating = 4;
                ratingImage.setImageResource(R.drawable.rate_4);
                titleView.setText(getContext().getResources().getString(R.string.rating_title_4));
                titleView.setVisibility(View.VISIBLE);
                hintView.setText(getContext().getResources().getString(R.string.rating_text_4));
                updateStars();
                break;
            case R.id.image_view_star_5:
                rating = 5;
                ratingImage.setImageResource(R.drawable.rate_5);
                titleView.setText(getContext().getResources().getString(R.string.rating_title_5));
                titleView.setVisibility(View.VISIBLE);
                hintView.setText(getContext().getResources().getString(R.string.rating_text_4));
                updateStars();
                break;
            case R.id.text_view_submit:
                // Example: rating 5 opens the store page and sets is_rated_2 in the Veevshot
                // preferences. Rating 2 sends feedback by email. Rating 0 only shakes and returns,
                // leaving the dialog open.
                if (rating >= 4) {

                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.women.Fashiondress")));
                    SharedPreferences.Editor edit = activity.getSharedPreferences("Veevshot", Context.MODE_PRIVATE).edit();
                    edit.putBoolean("is_rated_2", true);
                    // apply() saves the flag in the background. The flag is set once the store
                    // intent has started, whether or not a rating is then left there.
                    edit.apply();

                } else if (rating <= 0) {
                    Animation shake = AnimationUtils.loadAnimation(this.activity, R.anim.shake);
                    this.ratingBarLayout.startAnimation(shake);
                    return;
                } else {

                    Intent sendEmail = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type asks for apps that handle email. The recipient comes
                    // from R.string.mail and the subject from an app_name string resource.
                    sendEmail.setType("message/rfc822");
                    sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{this.activity.getResources().getString(R.string.mail)});
                    sendEmail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.karumi.dexter.R.string.app_name));
                    this.activity.startActivity(Intent.createChooser(sendEmail, "Send Email"));
                    if (this.finishAfterSend) {
                        this.activity.finish();
                        return;
                    }
                }
                // Reached for ratings 4 and 5, and for 1 to 3 while finishAfterSend is false. The
                // zero-rating path has already returned, so the dialog stays open in that case.
                dismiss();
                break;
        }
    }

    /**
     * Fills the first rating stars, empties the rest, then labels submit by the same 4-star split.
     * Example: rating 3 fills indices 0 to 2, empties 3 and 4, and shows the feedback title.
     */
    public final void updateStars() {
        for (int i = 0; i < starViews.length; i++) {
            if (i < rating) {
                starViews[i].setImageResource(R.drawable.ic_round_star_on);
            } else {
                starViews[i].setImageResource(R.drawable.ic_round_star);
            }
        }
        if (rating < 4) {
            submitButton.setText(R.string.rating_dialog_feedback_title);
        } else {
            submitButton.setText(R.string.rating_dialog_submit);
        }
    }
}
