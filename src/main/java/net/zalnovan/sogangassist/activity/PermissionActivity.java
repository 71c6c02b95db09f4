/*
 * Shows the permission screen through data binding and hands the confirm button's taps to
 * LocationPermissionListener. Android returns the permission answer to onRequestPermissionsResult,
 * which finishes with RESULT_OK only when every requested permission was granted. On any denial
 * the screen stays open and sets no result.
 */
package net.zalnovan.sogangassist.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.listeners.LocationPermissionListener;
import app.main.ui.binding.PermissionActivityBinding;

import net.zalnovan.sogangassist.R;

/**
 * Asks for the location permissions and do-not-disturb access. Returns RESULT_OK and finishes
 * once location is granted.
 */
public final class PermissionActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult acts only on answers that carry this code and ignores answers to
     * any other request.
     */
    public final int locationRequestCode = 1000;
    public NotificationManager nm;
    public PermissionActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.permission_activity);
        this.binding.setActivity(this);
        this.nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.binding.btnConfirm.setOnClickListener(new LocationPermissionListener(this));
    }

    /**
     * Answer to the request made by LocationPermissionListener: when every asked permission is
     * granted, the caller gets RESULT_OK.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android returns empty arrays when a request is interrupted. Without this check the loop
        // below would pass vacuously and report RESULT_OK with nothing granted.
        if (requestCode != this.locationRequestCode || grantResults.length == 0) {
            return;
        }
        // A single denied entry returns without a result, so the user can tap confirm and ask
        // again.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
