/*
 * Hosts the agent registration screen. It inflates the layout through view binding, adds an
 * AgentRegistrationFragment into the frame layout on first creation, and reloads the site logo
 * each time the screen resumes. A cover view is shown while the keyboard is up and hides the
 * keyboard when tapped. A submitted flag is kept here for other code to read and set.
 */
package com.obraro.ui.AgentRegistration;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.sahasbhop.apngview.ApngImageLoader;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityAgentRegistrationLayoutBinding;
import com.obraro.object.SettingInfo;
import com.obraro.util.ImageUtil;

public class AgentRegistrationActivity extends AbsActivity {

    private ActivityAgentRegistrationLayoutBinding binding;
    private boolean isSubmitted = false;

    /**
     * Re-checks binding because the runnable runs later from the view's message queue; it loads
     * the big site logo as an animated PNG into the logo view.
     */
    final Runnable refreshLogo = () -> {
        if (binding == null || binding.clientLogo == null) return;
        String clientLogo = ImageUtil.getSiteLogoBig();
        ApngImageLoader.getInstance().displayApng(clientLogo, binding.clientLogo, new ApngImageLoader.ApngConfig(5, true, true));
    };

    @Override
    protected void findViewByID() {
        binding = ActivityAgentRegistrationLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setLoadingView(findViewById(R.id.progressBar));

        binding.textGoBack.setOnClickListener(view -> onBackPressed());

        handleKeyboardCover();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity gets its fragment back from the fragment manager, so adding here
        // only when there is no saved state avoids stacking a second fragment. binding must
        // already be set when super.onCreate returns, or the container id lookup fails.
        if (savedInstanceState == null) {
            Fragment fragment = new AgentRegistrationFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(binding.agentFrameLayout.getId(), fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Does nothing until client instant info is loaded; posting to the logo view defers the load
     * to the view's message queue.
     */
    private void refreshSiteLogo() {
        if (KZApplication.getClientInstantInfo() == null) return;
        binding.clientLogo.post(refreshLogo);
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the logo load is queued first.
        refreshSiteLogo();
        super.onResume();
    }

    public boolean isSubmitted() {
        return isSubmitted;
    }

    public void setSubmitted(boolean submitted) {
        isSubmitted = submitted;
    }

    @Override
    protected void setAppTheme() {
        setTheme(SettingInfo.getTheme(getApplicationContext(), true));
    }

    private void handleKeyboardCover() {
        binding.keyboardCoverContainer.keyboardCover.setOnClickListener(view -> {
            // Taps count only while the cover is visible, that is, between onKeyboardShow and
            // onKeyboardDismiss.
            if (binding == null || binding.keyboardCoverContainer.keyboardCover.getVisibility() != View.VISIBLE)
                return;
            hideKeyboard();
        });
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null) binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null) binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
    }
}
