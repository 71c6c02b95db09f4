/*
 * Handles the result of a document pick used to restore settings. On RESULT_OK it reads the chosen
 * document through the content resolver into one string and parses it as a JSON array. Only after
 * that does it build a bottom sheet asking for confirmation. The positive button passes the parsed
 * array and the sheet to ImportConfirmClickListener, while the negative button only dismisses the
 * sheet. A read or parse failure ends with a restore_failed toast instead.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ui.CancelableBottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;
import net.zalnovan.sogangassist.R;
import net.zalnovan.sogangassist.activity.SettingsActivity;
import net.zalnovan.sogangassist.activity.SettingsActivity.SettingsFragment;

import org.json.JSONArray;
import org.json.JSONException;

public final class ImportSettingsResultListener implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity.SettingsFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult result) {
        SettingsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any result code other than RESULT_OK returns here, before anything is read or shown.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        Intent intent = result.getData();
        // The Uri comes from the returned Intent when present; a missing Intent or Uri falls back
        // to Uri.EMPTY so the open call gets a non-null value.
        Uri data_uri = intent == null ? null : intent.getData();
        if (data_uri == null) {
            data_uri = Uri.EMPTY;
        }
        StringBuilder sb = new StringBuilder();
        try {
            InputStream inputStream = this$0.requireActivity().getContentResolver().openInputStream(data_uri);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            // readLine strips line terminators, so lines are joined without separators. This is
            // harmless for JSON, where newlines are only whitespace between tokens and cannot
            // appear raw inside strings.
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            bufferedReader.close();


        } catch (IOException e) {
            // A document that cannot be opened or read is reported, and nothing is parsed.
            e.printStackTrace();
            Toast.makeText(this$0.requireContext(), this$0.getString(R.string.restore_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty document gives an empty string, which JSONArray rejects, so it takes the
        // restore_failed path below.
        String stringBuilder2 = sb.toString();
        JSONArray jsonArray;
        try {
            // Parsing happens before the sheet is built, so text that is not a JSON array is
            // reported and no confirmation appears.
            jsonArray = new JSONArray(stringBuilder2);
        } catch (JSONException e) {
            Toast.makeText(this$0.requireContext(), this$0.getString(R.string.restore_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        // Create CancelableBottomSheetDialog using SettingsFragment context
        Context context = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // A new sheet is built for every result, and setDismissWithAnimation makes its dismissal
        // animated.
        final CancelableBottomSheetDialog sheet = new CancelableBottomSheetDialog(context, false, 2);
        sheet.setDismissWithAnimation(true);
        LayoutInflater inflater = sheet.getLayoutInflater();
        Context context1 = sheet.getContext();
        // The temporary LinearLayout only lends layout parameters during inflation; attachToRoot
        // false leaves the view free for setContentView.
        ViewGroup container = (new LinearLayout(context1));
        boolean attachToRoot = false;

        View dialogView = inflater.inflate(R.layout.dialog, container, attachToRoot);
        View widgetsView = dialogView;
        View wView;
        wView = widgetsView.findViewById(R.id.imgLogo);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.imgLogo)");
        ImageView imageView = (ImageView) wView;
        wView = widgetsView.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.tv_title)");
        TextView textView = (TextView) wView;
        wView = widgetsView.findViewById(R.id.tv_content);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.tv_content)");
        TextView textView1 = (TextView) wView;
        wView = widgetsView.findViewById(R.id.btn_positive);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.btn_positive)");
        LinearLayout linearLayout = (LinearLayout) wView;
        wView = widgetsView.findViewById(R.id.btn_negative);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.btn_negative)");
        LinearLayout linearLayout1 = (LinearLayout) wView;
        wView = widgetsView.findViewById(R.id.btn_positive_text);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.btn_positive_text)");
        TextView textView2 = (TextView) wView;
        wView = widgetsView.findViewById(R.id.btn_negative_text);
        Intrinsics.checkNotNullExpressionValue(wView, "view.findViewById(R.id.btn_negative_text)");
        TextView textView3 = (TextView) wView;

        // The logo, fonts and four strings set up the shared dialog layout as a restore
        // confirmation with agree and disagree labels.
        imageView.setImageResource(R.drawable.ic_notification);
        textView.setTypeface(this$0.getTypefaceBold());
        textView1.setTypeface(this$0.getTypefaceRegular());
        textView2.setTypeface(this$0.getTypefaceRegular());
        textView3.setTypeface(this$0.getTypefaceRegular());


        textView.setText(this$0.getString(R.string.restore));
        textView1.setText(this$0.getString(R.string.restore_msg));
        textView2.setText(this$0.getString(R.string.agree));
        textView3.setText(this$0.getString(R.string.disagree));
        // Confirming passes the already parsed array and the sheet to ImportConfirmClickListener,
        // so the document is not read again. Declining only dismisses the sheet.
        linearLayout.setOnClickListener(new ImportConfirmClickListener(this$0, jsonArray, sheet));
        linearLayout1.setOnClickListener(new  DismissDialogListener(sheet));

        sheet.setContentView(widgetsView);
        // Nothing is restored until the positive button is pressed.
        sheet.show();
    }

    public ImportSettingsResultListener(SettingsActivity.SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
