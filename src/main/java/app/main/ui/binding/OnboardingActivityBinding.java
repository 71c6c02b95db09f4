/*
 * Declares the onboarding activity layout binding. It has two public final views, btnFine and the
 * NonSwipeableViewPager, and an abstract setter for the OnboardingActivity variable. The
 * constructor passes the component, root and field count to ViewDataBinding before storing both
 * views.
 */
package app.main.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.zalnovan.sogangassist.activity.OnboardingActivity;
import net.zalnovan.sogangassist.utils.NonSwipeableViewPager;

public abstract class OnboardingActivityBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton btnFine;
    public final NonSwipeableViewPager viewPager;

    public OnboardingActivityBinding(Object bindingComponent, View view, int localFieldCount,
            ExtendedFloatingActionButton btnFine, NonSwipeableViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.btnFine = btnFine;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(OnboardingActivity activity);
}
