/*
 * Shows an onboarding page whose action button reports whether notification listener access is
 * granted, using isNotificationListenerEnabled from AppUtilsKt for the check. The data-binding
 * layout gets this fragment as its item variable. Fonts and the click listener are set once the
 * view exists, and the button state is refreshed on every resume. The host activity must implement
 * NotificationStepListener.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.binding.ActionCardBinding;
import app.ui.AppUtilsKt;

import net.zalnovan.sogangassist.R;

public final class NotificationStepFragment extends Fragment {
    public NotificationStepListener listener;
    public ActionCardBinding binding;
    /**
     * Returns the binding stored in onCreateView; calling it earlier throws a
     * NullPointerException.
     */
    public final ActionCardBinding getBinding() {
        ActionCardBinding binding = this.binding;
        if(binding != null)
            return binding;
        else
            throw null;
    }
    public interface NotificationStepListener {}
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement NotificationStepListener makes attaching fail with a
        // RuntimeException.
        if (context instanceof NotificationStepListener) {
            listener = (NotificationStepListener) context;
        } else
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding2, container, false);
        ActionCardBinding inflatedBinding = (ActionCardBinding) inflated;
        binding = inflatedBinding;

        getBinding().setItem(this);
        View root = getBinding().getRoot();

        return root;
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        Typeface boldFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Black.otf");
        Typeface regularFont = Typeface.createFromAsset(requireContext().getAssets(), "fonts/Pretendard-Regular.otf");

        getBinding().tvPage.setTypeface(boldFont);
        getBinding().tvTitle.setTypeface(boldFont);
        getBinding().btnAction.setTypeface(regularFont);
        // The listener is given this fragment instance.
        getBinding().btnAction.setOnClickListener(new NotificationSettingsListener(this));

        Context context = this.requireContext();
        // Only the granted state is applied here; onResume, which follows, also handles the case
        // where access is not granted.
        if(AppUtilsKt.isNotificationListenerEnabled(context)) {
            getBinding().btnAction.setText(getString(R.string.noti_access_allowed));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check));
            getBinding().btnAction.setEnabled(false);
        }
    }

    /**
     * Runs after onViewCreated and on each later return to the fragment, so a change in access
     * made while it was in the background is reflected. The else branch re-enables the button if
     * access has been revoked.
     */
    @Override
    public void onResume() {
        super.onResume();

        Context context = requireContext();

        if(AppUtilsKt.isNotificationListenerEnabled(context)) {
            getBinding().btnAction.setText(getString(R.string.noti_access_allowed));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_check));
            // Disabled once access is granted, so the click listener no longer fires.
            getBinding().btnAction.setEnabled(false);
        } else {
            getBinding().btnAction.setText(getString(R.string.noti_access_allow));
            getBinding().btnAction.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification));
            getBinding().btnAction.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
