/*
 * Plain Dialog with one confirm button, used with AgentRegistrationActivity. Pressing confirm
 * marks that activity as submitted, opens the agent login URL given to the constructor through an
 * ACTION_VIEW intent, then dismisses the dialog.
 */
package com.obraro.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obraro.obraro.R;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;

public class GeneralDialogFragment extends Dialog implements android.view.View.OnClickListener{
    public Activity activity;
    public Dialog d;
    public Button confirm;
    private String agentLoginUrl;

    public GeneralDialogFragment(Activity activity, String agentLoginUrl) {
        super(activity);
        this.activity = activity;
        this.agentLoginUrl = agentLoginUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewholder_success_dialog_agent_registration);
        confirm = (Button) findViewById(R.id.confirm_button_venture_reg_success_dialog);
        confirm.setOnClickListener(v -> {
            agentLogin();
            this.dismiss();
        });
    }

    /**
     * The constructor's activity must be an AgentRegistrationActivity, since both calls cast it;
     * setSubmitted runs before the viewer for the URL is started.
     */
    private void agentLogin() {
        ((AgentRegistrationActivity) activity).setSubmitted(true);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(agentLoginUrl));
        ((AgentRegistrationActivity) activity).startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // If the clicked view is the confirm button it is hidden; the dialog is dismissed
        // whichever view was clicked.
        switch (v.getId()) {
            case R.id.confirm_button_venture_reg_success_dialog:
                confirm.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        dismiss();
    }
}
