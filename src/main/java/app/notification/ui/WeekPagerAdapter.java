package app.notification.ui;

import android.content.Context;

import b.o.b.e0;
import b.o.b.j0;

/**
 * 일곱 개의 페이지를 제공하는 페이저 어댑터입니다.
 */

public final class WeekPagerAdapter extends j0 {


    /**
     * 페이지 개수를 정합니다.
     * @return 페이지 개수를 반환합니다.
     */
    @Override
    public int c() {
        // Fixed count; the pager always shows exactly seven pages.
        return 7;
    }

    public WeekPagerAdapter(e0 fm, Context context) {
        // 1: 현재 페이지의 프래그먼트만 resume 상태로 둡니다.
        super(fm, 1);
    }
}
