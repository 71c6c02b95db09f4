/*
 * Checks the permission screen under Robolectric, where nothing is granted until a test grants it.
 * The confirm button asks for whatever is missing: the location pair through a runtime request,
 * background location through the app's details page, and do-not-disturb policy access through its
 * settings page. Permissions are granted through the application shadow before the activity is
 * built, so each test chooses which step the button reaches. Runtime results are fed back through
 * onRequestPermissionsResult with locationRequestCode, and the last test checks that the settings
 * screen's quiet-hours switch starts this screen for a result.
 */
package net.zalnovan.sogangassist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import net.zalnovan.sogangassist.activity.PermissionActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/** The permission screen (issue 8): its confirm button and the permission result. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    /**
     * Coarse then fine: the request must list them in this order, since assertArrayEquals compares
     * position by position.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private PermissionActivity start() {
        return Robolectric.buildActivity(PermissionActivity.class).setup().get();
    }

    @Test
    public void screenShowsTitleMessageAndBothItems() {
        PermissionActivity activity = start();

        assertFalse(activity.binding.title.getText().toString().isEmpty());
        assertFalse(activity.binding.infoMessage.getText().toString().isEmpty());
        assertFalse(activity.binding.tvLocationTitle.getText().toString().isEmpty());
        assertFalse(activity.binding.tvDndTitle.getText().toString().isEmpty());
    }

    @Test
    public void confirmWithoutLocationRequestsIt() {
        PermissionActivity activity = start();

        // With nothing granted, confirm issues the runtime request and leaves the screen open,
        // waiting for the result.
        activity.binding.btnConfirm.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(LOCATION, request.requestedPermissions);
        assertEquals(activity.locationRequestCode, request.requestCode);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void grantedLocationReturnsOkAndFinishes() {
        PermissionActivity activity = start();
        activity.binding.btnConfirm.performClick();

        // The shadow grant makes later permission checks pass as well, matching the result codes 0
        // (PERMISSION_GRANTED) handed in below.
        shadowOf(app).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(activity.locationRequestCode, LOCATION, new int[]{0, 0});

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingDndAccessOpensItsSettings() {
        // Location and background location are granted but policy access is not, so confirm goes
        // to the policy-access settings with RESULT_OK already set; finishing is not checked here.
        shadowOf(app).grantPermissions(LOCATION);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        PermissionActivity activity = start();

        activity.binding.btnConfirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, started.getAction());
    }

    @Test
    public void partlyDeniedLocationKeepsTheScreen() {
        PermissionActivity activity = start();

        // -1 is PERMISSION_DENIED: with fine location refused, the screen must stay open even
        // though coarse was granted.
        activity.onRequestPermissionsResult(activity.locationRequestCode, LOCATION, new int[]{0, -1});

        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingBackgroundLocationSendsToAppDetails() {
        shadowOf(app).grantPermissions(LOCATION);
        // Policy access is granted but background location is not, so the remaining step is the
        // app's details page, addressed by a package: URI.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        PermissionActivity activity = start();

        activity.binding.btnConfirm.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + app.getPackageName(), started.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quietHoursSwitchOpensThePermissionScreenForAResult() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling lets the settings fragment attach before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        fragment.findPreference("dnd_time_check").performClick();

        Intent started = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
    }
}
