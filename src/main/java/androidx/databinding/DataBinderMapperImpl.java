/*
 * Turns an inflated layout and its layout id into the matching binding object, and maps root tags
 * back to layout ids. Two static tables are filled once when the class loads: sLayoutIds maps root
 * tags to layout resources, and sBrNames maps variable ids to their names. getDataBinder checks
 * that the id is known and that the view's tag maps to that same id, and only then picks the
 * binding class. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString does the id-to-name lookup.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import java.util.HashMap;

import net.zalnovan.sogangassist.R;

/**
 * The mapper the data binding compiler would generate: DataBindingUtil loads it by this name and
 * asks it for the binding of each inflated layout. The layout's root carries the tag
 * "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Key is a root tag of the form "layout/<name>_0" and value is a layout resource id, with one
     * entry per bindable layout. getDataBinder reads the values (containsValue scans all of them)
     * and the keys (get by tag).
     */
    private static final HashMap<String, Integer> sLayoutIds = new HashMap<>();

    /**
     * Variable id to variable name, read only by convertBrIdToString.
     */
    private static final SparseArray<String> sBrNames = new SparseArray<>();

    static {
        sLayoutIds.put("layout/activity_edit_0", R.layout.activity_edit);
        sLayoutIds.put("layout/activity_main_0", R.layout.activity_main);
        sLayoutIds.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
        sLayoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
        sLayoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
        sLayoutIds.put("layout/fragment_onboarding0_0", R.layout.fragment_onboarding0);
        sLayoutIds.put("layout/fragment_onboarding1_0", R.layout.fragment_onboarding1);
        sLayoutIds.put("layout/fragment_onboarding2_0", R.layout.fragment_onboarding2);
        sLayoutIds.put("layout/fragment_onboarding3_0", R.layout.fragment_onboarding3);
        sLayoutIds.put("layout/fragment_onboarding4_0", R.layout.fragment_onboarding4);
        sLayoutIds.put("layout/fragment_onboarding5_0", R.layout.fragment_onboarding5);
        sLayoutIds.put("layout/fragment_onboarding6_0", R.layout.fragment_onboarding6);
        sLayoutIds.put("layout/notifications_activity_0", R.layout.notifications_activity);
        sLayoutIds.put("layout/permission_activity_0", R.layout.permission_activity);

        sBrNames.put(net.zalnovan.sogangassist.BR._all, "_all");
        sBrNames.put(net.zalnovan.sogangassist.BR.activity, "activity");
        sBrNames.put(net.zalnovan.sogangassist.BR.item, "item");
        sBrNames.put(net.zalnovan.sogangassist.BR.page, "page");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table returns null before the tag is read, so views of other
        // layouts need no tag at all.
        if (!sLayoutIds.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map to exactly this layout id. A tag that is not a known String gives a
        // null lookup, and equals(null) is false, so it throws as well. For example, tag
        // "layout/activity_main_0" with layoutId R.layout.activity_edit looks up activity_main's
        // id, which differs, so the message names "activity_edit" and the received tag.
        if (!Integer.valueOf(layoutId).equals(sLayoutIds.get(tag))) {
            throw new IllegalArgumentException("The tag for "
                    + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
        }
        // Picks the binding by plain id comparison. Each of the fourteen ids in sLayoutIds has its
        // own branch below, so an id that passed the checks above gets a binding.
        if (layoutId == R.layout.activity_edit) {
            return new app.binding.EditActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_main) {
            return new app.binding.MainActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_onboarding) {
            return new app.main.ui.binding.OnboardingActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_settings) {
            return new app.main.ui.binding.SettingsActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_splash) {
            return new app.main.ui.binding.SplashActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_onboarding0) {
            return new app.main.ui.binding.AppInfoPageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_onboarding1) {
            return new app.main.ui.binding.ActionPageBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_onboarding2) {
            return new app.binding.ActionCardBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_onboarding3) {
            return new app.binding.HourPickerBinding(component, view);
        } else if (layoutId == R.layout.fragment_onboarding4) {
            return new app.binding.HourPickerSheetBinding(component, view);
        } else if (layoutId == R.layout.fragment_onboarding5) {
            return new app.binding.MinutePickerBinding(component, view);
        } else if (layoutId == R.layout.fragment_onboarding6) {
            return new app.main.ui.binding.ReminderPageBindingImpl(component, view);
        } else if (layoutId == R.layout.notifications_activity) {
            return new app.main.ui.binding.NotificationsActivityBindingImpl(component, view);
        } else if (layoutId == R.layout.permission_activity) {
            return new app.main.ui.binding.PermissionActivityBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this app has a <merge> root, so none binds several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 without a lookup, and so does any tag not in the table. For example,
        // "layout/activity_splash_0" gives R.layout.activity_splash, while "layout/other_0" gives
        // 0.
        Integer layoutId = tag == null ? null : sLayoutIds.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so only the four registered
        // ids give a name; BR.item, for example, gives "item".
        return sBrNames.get(localId);
    }
}
