/*
 * Handles a click on the lecture notification preference by building a bottom sheet with five hour
 * buttons, whose ids name 1, 2, 6, 12 and 24 hours. It reads one boolean per shared-preference key
 * into a list, and that list backs the buttons. Each button's alpha shows its state. Each button's
 * LectureToggleListener receives that same list, its own index, the keys and hourData, so every
 * toggle edits the one list. When the sheet closes, LectureSummaryDismissListener receives the
 * list, the preference and hourData.
 */
package app.listeners;

import android.content.Context;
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

import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

/**
 * 강의 알림 설정 preference 클릭시 bottom dialog 를 생성
 */
public final class NotifyTimePreferenceListener
    implements Preference.OnPreferenceClickListener {

  public final SettingsActivity.SettingsFragment settings;
  /**
   * One preference key per hour button, in button order. Values are read by button position, so
   * there must be at least five keys, or hours.get fails.
   */
  public final List sharedKeys;
  public final List hourData;
  public final Preference preference;

  public NotifyTimePreferenceListener(
      SettingsActivity.SettingsFragment settings,
      List lecSharedKeys, List hourData, Preference pref) {
    this.settings = settings;
    this.sharedKeys = lecSharedKeys;
    this.hourData = hourData;
    this.preference = pref;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    SettingsActivity.SettingsFragment settingsFragment = this.settings;
    List keys = this.sharedKeys;
    List hourData = this.hourData;
    Preference pref = this.preference;

    // 새로 bottom sheet dialog 를 생성
    Context context =
        settingsFragment.requireContext();
    CancelableBottomSheetDialog dialog =
        new CancelableBottomSheetDialog(context, false, 2);
    dialog.setDismissWithAnimation(true);

    // layout resource 불러오고 설정
    View view =
        dialog.getLayoutInflater()
            .inflate(R.layout.dialog_notify_time,
                new LinearLayout(settingsFragment.requireContext()), false);
    View logoView =
        view.findViewById(R.id.imgLogo);
    ImageView imageView = (ImageView) logoView;
    View titleView =
        view.findViewById(R.id.tv_title);
    TextView textView = (TextView) titleView;
    View closeView =
        view.findViewById(R.id.btn_close);
    ImageButton imageButton = (ImageButton) closeView;
    // Holds one Boolean per key, in key order. It is shared by every toggle listener and the
    // dismiss listener, so each sees the others' changes.
    ArrayList hours = new ArrayList();
    textView.setTypeface(settingsFragment.getTypefaceBold());
    textView.setText(settingsFragment.getString(R.string.notify_lec));
    imageView.setImageResource(R.drawable.ic_video);
    ImageButton[] hourButtons = new ImageButton[5];
    View oneHourView =
        view.findViewById(R.id.btn_1hour);
    hourButtons[0] = (ImageButton) oneHourView;
    View twoHourView =
        view.findViewById(R.id.btn_2hour);
    hourButtons[1] = (ImageButton) twoHourView;
    View sixHourView =
        view.findViewById(R.id.btn_6hour);
    hourButtons[2] = (ImageButton) sixHourView;
    View twelveHourView =
        view.findViewById(R.id.btn_12hour);
    hourButtons[3] = (ImageButton) twelveHourView;
    View dayView =
        view.findViewById(R.id.btn_24hour);
    hourButtons[4] = (ImageButton) dayView;
    Iterable buttons = kotlin.collections.CollectionsKt.listOf(hourButtons);
    Iterator it = keys.iterator();
    while (it.hasNext()) {
      // A key not yet stored reads as true, so hours that have never been set start enabled.
      hours.add(settingsFragment.getSharedPreferences().getBoolean((String) it.next(), true));
    }

    // 명시적으로 버튼의 활성화 상태를 설정
    int i = 0;
    // i counts buttons from 0. Button i shows hours.get(i) and its listener edits that same slot.
    for (Object obj : buttons) {
      int next = i + 1;
      // Kotlin's indexed-loop overflow check. With five buttons, i only runs from 0 to 4, so it is
      // never hit.
      if (i < 0) {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
        throw null;
      }
      ImageButton imageButton2 = (ImageButton) obj;
      Object enabled = hours.get(i);
      // Enabled buttons are fully opaque and disabled ones are drawn at 0.3 alpha. For example, a
      // stored false for the third key fades the third button, the one with the 6-hour id.
      imageButton2.setAlpha(((Boolean) enabled).booleanValue() ? 1.0f : 0.3f);
      imageButton2.setOnClickListener(new LectureToggleListener(hours, i, settingsFragment, keys, hourData, imageButton2));
      i = next;
    }
    // 닫기 버튼과 dismiss 리스너 설정
    imageButton.setOnClickListener(new DialogDismissClickListener(dialog));
    // This runs whenever the sheet closes, whatever the cause, and receives the list as the
    // toggles left it.
    dialog.setOnDismissListener(new LectureSummaryDismissListener(hours, pref, settingsFragment, hourData));
    // The listeners are attached before the content is set and the sheet is shown.
    dialog.setContentView(view);
    dialog.show();
    return true;
  }
}
