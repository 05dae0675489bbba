/*
 * Shows a full-screen red pocket dialog built from the cached red pocket info and hands redemption
 * to the host activity. onCreateView inflates the layout, wires touch handling on the pocket and
 * its wording image, and fills in the text and enabled state. Releasing a touch on either image
 * calls the activity's redeem method with the text and image views, so the activity can update
 * them.
 */
package com.obraro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentRedPocketBinding;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.RedPocketInfo;

public class RedPocketFragment extends DialogFragment {

    private FragmentRedPocketBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-frame style with the transparent dialog theme; the window size is set later, in
        // onActivityCreated.
        setStyle(STYLE_NO_FRAME, R.style.AppDefault_TransparentDialogTheme);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the dialog window exists by now. The window is stretched to fill the
        // screen in both directions and given the red pocket animation style.
        if (getDialog() != null && getDialog().getWindow() != null) {

            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(lp);
            getDialog().getWindow().setWindowAnimations(R.style.AnimRedPocketFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRedPocketBinding.inflate(inflater, container, false);

        // Only the default layout variant is shown; the other two containers stay hidden.
        binding.containerDefault.setVisibility(View.VISIBLE);
        binding.containerT09.setVisibility(View.GONE);
        binding.containerR19.setVisibility(View.GONE);

        initRedPocketPressedAction(binding.redPocket);
        initRedPocketPressedAction(binding.redPocketWording);

        updateRedPocketInfo(binding.hongPaoTextView, binding.redPocketWording, binding.redPocket, binding.cancelHongPaoDialog);

        return binding.getRoot();
    }

    private void updateRedPocketInfo(TextView hongPaoText, ImageView wording, ImageView redPocket, ImageView imgClose) {
        RedPocketInfo info = KZGameCache.Client.getRedPocketInfo(getContext());

        // The pocket is invalid when no chances remain or the info says it cannot be redeemed. For
        // example, chance 0 with redeemable true still shows the first label with 0, but both
        // images are disabled.
        Boolean isInvalid = (info.getChance() == 0 || !info.isRedeemable());

        if (info.isRedeemable()) {
            hongPaoText.setText(String.format(getString(R.string.redpocket_promotion_label_1), info.getChance().toString()));
        } else {
            wording.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.img_angpau_closed));
            hongPaoText.setText(String.format(getString(R.string.redpocket_promotion_label_2), info.getNextEventTime(), info.getChance().toString()));
        }

        // Disabled views do not pass touches to their OnTouchListener, so this is what keeps an
        // invalid pocket from being redeemed.
        wording.setEnabled(!isInvalid);
        redPocket.setEnabled(!isInvalid);

        imgClose.setOnClickListener(view -> getDialog().dismiss());
    }

    private void initRedPocketPressedAction(View view) {
        // Press feedback is handled by hand: down marks the view pressed, and up clears it and
        // starts redemption. Returning true consumes every event.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    view.setPressed(true);
                    break;
                case MotionEvent.ACTION_UP:
                    view.setPressed(false);
                    requestRedeemRedPocketRx(binding.hongPaoTextView, binding.redPocket, binding.redPocketWording);
                    break;
            }
            return true;
        });
    }

    private void requestRedeemRedPocketRx(TextView hongPaoText, ImageView redPocket, ImageView wording) {
        // Only these two activity base types can redeem; with any other host, the release does
        // nothing.
        if (getActivity() instanceof AbsActivity) {
            ((AbsActivity) getActivity()).requestRedeemRedPocketRx(hongPaoText, redPocket, wording);
        } else if (getActivity() instanceof DaggerAbsActivity) {
            ((DaggerAbsActivity) getActivity()).requestRedeemRedPocketRx(hongPaoText, redPocket, wording);
        }
    }

}
