/*
 * Handles a successful comment write task by showing a short confirmation toast on the player
 * activity and then dismissing that activity's progress dialog.
 */
package com.braviria.techiapplib.course.user_home;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.braviria.techiapplib.models.VideoCommentsModel;

final class CommentSuccessListener implements OnSuccessListener<Void> {
  final YoutubePlayerActivity activity;
  final VideoCommentsModel model;

  /**
   * The Void result carries no data; reaching this method is the only signal.
   */
  public final void onSuccess(Void aVoid) {
    Toast.makeText(this.activity, "Your Commented Successfully", Toast.LENGTH_SHORT).show();
    this.activity.dismissProgressDialog();
  }

  CommentSuccessListener(YoutubePlayerActivity activity, VideoCommentsModel model) {
    this.activity = activity;
    this.model = model;
  }
}
