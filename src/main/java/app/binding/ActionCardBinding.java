/*
 * Holds the views of an action card layout for data binding: a button and two text views are kept
 * as public fields, and a subclass supplies them through the constructor along with the binding
 * component and root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.onboarding.NotificationStepFragment;

public abstract class ActionCardBinding extends ViewDataBinding {
  public final ExtendedFloatingActionButton btnAction;

  public final TextView tvPage;

  public final TextView tvTitle;

  public ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnAction, LinearLayout btnActionBg, Guideline guide,
      Guideline guide2, TextView tvPage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvPage = tvPage;
    this.tvTitle = tvTitle;
  }

  /**
   * Called from setVariable when the variable id is BR.item.
   */
  public abstract void setItem(NotificationStepFragment item);
}
