/*
 * Binds the withdrawal layout concretely. It maps the inflated view tree into a 15-slot array,
 * passes those views to the abstract parent, and keeps the proceed button's caption in step with
 * the string-resource source. Changes are tracked in the mDirtyFlags bit mask: setStringResources
 * ORs in 0x1, invalidateAll sets 0x2, and executeBindings takes and clears the mask under the
 * object's lock before touching views. Only proceedPayment's text is bound; every other view is a
 * plain reference.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class FragmentWithdrawalBindingImpl extends FragmentWithdrawalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are absent from the map;
        // they hold the root FrameLayout and proceedPayment, the two views whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_payment, 2);
        sViewsWithIds.put(R.id.withdrawal_amount_outer_layout, 3);
        sViewsWithIds.put(R.id.withdrawal_currency, 4);
        sViewsWithIds.put(R.id.withdrawal_amount_layout, 5);
        sViewsWithIds.put(R.id.withdrawal_amount, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.withdrawal_error_layout, 8);
        sViewsWithIds.put(R.id.withdrawal_error_image, 9);
        sViewsWithIds.put(R.id.withdrawal_error_text, 10);
        sViewsWithIds.put(R.id.hint_transation_header, 11);
        sViewsWithIds.put(R.id.lay_account_info, 12);
        sViewsWithIds.put(R.id.paypal_account_lable, 13);
        sViewsWithIds.put(R.id.paypal_account_id, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWithdrawalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 through 14, and 14 is the highest index put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts follow the parent's alphabetical
        // parameter order, so hintTransationHeader comes from slot 11 and proceedPayment from slot
        // 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags used during mapping are cleared on the root and the button once the references are
        // held.
        this.mboundView0.setTag(null);
        this.proceedPayment.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets the button caption even
        // if no string source was ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 falls inside the 0x3 mask that executeBindings
                // tests, so the caption is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings to check, so any dirty bit left means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.stringResources is accepted; any other id leaves state untouched and returns
        // false. A value of the wrong type fails at the cast.
        if (BR.stringResources == variableId) {
            setStringResources((com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStringResources(@Nullable com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService StringResources) {
        // The field is written before the flag is set under the lock. Listeners are then notified,
        // and the rebind reads the new value.
        this.mStringResources = StringResources;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stringResources);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter call made while bindings
            // run sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringResourcesGetStringPXPPaymentWithdrawalButtonCaption = null;
        java.lang.String proceedPaymentText = null;
        com.dalmenia.betdroid_lib.nativeNetwork.StringResourcesService stringResources = mStringResources;
        boolean stringResourcesNotNull = false;

        // 0x3 covers a new string source (0x1) or a full invalidate (0x2). Bits 0x8 and 0x4 then
        // record which side of the null check applies.
        if ((dirtyFlags & 0x3L) != 0) {

                // read stringResources != null
                stringResourcesNotNull = stringResources != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(stringResourcesNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // getString runs only on the non-null branch. For example, with a null source the 0x8 bit
        // stays clear and the service is never called.
        if ((dirtyFlags & 0x8L) != 0) {
                if (stringResources != null) {
                        // read stringResources.getString("PXPPayment.WithdrawalButtonCaption")
                        stringResourcesGetStringPXPPaymentWithdrawalButtonCaption = stringResources.getString("PXPPayment.WithdrawalButtonCaption");
                }
        }
        // With a null source the caption becomes "". With a source, it is whatever getString
        // returns for the key, which may itself be null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read stringResources != null ? stringResources.getString("PXPPayment.WithdrawalButtonCaption") : ""
                proceedPaymentText = ((stringResourcesNotNull) ? (stringResourcesGetStringPXPPaymentWithdrawalButtonCaption) : (""));
        }
        // The button is written only when 0x1 or 0x2 was set, so a pass with nothing dirty leaves
        // its text alone.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proceedPayment, proceedPaymentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
        flag 2 (0x4L): stringResources != null ? stringResources.getString("PXPPayment.WithdrawalButtonCaption") : ""
        flag 3 (0x8L): stringResources != null ? stringResources.getString("PXPPayment.WithdrawalButtonCaption") : ""
    flag mapping end*/
}
