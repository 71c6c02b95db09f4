/*
 * Fragment for the first onboarding page. onAttach checks that the host context implements the
 * empty AppInfoListener marker and keeps it. onCreateView inflates the data-bound layout and gives
 * the binding this fragment as its page, and onViewCreated then sets the bold and regular fonts on
 * the app name and description.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.main.ui.binding.AppInfoPageBinding;

import net.zalnovan.sogangassist.R;

/**
 * First onboarding page, introducing the app. The host activity must implement AppInfoListener.
 */
public final class AppInfo extends Fragment {
    /**
     * An empty marker interface; only its presence on the host is checked.
     */
    public interface AppInfoListener {}
    public AppInfoListener listener;

    public AppInfoPageBinding binding;

    /**
     * Usable only from onCreateView on; while binding is still null, throw null raises a
     * NullPointerException.
     */
    public final AppInfoPageBinding getBinding() {
        AppInfoPageBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with a RuntimeException naming the
        // context.
        if (!(context instanceof AppInfoListener))
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        listener = (AppInfoListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding0, container, false);

        // setPage must follow the assignment above, since getBinding throws while binding is null.
        getBinding().setPage(this);

        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Both fonts are loaded from assets each time the view is created.
        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        getBinding().tvAppName.setTypeface(boldFont);
        getBinding().tvContent.setTypeface(regularFont);
    }
}
