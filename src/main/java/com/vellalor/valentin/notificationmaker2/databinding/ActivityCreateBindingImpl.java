/*
 * Implements ActivityCreateBinding. It maps the inflated view tree into a five-slot array, hands
 * the slots to the parent constructor, and tracks changes of its two included bindings with bit
 * flags. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then pass on to content and buttonCreate, so the included layouts rebind along with
 * the activity. Bits 0x1 and 0x2 mark content and buttonCreate as changed, and 0x4 marks a full
 * invalidation.
 */
package com.vellalor.valentin.notificationmaker2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellalor.valentin.notificationmaker2.BR;
import com.vellalor.valentin.notificationmaker2.R;

public class ActivityCreateBindingImpl extends ActivityCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes partial_button_create, stored at slot 3. Slot 1, the scroll
        // view, includes content_create, stored at slot 2. The toolbar is found by id and stored
        // at slot 4, so mapBindings fills all five slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"partial_button_create"},
            new int[] {3},
            new int[] {R.layout.partial_button_create});
        sIncludes.setIncludes(1, 
            new String[] {"content_create"},
            new int[] {2},
            new int[] {R.layout.content_create});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the two included bindings, with local ids
        // 0 and 1 as used in onFieldChange. The slot casts follow the static table.
        super(bindingComponent, root, 2
            , (com.vellalor.valentin.notificationmaker2.databinding.PartialButtonCreateBinding) bindings[3]
            , (com.vellalor.valentin.notificationmaker2.databinding.ContentCreateBinding) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.vellalor.valentin.notificationmaker2.helper.CenteredToolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; the root gets the binding's
        // own tag from setRootTag.
        this.mboundView0.setTag(null);
        this.scrollview.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier 0x1 or 0x2 bit is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        buttonCreate.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when any own flag is set or either included binding has pending work. For
     * example, after content reports BR._all the flags become 0x1, and this returns true until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (buttonCreate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        buttonCreate.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is content and 1 is buttonCreate; any other id sets no flag and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.vellalor.valentin.notificationmaker2.databinding.ContentCreateBinding) object, fieldId);
            case 1 :
                return onChangeButtonCreate((com.vellalor.valentin.notificationmaker2.databinding.PartialButtonCreateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.vellalor.valentin.notificationmaker2.databinding.ContentCreateBinding Content, int fieldId) {
        // Only a BR._all change counts; any other field id returns false and sets no flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonCreate(com.vellalor.valentin.notificationmaker2.databinding.PartialButtonCreateBinding ButtonCreate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and zeroed under the lock, so a change arriving during rebinding sets a fresh
     * bit; then each included binding runs its own pending work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
        executeBindingsOn(buttonCreate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): buttonCreate
        flag 2 (0x4L): null
    flag mapping end*/
}
