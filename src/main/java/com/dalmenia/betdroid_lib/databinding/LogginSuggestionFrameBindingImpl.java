/*
 * Binds loggin_suggestion_frame concretely. It maps four view slots and stores a string-resource
 * source, but binds no expression, so executeBindings only clears the dirty mask.
 * setStringResources here neither sets a dirty bit nor requests a rebind, so giving it a new
 * source changes no view. Mask bit 0x2 is set only by invalidateAll, at construction or when
 * called later.
 */
package com.dalmenia.betdroid_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenia.betdroid_lib.BR;
import com.dalmenia.betdroid_lib.R;

public class LogginSuggestionFrameBindingImpl extends LogginSuggestionFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container takes slot 1, the content text slot 2 and the counter slot 3. Slot 0 is
        // the root ConstraintLayout.
        sViewsWithIds.put(R.id.contet_lay, 1);
        sViewsWithIds.put(R.id.content_text, 2);
        sViewsWithIds.put(R.id.content_count, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LogginSuggestionFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LogginSuggestionFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentCount comes from slot 3, contentText from slot 2 and contetLay from slot 1,
        // matching the parent's alphabetical parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, so hasPendingBindings reports true until the next executeBindings
                // pass.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.stringResources is accepted; other ids return false. A wrong-typed value fails
        // at the cast.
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
        // Only stores the reference. No dirty bit is set, no listener is notified and no rebind is
        // requested, so views keep whatever text they already hold.
        this.mStringResources = StringResources;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view depends on the flags, so taking the mask only resets the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stringResources
        flag 1 (0x2L): null
    flag mapping end*/
}
