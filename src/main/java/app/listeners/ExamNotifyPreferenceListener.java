/*
 * On a click of its preference, builds and shows a bottom sheet of five minute toggles whose
 * on/off states come from shared preferences. It reads one Boolean per key in examSharedKeys into
 * a list and sets each button's opacity from that state. Each button gets an
 * ExamToggleClickListener holding that same list. A dismiss listener later turns the list and
 * minuteData into the preference summary.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.CancelableBottomSheetDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

/** Exam notify preference click listener. Shows minute toggle bottom sheet. */
public final class ExamNotifyPreferenceListener implements Preference.OnPreferenceClickListener {
    /**
     * Supplies the context, bold typeface, strings and shared preferences.
     */
    public final SettingsFragment fragment;
    /**
     * Preference keys read in order; the i-th key pairs with the i-th button.
     */
    public final List examSharedKeys;
    /**
     * Labels handed unchanged to the toggle and dismiss listeners.
     */
    public final List minuteData;
    /**
     * Preference whose summary the dismiss listener rewrites.
     */
    public final Preference preference;

    public ExamNotifyPreferenceListener(SettingsFragment fragment, List examKeys, List data, Preference pref) {
        super();
        this.fragment = fragment;
        this.examSharedKeys = examKeys;
        this.minuteData = data;
        this.preference = pref;
    }

    @Override
    public boolean onPreferenceClick(Preference p1) {
        SettingsFragment fragment = this.fragment;
        List examSharedKeys = this.examSharedKeys;
        List minuteData = this.minuteData;
        Preference preference = this.preference;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(examSharedKeys, "$examSharedKeys");
        Intrinsics.checkNotNullParameter(minuteData, "$minuteData");

        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        CancelableBottomSheetDialog dialog = new CancelableBottomSheetDialog(context, false, 2);
        // Makes dismiss play the sheet's slide-down animation instead of closing at once.
        dialog.setDismissWithAnimation(true);

        LayoutInflater inflater = dialog.getLayoutInflater();
        Context inflateContext = fragment.requireContext();
        // Inflating against a throwaway LinearLayout with attachToRoot false gives the root
        // LinearLayout layout params without adding it to that parent.
        View view = inflater.inflate(R.layout.dialog_notify_time, new LinearLayout(inflateContext), false);

        View imgLogoView = view.findViewById(R.id.imgLogo);
        Intrinsics.checkNotNullExpressionValue(imgLogoView, "view.findViewById(R.id.imgLogo)");
        ImageView imgLogo = (ImageView) imgLogoView;

        View tvTitleView = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(tvTitleView, "view.findViewById(R.id.tv_title)");
        TextView tvTitle = (TextView) tvTitleView;

        View btnCloseView = view.findViewById(R.id.btn_close);
        Intrinsics.checkNotNullExpressionValue(btnCloseView, "view.findViewById(R.id.btn_close)");
        ImageButton btnClose = (ImageButton) btnCloseView;

        ArrayList minutes = new ArrayList();

        tvTitle.setTypeface(fragment.getTypefaceBold());
        tvTitle.setText(fragment.getString(R.string.notify_exam));
        imgLogo.setImageResource(R.drawable.ic_test);

        // Five icons in the same order as btns below, so index 0 of each list belongs together.
        List iconIds = CollectionsKt.listOf(
                R.drawable.ic_3minute, R.drawable.ic_5minute, R.drawable.ic_10minute,
                R.drawable.ic_20minute, R.drawable.ic_30minute);

        ImageButton btn1hour = (ImageButton) view.findViewById(R.id.btn_1hour);
        Intrinsics.checkNotNullExpressionValue(btn1hour, "view.findViewById(R.id.btn_1hour)");
        ImageButton btn2hour = (ImageButton) view.findViewById(R.id.btn_2hour);
        Intrinsics.checkNotNullExpressionValue(btn2hour, "view.findViewById(R.id.btn_2hour)");
        ImageButton btn6hour = (ImageButton) view.findViewById(R.id.btn_6hour);
        Intrinsics.checkNotNullExpressionValue(btn6hour, "view.findViewById(R.id.btn_6hour)");
        ImageButton btn12hour = (ImageButton) view.findViewById(R.id.btn_12hour);
        Intrinsics.checkNotNullExpressionValue(btn12hour, "view.findViewById(R.id.btn_12hour)");
        ImageButton btn24hour = (ImageButton) view.findViewById(R.id.btn_24hour);
        Intrinsics.checkNotNullExpressionValue(btn24hour, "view.findViewById(R.id.btn_24hour)");

        // This order fixes which key, icon and label each button uses.
        List btns = CollectionsKt.listOf(btn1hour, btn2hour, btn6hour, btn12hour, btn24hour);

        int idx = 0;
        for (Object item : btns) {
            int cur = idx++;
            // Only fires if the counter wraps past Integer.MAX_VALUE, which five entries never
            // reach.
            if (cur < 0) CollectionsKt.throwIndexOverflow();
            ((ImageButton) item).setImageResource(((Number) iconIds.get(cur)).intValue());
        }

        Iterator it = examSharedKeys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // A key never saved reads as true, so on first use every toggle starts on.
            minutes.add(fragment.getSharedPreferences().getBoolean(key, true));
        }

        // minutes follows examSharedKeys order, so examSharedKeys needs at least five entries or
        // get throws.
        int idx2 = 0;
        for (Object element : btns) {
            int cur2 = idx2++;
            if (cur2 < 0) CollectionsKt.throwIndexOverflow();
            ImageButton imageButton = (ImageButton) element;
            Object obj = minutes.get(cur2);
            Intrinsics.checkNotNullExpressionValue(obj, "minutes[index]");
            boolean active = ((Boolean) obj).booleanValue();
            // On buttons are fully opaque and off ones are drawn at 30%, so a stored false gives
            // alpha 0.3.
            float alpha = active ? 1.0f : 0.3f;
            imageButton.setAlpha(alpha);
            // Every toggle shares minutes, so its flips are seen by the dismiss listener.
            imageButton.setOnClickListener(new ExamToggleClickListener(minutes, cur2, fragment, examSharedKeys, minuteData, imageButton));
        }

        btnClose.setOnClickListener(new CloseDialogClickListener(dialog));
        // The summary is rebuilt from minutes on any dismissal: close button, back press or a tap
        // outside.
        dialog.setOnDismissListener(new NotifyMinutesDismissListener(minutes, preference, fragment, minuteData));
        // The content is set before show, so the sheet opens with the inflated layout.
        dialog.setContentView(view);
        dialog.show();
        return true;
    }
}
