/*
 * Backs a RecyclerView of stored notifications, each an ExamSlot carrying an id, title, content,
 * timestamp, read flag and type. onCreateViewHolder stores the parent's context, which getContext
 * then supplies to binding. Binding sets fonts, a relative or absolute time, an unread highlight
 * and a type icon, and attaches click and long-click listeners. A swipe deletes the row's database
 * record by id and drops it from items, using the ItemDao that binding stores in notiDBHelper, so
 * a view must be created and bound before any swipe succeeds.
 */
package app.notification.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.core.data.database.ItemDao;
import app.model.ExamSlot;
import app.ui.ItemSelectionListener;
import app.ui.SwipeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.UninitializedPropertyAccessException;

import net.zalnovan.sogangassist.R;

/**
 * RecyclerView에 표시할 알람 아이템을 제작하는 데 필요한 어댑터입니다.
 */
public final class NotiAdapter extends RecyclerView.Adapter implements SwipeListener {

    /**
     * Backing list, kept as the same reference the constructor received, so the caller's list and
     * this adapter change together.
     */
    public ArrayList<ExamSlot> items;
    /**
     * Set in onCreateViewHolder; read through getContext, which throws while it is still null.
     */
    public Context context;
    /**
     * Assigned in onBindViewHolder and read through getNotiDBHelper by onSwiped.
     */
    public ItemDao notiDBHelper;
    public ItemSelectionListener itemSelectionListener;
    public ItemSelectionListener itemLongSelectionListener;

    /**
     * 스와이프하면 해당 알림들을 삭제합니다.
     * @param position 스와이프할 알람의 위치입니다.
     */
    @Override
    public void onSwiped(int position) {
        int id;

        // Throws UninitializedPropertyAccessException if no item has been bound yet.
        ItemDao notiDBHelper = this.getNotiDBHelper();
        // The id is read before the item is removed below, because after removal the position
        // points at a different item or lies past the end.
        id = items.get(position).id;
        SQLiteDatabase db = notiDBHelper.getWritableDatabase();
        // Deletes only the row whose ID column equals the swiped item's id, in the table named by
        // the helper.
        String query = new StringBuilder(" DELETE FROM ").append(notiDBHelper.tableName).append(" WHERE ID = ").append(id).toString();
        db.execSQL(query);

        // The list is shrunk before notifying, so the RecyclerView sees a size that matches the
        // single removed item.
        items.remove(position);
        notifyItemRangeRemoved(position, 1);
    }



