/*
 * Starts an email composer when the feedback preference is clicked. The send intent carries a
 * fixed recipient and a subject made of the app name, version and a request label. Its body is a
 * prefilled text followed by the device brand, model and Android release.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;

public final class FeedbackEmailPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
        intent.putExtra("android.intent.extra.SUBJECT", this$0.getString(R.string.real_app_name) + " 2.0.1 " + this$0.getString(R.string.ask));
        String tempStr;
        // The prefilled text ends in a newline, so the device details start on their own line. The
        // body ends with a line holding only an underscore.
        tempStr = ((this$0.getString(R.string.email_text)) + "\n");
        tempStr = tempStr + (Build.BRAND + " ");
        tempStr = tempStr + (Build.MODEL + " Android ");
        tempStr = tempStr + (Build.VERSION.RELEASE + "\n_\n");
        intent.putExtra("android.intent.extra.TEXT", tempStr);
        // The message/rfc822 type limits matching apps to those that handle email messages.
        intent.setType("message/rfc822");
        this$0.startActivity(intent);
        // Returning true marks the click as handled.
        return true;
    }

    public FeedbackEmailPreferenceListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
