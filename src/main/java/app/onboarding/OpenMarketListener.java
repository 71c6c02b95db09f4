package app.onboarding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 앱의 마켓 페이지를 여는 리스너
 * */
public final class OpenMarketListener implements View.OnClickListener {

    public final InstallStepFragment fragment;

    public OpenMarketListener(InstallStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        InstallStepFragment streamInstance = this.fragment;

        // Both URIs put packageName in the id parameter, so the fallback targets the same listing.
        // Only ActivityNotFoundException leads to the fallback; any other exception propagates.
        try {
            // market:// 로 앱 열기 시도
            streamInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + streamInstance.packageName)));
        } catch (ActivityNotFoundException e) {
            // 위에서 오류가 발생했다면 https:// 로 앱 열기 시도
            streamInstance.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + streamInstance.packageName)));
        }
    }
}
