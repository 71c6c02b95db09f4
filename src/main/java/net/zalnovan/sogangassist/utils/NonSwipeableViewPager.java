/*
 * Filters a ViewPager's touch input by an allowed swipe direction. Both intercept and touch
 * handling ask isTouchAllowed first and return false on rejection, so the base pager never sees
 * those events. The down position is stored and each later move is compared with it.
 */
package net.zalnovan.sogangassist.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.SwipeDirection;

public final class NonSwipeableViewPager extends ViewPager {
    public float touchStartX;
    public SwipeDirection allowedSwipeDirection;

    // Decides whether a touch event may reach the pager, based on the allowed swipe direction.
    public final boolean isTouchAllowed(MotionEvent event) {
        SwipeDirection direction = this.allowedSwipeDirection;
        if (direction == SwipeDirection.all) {
            return true;
        } else if (direction == SwipeDirection.none) {
            return false;
        } else if (event.getAction() == 0) {
            // Records where the gesture began (ACTION_DOWN is 0); moves (ACTION_MOVE is 2) measure
            // against this until the next down.
            this.touchStartX = event.getX();
            return true;
        } else if (event.getAction() == 2) {
            try {
                // Positive when the finger is right of its start: down at x=100 and a move at 140
                // gives 40, rejected under right; a move to 60 gives -40, rejected under left.
                float deltaX = event.getX() - this.touchStartX;
                if (deltaX > 0.0F && this.allowedSwipeDirection == SwipeDirection.right) {
                    return false;
                }

                if (deltaX < 0.0F && this.allowedSwipeDirection == SwipeDirection.left) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Up, cancel and any move not blocked above reach this and are allowed.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // On rejection the pager does not intercept, so the event stays with its children.
        return this.isTouchAllowed(event) ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.isTouchAllowed(event) ? super.onTouchEvent(event) : false;
    }

    public final void setAllowedSwipeDirection(SwipeDirection direction) {
        this.allowedSwipeDirection = direction;
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // New pagers accept swipes in both directions until a caller changes it.
        this.setAllowedSwipeDirection(SwipeDirection.all);
    }
}
