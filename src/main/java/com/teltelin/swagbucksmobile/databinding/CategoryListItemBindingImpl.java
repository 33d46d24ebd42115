/*
 * Binds a Channel to a category list row by setting the row's title text and its colour: blue when
 * the channel's current position equals its selected position, black otherwise. setChannel, or
 * setVariable with id 1, stores the channel, sets dirty bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags. When bit 0x1 or the invalidate-all bit 0x2 is
 * set, it reads the three Channel getters and writes the text and colour to categoryNameTv. The
 * icon image is mapped into a field but is never set here.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.model.repository.model.Channel;

public class CategoryListItemBindingImpl extends CategoryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon needs an id mapping; slot 0 (the parent layout) and slot 1 (the name text)
        // are filled without one, giving three slots in all.
        sViewsWithIds.put(R.id.categoryIconImg, 2);
    }

    public CategoryListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as the icon, slot 1 as the name text, and slot 0, the root
        // RelativeLayout, as the parent layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.categoryNameTv.setTag(null);
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; executeBindings tests it through mask 0x3 together
                // with the channel bit.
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
        // Id 1 is the only variable accepted. Other ids return false, and a non-Channel value for
        // id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setChannel((Channel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannel(@Nullable Channel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // ORing keeps the invalidate-all bit if it is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so external field changes never trigger a rebind; the row
        // updates only through setChannel.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxCurrentPosSelectedPos = false;
        int currentPos = 0;
        int selectedPos = 0;
        String title = null;
        Channel Channel = mChannel;
        int colorRes1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null channel the defaults stay: the title is null and both positions are 0.
            // The equality test then holds, so the row is coloured blue.
            if (Channel != null) {
                    // read Channel.currentPos
                    currentPos = Channel.getCurrentPos();
                    // read Channel.selectedPos
                    selectedPos = Channel.getSelectedPos();
                    // read Channel.title
                    title = Channel.getTitle();
                }

                    // read (Channel.currentPos) == (Channel.selectedPos)
                    androidxDatabindingViewDataBindingSafeUnboxCurrentPosSelectedPos = (currentPos) == (selectedPos);
                if((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x8 and 0x4 mark the chosen branch in the local copy only; they are not
                    // written back to mDirtyFlags.
                    if(androidxDatabindingViewDataBindingSafeUnboxCurrentPosSelectedPos) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // the selected category is shown in blue, the others in black
                if (androidxDatabindingViewDataBindingSafeUnboxCurrentPosSelectedPos) {
                    // For example, currentPos 3 with selectedPos 3 picks blue_text, while 3 with 5
                    // picks black.
                    colorRes1 = R.color.blue_text;
                } else {
                    colorRes1 = R.color.black;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.categoryNameTv, title);
            // getColorFromResource turns the colour resource id into a colour value through the
            // text view before setTextColor applies it.
            this.categoryNameTv.setTextColor(getColorFromResource(categoryNameTv, colorRes1));
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
