/*
 * Pushes the homepage footer's three bound variables onto its views. Each setter stores its value,
 * sets a bit in the shared mask mDirtyFlags under a lock and asks for a rebind. executeBindings
 * later copies and clears that mask and writes only the views whose bits are set. The constructor
 * maps the layout's 11 tagged views into an array and passes the named ones to the base class. It
 * ends with invalidateAll, so the first pass writes every view.
 */
package com.obraro.obraro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obraro.obraro.BR;
import com.obraro.obraro.R;

public class IncludeB54HomepageFooterBindingImpl extends IncludeB54HomepageFooterBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions take array slots 7 to 10, after the bound views
        // in slots 0 to 6. The constructor reads them back by these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFavBanners, 7);
        sViewsWithIds.put(R.id.vpBanners, 8);
        sViewsWithIds.put(R.id.rvBanners, 9);
        sViewsWithIds.put(R.id.flBackToTop, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView5 and mboundView6 show the two image resources and have no ids, so only this class
     * holds them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    public IncludeB54HomepageFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeB54HomepageFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.ivFacebook.setTag(null);
        this.ivInstagram.setTag(null);
        this.ivTelegram.setTag(null);
        this.ivYoutube.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag stores this binding on the root, so a later lookup on that view finds the
        // same instance.
        setRootTag(root);
        // Raises flag 3, which every mask in executeBindings contains, so the first pass sets the
        // listener and both images.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every branch.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so callers can tell the variable is not in this layout. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.gamingLicenseImg == variableId) {
            setGamingLicenseImg((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.paymentMethodsImg == variableId) {
            setPaymentMethodsImg((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGamingLicenseImg(@Nullable java.lang.Integer GamingLicenseImg) {
        this.mGamingLicenseImg = GamingLicenseImg;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row share one pass.
        notifyPropertyChanged(BR.gamingLicenseImg);
        super.requestRebind();
    }
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setPaymentMethodsImg(@Nullable java.lang.Integer PaymentMethodsImg) {
        this.mPaymentMethodsImg = PaymentMethodsImg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paymentMethodsImg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the pass sets a new
        // bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer gamingLicenseImg = mGamingLicenseImg;
        android.view.View.OnClickListener listener = mListener;
        java.lang.Integer paymentMethodsImg = mPaymentMethodsImg;
        int androidxDatabindingViewDataBindingSafeUnboxGamingLicenseImg = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPaymentMethodsImg = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox turns null into 0, so a null image id reaches setImageResource as 0
                // instead of throwing. For example, dirtyFlags 0x1 & 0x9 is nonzero and runs this,
                // while 0x2 & 0x9 is 0 and skips it.
                androidxDatabindingViewDataBindingSafeUnboxGamingLicenseImg = androidx.databinding.ViewDataBinding.safeUnbox(gamingLicenseImg);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxPaymentMethodsImg = androidx.databinding.ViewDataBinding.safeUnbox(paymentMethodsImg);
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is the listener bit plus the all bit. One listener, possibly null, goes to the
            // four inherited image views from slots 1 to 4.
            this.ivFacebook.setOnClickListener(listener);
            this.ivInstagram.setOnClickListener(listener);
            this.ivTelegram.setOnClickListener(listener);
            this.ivYoutube.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 holds gamingLicenseImg or all. 0xc below holds paymentMethodsImg or all.
            this.mboundView5.setImageResource(androidxDatabindingViewDataBindingSafeUnboxGamingLicenseImg);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView6.setImageResource(androidxDatabindingViewDataBindingSafeUnboxPaymentMethodsImg);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gamingLicenseImg
        flag 1 (0x2L): listener
        flag 2 (0x4L): paymentMethodsImg
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
