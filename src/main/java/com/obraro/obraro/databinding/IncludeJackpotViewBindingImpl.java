/*
 * Holds the views of a jackpot layout for data binding, with no bound variables or expressions. A
 * static table gives each view id a slot in a 35-slot array. The public constructor has the
 * library's mapBindings fill that array from the inflated root. The private constructor then casts
 * each slot to its view type and passes it to the superclass, keeping slot 0, the root
 * ConstraintLayout, for itself. The only binding state is mDirtyFlags, read and written under this
 * object's lock: invalidateAll sets it and asks for a rebind, and executeBindings just clears it.
 */
package com.obraro.obraro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.obraro.R;

public class IncludeJackpotViewBindingImpl extends IncludeJackpotViewBinding  {

    /**
     * No included layouts are mapped, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // numbering runs from 1 to 34; for example, R.id.viewDummyEnd lands in bindings[34].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvJackpotTitle, 1);
        sViewsWithIds.put(R.id.viewDummyStart, 2);
        sViewsWithIds.put(R.id.tvJackpotCurrency, 3);
        sViewsWithIds.put(R.id.flJackpotWord1, 4);
        sViewsWithIds.put(R.id.tvJackpotWord1, 5);
        sViewsWithIds.put(R.id.flJackpotWord2, 6);
        sViewsWithIds.put(R.id.tvJackpotWord2, 7);
        sViewsWithIds.put(R.id.tvJackpotComma1, 8);
        sViewsWithIds.put(R.id.flJackpotWord3, 9);
        sViewsWithIds.put(R.id.tvJackpotWord3, 10);
        sViewsWithIds.put(R.id.flJackpotWord4, 11);
        sViewsWithIds.put(R.id.tvJackpotWord4, 12);
        sViewsWithIds.put(R.id.flJackpotWord5, 13);
        sViewsWithIds.put(R.id.tvJackpotWord5, 14);
        sViewsWithIds.put(R.id.tvJackpotComma2, 15);
        sViewsWithIds.put(R.id.flJackpotWord6, 16);
        sViewsWithIds.put(R.id.tvJackpotWord6, 17);
        sViewsWithIds.put(R.id.flJackpotWord7, 18);
        sViewsWithIds.put(R.id.tvJackpotWord7, 19);
        sViewsWithIds.put(R.id.flJackpotWord8, 20);
        sViewsWithIds.put(R.id.tvJackpotWord8, 21);
        sViewsWithIds.put(R.id.tvJackpotComma3, 22);
        sViewsWithIds.put(R.id.flJackpotWord9, 23);
        sViewsWithIds.put(R.id.tvJackpotWord9, 24);
        sViewsWithIds.put(R.id.flJackpotWord10, 25);
        sViewsWithIds.put(R.id.tvJackpotWord10, 26);
        sViewsWithIds.put(R.id.flJackpotWord11, 27);
        sViewsWithIds.put(R.id.tvJackpotWord11, 28);
        sViewsWithIds.put(R.id.tvJackpotComma4, 29);
        sViewsWithIds.put(R.id.flJackpotWord12, 30);
        sViewsWithIds.put(R.id.tvJackpotWord12, 31);
        sViewsWithIds.put(R.id.flJackpotWord13, 32);
        sViewsWithIds.put(R.id.tvJackpotWord13, 33);
        sViewsWithIds.put(R.id.viewDummyEnd, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeJackpotViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the slot count: the root at 0 plus the 34 ids mapped above. Adding an id to the
        // table means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private IncludeJackpotViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is none. Each cast
        // must match the class of the view in the slot sViewsWithIds gives it; for example,
        // bindings[4] is flJackpotWord1, a FrameLayout. The arguments follow the superclass
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[2]
            );
        // Slot 0 holds the root ConstraintLayout, which has no entry in the id table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag now that mapping is done; setRootTag below then ties the root
        // to this binding so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs; until then hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this object's lock, the same one hasPendingBindings and executeBindings
        // use, so a check on another thread sees a consistent flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but has not run. Once executeBindings
            // clears the flag, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is declared, so every id is ignored and true is returned even for
            // unknown ids.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    /**
     * There are no expressions to evaluate, so running the bindings only clears the flag.
     * mDirtyFlags starts with every bit set, invalidateAll narrows it to 0x1 (the only bit used),
     * and this resets it to 0.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
