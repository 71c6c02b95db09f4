/*
 * Shows an onboarding page whose single action button reports whether one specific app package is
 * installed on the device. The layout is inflated through data binding, with the fragment set as
 * the page variable. Fonts and the click listener are applied once the view exists, and the
 * package lookup runs then and again on every resume. onViewCreated must run before onResume
 * because it stores the PackageManager that onResume reads. The host activity has to implement
 * InstallStepListener or attaching fails.
 */
package app.onboarding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.main.ui.binding.ActionPageBinding;

import net.zalnovan.sogangassist.R;

public final class InstallStepFragment extends Fragment {
    /**
     * Package that getPackageInfo probes; changing it changes which app counts as installed.
     */
    public final String packageName = "kr.co.imaxsoft.hellolms";
    /**
     * Set in onViewCreated and read by the checks there and in onResume; it stays null until the
     * view is created.
     */
    public PackageManager pm;

    public interface InstallStepListener {}
    public InstallStepListener listener;

    public ActionPageBinding binding;
    /**
     * Returns the binding stored in onCreateView; calling it before then throws a
     * NullPointerException.
     */
    public final ActionPageBinding getBinding() {
        ActionPageBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host context does not implement
        // InstallStepListener, so listener is non-null after a successful attach.
        if (!(context instanceof InstallStepListener))
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        listener = (InstallStepListener) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding1, container, false);
        ActionPageBinding inflatedBinding = (ActionPageBinding) inflated;
        binding = inflatedBinding;

        getBinding().setPage(this);
        View root = getBinding().getRoot();

        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        PackageManager packageManager = requireContext().getPackageManager();
        pm = packageManager;

        getBinding().tvPage.setTypeface(boldFont);
        getBinding().tvTitle.setTypeface(boldFont);
        getBinding().btnAction.setTypeface(regularFont);

        // The listener is given this fragment instance.
        getBinding().btnAction.setOnClickListener(new OpenMarketListener(this));

        String targetPackage = packageName;
        PackageManager manager = pm;
        if(pm == null) {
            throw null;
        }

        // The LMS app counts as installed when its package info can be resolved
        boolean installed;
        try {
            // Flags 0 ask for no extra details; the call only has to succeed or throw
            // NameNotFoundException.
            manager.getPackageInfo(targetPackage, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        // Only the installed state is applied here; the not-installed text, icon and enabled state
        // are set by onResume, which runs after onViewCreated.
        if(installed) {
            getBinding().btnAction.setText(getString(R.string.lms_installed));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check));
            getBinding().btnAction.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String targetPackage = packageName;
        PackageManager manager = pm;
        if(pm == null) {
            throw null;
        }

        boolean installed;
        try {
            manager.getPackageInfo(targetPackage, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if(installed) {
            getBinding().btnAction.setText(getString(R.string.lms_installed));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check));
            // Disabling the button keeps its click listener from firing while the package is
            // present.
            getBinding().btnAction.setEnabled(false);
        } else {
            getBinding().btnAction.setText(getString(R.string.lms_install));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_store));
            getBinding().btnAction.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
