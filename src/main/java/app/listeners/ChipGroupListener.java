/*
 * Forwards every checked-state change of a chip group unchanged to EditActivity.onCheckedChange,
 * so all the selection logic lives in that method.
 */
package app.listeners;

import com.google.android.material.chip.ChipGroup;

import net.zalnovan.sogangassist.activity.EditActivity;

public final class ChipGroupListener implements ChipGroup.OnCheckedChangeListener {
    public final EditActivity activity;

    public ChipGroupListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        this.activity.onCheckedChange(group, checkedId);
    }
}
