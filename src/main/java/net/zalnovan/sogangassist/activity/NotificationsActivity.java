package net.zalnovan.sogangassist.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.core.data.database.ItemDao;
import app.main.ui.binding.NotificationsActivityBinding;
import app.model.ExamSlot;
import app.notification.ui.NotiAdapter;
import app.ui.SwipeCallback;

import net.zalnovan.sogangassist.R;

/**
 * The notification history: every reminder recorded in the history database, newest first.
 * A tap marks an entry read, a long press toggles it, a swipe deletes it.
 */
public final class NotificationsActivity extends AppCompatActivity {
    public static final int DEFAULT_INT = 0;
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
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        new ItemTouchHelper(new SwipeCallback(this.adapter)).attachToRecyclerView(this.binding.recyclerView);
        this.binding.emptyMessage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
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
