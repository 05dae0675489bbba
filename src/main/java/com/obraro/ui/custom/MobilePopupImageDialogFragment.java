/*
 * Shows a full-screen, transparent popup with a remote image and reports its closing to an
 * optional listener. create stores the image path, redirect link, index and click function in the
 * argument bundle. onCreateView then wires the tap handlers and starts a Glide load of the image,
 * prefixing the stored path with the client's resource domain. A progress bar in the layout is
 * shown while loading and hidden once Glide reports either success or failure. Tapping the image
 * opens the redirect link when the click function is 3 and closes the dialog, and tapping the root
 * or the container closes it.
 */
package com.obraro.ui.custom;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMobilePopupImageDialogBinding;
import com.obraro.object.PopupDialogDismissListener;
import com.obraro.util.Util;

public class MobilePopupImageDialogFragment extends DialogFragment {
    public static String PARAM_IMAGE_URL = "PARAM_IMAGE_URL";
    public static String PARAM_REDIRECT_URL = "PARAM_REDIRECT_URL";
    public static String PARAM_CLICK_FUNCTION = "PARAM_CLICK_FUNCTION";
    public static String PARAM_INDEX_OF_POPUP = "PARAM_INDEX_OF_POPUP";
    private PopupDialogDismissListener listener;

    FragmentMobilePopupImageDialogBinding binding;
    public MobilePopupImageDialogFragment() {
    }

    /**
     * Gives index 0 and click function 0 and stores no image or link keys. getImageUrl then
     * returns "", so the request URL is the resource domain alone.
     */
    public static MobilePopupImageDialogFragment create(){
        return create(0, null, null, 0);
    }
    /**
     * Unlike create, this sets no arguments at all, so every getter falls back to its default.
     */
    public static MobilePopupImageDialogFragment newInstance() {
        return new MobilePopupImageDialogFragment();
    }

    /**
     * A null or empty URL is left out of the bundle, so the matching getter reads it as "".
     */
    public static MobilePopupImageDialogFragment create( int indexOfDialog, String imageUrl,String redirectUrl, int clickFunction) {
        Bundle args = new Bundle();
        if(!TextUtils.isEmpty(imageUrl))
            args.putString(PARAM_IMAGE_URL, imageUrl);
        if(!TextUtils.isEmpty(redirectUrl))
            args.putString(PARAM_REDIRECT_URL, redirectUrl);
        args.putInt(PARAM_INDEX_OF_POPUP, indexOfDialog);
        args.putInt(PARAM_CLICK_FUNCTION, clickFunction);
        MobilePopupImageDialogFragment fragment = new MobilePopupImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unlike the content dialog, this fires even when arguments are missing, reporting index 0
        // in that case.
        if(listener != null) {
            listener.OnMobilePopupV2DialogDismiss(getIndexOfPopup(), this.getClass().getSimpleName());
        }
    }
    public void setListener(PopupDialogDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDefault_TransparentDialogTheme);
        setCancelable(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stretches the window to fill the screen in both directions so taps on the surrounding
        // area reach the root view. The step is skipped while the dialog or its window is absent.
        if(getDialog() != null && getDialog().getWindow() != null){
            WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = width;
            layoutParams.height = height;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMobilePopupImageDialogBinding.inflate(inflater, container, false);
        // A tap anywhere outside the image closes the popup.
        binding.getRoot().setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        // The image load starts during view creation, working on the freshly inflated binding.
        displayImage();

        binding.mobilePopupImageView.setOnClickListener(view -> {
            // Click function 3 opens the link, and any other value only closes the popup.
            if(getImageClickFunction() != 3) {
                dismissAllowingStateLoss();
            } else {
                String link = getImageNavigate();
                if(!link.isEmpty()){
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can open the link; the dialog is still dismissed below.
                    }
                }
                // With function 3 and an empty link, no app is started but the popup still closes.
                // The dismiss is skipped only when no dialog exists.
                if(getDialog() == null){
                    return;
                }
                dismissAllowingStateLoss();
            }
        });
        binding.container.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
    private void displayImage() {
        // The spinner is shown only if it is hidden, and both Glide callbacks hide it again.
        if(!isLoading()){
            onLoading();
        }

        // The URL is the resource domain joined with the stored path. For example, a domain "D/"
        // and a path "p.png" give "D/p.png".
        Glide.with(requireContext())
                .load(KZApplication.getClientInstantInfo().getResourceDomain() + getImageUrl())
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        onFinishLoading();
                        // Returning false leaves Glide's normal failure handling for the target in
                        // place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        onFinishLoading();
                        // Returning false lets Glide put the drawable into the image view itself.
                        return false;
                    }
                })
                .into(binding.mobilePopupImageView);
    }

    public void show(FragmentManager fragmentManager ) {
        // Uses the app version string as the fragment tag through the standard DialogFragment
        // show.
        show(fragmentManager, Util.getAppVersion());
    }

    private void onLoading() {
        binding.progressBarContainer.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The loading state lives only in the progress bar's visibility, not in a field.
     */
    private boolean isLoading() {
        return binding.progressBarContainer.progressBar.getVisibility() == View.VISIBLE;
    }

    private void onFinishLoading() {
        binding.progressBarContainer.progressBar.setVisibility(View.GONE);
    }
    private String getImageUrl() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(PARAM_IMAGE_URL, "");
    }

    private int getImageClickFunction() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt(PARAM_CLICK_FUNCTION);
    }

    private String getImageNavigate() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(PARAM_REDIRECT_URL , "");
    }
    private int getIndexOfPopup() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt(PARAM_INDEX_OF_POPUP);
    }
}
