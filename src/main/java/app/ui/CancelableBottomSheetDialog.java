/*
 * A bottom sheet dialog that fixes its cancelable setting at construction and applies it in
 * onCreate. The theme argument is only read for flag bits and is not passed to super. When the
 * tablet-landscape resource is true, onCreate sets the window to a fixed width and full height. It
 * sets a large peek height so the sheet opens mostly expanded.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import net.zalnovan.sogangassist.R;

public final class CancelableBottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {

  public boolean cancelable;

  public CancelableBottomSheetDialog(Context context, boolean cancelable, int theme) {
    super(context);
    // flag 2 makes the dialog cancelable regardless of the argument
    if ((theme & 2) != 0) {
      cancelable = true;
    }
    this.cancelable = cancelable;

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    boolean isTablet = getContext().getResources().getBoolean(R.bool.is_tablet_landscape);
    if (isTablet) {
      Window window = getWindow();
      if (window != null) {
        // setLayout takes pixels, so this width does not scale with density.
        final int TABLET_WIDTH = 1200;
        final int TABLET_HEIGHT = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setLayout(TABLET_WIDTH, TABLET_HEIGHT);
      }
    }
    if (getBehavior() == null )
      getBehavior();
    getBehavior().setPeekHeight(2000);
    // Applies the value stored in the constructor, after super.onCreate has set up the sheet.
    setCancelable(cancelable);
  }

}
