// Stand-in for Play Core's review dialog host
// (com.google.android.play.core.common.PlayCoreDialogWrapperActivity): shows nothing.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
