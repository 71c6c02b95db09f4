package app.notification.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.onboarding.AppInfo;
import app.onboarding.HourStepFragment;
import app.onboarding.InstallStepFragment;
import app.onboarding.MinuteStepFragment;
import app.onboarding.NotificationStepFragment;
import app.onboarding.OnboardingFragment;
import app.onboarding.ReminderStepFragment;

/**
 * 일곱 개의 페이지를 제공하는 페이저 어댑터입니다.
 */

public final class WeekPagerAdapter extends FragmentPagerAdapter {


    /**
     * 페이지 개수를 정합니다.
     * @return 페이지 개수를 반환합니다.
     */
    @Override
    public int getCount() {
        // Fixed count; the pager always shows exactly seven pages.
        return 7;
    }

    public WeekPagerAdapter(FragmentManager fm, Context context) {
        // 현재 페이지의 프래그먼트만 resume 상태로 둡니다.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * 페이지 순서: 앱 소개, LMS 설치, 알림 접근, 과제 알림 시간, 강의 알림 시간, 줌 알림 분, 시험 알림 분.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new AppInfo();
            case 1:
                return new InstallStepFragment();
            case 2:
                return new NotificationStepFragment();
            case 3:
                return new HourStepFragment();
            case 4:
                return new ReminderStepFragment();
            case 5:
                return new MinuteStepFragment();
            default:
                return new OnboardingFragment();
        }
    }
}
