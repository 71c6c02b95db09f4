package net.zalnovan.sogangassist.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.listeners.SplashNavigationRunnable;
import app.main.ui.binding.SplashActivityBinding;

import net.zalnovan.sogangassist.R;

/**
 * Launcher screen. After a short delay it opens the onboarding on a first visit and the main
 * screen otherwise, passing on the "ID" and "NOTI_ID" extras a tapped reminder started it with.
 */
public final class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_DELAY = 1500L;
    public SplashActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        this.binding.setActivity(this);
        // The same file OnboardingActivity writes "isFirstVisit" to (the default preferences).
        SharedPreferences prefs = this.getSharedPreferences(this.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        boolean isFirstVisit = prefs.getBoolean("isFirstVisit", true);
        int eventId = this.getIntent().getIntExtra("ID", -1);
        int notificationId = this.getIntent().getIntExtra("NOTI_ID", -1);
        new Handler(Looper.getMainLooper()).postDelayed(
                new SplashNavigationRunnable(this, isFirstVisit, eventId, notificationId), SPLASH_DELAY);
    }
}
