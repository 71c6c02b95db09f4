/*
 * On a long press of a notification row, shows a confirmation bottom sheet that offers to flip its
 * read state. The icon, title and question are chosen by the current isRead flag. The row view and
 * the position are passed on to the confirm listener, and cancel only dismisses the sheet. A new
 * sheet is built on every long press.
 */
package app.notification.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;

public final class ReadLongClickListener implements View.OnLongClickListener {
    public final NotiAdapter adapter;
    public final Typeface titleTypeface;
    public final Typeface contentTypeface;
    public final NotiAdapter.ViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        NotiAdapter adapter = this.adapter;
        Typeface titleTypeface = this.titleTypeface;
        Typeface contentTypeface = this.contentTypeface;
        // The position is looked up from the holder at press time.
        int position = this.holder.getAdapterPosition();
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(adapter.getContext(), false, 2);
        dialog.cancelable = true;
        // The throwaway parent lets the root's layout params be resolved without attaching it, and
        // setContentView attaches it below.
        View dialogView = dialog.getLayoutInflater().inflate(R.layout.dialog, new LinearLayout(dialog.getContext()), false);
        View logo = dialogView.findViewById(R.id.imgLogo);
        ImageView logoView = (ImageView) logo;
        View title = dialogView.findViewById(R.id.tv_title);
        TextView titleView = (TextView) title;
        View content = dialogView.findViewById(R.id.tv_content);
        TextView contentView = (TextView) content;
        View positive = dialogView.findViewById(R.id.btn_positive);
        LinearLayout positiveButton = (LinearLayout) positive;
        View negative = dialogView.findViewById(R.id.btn_negative);
        LinearLayout negativeButton = (LinearLayout) negative;
        View positiveText = dialogView.findViewById(R.id.btn_positive_text);
        TextView positiveTextView = (TextView) positiveText;
        View negativeText = dialogView.findViewById(R.id.btn_negative_text);
        TextView negativeTextView = (TextView) negativeText;
        // 0 is View.VISIBLE, so both buttons are shown.
        positiveButton.setVisibility(0);
        negativeButton.setVisibility(0);
        // The title uses titleTypeface, and the question and both button labels use
        // contentTypeface.
        titleView.setTypeface(titleTypeface);
        contentView.setTypeface(contentTypeface);
        positiveTextView.setTypeface(contentTypeface);
        negativeTextView.setTypeface(contentTypeface);
        // For example, a read item gets the mark-as-not-read icon, title and question, so the
        // sheet always offers the opposite of the current state. The position captured above is
        // the one the confirm listener will act on.
        if (adapter.items.get(position).isRead) {
            logoView.setImageResource(R.drawable.ic_mark_as_not_read);
            titleView.setText(dialog.getContext().getString(R.string.mark_as_not_read));
            contentView.setText(dialog.getContext().getString(R.string.ask_mark_as_not_read));
        } else {
            logoView.setImageResource(R.drawable.ic_mark_as_read);
            titleView.setText(dialog.getContext().getString(R.string.mark_as_read));
            contentView.setText(dialog.getContext().getString(R.string.ask_mark_as_read));
        }
        // Confirm flips the flag, offers undo on the pressed row and closes the sheet. Cancel only
        // dismisses.
        positiveButton.setOnClickListener(new MarkReadSnackbarListener(adapter, position, view, dialog));
        negativeButton.setOnClickListener(new DialogCancelListener(dialog));
        dialog.setContentView(dialogView);
        dialog.show();
        // Returning true consumes the long press, so no tap on the row follows it. The row's
        // mark-read tap handler does not run.
        return true;
    }

    public ReadLongClickListener(NotiAdapter adapter, Typeface titleTypeface, Typeface contentTypeface, NotiAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.titleTypeface = titleTypeface;
        this.contentTypeface = contentTypeface;
        this.holder = holder;
    }
}
