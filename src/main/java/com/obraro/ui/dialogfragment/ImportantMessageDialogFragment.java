/*
 * The messages are copied into a field at creation, and a ViewPager shows them through an inner
 * PagerAdapter that reads the same list. Each time a page is shown, showPage records that
 * message's id, sets the title and shows or hides the arrows. On any dismiss the important-message
 * preference is cleared and a copy of the recorded ids goes to the activity, if it implements
 * MainDialogDismissListener.
 */
package com.obraro.ui.dialogfragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;
import com.obraro.obraro.databinding.DialogFragmentImportantMessageBinding;
import com.obraro.object.MainDialogDismissListener;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.Message;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Pages through the member's unread important messages after login, one message per page with
 * previous/next arrows. Every page the member has seen counts as read: on dismiss the host
 * (MainDialogDismissListener) gets their ids so it can mark them read on the server. The dialog is
 * shown once per login.
 */
public class ImportantMessageDialogFragment extends DialogFragment {
    private DialogFragmentImportantMessageBinding binding;
    private ArrayList<Message> messages = new ArrayList<>();
    /**
     * A set, so going back and forth over a page records its id once.
     */
    private final HashSet<String> readMessageIds = new HashSet<>();
    private MainDialogDismissListener listener;

    /**
     * The list is kept in a field, so a recreated fragment starts empty and closes itself.
     */
    public static ImportantMessageDialogFragment newInstance(ArrayList<Message> messages) {
        ImportantMessageDialogFragment fragment = new ImportantMessageDialogFragment();
        fragment.setArguments(new Bundle());
        // Copied, so later changes to the caller's list do not change the pages.
        fragment.messages = new ArrayList<>(messages);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable: Back and outside taps do nothing, leaving the close and message-center
        // buttons as the ways out.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog);
        setCancelable(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity that does not implement the interface gets no report of the read ids.
        if (context instanceof MainDialogDismissListener) {
            listener = (MainDialogDismissListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentImportantMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no messages showPage(0) would fail on an empty list, so the dialog closes before
        // any setup.
        if (messages.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        binding.messageViewPager.setAdapter(new MessagePagerAdapter());
        binding.messageViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The arrows step one page; the arrow at either end is hidden, so they never step past the
        // list.
        binding.previous.setOnClickListener(v -> binding.messageViewPager.setCurrentItem(binding.messageViewPager.getCurrentItem() - 1));
        binding.next.setOnClickListener(v -> binding.messageViewPager.setCurrentItem(binding.messageViewPager.getCurrentItem() + 1));
        binding.closeDialog.setOnClickListener(v -> dismiss());
        binding.toMessageCenter.setOnClickListener(v -> {
            // dismiss still runs onDismiss, so the pages seen are reported before the message list
            // appears.
            startActivity(new Intent(getContext(), MessageListActivity.class));
            dismiss();
        });
        // ViewPager does not report its first page as selected, so page 0 is shown and recorded
        // here.
        showPage(0);
    }

    private void showPage(int position) {
        Message message = messages.get(position);
        // E.g. with three messages, viewing pages 0 and 1 and closing reports those two ids only.
        readMessageIds.add(String.valueOf(message.getId()));
        binding.title.setText(message.getTitle());
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift between
        // pages.
        binding.previous.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        // With three messages, position 2 hides next and position 0 hides previous.
        binding.next.setVisibility(position < messages.size() - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null || getDialog().getWindow() == null) return;
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // 85% of the screen width, e.g. 918px on a 1080px screen.
        params.width = (int) (Util.getScreenWidth(getContext()) * 0.85d);
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // No context once detached, so the flag is only cleared while attached.
        if (getContext() != null) {
            // Login turns this on again.
            KZGameCache.AppPreference.setImportantMessage(getContext(), false);
        }
        if (listener != null) {
            // A copy, so the receiver holds a set this fragment no longer changes.
            listener.OnImportantDialogDismiss(new HashSet<>(readMessageIds));
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    private class MessagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            TextView content = new TextView(context);
            content.setPadding(padding, padding, padding, padding);
            String text = messages.get(position).getContent();
            // Null content is shown as an empty page; links in the HTML open on tap.
            content.setText(HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            content.setMovementMethod(LinkMovementMethod.getInstance());
            ScrollView page = new ScrollView(context);
            page.addView(content);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are created anew each time, so the view leaving range is simply removed.
            container.removeView((View) object);
        }
    }
}
