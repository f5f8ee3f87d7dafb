/*
 * Builds the whole comment dialog in its constructor: a full-screen, transparent window that opens
 * with the keyboard shown. The send button posts the trimmed text through CommentService and, once
 * the post succeeds, closes the dialog and runs the caller's callback.
 */
package com.dralenix.android.xinmeng.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.dralenix.android.xinmeng.api.CommentService;
import com.dralenix.android.xinmeng.api.HttpCallback;
import com.dralenix.android.xinmeng.databinding.DialogInputCommentBinding;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/** The comment box (dialog_input_comment): sends the typed comment to the article's topic. */
public class CommentInputDialog extends Dialog {

    public CommentInputDialog(RxAppCompatActivity activity, long topicId, String newsId, Runnable onSent) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogInputCommentBinding binding = DialogInputCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen so the outer view can catch taps above the box, and
        // adjust-resize keeps the box above the keyboard.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A tap above the box closes it; taps on the box itself stay there.
        binding.rlOutsideView.setOnClickListener(v -> dismiss());
        binding.rlInputdlgView.setClickable(true);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnChange.setOnClickListener(v -> {
            String content = binding.etText.getText().toString().trim();
            // Text made only of spaces trims to empty and is refused with a toast; no request is
            // made.
            if (content.isEmpty()) {
                Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Disabled while the request runs so repeated taps cannot send the same comment twice;
            // only the error path enables it again, because success closes the dialog.
            binding.btnChange.setEnabled(false);
            new CommentService(activity).submitComment(content, topicId, newsId, new HttpCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();
                    dismiss();
                    // Runs after dismiss, so the caller's refresh happens with the box already
                    // gone.
                    onSent.run();
                }

                @Override
                public void onError(String msg) {
                    binding.btnChange.setEnabled(true);
                    // Shows the server's message when there is one, otherwise a default failure
                    // text.
                    Toast.makeText(activity, msg == null ? "评论失败" : msg, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
