package app.notification.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.core.data.database.AssistDbHelper;
import app.model.ScheduleEvent;
import app.ui.AdPreferences;
import app.ui.SlotSelectionListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.zalnovan.sogangassist.R;

/**
 * The selected day's events on the main screen. A tap counts toward the full-screen ad and is
 * passed on to slotSelectionListener; a long press offers to flip the finished flag.
 */
public final class EventAdapter extends RecyclerView.Adapter<EventAdapter.ItemViewHolder> {

    /** Icon and label of each type code, 0 video lecture to 5 exam. */
    public static final int[] TYPE_ICONS = {R.drawable.ic_video, R.drawable.ic_video_sup, R.drawable.ic_assignment,
            R.drawable.ic_live_class, R.drawable.ic_team, R.drawable.ic_test};
    public static final int[] TYPE_LABELS = {R.string.classtime, R.string.sup_classtime, R.string.assignment,
            R.string.zoom, R.string.team_project, R.string.exam};

    public final List<ScheduleEvent> items;
    public final Context context;
    public final AssistDbHelper dbHelper;
    public final AdPreferences storage;
    public final Typeface boldFont;
    public final Typeface regularFont;
    public InterstitialAd loadedAd;
    public SlotSelectionListener slotSelectionListener;
    /** Told after the finished flag of an event was flipped. */
    public SlotSelectionListener selectionListener;

    public EventAdapter(Context context, List<ScheduleEvent> items) {
        this.context = context;
        this.items = items;
        dbHelper = new AssistDbHelper(context, "SogangLMSAssistData.db", 2);
        storage = new AdPreferences(context);
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/Pretendard-Black.otf");
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/Pretendard-Regular.otf");
        // The full-screen ad is loaded once, unless ads were removed; AdLoadCallback stores it.
        if (!storage.isAdRemoved()) {
            InterstitialAd.load(context, context.getString(R.string.full_ad_unit_id), new AdRequest.Builder().build(), new AdLoadCallback(this));
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_event, parent, false));
    }

    /**
     * Lectures (0, 1) are named by week and lesson, the other types by their name; a finished
     * event is drawn faded.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ScheduleEvent event = items.get(position);
        holder.titleView.setTypeface(boldFont);
        holder.contentView.setTypeface(regularFont);
        holder.timeView.setTypeface(regularFont);
        holder.iconView.setImageResource(TYPE_ICONS[event.type]);
        holder.titleView.setText(event.type <= 1
                ? context.getString(R.string.reminder_class_format, event.className, event.week, event.lesson)
                : context.getString(R.string.reminder_zoom_format, event.className, event.homework_name));
        holder.contentView.setText(TYPE_LABELS[event.type]);
        holder.timeView.setText(new SimpleDateFormat(context.getString(R.string.timeFormat), Locale.getDefault()).format(new Date(event.deadline)));
        holder.itemView.setAlpha(event.isFinished ? 0.4f : 1f);
        holder.itemView.setOnClickListener(new AdChargeClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new FinishLongClickListener(this, boldFont, regularFont, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Redraws one row after its event changed. The payload rebinds the same row in place, so the
     * change animation does not set its faded alpha back to 1.
     */
    public final void refreshItem(int position) {
        notifyItemChanged(position, Boolean.TRUE);
    }
}
