/*
 * Shows a frameless dialog that cannot be cancelled and lists the announcements flagged as
 * important and active. A close button dismisses it, a second button opens the message list on its
 * announcement view, and a checkbox records a time stamp used to hide the dialog for today. On
 * dismissal, the host activity, which must implement MainDialogDismissListener, is told the
 * dialog's class name.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentImportantAnnouncementDialogBinding;
import com.obraro.object.MainDialogDismissListener;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.MarqueeAnnouncement;

import java.util.Calendar;

public class ImportantAnnouncementDialog extends DialogFragment {
    private MainDialogDismissListener listener;
    private FragmentImportantAnnouncementDialogBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog);
        // Back presses and outside touches do not close it, so the cancel button is the only way
        // out.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentImportantAnnouncementDialogBinding.inflate(inflater, container, false);

        binding.cancelButton.setOnClickListener(v -> {
            dismiss();
        });

        binding.viewAllButton.setOnClickListener(view -> {
            // Opens the announcement list without dismissing this dialog.
            startActivity(new Intent(getContext(), MessageListActivity.class).putExtra(MessageListActivity.IS_SHOW_ANNOUNCEMENT_LIST, true));
        });

        binding.tickChkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            // Checking stores the current time in milliseconds and unchecking stores 0, so the
            // cache holds either when the box was ticked or a cleared value.
            KZGameCache.User.setHideImportantAnnouncementForToday(getContext(), b ? Calendar.getInstance().getTimeInMillis() : 0);
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails at attach time with
            // UnsupportedOperationException instead of failing later at dismissal.
            listener = (MainDialogDismissListener)context;
        } catch (Exception ex) {
            throw new UnsupportedOperationException("Please implement OnDialogDismissListener");
        }
    }


    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the simple class name so the host can tell which popup closed.
        if(listener != null)
            listener.OnMobilePopupDialogDismiss(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // load ui
        binding.scrollViewContainerInnerTwo.setVisibility(View.VISIBLE);
        // Clearing first stops entries from being added twice when the view is created again.
        binding.containerInnerTwo.removeAllViews();
        for (MarqueeAnnouncement obj: KZApplication.getClientInstantInfo().getMarqueeAnnouncementList()) {
            // display important content
            if (obj.getImportant().equals("1")) {
                if (obj.getStatus().equals("1")) {
                    // Inflating with a null parent means the row's layout parameters come from
                    // containerInnerTwo when it is added.
                    View view2 = getLayoutInflater().inflate(R.layout.viewholder_important_info_content, null);
                    TextView infoTitle = view2.findViewById(R.id.titleTv);
                    TextView infoContent = view2.findViewById(R.id.contentTv);

                    infoTitle.setText(obj.getTitle());
                    infoContent.setText(obj.getContent());

                    binding.containerInnerTwo.addView(view2);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        // Makes the window 80% of the screen width, for example 1080 * 0.8 = 864 pixels.
        params.width = (int) (width * 0.8d);
        getDialog().getWindow().setAttributes(params);
    }
}
