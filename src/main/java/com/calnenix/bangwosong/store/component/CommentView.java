/*
 * Shows one customer comment in an inflated layout: a masked phone number, the text, a rating, and
 * either the store's reply or a reply button. The button's click listener reads commentId from
 * this view, so setData must run first for a click to carry the right id.
 */
package com.calnenix.bangwosong.store.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Comment;
import com.calnenix.bangwosong.store.R;
import com.calnenix.bangwosong.util.StringUtils;

public class CommentView extends LinearLayout {

    private TextView phoneText;

    private TextView replyText;

    private TextView contentText;

    private TextView feedbackText;

    private RatingBar ratingBar;

    int commentId;

    public CommentView(Context context) {
        super(context);
        initView();
    }

    private void bindViews(View layout) {
        phoneText = (TextView) layout.findViewById(R.id.tvPhone);

        replyText = (TextView) layout.findViewById(R.id.tvReplay);

        contentText = (TextView) layout.findViewById(R.id.tvContent);

        feedbackText = (TextView) layout.findViewById(R.id.tvStoreFeedback);

        ratingBar = (RatingBar) layout.findViewById(R.id.rbRatingBar);
    }

    private void bindReplyClick() {
        replyText.setOnClickListener(new CommentClickListener(this));
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With this view as the root, the layout is attached to it and inflate returns this, so
        // bindViews searches this view's own children.
        View view = inflater.inflate(R.layout.view_comment, this);
        bindViews(view);
        bindReplyClick();
    }

    public void setData(Comment comment) {
        // A null comment leaves every widget as it was; a null user likewise keeps the previous
        // phone text.
        if (comment != null) {
            if (comment.user != null) {
                String phone = comment.user.phone;
                // Each run of eleven digits keeps its first three and last four, for example
                // 13812345678 becomes 138****5678; other text is left as is.
                phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                phoneText.setText(StringUtils.orEmpty(phone));
            }

            // comment.id must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            commentId = Integer.parseInt(comment.id);

            contentText.setText(StringUtils.orEmpty(comment.content));

            ratingBar.setRating(comment.average);

            // With no store feedback only the reply button shows; once feedback exists it is shown
            // with its prefix and the button is hidden.
            if (TextUtils.isEmpty(comment.storeFeedback)) {
                feedbackText.setVisibility(View.GONE);
                replyText.setVisibility(View.VISIBLE);
            } else {
                feedbackText.setVisibility(View.VISIBLE);
                feedbackText.setText("回复：" + comment.storeFeedback);
                replyText.setVisibility(View.GONE);
            }
        }
    }
}