    /**
     * 각 아이템의 뷰를 보관하는 뷰홀더 클래스입니다.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView contentView;
        public final TextView timeView;
        public final ConstraintLayout rootLayout;


        public ViewHolder(final View itemView) {
            super(itemView);

            // Each lookup uses an id from the adapter_noti layout, and each cast must match that
            // view's type or construction throws ClassCastException.
            View findViewById = itemView.findViewById(R.id.icon);
            iconView = (ImageView) findViewById;
            findViewById = itemView.findViewById(R.id.tv_title);
            titleView = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tv_content);
            contentView = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.tv_time);
            timeView = (TextView) findViewById;
            findViewById = itemView.findViewById(R.id.wholeView);
            rootLayout = (ConstraintLayout) findViewById;
        }
    }

    /**
     * 뷰홀더에 넣은 값을 반영하는 함수입니다.
     * @param holder 보여줄 뷰홀더입니다.
     * @param position 뷰홀더을 보여줄 위치입니다.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Full date-and-time pattern, used for items more than about four days away from now.
        String dateformat = getContext().getString(R.string.dateFormat) + " " + getContext().getString(R.string.timeFormat);
        SimpleDateFormat everyDateFormat = new SimpleDateFormat(dateformat, Locale.getDefault());
        // Weekday name plus time, used for items within roughly the last or next four days.
        SimpleDateFormat weekformat = new SimpleDateFormat( "E " + getContext().getString(R.string.timeFormat), Locale.getDefault());
        Typeface boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/Pretendard-Regular.otf");

        // Opens database version 3 under this name and stores the helper in the field that
        // onSwiped later reads.
        notiDBHelper = new ItemDao(getContext(), "SogangLMSAssistNotification.db", 3);
        viewHolder.titleView.setTypeface(boldFont);
        viewHolder.contentView.setTypeface(regularFont);
        viewHolder.timeView.setTypeface(regularFont);

        viewHolder.titleView.setText(items.get(position).title);
        viewHolder.contentView.setText(items.get(position).content);
        // The gap is an absolute difference, so future timestamps are treated like past ones.
        // Under 60,000 ms shows just_now. Up to and including 3,600,000 ms shows whole minutes,
        // truncated, so 90,000 ms shows 1. Under one full day shows truncated hours, so 5.5 hours
        // shows 5. A day count of 4 or less (just under five days) uses the weekday format, and
        // anything older uses the full date.
        viewHolder.timeView.setText( (Math.abs(items.get(position).timeStamp - System.currentTimeMillis()) < 1000*60) ? getContext().getString(R.string.just_now) :
                (Math.abs(items.get(position).timeStamp - System.currentTimeMillis()) <= 1000*60*60) ? getContext().getString(R.string.minutes_format, TimeUnit.MILLISECONDS.toMinutes((Math.abs(items.get(position).timeStamp - System.currentTimeMillis())))) :
                        (TimeUnit.MILLISECONDS.toDays(Math.abs(items.get(position).timeStamp - System.currentTimeMillis())) < 1) ? getContext().getString(R.string.hours_format, TimeUnit.MILLISECONDS.toHours((Math.abs(items.get(position).timeStamp - System.currentTimeMillis())))) :
                                (TimeUnit.MILLISECONDS.toDays(Math.abs(items.get(position).timeStamp - System.currentTimeMillis())) <= 4) ? weekformat.format(new Date(items.get(position).timeStamp)) :
                                        everyDateFormat.format(new Date(items.get(position).timeStamp)));
        // Read items get a background of 0, which is fully transparent; unread items get the
        // accent colour.
        viewHolder.rootLayout.setBackgroundColor(items.get(position).isRead ? 0 : ContextCompat.getColor(getContext(), R.color.colorAccentAlpha));
        // Types 0 and 1 share the app icon; 2 to 7 are the kinds TimeReceiver records, 6 and 7
        // with the main list's team project and exam icons.
        switch(items.get(position).type) {
            // A type outside 0 to 7 sets no icon, so a reused holder keeps the icon from its
            // previous item.
            case 0:
                viewHolder.iconView.setImageResource(R.drawable.ic_icon);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.real_app_name));
                break;
            case 1:
                viewHolder.iconView.setImageResource(R.drawable.ic_icon);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.real_app_name));
                break;
            case 2:
                viewHolder.iconView.setImageResource(R.drawable.ic_assignment);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.assignment));
                break;
            case 3:
                viewHolder.iconView.setImageResource(R.drawable.ic_video);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.classtime));
                break;
            case 4:
                viewHolder.iconView.setImageResource(R.drawable.ic_video_sup);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.classtime));
                break;
            case 5:
                viewHolder.iconView.setImageResource(R.drawable.ic_live_class);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.zoom));
                break;
            case 6:
                viewHolder.iconView.setImageResource(R.drawable.ic_team);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.team_project));
                break;
            case 7:
                viewHolder.iconView.setImageResource(R.drawable.ic_test);
                viewHolder.iconView.setContentDescription(getContext().getString(R.string.exam));
                break;
        }
        // Both listeners look the position up from the holder at click time.
        viewHolder.rootLayout.setOnClickListener(new MarkReadClickListener(this, viewHolder));
        viewHolder.rootLayout.setOnLongClickListener(new ReadLongClickListener(this, boldFont, regularFont, viewHolder));
    }

    /**
     * 새로 뷰홀더를 생성합니다.
     * @param parent 뷰홀더가 생성될 위치입니다.
     * @param viewType 뷰 타입입니다.
     * @return 생성한 뷰홀더입니다.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Caches the context here, since getContext and every later bind depend on it.
        this.context = context;

        SharedPreferences preferences = getContext().getSharedPreferences((getContext().getPackageName() + "_preferences"), Context.MODE_PRIVATE);

        // Inflated with attachToRoot false because the RecyclerView attaches the returned view
        // itself.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_noti, parent, false);
        return new ViewHolder(itemView);
    }


    public NotiAdapter(ArrayList<ExamSlot> items) {
        super();
        this.items = (items);
    }

    /**
     * 아이템 개수를 계산합니다.
     * @return 아이템 개수를 반환합니다.
     */
    @Override
    public int getItemCount() {
        // Reflects swipe removals immediately, since onSwiped shrinks this same list.
        return items.size();
    }

    /**
     * Acts like a late-initialised property: it returns the context cached by onCreateViewHolder
     * or throws if none is set yet.
     */
    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
    }

    /**
     * Same pattern for the database helper, which is available only after onBindViewHolder has run
     * at least once.
     */
    public final ItemDao getNotiDBHelper() {
        ItemDao notiDBHelper = this.notiDBHelper;
        if (notiDBHelper != null) {
            return notiDBHelper;
        } else {
            throw new UninitializedPropertyAccessException("lateinit property notiDBHelper has not been initialized");
        }
    }
}
