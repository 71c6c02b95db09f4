/*
 * Click handler on the permission screen that guides the user through location access and then Do
 * Not Disturb access. Missing foreground location is either requested directly or sent to the
 * app's settings page. Once foreground access is granted, background location decides between
 * finishing with RESULT_OK and sending the user to settings. Whatever that outcome, it then opens
 * the notification policy settings if that access is not yet granted.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.PermissionActivity;

// [PERMISSION 설정] 권한 설정 리스너
public final class LocationPermissionListener implements View.OnClickListener {
    public final PermissionActivity activity;

    public LocationPermissionListener(PermissionActivity permissionActivity) {
        this.activity = permissionActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        PermissionActivity permissionActivity = this.activity;

        // This branch runs when either location permission is missing.
        if (ContextCompat.checkSelfPermission(permissionActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(permissionActivity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            // 상세 위치 권한 및 대략적 위치 권한 없는 경우
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || (!permissionActivity.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") || !permissionActivity.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION"))) {
                // Reached below API 23, or when either rationale check returns false. The activity
                // receives the result under its locationRequestCode.
                ActivityCompat.requestPermissions(permissionActivity, new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, permissionActivity.locationRequestCode);
            } else {
                // Reached only on API 23+ when both rationale checks are true. It opens the app
                // details settings page and shows the background_location_message toast.
                permissionActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", permissionActivity.getPackageName(), null)));
                Toast.makeText(permissionActivity, permissionActivity.getString(R.string.background_location_message), Toast.LENGTH_LONG).show();
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(permissionActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // 안드로이드 버전 < 29 OR 백그라운드 위치 권한 허용됨
            permissionActivity.setResult(Activity.RESULT_OK);
            // Before API 29, background location is not a separate permission, so foreground
            // access alone completes the screen here.
            permissionActivity.finish();
        } else {
            permissionActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", permissionActivity.getPackageName(), null)));
            Toast.makeText(permissionActivity, permissionActivity.getString(R.string.background_location_message), Toast.LENGTH_LONG).show();
        }

        // Notification policy access exists only from API 23; on earlier versions z stays false
        // and the settings jump is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = permissionActivity.nm;
            z = !notificationManager.isNotificationPolicyAccessGranted();
        } else {
            z = false;
        }
        // This runs after every branch above, including after finish(), so the screen may close
        // while the Do Not Disturb access page opens.
        if (z) {
            permissionActivity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
        }

    }
}
