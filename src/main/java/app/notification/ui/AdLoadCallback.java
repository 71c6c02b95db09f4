package app.notification.ui;

/**
 * 광고를 불러오는 콜백입니다.
 */
public final class AdLoadCallback extends c.d.b.b.a.v.b_2 {
    /**
     * Receives the result of an ad load and stores it in eventAdapter.
     */
    public final EventAdapter eventAdapter;


    /**
     * 광고 불러오는 데에 실패하면 null을 대입합니다.
     * @param adError 에러 내용입니다.
     */
    @Override
    public void a(c.d.b.b.a.j_2 adError) {
        // Clearing keeps an ad from an earlier load from staying after a failure.
        eventAdapter.loadedAd = null;
    }

    /**
     * 광고 불러오는 데에 성공하면 결과물을 대입합니다.
     * @param ad 불러온 광고 정보입니다.
     */
    @Override
    public void b(Object ad) {
        // Throws ClassCastException unless ad is an a_2.
        eventAdapter.loadedAd = (c.d.b.b.a.v.a_2) ad;

    }

    public AdLoadCallback(EventAdapter eventAdapter) {
        super();
        this.eventAdapter = eventAdapter;
    }
}
