package net.zalnovan.sogangassist.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.data.database.AssistDbHelper;
import app.core.data.database.ItemDao;
import app.main.ui.binding.NotificationsActivityBinding;
import app.model.ExamSlot;
import app.notification.ui.NotiAdapter;
import app.ui.ItemSelectionListener;
import app.ui.SwipeCallback;

import net.zalnovan.sogangassist.R;

/**
 * The notification history: every reminder recorded in the history database, newest first.
 * A tap marks an entry read and opens its event, a long press toggles it, a swipe deletes it.
 */
public final class NotificationsActivity extends AppCompatActivity implements ItemSelectionListener {
    public NotificationsActivityBinding binding;
    public NotiAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.notifications_activity);
        this.binding.setActivity(this);
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.binding.appTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Pretendard-Black.otf"));

        ArrayList<ExamSlot> items = new ItemDao(this, "SogangLMSAssistNotification.db", 3).getAllItems();
        this.adapter = new NotiAdapter(items);
        this.adapter.itemSelectionListener = this;
        this.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmptyMessage();
            }
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        new ItemTouchHelper(new SwipeCallback(this.adapter)).attachToRecyclerView(this.binding.recyclerView);
        showEmptyMessage();
    }

    /** The empty message shows whenever the history holds no entry, also after the last swipe. */
    private void showEmptyMessage() {
        this.binding.emptyMessage.setVisibility(this.adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A tapped entry opens its event on the edit screen; an entry whose event is gone opens nothing. */
    @Override
    public void onSelectionChanged(int selectedPosition, List<ExamSlot> selectedSlots, NotiAdapter data) {
        int eventId = selectedSlots.get(selectedPosition).itemId;
        if (new AssistDbHelper(this, "SogangLMSAssistData.db", 2).getDataById(eventId) != null) {
            startActivity(new Intent(this, EditActivity.class).putExtra("ID", eventId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
