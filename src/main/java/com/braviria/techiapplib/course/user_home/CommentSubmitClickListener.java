/*
 * Forwards a tap on the add-comment row's submit button to the adapter's submit listener, passing
 * the text typed so far; if no listener is set, the tap does nothing.
 */
package com.braviria.techiapplib.course.user_home;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {
  final VideoCommentAdapter adapter;
  final VideoCommentAdapter.AddCommentViewHolder holder;

  CommentSubmitClickListener(VideoCommentAdapter adapter, VideoCommentAdapter.AddCommentViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  public void onClick(View v) {
    if (adapter.commentSubmitListener != null) {
      adapter.commentSubmitListener.onSubmitComment(holder.inputComment.getText().toString());
    }
  }
}
