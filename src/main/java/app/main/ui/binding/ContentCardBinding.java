/*
 * Declares a content card layout binding whose only kept view is the CardView, exposed as card.
 * The constructor forwards the component, root view and field count to ViewDataBinding.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ContentCardBinding extends ViewDataBinding {
    public final CardView card;

    public ContentCardBinding(Object bindingComponent, View view, int localFieldCount,
            ExtendedFloatingActionButton button, CardView card, TextView tvContent) {
        super(bindingComponent, view, localFieldCount);
        this.card = card;
    }
}
