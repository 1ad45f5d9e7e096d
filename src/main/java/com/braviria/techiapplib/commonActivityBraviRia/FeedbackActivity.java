/*
 * Feedback screen: tapping one of three cards sets rating 1, 2 or 3 with a matching label and
 * highlights that card. The send button checks the choice, builds a FeedbackModel and writes it to
 * the Firestore collection named feedback. A progress dialog is shown during the write;
 * FeedbackSuccessListener or FeedbackFailureListener closes it, and only the success path also
 * finishes the screen. The rating stays at its int default 0 until a card is tapped, which
 * sendFeedback treats as no choice.
 */
package com.braviria.techiapplib.commonActivityBraviRia;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.util.DateUtils;
import com.braviria.techiapplib.util.SharedPrefManager;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    private CardView averageCard;
    private CardView badCard;
    private EditText feedbackText;
    private CardView greatCard;
    private SharedPrefManager prefManager;
    private int rating;
    /**
     * Label text is read from string resources at tap time and stored in the FeedbackModel in
     * place of the number.
     */
    private String ratingLabel;
    private Button sendButton;

    // Marks the selected rating card gray and resets the others to white
    private void highlightRating(int rating) {
        if (rating == 1) {
            // A value outside 1 to 3 leaves all cards unchanged.
            this.greatCard.setCardBackgroundColor(Color.GRAY);
            this.averageCard.setCardBackgroundColor(Color.WHITE);
            this.badCard.setCardBackgroundColor(Color.WHITE);
        } else if (rating == 2) {
            this.greatCard.setCardBackgroundColor(Color.WHITE);
            this.averageCard.setCardBackgroundColor(Color.GRAY);
            this.badCard.setCardBackgroundColor(Color.WHITE);
        } else if (rating == 3) {
            this.greatCard.setCardBackgroundColor(Color.WHITE);
            this.averageCard.setCardBackgroundColor(Color.WHITE);
            this.badCard.setCardBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout.
     */
    private void initViews() {
        findViewById(R.id.image_back).setOnClickListener(new FeedbackBackClickListener(this));
        this.sendButton = findViewById(R.id.btnSendFeedback);
        this.feedbackText = findViewById(R.id.etFeedback);
        this.greatCard = findViewById(R.id.card_great);
        this.averageCard = findViewById(R.id.card_avg);
        this.badCard = findViewById(R.id.card_bad);
        this.greatCard.setOnClickListener(this);
        this.averageCard.setOnClickListener(this);
        this.badCard.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.card_great) {
            this.rating = 1;
            this.ratingLabel = getString(R.string.great);
            highlightRating(this.rating);
        } else if (id == R.id.card_avg) {
            this.rating = 2;
            this.ratingLabel = getString(R.string.average);
            highlightRating(this.rating);
        } else if (id == R.id.card_bad) {
            this.rating = 3;
            this.ratingLabel = getString(R.string.bad);
            highlightRating(this.rating);
        } else if (id == R.id.btnSendFeedback) {
            sendFeedback();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback);
        // Created before initViews, so it is set before any click can reach sendFeedback.
        this.prefManager = new SharedPrefManager(getApplicationContext());
        initViews();
    }

    private void sendFeedback() {
        // The starting 0 fails this check, so nothing is sent until a card is chosen.
        if (this.rating != 1 && this.rating != 2 && this.rating != 3) {
            Toast.makeText(this, R.string.select_feedback_card, Toast.LENGTH_SHORT).show();
            return;
        }
        String feedbackMessage = this.feedbackText.getText().toString();
        // Average and bad ratings require a written suggestion
        if (this.rating != 2 && this.rating != 3) {
            // A great rating (1) is saved even with an empty message; the timestamp uses the
            // dd-MM-yyyy HH:mm:ss pattern.
            saveFeedback(new FeedbackModel(this.ratingLabel, feedbackMessage, this.prefManager.getUserMobile(), DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")));
        } else if (feedbackMessage.trim().length() > 0) {
            saveFeedback(new FeedbackModel(this.ratingLabel, feedbackMessage, this.prefManager.getUserMobile(), DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")));
        } else {
            Toast.makeText(this, R.string.msg_fill_suggestions, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveFeedback(FeedbackModel feedbackModel) {
        showProgressDialog();
        // The document id is getAddedDate and getUserMobile joined by an underscore; set replaces
        // any document that already has that id.
        FirebaseFirestore.getInstance().collection("feedback").document(feedbackModel.getAddedDate() + "_" + feedbackModel.getUserMobile()).set(feedbackModel).addOnSuccessListener(new FeedbackSuccessListener(this)).addOnFailureListener(new FeedbackFailureListener(this));
    }
}
