/*
 * Shows an announcement in one of two layouts: a marquee layout with a title and a scrollable
 * description when a MarqueeAnnouncement is set, otherwise a plain container showing HTML-parsed
 * content. Callers build it with newInstance and the chained setters; both values live only in
 * fields and are read in onViewCreated. The dialog cannot be cancelled by back press or outside
 * touch, so only its buttons close it. The "view all" button opens the login screen in guest mode,
 * otherwise the message list in announcement mode. The host activity must implement
 * MainDialogDismissListener, which is told on dismissal.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentAnnouncementDialogBinding;
import com.obraro.object.MainDialogDismissListener;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.MarqueeAnnouncement;

public class AnnouncementDialogFragment extends DialogFragment {
    private FragmentAnnouncementDialogBinding binding;
    private MainDialogDismissListener listener;
    private String content;
    private MarqueeAnnouncement marqueeAnnouncement;

    /**
     * A null value selects the plain content layout in onViewCreated.
     */
    public AnnouncementDialogFragment setMarqueeAnnouncement(@Nullable MarqueeAnnouncement marqueeAnnouncement) {
        this.marqueeAnnouncement = marqueeAnnouncement;
        return this;
    }

    public MarqueeAnnouncement getMarqueeAnnouncement() {
        return marqueeAnnouncement;
    }

    public static AnnouncementDialogFragment newInstance() {
        return new AnnouncementDialogFragment();
    }

    public AnnouncementDialogFragment setContent(@Nullable String content) {
        this.content = content;
        return this;
    }

    public String getContent() {
        return content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Non-cancelable, so only the cancel and close buttons dismiss the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog attaches the returned root view itself.
        binding = FragmentAnnouncementDialogBinding.inflate(inflater, container, Boolean.FALSE);
        binding.cancelButton.setOnClickListener(view -> dismiss());
        binding.viewAllButton.setOnClickListener(view -> {
            // Guests are sent to login instead of the announcement list.
            if (KZApplication.inGuestMode()) {
                startActivity(new Intent(getContext(), LoginActivity.class));
            } else {
                Intent intent = new Intent(getContext(), MessageListActivity.class);
                intent.putExtra(MessageListActivity.IS_SHOW_ANNOUNCEMENT_LIST, true);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here as soon as the fragment
            // attaches, because the cast exception is rethrown as UnsupportedOperationException.
            listener = (MainDialogDismissListener) context;
        } catch (Exception e) {
            throw new UnsupportedOperationException("Please implement OnDialogDismissListener");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The name passed on is the simple class name of the Dialog object, not of this
            // fragment.
            listener.OnMobilePopupDialogDismiss(getDialog().getClass().getSimpleName());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the state-loss variant so closing does not throw if the host has already
                // saved its state; the cancel button uses plain dismiss.
                dismissAllowingStateLoss();
            }
        });
        if (getMarqueeAnnouncement() != null) {
            MarqueeAnnouncement marqueeAnnouncement = getMarqueeAnnouncement();
            binding.marqueeAnnouncementContainer.setVisibility(View.VISIBLE);
            binding.announcementContainer.setVisibility(View.GONE);

            binding.title.setVisibility(View.VISIBLE);
            // A null or empty title is shown as an empty string.
            binding.title.setText(TextUtils.isEmpty(marqueeAnnouncement.getTitle()) ? "" : marqueeAnnouncement.getTitle());
            // The marquee's own content is shown as plain text; only when it is empty does the
            // fallback parse the content field as HTML, with null treated as "".
            binding.descriptionTv.setText(TextUtils.isEmpty(marqueeAnnouncement.getContent()) ? Html.fromHtml(getContent() == null ? "" : getContent()) : marqueeAnnouncement.getContent());
            // Lets the description scroll when its text is taller than the view.
            binding.descriptionTv.setMovementMethod(new ScrollingMovementMethod());

        } else {
            binding.marqueeAnnouncementContainer.setVisibility(View.GONE);
            binding.announcementContainer.setVisibility(View.VISIBLE);
            // A null content field is shown as an empty string.
            binding.contentTv.setText(Html.fromHtml(getContent() == null ? "" : getContent()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        Util.getScreenHeight(getContext());
        // 80% of the screen width, for example 1080 * 0.80 = 864 pixels.
        double widthNew = width * 0.80;
        params.width = (int) widthNew;
        getDialog().getWindow().setAttributes(params);
    }
}
