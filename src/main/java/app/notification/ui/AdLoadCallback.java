package app.notification.ui;

/**
 * 광고를 불러오는 콜백입니다.
 */
public final class AdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /**
     * Receives the result of an ad load and stores it in eventAdapter.
     */
    public final EventAdapter eventAdapter;


    /**
     * 광고 불러오는 데에 실패하면 null을 대입합니다.
     * @param adError 에러 내용입니다.
     */
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
        // Clearing keeps an ad from an earlier load from staying after a failure.
        eventAdapter.loadedAd = null;
    }

    /**
     * 광고 불러오는 데에 성공하면 결과물을 대입합니다.
     * @param ad 불러온 광고 정보입니다.
     */
    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        eventAdapter.loadedAd = ad;

    }

    public AdLoadCallback(EventAdapter eventAdapter) {
        super();
        this.eventAdapter = eventAdapter;
    }
}
