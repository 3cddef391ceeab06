/*
 * Rating prompt shown over an activity: five tappable stars set a score from 1 to 5, updating an
 * illustration, a title, a message, the lit stars and the submit label. Submit then branches on
 * the score. A score of 4 or 5 opens the app's store listing, records is_rated_2 in the Veevshot
 * preferences and closes the dialog, while 1 to 3 opens an email chooser addressed to the mail
 * string resource and closes it. With no score, the stars shake again. The exit button gets its
 * own ExitClickListener bound to the same activity.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.Altator.women.Fashiondress.R;

public final class RateDialog2 extends Dialog implements View.OnClickListener {

    public RateDialog2(Activity activity) {
        super(activity);
        this.activity = activity;

        // Fixed to false, so the low-score branch of onClick always dismisses the dialog rather
        // than finishing the activity.
        final boolean finishActivityOnSubmit = false;
        this.finishActivityOnSubmit = finishActivityOnSubmit;
        // Holds the five star views in order, so updateStars can light them by index.
        this.stars = new ImageView[5];

        setContentView(R.layout.dialog_exitrate);

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.submitButton = findViewById(R.id.text_view_submit);
        this.exitButton = findViewById(R.id.text_view_exit);
        this.starContainer = findViewById(R.id.linear_layout_RatingBar);

        this.submitButton.setOnClickListener(this);
        this.animationView = findViewById(R.id.lottie);
        this.ratingTitleView = findViewById(R.id.textViewRateTitle);
        this.ratingTextView = findViewById(R.id.textViewRate);
        // The title stays hidden until a star is tapped, since no score has been chosen yet.
        this.ratingTitleView.setVisibility(View.GONE);
        final ImageView starImageView1 = findViewById(R.id.image_view_star_1);
        final ImageView starImageView2 = findViewById(R.id.image_view_star_2);
        final ImageView starImageView3 = findViewById(R.id.image_view_star_3);
        final ImageView starImageView4 = findViewById(R.id.image_view_star_4);
        final ImageView starImageView5 = findViewById(R.id.image_view_star_5);

        starImageView1.setOnClickListener(this);
        starImageView2.setOnClickListener(this);
        starImageView3.setOnClickListener(this);
        starImageView4.setOnClickListener(this);
        starImageView5.setOnClickListener(this);

        this.stars[0] = starImageView1;
        this.stars[1] = starImageView2;
        this.stars[2] = starImageView3;
        this.stars[3] = starImageView4;
        this.stars[4] = starImageView5;

        // The stars shake once on open to draw attention to them; the same animation is replayed
        // when Submit is pressed with no score.
        starContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));

        // Zero means no score; onClick treats any value of 0 or below as unrated.
        rating = 0;
        this.exitButton.setOnClickListener(new ExitClickListener(activity));
    }

    @Override
    public void onClick(View v) {
        // Each star sets its own score, image and title, but the message text is shared: stars 1
        // to 3 show rating_text_1 and stars 4 and 5 show rating_text_4.
        switch (v.getId()) {
            case R.id.image_view_star_1:
                rating = 1;
                animationView.setImageResource(R.drawable.rate_1);
                ratingTitleView.setText(getContext().getResources().getString(R.string.rating_title_1));
                ratingTitleView.setVisibility(View.VISIBLE);
                ratingTextView.setText(getContext().getResources().getString(R.string.rating_text_1));
                updateStars();
                break;
            case R.id.image_view_star_2:
                rating = 2;
                animationView.setImageResource(R.drawable.rate_2);
                ratingTitleView.setText(getContext().getResources().getString(R.string.rating_title_2));
                ratingTitleView.setVisibility(View.VISIBLE);
                ratingTextView.setText(getContext().getResources().getString(R.string.rating_text_1));

                updateStars();
                break;
            case R.id.image_view_star_3:
                rating = 3;
                animationView.setImageResource(R.drawable.rate_3);
                ratingTitleView.setText(getContext().getResources().getString(R.string.rating_title_3));
                ratingTitleView.setVisibility(View.VISIBLE);
                ratingTextView.setText(getContext().getResources().getString(R.string.rating_text_1));

                updateStars();
                break;
            case R.id.image_view_star_4:
                rating = 4;
                animationView.setImageResource(R.drawable.rate_4);
                ratingTitleView.setText(getContext().getResources().getString(R.string.rating_title_4));
                ratingTitleView.setVisibility(View.VISIBLE);
                ratingTextView.setText(getContext().getResources().getString(R.string.rating_text_4));

                updateStars();
                break;
            case R.id.image_view_star_5:
                rating = 5;
                animationView.setImageResource(R.drawable.rate_5);
                ratingTitleView.setText(getContext().getResources().getString(R.string.rating_title_5));
                ratingTitleView.setVisibility(View.VISIBLE);

                ratingTextView.setText(getContext().getResources().getString(R.string.rating_text_4));
                updateStars();
                break;
            case R.id.text_view_submit:
                // Score 4 or 5 counts as positive, e.g. 4 opens the store page; 1 to 3 falls
                // through to the feedback email below.
                if (rating >= 4) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.Altator.women.Fashiondress"));
                    activity.startActivity(intent);
                    // The flag is written with apply, which saves in the background, and it is set
                    // only on this positive path.
                    SharedPreferences.Editor editor = activity.getSharedPreferences("Veevshot", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("is_rated_2", true);
                    editor.apply();
                    dismiss();
                } else if (rating <= 0) {
                    // User didn't rate
                    starContainer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                } else {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser toward email apps; EXTRA_EMAIL
                    // takes a String array, here holding one address from resources.
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.getResources().getString(R.string.mail)});
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(com.karumi.dexter.R.string.app_name));
                    activity.startActivity(Intent.createChooser(intent, "Send Email"));
                    if (finishActivityOnSubmit) {
                        activity.finish();
                    } else {
                        dismiss();
                    }
                }
                break;

        }
    }

    /**
     * Lights the first rating stars and dims the rest, e.g. rating 3 turns on indices 0 to 2 and
     * turns off 3 and 4; rating 0 dims all five.
     */
    public final void updateStars() {
        for (int i = 0; i < stars.length; i++) {
            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_round_star_on);
            } else {
                stars[i].setImageResource(R.drawable.ic_round_star);
            }
        }
        // The label matches the submit branch: below 4 it reads as feedback, 4 and up as a rating
        // submit.
        if (rating < 4) {
            submitButton.setText(R.string.rating_dialog_feedback_title);
        } else {
            submitButton.setText(R.string.rating_dialog_submit);
        }
    }

    public final Activity activity;
    public TextView submitButton, exitButton;
    public final ImageView[] stars;
    public ImageView animationView;
    public TextView ratingTextView;
    public TextView ratingTitleView;
    public ViewGroup starContainer;
    /**
     * Current score, 0 until a star is tapped, otherwise 1 to 5.
     */
    public int rating;
    public final boolean finishActivityOnSubmit;
}
