/*
 * Builds the repeat dialog binding from an inflated view tree. mapBindings walks the tree and
 * fills a fourteen-slot array: slot 0 holds the root LinearLayout and slots 1 to 13 hold the views
 * whose ids are listed in sViewsWithIds. The private constructor casts each slot and hands it to
 * DialogRepeatBinding in that class's parameter order. No variables or observed fields exist, so
 * the rebind methods only move the dirty flag between pending and clear.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

public class DialogRepeatBindingImpl extends DialogRepeatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot number of each id must equal the index read for it in the private constructor.
        // For example, button_ok is slot 13 and becomes the third argument, buttonOk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_repeat_cycle_value, 1);
        sViewsWithIds.put(R.id.spinner_repeat_cycle, 2);
        sViewsWithIds.put(R.id.layout_radio_never, 3);
        sViewsWithIds.put(R.id.radio_never, 4);
        sViewsWithIds.put(R.id.layout_radio_count, 5);
        sViewsWithIds.put(R.id.radio_count, 6);
        sViewsWithIds.put(R.id.edit_count_value, 7);
        sViewsWithIds.put(R.id.ends_count_postfix, 8);
        sViewsWithIds.put(R.id.layout_radio_until, 9);
        sViewsWithIds.put(R.id.radio_until, 10);
        sViewsWithIds.put(R.id.button_date_until, 11);
        sViewsWithIds.put(R.id.button_cancel, 12);
        sViewsWithIds.put(R.id.button_ok, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRepeatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids, so it must grow along with the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRepeatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widget types in the layout; a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[10]
            , (com.jaredrummler.materialspinner.MaterialSpinner) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step: replaces the all-ones value left by the field initializer with the single
        // flag 0x1, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
