/*
 * Declares the splash activity layout binding. It keeps the title text and the line view as public
 * final fields and declares the setter for the SplashActivity variable. The constructor forwards
 * the component, root and field count to ViewDataBinding. Both kept fields can be null, because
 * one implementation passes null for them.
 */
package app.main.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import de.hdodenhof.circleimageview.CircleImageView;

import net.zalnovan.sogangassist.activity.SplashActivity;

public abstract class SplashActivityBinding extends ViewDataBinding {
    public final TextView appTitle;
    public final View line;

    public SplashActivityBinding(Object bindingComponent, View view, int localFieldCount, TextView appTitle,
            ImageView devLogo, CircleImageView imgBackground, ImageView imgLogo, View line,
            CircularProgressIndicator progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.appTitle = appTitle;
        this.line = line;
    }

    public abstract void setActivity(SplashActivity activity);
}
