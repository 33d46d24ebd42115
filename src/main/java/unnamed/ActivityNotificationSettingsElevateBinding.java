package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teltelin.swagbucksmobile.R;
import com.teltelin.swagbucksmobile.databinding.ViewToolbarBinding;

/**
 * Binding for R.layout.activity_notification_settings_elevate (ElevateNotificationsSettingsActivity),
 * in the generator's shape: the included toolbar, the notification settings row, the master
 * switch, the channel switches and the sections that hold them. No variables.
 */
public class ActivityNotificationSettingsElevateBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0,
        new String[] {"view_toolbar"},
        new int[] {1},
        new int[] {R.layout.view_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notification_settings_layout, 2);
    sViewsWithIds.put(R.id.switch_notification, 3);
    sViewsWithIds.put(R.id.offers_section, 4);
    sViewsWithIds.put(R.id.switch_offers, 5);
    sViewsWithIds.put(R.id.switch_offers_simple, 6);
    sViewsWithIds.put(R.id.swago_bingo_section, 7);
    sViewsWithIds.put(R.id.switch_swag_codes, 8);
    sViewsWithIds.put(R.id.switch_winit, 9);
    sViewsWithIds.put(R.id.switch_swagbucks_live, 10);
    sViewsWithIds.put(R.id.switch_sales, 11);
    sViewsWithIds.put(R.id.new_settings_section, 12);
    sViewsWithIds.put(R.id.switch_promotional_launches, 13);
    sViewsWithIds.put(R.id.switch_welcome_series, 14);
  }

  @NonNull
  public final LinearLayout offersSection;

  @NonNull
  public final LinearLayout newSettingsSection;

  @NonNull
  public final LinearLayout notificationSettingsLayout;

  @NonNull
  public final LinearLayout swagoBingoSection;

  @NonNull
  public final Switch switchNotification;

  @NonNull
  public final Switch switchOffers;

  @NonNull
  public final Switch switchOffersSimple;

  @NonNull
  public final Switch switchPromotionalLaunches;

  @NonNull
  public final Switch switchSales;

  @NonNull
  public final Switch switchSwagCodes;

  @NonNull
  public final Switch switchSwagbucksLive;

  @NonNull
  public final Switch switchWelcomeSeries;

  @NonNull
  public final Switch switchWinit;

  @NonNull
  public final ViewToolbarBinding toolbarLayout;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityNotificationSettingsElevateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityNotificationSettingsElevateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbarLayout = (ViewToolbarBinding) bindings[1];
    this.notificationSettingsLayout = (LinearLayout) bindings[2];
    this.switchNotification = (Switch) bindings[3];
    this.offersSection = (LinearLayout) bindings[4];
    this.switchOffers = (Switch) bindings[5];
    this.switchOffersSimple = (Switch) bindings[6];
    this.swagoBingoSection = (LinearLayout) bindings[7];
    this.switchSwagCodes = (Switch) bindings[8];
    this.switchWinit = (Switch) bindings[9];
    this.switchSwagbucksLive = (Switch) bindings[10];
    this.switchSales = (Switch) bindings[11];
    this.newSettingsSection = (LinearLayout) bindings[12];
    this.switchPromotionalLaunches = (Switch) bindings[13];
    this.switchWelcomeSeries = (Switch) bindings[14];
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ActivityNotificationSettingsElevateBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notification_settings_elevate, null, false);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolbarLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
