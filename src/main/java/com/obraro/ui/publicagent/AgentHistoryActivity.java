/*
 * Hosts one agent history list in a single frame: on first creation it adds either the
 * direct-player or the team-player history fragment, picked by a boolean intent extra, and the
 * same extra picks the title. A history result can also be handed in as JSON in another extra and
 * is exposed through getExtraAgentHistoryResult.
 */
package com.obraro.ui.publicagent;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityAgentHistoryBinding;
import com.obraro.ui.publicagent.fragment.AgentPlayerHistoryFragment;
import com.obraro.ui.publicagent.fragment.AgentTeamHistoryFragment;
import com.kzingsdk.entity.AgentHistoryResult;

public class AgentHistoryActivity extends AbsActivity {

    public static final String EXTRA_AGENT_PLAYER = "EXTRA_AGENT_PLAYER";
    public static final String EXTRA_AGENT_HISTORY = "EXTRA_AGENT_HISTORY";

    private ActivityAgentHistoryBinding binding;

    @Override
    protected void findViewByID() {
        binding = ActivityAgentHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the FragmentManager already holds the restored fragment, so adding
        // another would stack a second one in the frame.
        if (savedInstanceState != null) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = isAgentPlayerHistory() ? new AgentPlayerHistoryFragment() : new AgentTeamHistoryFragment();
        fragmentTransaction.add(binding.agentHistoryFrameLayout.getId(), fragment);
        fragmentTransaction.commit();
    }

    public boolean isAgentPlayerHistory() {
        // A missing extra counts as player history, so only an explicit false selects the team
        // view.
        return getIntent().getBooleanExtra(EXTRA_AGENT_PLAYER, true);
    }

    public AgentHistoryResult getExtraAgentHistoryResult() {
        String resultJson = getIntent().getStringExtra(EXTRA_AGENT_HISTORY);
        // A missing or empty extra gives an empty result object instead of null, so callers need
        // no null check.
        return TextUtils.isEmpty(resultJson) ?
                new AgentHistoryResult() :
                new Gson().fromJson(resultJson, AgentHistoryResult.class);
    }

    @Override
    public String getActivityTitle() {
        return getString(isAgentPlayerHistory() ?
                R.string.agent_list_of_direct_players : R.string.agent_list_of_team_players);
    }

}
