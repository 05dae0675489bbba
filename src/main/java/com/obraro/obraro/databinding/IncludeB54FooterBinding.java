/*
 * Declares the typed view fields for the include_b54_footer data-binding layout and the static
 * entry points that create bindings for it. Each inflate and bind overload settles on a data
 * binding component, by default DataBindingUtil.getDefaultComponent(). It then hands that
 * component and the layout id to ViewDataBinding, which builds the concrete binding and returns it
 * cast to this abstract type. The protected constructor sets every field once, with the views a
 * concrete subclass has located.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obraro.obraro.R;

public abstract class IncludeB54FooterBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier, a helper that positions other views and shows no content of its
     * own.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * The five divider fields are typed only as View, so no widget-specific methods are available
     * on them without a cast.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final AppCompatTextView tvAboutUs;

    @NonNull
    public final AppCompatTextView tvAffiliate;

    @NonNull
    public final AppCompatTextView tvAffiliateLabel;

    @NonNull
    public final AppCompatTextView tvBenefits;

    @NonNull
    public final AppCompatTextView tvCommissionRate;

    @NonNull
    public final AppCompatTextView tvFaq;

    @NonNull
    public final AppCompatTextView tvJoinAffiliateNow;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;

    @NonNull
    public final AppCompatTextView tvSupport;

    @NonNull
    public final AppCompatTextView tvTnc;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * fields; IncludeB54FooterBindingImpl passes 0.
     */
    protected IncludeB54FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, View divider1, View divider2, View divider3, View divider4, View divider5,
        AppCompatTextView tvAboutUs, AppCompatTextView tvAffiliate, AppCompatTextView tvAffiliateLabel,
        AppCompatTextView tvBenefits, AppCompatTextView tvCommissionRate, AppCompatTextView tvFaq,
        AppCompatTextView tvJoinAffiliateNow, AppCompatTextView tvPrivacyPolicy,
        AppCompatTextView tvSupport, AppCompatTextView tvTnc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.tvAboutUs = tvAboutUs;
        this.tvAffiliate = tvAffiliate;
        this.tvAffiliateLabel = tvAffiliateLabel;
        this.tvBenefits = tvBenefits;
        this.tvCommissionRate = tvCommissionRate;
        this.tvFaq = tvFaq;
        this.tvJoinAffiliateNow = tvJoinAffiliateNow;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSupport = tvSupport;
        this.tvTnc = tvTnc;
    }

    @NonNull
    public static IncludeB54FooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the ViewBinding classes, attachToRoot is passed on unchanged, and inflateInternal
        // does the attaching.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own component, which is passed on unchanged to inflateInternal
     * together with this layout's id.
     */
    @Deprecated
    @NonNull
    public static IncludeB54FooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeB54FooterBinding>inflateInternal(inflater, R.layout.include_b54_footer, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeB54FooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeB54FooterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attaching, so the root keeps no layout params from a container.
        return ViewDataBinding.<IncludeB54FooterBinding>inflateInternal(inflater, R.layout.include_b54_footer, null, false, component);
    }

    /**
     * Binds a view already inflated from include_b54_footer, using the default component.
     */
    public static IncludeB54FooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeB54FooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this
        // type.
        return (IncludeB54FooterBinding)bind(component, view, R.layout.include_b54_footer);
    }
}
