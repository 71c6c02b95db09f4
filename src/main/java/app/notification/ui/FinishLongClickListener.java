/*
 * On a long press of an event row, builds a confirmation bottom sheet from the shared dialog
 * layout. The title and question are chosen by the item's current isFinished flag. Confirm goes to
 * ToggleFinishConfirmListener, which flips and saves the flag, and cancel only dismisses the
 * sheet. A new sheet is built on every long press.
 */
package app.notification.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.CancelableBottomSheetDialog;
import net.zalnovan.sogangassist.R;

public final class FinishLongClickListener implements View.OnLongClickListener {
    public final EventAdapter adapter;
    public final Typeface titleTypeface;
    public final Typeface contentTypeface;
    public final EventAdapter.ItemViewHolder holder;

    @Override
    public final boolean onLongClick(View view) {
        EventAdapter adapter = this.adapter;
        Typeface titleTypeface = this.titleTypeface;
        Typeface contentTypeface = this.contentTypeface;
        EventAdapter.ItemViewHolder holder = this.holder;
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(adapter.getContext(), false, 2);
        dialog.cancelable = true;
        // The throwaway LinearLayout lets the layout params of the root be resolved without
        // attaching it, because attachToRoot is false. setContentView attaches it later.
        View dialogView = dialog.getLayoutInflater().inflate(R.layout.dialog, new LinearLayout(adapter.getContext()), false);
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
        // The check icon is the same for both directions, and only the text changes.
        logoView.setImageResource(R.drawable.ic_check);
        titleView.setTypeface(titleTypeface);
        contentView.setTypeface(contentTypeface);
        positiveTextView.setTypeface(contentTypeface);
        negativeTextView.setTypeface(contentTypeface);
        // The text names the action that confirm would take. A finished item offers to mark it as
        // not finished, and an unfinished one offers to mark it as finished.
        if (adapter.items.get(holder.getAdapterPosition()).isFinished) {
            titleView.setText(adapter.getContext().getString(R.string.mark_as_not_finish));
            contentView.setText(adapter.getContext().getString(R.string.ask_mark_as_not_finish));
        } else {
            titleView.setText(adapter.getContext().getString(R.string.mark_as_finish));
            contentView.setText(adapter.getContext().getString(R.string.ask_mark_as_finish));
        }
        // The holder is passed instead of a position, so the confirm listener looks up the row's
        // position again when it is pressed.
        positiveButton.setOnClickListener(new ToggleFinishConfirmListener(adapter, holder, dialog));
        negativeButton.setOnClickListener(new DialogDismissListener(dialog));
        dialog.setContentView(dialogView);
        dialog.show();
        // Returning true consumes the long press, so no click is also fired on the row when the
        // finger lifts.
        return true;
    }

    public FinishLongClickListener(EventAdapter adapter, Typeface titleTypeface, Typeface contentTypeface, EventAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.titleTypeface = titleTypeface;
        this.contentTypeface = contentTypeface;
        this.holder = holder;
    }
}
