/*
 * Implements the activity_home binding: it locates every view once and keeps four included-layout
 * bindings in step with itself. The static tables tell mapBindings which array slots the included
 * layouts and the views with ids fill. The constructor casts those slots into the parent's fields,
 * makes the included bindings its children and schedules a first rebind. After that, a 64-bit
 * dirty mask records pending work: invalidateAll and the onChange handlers set bits,
 * hasPendingBindings reads the mask together with each child's state, and executeBindings clears
 * it and runs the children's pending bindings. setVariable stores nothing, so executeBindings has
 * no expressions of its own and only forwards to the children.
 */
package com.teltelin.swagbucksmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teltelin.swagbucksmobile.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in all. Slot 0 is the root, 1 to 3 contain the included layouts, 4 to 7
        // hold the included bindings and 8 to 15 hold the views listed by id below. This count
        // must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The view in slot 1 contains the view_toolbar include, and that include's binding goes
        // into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {4},
            new int[] {R.layout.view_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_join_now_banner"},
            new int[] {5},
            new int[] {R.layout.layout_join_now_banner});
        // Slot 3 contains two includes, so the three arrays run in parallel: the header binding
        // goes to slot 6 and the drawer list item binding to slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"view_navigation_drawer_header","view_drawer_list_item"},
            new int[] {6,7},
            new int[] {R.layout.view_navigation_drawer_header,
                R.layout.view_drawer_list_item});
        // Views reached through their ids are found by lookup in this table. Each id maps to the
        // slot the constructor reads it from; for example, parentLayout maps to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 8);
        sViewsWithIds.put(R.id.cash_back, 9);
        sViewsWithIds.put(R.id.enable_cashback_close, 10);
        sViewsWithIds.put(R.id.enable_cashback_popup, 11);
        sViewsWithIds.put(R.id.bottomNavigation, 12);
        sViewsWithIds.put(R.id.viewPager, 13);
        sViewsWithIds.put(R.id.nav_view, 14);
        sViewsWithIds.put(R.id.drawerLayoutSwipe, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 16 using the tables above. Any slot it
        // does not find stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observer slot for each included binding, which matches
        // ids 0 to 3 in onFieldChange. Each array index must match the tables; drawerLayout is
        // slot 0, the root.
        super(bindingComponent, root, 4
            , (com.roughike.bottombar.BottomBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.teltelin.swagbucksmobile.databinding.ViewNavigationDrawerHeaderBinding) bindings[6]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.teltelin.swagbucksmobile.view.ui.CustomSwipeToRefresh) bindings[15]
            , (com.teltelin.swagbucksmobile.databinding.ViewDrawerListItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.teltelin.swagbucksmobile.databinding.LayoutJoinNowBannerBinding) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.teltelin.swagbucksmobile.view.ui.CustomViewPager) bindings[13]
            , (com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding) bindings[4]
            );
        // Makes drawerHeader a child of this binding, so a rebind that the child requests is
        // routed to this binding instead of being scheduled on its own.
        setContainedBinding(this.drawerHeader);
        // Clears the layout tag on the root that mapBindings matched on.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.drawerListItem);
        setContainedBinding(this.layoutJoinNowBanner);
        // The three include containers have no public field. Here their only use is to have their
        // layout tags cleared in the same way.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.viewToolbar);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // returns this instance instead of building a new one.
        setRootTag(root);
        // Field initializers ran right after super returned, so mDirtyFlags is all ones at this
        // point. This call replaces it with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the one bit not tied to any child. Bits 0x1 to 0x8 stay clear until a
                // child reports a change.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, because a full rebind here must also redo their
        // bindings. executeBindings then reaches them through executeBindingsOn.
        viewToolbar.invalidateAll();
        layoutJoinNowBanner.invalidateAll();
        drawerHeader.invalidateAll();
        drawerListItem.invalidateAll();
        // Called after the lock is released. The rebind is scheduled to run later, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of the mask. The children are then asked in the same order
        // in which they are bound, and the first one that is pending ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutJoinNowBanner.hasPendingBindings()) {
            return true;
        }
        if (drawerHeader.hasPendingBindings()) {
            return true;
        }
        if (drawerListItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the id and the value are ignored, and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to each child, so observable data in the included layouts follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        viewToolbar.setLifecycleOwner(lifecycleOwner);
        layoutJoinNowBanner.setLifecycleOwner(lifecycleOwner);
        drawerHeader.setLifecycleOwner(lifecycleOwner);
        drawerListItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change flagged while they execute
            // is kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now, in the same order that invalidateAll uses.
        executeBindingsOn(viewToolbar);
        executeBindingsOn(layoutJoinNowBanner);
        executeBindingsOn(drawerHeader);
        executeBindingsOn(drawerListItem);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observer slot, with slots 0 to 3 being the four children. Any other id
        // falls through to false, which means nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerHeader((com.teltelin.swagbucksmobile.databinding.ViewNavigationDrawerHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewToolbar((com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding) object, fieldId);
            case 2 :
                return onChangeLayoutJoinNowBanner((com.teltelin.swagbucksmobile.databinding.LayoutJoinNowBannerBinding) object, fieldId);
            case 3 :
                return onChangeDrawerListItem((com.teltelin.swagbucksmobile.databinding.ViewDrawerListItemBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeDrawerHeader(com.teltelin.swagbucksmobile.databinding.ViewNavigationDrawerHeaderBinding drawerHeader, int fieldId) {
        // Any fieldId other than 0 returns false and leaves the mask unchanged. With 0, the
        // header's bit 0x1 is set under the lock and true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the header handler, recording toolbar changes in bit 0x2.
     */
    private boolean onChangeViewToolbar(com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding viewToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, recording banner changes in bit 0x4.
     */
    private boolean onChangeLayoutJoinNowBanner(com.teltelin.swagbucksmobile.databinding.LayoutJoinNowBannerBinding layoutJoinNowBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, recording drawer list item changes in bit 0x8.
     */
    private boolean onChangeDrawerListItem(com.teltelin.swagbucksmobile.databinding.ViewDrawerListItemBinding drawerListItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerHeader
        flag 1 (0x2L): viewToolbar
        flag 2 (0x4L): layoutJoinNowBanner
        flag 3 (0x8L): drawerListItem
        flag 4 (0x10L): null
    flag mapping end*/
}
