/*
 * Shows a horizontal strip of open browser tabs, one row per CachedBrowserState, that the user can
 * tap to switch to or close. BrowserTabsBar inflates its layout and hands the list to the nested
 * TabsAdapter, which holds the current tabs and the listener. setTabs diffs the incoming list
 * against the adapter's list, swaps it in and scrolls back to the first tab. Each ViewHolder sets
 * a title, wires taps to the listener and loads the brand logo through ButtonRepository into its
 * icon.
 */
package com.rallelio.sdk.internal.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.rallelio.sdk.R;
import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.browser.CachedBrowserState;
import com.rallelio.sdk.internal.commands.ImageDownloadCommand;
import com.rallelio.sdk.internal.core.FailableReceiver;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.annotation.Nullable;

/**
 * Provides a UI smaller than the browser container as a
 * convenience to easily switch between viewed content
 * within an opened browser.
 */
public final class BrowserTabsBar extends FrameLayout {

    private static final String TAG = "BrowserTabsBar";

    /**
     * Holds both the displayed list and the listener; the bar writes its private fields directly,
     * which Java allows because it is nested in this class.
     */
    private final TabsAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Created once in init and reused by every setTabs call to scroll back to position 0.
     */
    private RecyclerView.SmoothScroller smoothScroller;

    public BrowserTabsBar(@NonNull final Context context, @NonNull final ButtonRepository repository) {
        super(context);
        adapter = new TabsAdapter(repository);
        init(context);
    }

    private void init(final Context context) {
        // Inflated with attachToRoot set to true, so the layout's views become children of this
        // FrameLayout; the findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.btn_view_tabs_popup, this, true);
        final RecyclerView recyclerView = findViewById(R.id.tabs_recyclerview);

        // Horizontal and not reversed, so position 0, the scroll target used in setTabs, is the
        // first tab at the start edge.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets a bottom margin, in dp, for the tabs bar.
     */
    public void setBottomMargin(final int bottomMargin) {
        // New params replace any earlier ones on each call, so the bar always wraps its content
        // and sits at the bottom of a FrameLayout parent; only the bottom margin varies.
        FrameLayout.LayoutParams params = new LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        params.setMargins(0, 0, 0, ViewUtils.dpToPixel(getContext(), bottomMargin));
        setLayoutParams(params);
    }

    /**
     * Sets a {@link OnTabClickedListener}, or a {@code null} value to remove it.
     */
    public void setListener(OnTabClickedListener listener) {
        // Holders capture the listener when they bind, so rows already on screen keep the old one
        // until they are bound again.
        adapter.listener = listener;
    }

    /**
     * Sets the list of tabs to be displayed in this bar.
     *
     * @param tabs list of tabs to be displayed
     */
    public void setTabs(final List<CachedBrowserState> tabs) {
        // The diff compares the adapter's current list with the new one, so it has to be computed
        // before adapter.tabs is replaced below.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return adapter.tabs.size();
            }

            @Override
            public int getNewListSize() {
                return tabs.size();
            }

            @Override
            public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
                // same item when both tabs belong to the same merchant
                CachedBrowserState oldItem = adapter.tabs.get(oldItemPosition);
                CachedBrowserState newItem = tabs.get(newItemPosition);
                // Objects.equals means two tabs whose merchant IDs are both null also count as the
                // same item.
                return Objects.equals(oldItem.getMetaInfo().getMerchantId(), newItem.getMetaInfo().getMerchantId());
            }

            @Override
            public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
                CachedBrowserState oldItem = adapter.tabs.get(oldItemPosition);
                CachedBrowserState newItem = tabs.get(newItemPosition);
                // Uses CachedBrowserState's equals; a matching merchant with changed contents
                // triggers a rebind of that row, not a remove and insert.
                return Objects.equals(oldItem, newItem);
            }
        });

        diff.dispatchUpdatesTo(adapter);
        // The adapter keeps the caller's list object itself. For example, going from old [A, B] to
        // new [B], where B's merchant is unchanged, dispatches a single removal at position 0, and
        // later binds read B from this new list.
        adapter.tabs = tabs;
        // The scroller is reused for each update and always targets the first tab.
        smoothScroller.setTargetPosition(0);
        layoutManager.startSmoothScroll(smoothScroller);
        ButtonLog.verboseFormat(TAG, "Updated to %d tabs", adapter.tabs.size());
    }

    /**
     * Interface for responding to switching tabs.
     */
    public interface OnTabClickedListener {

        /**
         * Called when a tab is selected among the list.
         *
         * @param view  view for single tab UI
         * @param state browser state that the tab contains
         */
        void onTabClicked(View view, CachedBrowserState state);

        /**
         * Called when a tab is removed from the list.
         *
         * @param state browser state that the tab contains
         */
        void onTabClosed(CachedBrowserState state);

    }

    /**
     * Binds each row from tabs and passes the current listener to the holder, so the holder keeps
     * no state shared with the bar.
     */
    public static class TabsAdapter extends RecyclerView.Adapter<TabsAdapter.ViewHolder> {

        /**
         * Current list of tabs to be displayed
         */
        private List<CachedBrowserState> tabs = new ArrayList<>();

        /**
         * When this is null, both tab taps and close taps do nothing.
         */
        @Nullable
        private OnTabClickedListener listener;

        private final ButtonRepository buttonRepository;

        public TabsAdapter(final ButtonRepository buttonRepository) {
            super();
            this.buttonRepository = buttonRepository;
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            holder.bind(buttonRepository, tabs.get(position), listener);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.btn_content_tab, parent, false);

            return new ViewHolder(view);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView titleView;
            private ImageView closeButton;
            /**
             * Records which tab this holder shows now, so the asynchronous image callback can tell
             * whether the holder was recycled in the meantime.
             */
            private CachedBrowserState boundTab;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.tab_icon);
                titleView = itemView.findViewById(R.id.tab_title);
                closeButton = itemView.findViewById(R.id.tab_close);
            }

            public void bind(final ButtonRepository repository, final CachedBrowserState tab,
                             final OnTabClickedListener listener) {
                // Click listeners are set again on every bind, so a recycled row never calls back
                // with the tab it showed before.
                titleView.setText(tab.getBrandName());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTabClicked(itemView, tab);
                        }
                    }
                });

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTabClosed(tab);
                        }
                    }
                });

                // Load the tab's brand logo as its icon
                boundTab = tab;
                // Resets the icon before the load starts, so a recycled row does not keep showing
                // the previous tab's logo while the new one loads.
                iconView.setImageResource(R.drawable.btn_dot);
                // The cache key passed is the tab's hashCode as a string. The same dot drawable is
                // passed as the fallback resource.
                repository.getImage(itemView.getContext().getApplicationContext(),
                        String.valueOf(tab.hashCode()),
                        tab.getBrandLogoUrl(),
                        R.drawable.btn_dot,
                        new FailableReceiver<ImageDownloadCommand.RemoteImage>() {
                            @Override
                            public void onResult(final ImageDownloadCommand.RemoteImage image) {
                                // A late image result is ignored if the holder was recycled for
                                // another tab.
                                if (boundTab == tab) {
                                    iconView.setImageBitmap(image.getBitmap());
                                }
                            }

                            @Override
                            public void onError() {
                                // On failure the icon keeps the placeholder set at bind.
                                ButtonLog.warn(TAG, "Could not load favicon!");
                            }
                        });
            }
        }
    }
}
