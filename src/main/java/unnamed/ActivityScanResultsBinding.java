package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teltelin.swagbucksmobile.R;

/**
 * Binding for R.layout.activity_scan_results (ScanResultsActivity). The screen reads its views in
 * three groups, as the layout's parts: the header (its tap area), the receipt sheet and the review
 * sheet, each with its root; and the dimming overlay. No variables.
 */
public class ActivityScanResultsBinding extends ViewDataBinding {

  /** The header over the sheets: its tap area closes the screen or the open sheet. */
  public static final class Header {
    @NonNull public final View root;
    @NonNull public final View hover;

    Header(View root) {
      this.root = root;
      this.hover = root.findViewById(R.id.hover);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The receipt sheet: the receipt's status, earnings and offer lists, and the footer links. */
  public static final class ReceiptSheet {
    @NonNull public final View root;
    @NonNull public final ImageView ivCross;
    @NonNull public final NestedScrollView scrollContainer;
    @NonNull public final ImageView statusIcon;
    @NonNull public final TextView statusText;
    @NonNull public final LinearLayout earningsSection;
    @NonNull public final LinearLayout earnedGroup;
    @NonNull public final TextView earningsText;
    @NonNull public final LinearLayout awardPendingHeader;
    @NonNull public final TextView awardPendingTitle;
    @NonNull public final RecyclerView awardPendingList;
    @NonNull public final TextView confirmedTitle;
    @NonNull public final RecyclerView confirmedList;
    @NonNull public final LinearLayout pendingGroup;
    @NonNull public final TextView pendingTitle;
    @NonNull public final RecyclerView pendingList;
    @NonNull public final LinearLayout manualReviewGroup;
    @NonNull public final TextView manualReviewTitle;
    @NonNull public final RecyclerView manualReviewList;
    @NonNull public final TextView tvReqReviw;
    @NonNull public final LinearLayout footerGroup;
    @NonNull public final TextView tvReqReview;
    @NonNull public final TextView tvScanOtherReceipt;
    @NonNull public final TextView tvViewRecentActivity;
    @NonNull public final TextView tvNeedHelp;

    ReceiptSheet(View root) {
      this.root = root;
      this.ivCross = root.findViewById(R.id.iv_cross);
      this.scrollContainer = root.findViewById(R.id.scroll_container);
      this.statusIcon = root.findViewById(R.id.status_icon);
      this.statusText = root.findViewById(R.id.status_text);
      this.earningsSection = root.findViewById(R.id.earnings_section);
      this.earnedGroup = root.findViewById(R.id.earned_group);
      this.earningsText = root.findViewById(R.id.earnings_text);
      this.awardPendingHeader = root.findViewById(R.id.award_pending_header);
      this.awardPendingTitle = root.findViewById(R.id.award_pending_title);
      this.awardPendingList = root.findViewById(R.id.award_pending_list);
      this.confirmedTitle = root.findViewById(R.id.confirmed_title);
      this.confirmedList = root.findViewById(R.id.confirmed_list);
      this.pendingGroup = root.findViewById(R.id.pending_group);
      this.pendingTitle = root.findViewById(R.id.pending_title);
      this.pendingList = root.findViewById(R.id.pending_list);
      this.manualReviewGroup = root.findViewById(R.id.manual_review_group);
      this.manualReviewTitle = root.findViewById(R.id.manual_review_title);
      this.manualReviewList = root.findViewById(R.id.manual_review_list);
      this.tvReqReviw = root.findViewById(R.id.tv_req_reviw);
      this.footerGroup = root.findViewById(R.id.footer_group);
      this.tvReqReview = root.findViewById(R.id.tv_req_review);
      this.tvScanOtherReceipt = root.findViewById(R.id.tv_scan_other_receipt);
      this.tvViewRecentActivity = root.findViewById(R.id.tv_view_recent_activity);
      this.tvNeedHelp = root.findViewById(R.id.tv_need_help);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  /** The review sheet: the request for a manual review of the receipt. */
  public static final class ReviewSheet {
    @NonNull public final View root;
    @NonNull public final ImageView ivDismiss;
    @NonNull public final TextView tvRequestReview;

    ReviewSheet(View root) {
      this.root = root;
      this.ivDismiss = root.findViewById(R.id.iv_dismiss);
      this.tvRequestReview = root.findViewById(R.id.tv_request_review);
    }

    @NonNull
    public View getRoot() {
      return root;
    }
  }

  @NonNull
  public final View overlay;

  @NonNull
  public final Header header;

  @NonNull
  public final ReceiptSheet receiptSheet;

  @NonNull
  public final ReviewSheet reviewSheet;

  public ActivityScanResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    this.overlay = root.findViewById(R.id.overlay);
    this.header = new Header(root.findViewById(R.id.header));
    this.receiptSheet = new ReceiptSheet(root.findViewById(R.id.receipt_sheet));
    this.reviewSheet = new ReviewSheet(root.findViewById(R.id.review_sheet));
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
