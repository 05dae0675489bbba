/*
 * Shows a promotion sign-up form as a dialog. onCreate reads the question items, the two titles
 * and a color string from the arguments, and onCreateView builds the account header plus one row
 * per question according to its type string. Each row's input listener writes the user's choice
 * straight back into its item with setAnswer. Those same item objects are collected in
 * activityFormArrayList, which the confirm button passes to the listener registered through
 * setPromoActivityFormListener; the required flag only changes which label string is shown.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.CustomviewPromoActivityFormListBinding;
import com.obraro.object.ActivityFormInfo;
import com.kzingsdk.entity.ActivityForm;

import java.util.ArrayList;
import java.util.List;

public class PromoActivityFormListDialog extends DialogFragment {

    /**
     * Argument keys. The caller fills a Bundle with these and passes it to newInstance, and
     * onCreate reads the same keys back.
     */
    public static String PARAM_ACT_FORMLIST = "PARAM_ACT_FORMLIST";
    public static String PARAM_ACT_TITLE = "PARAM_ACT_TITLE";
    public static String PARAM_ACT_HEADER_TITLE = "PARAM_ACT_HEADER_TITLE";
    public static String PARAM_ACT_TITLE_TEXT_COLOR = "PARAM_ACT_TITLE_TEXT_COLOR";

    private CustomviewPromoActivityFormListBinding binding;
    private SpinnerAdapter spinnerAdapter;
    private PromoActivityFormListener promoActivityFormListener;
    /**
     * Question items from the arguments. Every entry becomes one form row in onCreateView.
     */
    private ArrayList<ActivityFormInfo> formListArrayListParcel = new ArrayList<>();
    private String formTitle = "";
    private String formHeaderTitle = "";
    /**
     * Given to Color.parseColor for both titles, so it must be in a format that method accepts,
     * such as "#RRGGBB".
     */
    private String textColor = "";
    /**
     * Items handed to the listener on confirm. Because the same objects are stored here, answers
     * typed after the list is built are still seen when it is submitted.
     */
    private ArrayList<ActivityForm> activityFormArrayList = new ArrayList<>();

    /**
     * Stores the bundle as the fragment's arguments, so onCreate can read the form data and the
     * arguments are kept when the fragment is recreated.
     */
    public static PromoActivityFormListDialog newInstance(Bundle bundle) {
        PromoActivityFormListDialog fragment = new PromoActivityFormListDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the fields keep their empty defaults, and the loop in onCreateView
        // adds no rows.
        if (getArguments() != null) {
            formListArrayListParcel = getArguments().getParcelableArrayList(PARAM_ACT_FORMLIST);
            formTitle = getArguments().getString(PARAM_ACT_TITLE);
            formHeaderTitle = getArguments().getString(PARAM_ACT_HEADER_TITLE);
            textColor = getArguments().getString(PARAM_ACT_TITLE_TEXT_COLOR);

        }
    }

    public void setPromoActivityFormListener(PromoActivityFormListener promoActivityFormListener) {
        this.promoActivityFormListener = promoActivityFormListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomviewPromoActivityFormListBinding.inflate(inflater,container,false);
        // Placeholder adapter that each dropdown row replaces. When the form has no dropdown, it
        // still gives onDestroy a non-null adapter to clear.
        spinnerAdapter = new SpinnerAdapter(getContext(), R.layout.viewholder_game_platform_spinner, new ArrayList<>());
        binding.dialogSubTitle.setText(formTitle);
        binding.dialogHeaderTitle.setText(formHeaderTitle);
        binding.accountNameTv.setText(KZApplication.getMainPageInfo().getPlayerName());
        binding.accountRealNameTv.setText(KZApplication.getMainPageInfo().getRealName());
        // The phone row appears only when the main page info holds a non-empty phone number.
        binding.accountPhoneContainer.setVisibility(KZApplication.getMainPageInfo().getPhone().isEmpty() ? View.GONE : View.VISIBLE);
        binding.accountPhoneTv.setText(KZApplication.getMainPageInfo().getPhone());
        // The header title and the sub title share the one argument color.
        binding.dialogHeaderTitle.setTextColor(Color.parseColor(textColor));
        binding.dialogSubTitle.setTextColor(Color.parseColor(textColor));

        binding.dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing. Submitting never dismisses the dialog
                // from here, so closing it is left to the listener's owner.
                if (promoActivityFormListener != null) {
                    promoActivityFormListener.submit(activityFormArrayList);
                }
            }
        });
        binding.dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button closes the dialog without calling submit.
                dismissAllowingStateLoss();
            }
        });

        // The same dialog may be shown again (the detail screen reuses it): its rows are built
        // anew, so the submitted list starts empty instead of holding every item twice.
        activityFormArrayList.clear();
        // Each row is inflated from the same layout, in which every input kind starts hidden. The
        // case below shows the single input that matches the item's type and wires its answer
        // listener.
        for(ActivityFormInfo item : formListArrayListParcel) {
            View promoView = inflater.inflate(R.layout.viewholder_promo_act_form,null);
            TextView formLabel;

            // A type outside these four cases adds no view, but the item is still added to the
            // submitted list below.
            switch (item.getType()) {
                case "text":
                    promoView.findViewById(R.id.formEditTextLayout).setVisibility(View.VISIBLE);
                    AppCompatEditText editText = (AppCompatEditText)promoView.findViewById(R.id.formEditText);
                    editText.setHint(item.getPlaceholder());
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Runs after every edit, so the answer always holds the field's full
                            // current text, including "" once the field is cleared.
                            item.setAnswer(s.toString());
                        }
                    });
                    formLabel = (TextView)promoView.findViewById(R.id.formLabel);
                    // The label comes from an HTML string resource formatted with the item's name.
                    // Required items use the other resource, then Html.fromHtml renders the
                    // markup.
                    formLabel.setText(Html.fromHtml(getString(item.getRequired() ?
                            R.string.promotion_activity_form_label_required : R.string.promotion_activity_form_label, item.getName())));
                    binding.formContainer.addView(promoView);
                    break;
                case "dropdown":
                    formLabel = (TextView)promoView.findViewById(R.id.formLabel);
                    formLabel.setText(Html.fromHtml(getString(item.getRequired() ?
                            R.string.promotion_activity_form_label_required : R.string.promotion_activity_form_label, item.getName())));
                    promoView.findViewById(R.id.spinnerContainer).setVisibility(View.VISIBLE);
                    CustomSpinner spinner = promoView.findViewById(R.id.spinner);
                    ArrayList<String> contentList = new ArrayList<>();
                    contentList.addAll(item.getSelectionList());
                    // A blank first entry shifts every option by one position. For example,
                    // options [X, Y] become ["", X, Y], so position 0 means nothing chosen and
                    // position 2 is Y.
                    contentList.add(0, "");
                    // each dropdown needs its own adapter so that its options are not replaced by a later field
                    spinnerAdapter = new SpinnerAdapter(getContext(), R.layout.viewholder_game_platform_spinner, new ArrayList<>());
                    spinnerAdapter.setContentList(contentList);
                    spinner.setAdapter(spinnerAdapter);
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes the same list the adapter was given, so picking
                            // position 0 stores "".
                            item.setAnswer(contentList.get(position));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    binding.formContainer.addView(promoView);
                    break;
                case "radio":
                    formLabel = (TextView)promoView.findViewById(R.id.formLabel);
                    formLabel.setText(Html.fromHtml(getString(item.getRequired() ?
                            R.string.promotion_activity_form_label_required : R.string.promotion_activity_form_label, item.getName())));
                    RadioGroup radioGg = (RadioGroup)promoView.findViewById(R.id.formRadioGroup);
                    radioGg.setVisibility(View.VISIBLE);

                    // One radio button is created in code for each option, so the group's contents
                    // follow the item's selection list.
                    for (String answer : item.getSelectionList()) {
                        RadioButton radioBtn = new RadioButton(getContext());
                        radioBtn.setText(answer);
                        radioBtn.setTextColor(getResources().getColor(R.color.black));
                        radioGg.addView(radioBtn);
                    }
                    radioGg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Looks up the button that is now checked and stores its visible text
                            // as the answer.
                            RadioButton radioBtn = (RadioButton)group.findViewById(group.getCheckedRadioButtonId());
                            item.setAnswer(radioBtn.getText().toString());
                        }
                    });
                    binding.formContainer.addView(promoView);
                    break;
                case "checkbox":
                    formLabel = (TextView)promoView.findViewById(R.id.formLabel);
                    formLabel.setText(Html.fromHtml(getString(item.getRequired() ?
                            R.string.promotion_activity_form_label_required : R.string.promotion_activity_form_label, item.getName())));
                    LinearLayoutCompat checkboxLl = (LinearLayoutCompat)promoView.findViewById(R.id.formCheckboxList);
                    checkboxLl.setVisibility(View.VISIBLE);
                    // This question's own checked labels, in ticking order. Joined with commas, e.g.
                    // "A,C", they are written back as its answer after every toggle.
                    ArrayList<String> checkedBoxValues = new ArrayList<>();

                    // One checkbox per option. All of them share this question's checkedBoxValues
                    // list.
                    for (String answer : item.getSelectionList()) {
                        CheckBox checkbox = new CheckBox(getContext());
                        checkbox.setText(answer);
                        checkbox.setTextColor(getResources().getColor(R.color.black));
                        checkboxLl.addView(checkbox);
                        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                               // Worked example: check A, then B, gives "A,B". Unchecking B then
                               // leaves "A"; unchecking A from "A,B" leaves "B".
                               if (isChecked) {
                                   checkedBoxValues.add(checkbox.getText().toString());
                               }else {
                                   // The label's own entry is removed, so a longer label that
                                   // contains it stays whole.
                                   checkedBoxValues.remove(checkbox.getText().toString());
                               }
                                // Rewrites the whole answer after each toggle, and gives "" when
                                // nothing is checked.
                                item.setAnswer(TextUtils.join(",", checkedBoxValues));
                            }
                        });
                    }

                    binding.formContainer.addView(promoView);
                    break;
            }
            // Every item is collected in loop order, whatever its type.
            activityFormArrayList.add(item);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // A ColorDrawable with color 0 is fully transparent, so the default dialog window
            // background does not show behind the layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties whichever adapter the field holds last: the final dropdown's adapter, or the
        // placeholder when the form had no dropdown.
        spinnerAdapter.setContentList(new ArrayList<>());
    }

    /**
     * ArrayAdapter of plain strings. Both the closed spinner and its drop-down list draw rows
     * through SpinnerViewHolder, with the icon hidden.
     */
    public class SpinnerAdapter extends ArrayAdapter<String> {

        private int selectedPosition = 0;

        SpinnerAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
            super(context, resource, objects);
        }

        /**
         * Replaces the whole contents. ArrayAdapter's clear and addAll each notify the spinner by
         * default.
         */
        public void setContentList(ArrayList<String> contentList) {
            clear();
            addAll(contentList);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            SpinnerViewHolder collapsibleViewHolder;
            // A reused row carries its holder in the tag set by the holder's constructor, so only
            // the text needs rebinding.
            if (convertView != null) {
                collapsibleViewHolder = (SpinnerViewHolder) convertView.getTag();
            } else {
                collapsibleViewHolder = new SpinnerViewHolder(getContext(), parent);
            }
            // Rows whose item is not a String (for example null) keep whatever text the reused
            // holder already had.
            if (getItem(position) instanceof String) {
                collapsibleViewHolder.textView.setText(getItem(position));
            }
            return collapsibleViewHolder.getItemView();
        }

        @NonNull
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            SpinnerViewHolder collapsibleViewHolder;
            if (convertView != null) {
                // Same reuse and binding as getView, so the open drop-down rows look like the
                // closed spinner.
                collapsibleViewHolder = (SpinnerViewHolder) convertView.getTag();
            } else {
                collapsibleViewHolder = new SpinnerViewHolder(getContext(), parent);
            }
            if (getItem(position) instanceof String) {
                collapsibleViewHolder.textView.setText(getItem(position));
            }
            return collapsibleViewHolder.getItemView();
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        /**
         * Inflates one spinner row, hides its image and tags the row with itself so that getView
         * and getDropDownView can reuse it.
         */
        private class SpinnerViewHolder {

            private View itemView;
            private TextView textView;
            private ImageView imageView;

            private SpinnerViewHolder(Context context, ViewGroup parent) {
                // Clears the parent's padding each time a new row is built, so rows fill the
                // spinner edge to edge.
                parent.setPadding(0, 0, 0, 0);
                itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_game_platform_spinner, parent, false);
                textView = itemView.findViewById(R.id.gamePlatformTextView);
                imageView = itemView.findViewById(R.id.gamePlatformImageView);
                imageView.setVisibility(View.GONE);
                itemView.setTag(this);
            }

            public View getItemView() {
                return itemView;
            }
        }
    }

    /**
     * Receives the collected items with their answers already set by the row listeners.
     */
    public interface PromoActivityFormListener {

        void submit(ArrayList<ActivityForm> activityFormArrayList);
    }


}
