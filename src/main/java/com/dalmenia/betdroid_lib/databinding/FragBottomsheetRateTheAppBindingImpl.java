/*
 * Builds the rate-the-app bottom sheet binding from an inflated root. The static table gives each
 * view with an id a slot, mapBindings walks the view tree into a 29-entry array, and the private
 * constructor hands those slots to the superclass fields. There is one variable, isEpcotEnabled,
 * and no expressions. The dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings therefore only sets and clears flags. Reads and writes of mDirtyFlags are
 * synchronized on this binding.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class FragBottomsheetRateTheAppBindingImpl extends FragBottomsheetRateTheAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root bottomSheet, found through its layout tag. The stars carry only
        // their rating as tag and are reached through ratingBarImages.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from 1 to 28 and must stay unique. Each one is the bindings index that
        // the private constructor casts below.
        sViewsWithIds.put(R.id.img_handle, 1);
        sViewsWithIds.put(R.id.ll_close, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.rts_thumbsup, 4);
        sViewsWithIds.put(R.id.rta_entry_screen, 5);
        sViewsWithIds.put(R.id.rta_entry_screen_title, 6);
        sViewsWithIds.put(R.id.rta_entry_screen_desc, 7);
        sViewsWithIds.put(R.id.rta_entry_screen_desc2, 8);
        sViewsWithIds.put(R.id.rta_entry_screen_positive_btn, 9);
        sViewsWithIds.put(R.id.rta_entry_screen_negative_btn, 10);
        sViewsWithIds.put(R.id.feedback_screen, 11);
        sViewsWithIds.put(R.id.feedback_title, 12);
        sViewsWithIds.put(R.id.feedback_desc, 13);
        sViewsWithIds.put(R.id.rating_bar_images, 14);
        sViewsWithIds.put(R.id.feedback_edit_text, 15);
        sViewsWithIds.put(R.id.feedback_submit_btn, 16);
        sViewsWithIds.put(R.id.thank_you_screen, 17);
        sViewsWithIds.put(R.id.img_success, 18);
        sViewsWithIds.put(R.id.rta_final_done_lottie, 19);
        sViewsWithIds.put(R.id.thankyou_screen_title, 20);
        sViewsWithIds.put(R.id.thankyou_screen_desc, 21);
        sViewsWithIds.put(R.id.rta_final_scr_done_btn, 22);
        sViewsWithIds.put(R.id.v4_thank_you_screen, 23);
        sViewsWithIds.put(R.id.v4_img_success, 24);
        sViewsWithIds.put(R.id.v4_thankyou_screen_title, 25);
        sViewsWithIds.put(R.id.v4_thankyou_screen_desc, 26);
        sViewsWithIds.put(R.id.v4_rta_final_scr_done_btn, 27);
        // rating_bar takes the last slot, 28, which is why the array size passed to mapBindings is
        // 29.
        sViewsWithIds.put(R.id.rating_bar, 28);
    }

    public FragBottomsheetRateTheAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Chains through mapBindings so the slot array exists before the superclass fields are
        // assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragBottomsheetRateTheAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding watches no observable fields. Each cast must match the view's
        // type in the layout, or construction fails with ClassCastException. Slots are passed in
        // superclass parameter order: bindings[3] (btn_close) is second and bindings[28]
        // (rating_bar) is eleventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalmenia.betdroid_lib.ui.view.LoadingButton) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // The layout tag is dropped once mapping has read it, and setRootTag links the root to
        // this binding instead.
        this.bottomSheet.setTag(null);
        setRootTag(root);
        // Queues the first pass, and the flags hold 0x2 until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which has no variable behind it and stands for a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, since the field
            // starts as all ones and invalidateAll then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id, such as BR.stringResources (2), returns false, telling the caller this
        // layout has no such variable. A non-Boolean value for isEpcotEnabled throws
        // ClassCastException.
        if (BR.isEpcotEnabled == variableId) {
            setIsEpcotEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEpcotEnabled(@Nullable java.lang.Boolean IsEpcotEnabled) {
        // No expression reads the variable, so it is stored without scheduling a rebind.
        this.mIsEpcotEnabled = IsEpcotEnabled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, which leaves hasPendingBindings
            // false after the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEpcotEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
