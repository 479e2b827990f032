/*
 * Binds content_create: a LinearLayout root and fifteen views found by id, with no includes and no
 * observed fields. mapBindings fills sixteen slots from the id table, and the private constructor
 * hands them to the superclass in its alphabetical parameter order. The dirty-flag word has one
 * bit. invalidateAll sets it and executeBindings clears it, with no expressions to evaluate.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.R;

public class ContentCreateBindingImpl extends ContentCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, 1 for edit_title through 15 for image, with slot 0 the root;
        // the 16 in the constructor is one more than the highest index.
        sViewsWithIds.put(R.id.edit_title, 1);
        sViewsWithIds.put(R.id.edit_subtitle, 2);
        sViewsWithIds.put(R.id.color_one, 3);
        sViewsWithIds.put(R.id.color_two, 4);
        sViewsWithIds.put(R.id.color_three, 5);
        sViewsWithIds.put(R.id.color_four, 6);
        sViewsWithIds.put(R.id.color_five, 7);
        sViewsWithIds.put(R.id.color_six, 8);
        sViewsWithIds.put(R.id.checkbox_persistent, 9);
        sViewsWithIds.put(R.id.layout_time_date, 10);
        sViewsWithIds.put(R.id.text_date_time, 11);
        sViewsWithIds.put(R.id.layout_repeat, 12);
        sViewsWithIds.put(R.id.text_repeat, 13);
        sViewsWithIds.put(R.id.card_image, 14);
        sViewsWithIds.put(R.id.image, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ContentCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, onFieldChange has no cases. The slots are reordered here: colorFive
        // is slot 7 but the third view argument, and colorOne, slot 3, is the fifth.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1, replacing whatever the word held, so after the
                // constructor only that bit is set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this word counts.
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
        // Clears pending state under the lock; nothing else runs after it.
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
