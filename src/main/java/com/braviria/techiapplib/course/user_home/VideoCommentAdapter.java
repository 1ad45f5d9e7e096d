/*
 * Shows a video's comments in a RecyclerView, with an input row in front of them. Position 0 holds
 * the add-comment row, and each later position shows comments[position-1]. Pressing submit on the
 * input row passes the typed text, through CommentSubmitClickListener, to the
 * interfaceCommentSubmit listener given to the constructor. The caller owns the comment list and
 * the adapter reads it on each bind, so changes to the list appear only after a notify call.
 */
package com.braviria.techiapplib.course.user_home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.VideoCommentsModel;

import java.util.ArrayList;

public class VideoCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<VideoCommentsModel> comments;
    private Context context;
    /**
     * Package-visible so that CommentSubmitClickListener can read it when the button is clicked;
     * it may be null, and then submits are ignored.
     */
    interfaceCommentSubmit commentSubmitListener;

    public VideoCommentAdapter(ArrayList<VideoCommentsModel> comments,interfaceCommentSubmit commentSubmitListener) {
        this.comments = comments;
        this.commentSubmitListener=commentSubmitListener;
    }

    // The first row is always the "add comment" row.
    @Override
    public int getItemCount() {
        // A null list still gives the single input row; for example, 3 comments give 4 rows.
        return comments == null ? 1 : comments.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(position==0)
        {
            AddCommentViewHolder view = (AddCommentViewHolder) holder;
            // Any typed text is cleared each time the row is bound, and a new click listener is
            // attached that holds the current holder.
            view.inputComment.setText("");
            view.submitButton.setOnClickListener(new CommentSubmitClickListener(this, view));
        }
        else {
            ViewCommentViewHolder view = (ViewCommentViewHolder) holder;
            // Comment rows are shifted by one, so row 1 shows comments[0]. The same user name
            // fills both the name view and the name-letter view.
            view.name.setText(comments.get(position-1).getUserName());
            view.nameLetter.setText(comments.get(position-1).getUserName());
            view.comments.setText(comments.get(position-1).getCommentText());
            view.commentTime.setText(comments.get(position-1).getAddedDate());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        RecyclerView.ViewHolder viewHolder;
        // The view type equals the position, so only position 0 gets the input layout and every
        // other position gets the comment row layout.
        if(viewType==0)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_video_comments, parent, false);
            viewHolder = new AddCommentViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_comments, parent, false);
            viewHolder = new ViewCommentViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. This lets onCreateViewHolder
        // choose the layout by checking for 0, and it means a holder is only reused for the same
        // position.
        return position;
    }


    public interface interfaceCommentSubmit
    {
        void onSubmitComment(String commentText);
    }
    public class ViewCommentViewHolder extends RecyclerView.ViewHolder {
        TextView nameLetter;
        TextView name;
        TextView comments;
        TextView commentTime;

        public ViewCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            nameLetter = itemView.findViewById(R.id.tvNameLetter);
            name = itemView.findViewById(R.id.tvName);
            commentTime = itemView.findViewById(R.id.tvCommentTime);
            comments = itemView.findViewById(R.id.tvComments);
        }

    }

    public class AddCommentViewHolder extends RecyclerView.ViewHolder {

        TextView nameLetter;
        TextView submitButton;
        EditText inputComment;

        public AddCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            nameLetter = itemView.findViewById(R.id.tvNameLetter);
            submitButton = itemView.findViewById(R.id.tvButtonSubmit);
            inputComment = itemView.findViewById(R.id.inputComment);

        }
    }

}
