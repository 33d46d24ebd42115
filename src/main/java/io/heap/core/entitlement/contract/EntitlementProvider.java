package io.heap.core.entitlement.contract;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.annotation.RestrictTo;
import unnamed.Entitlement;

/**
 * Supplies the list of entitlements and the current run environment.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface EntitlementProvider {

  /**
   * Returns the entitlements.
   */
  @NotNull List<Entitlement> getEntitlements();

  /**
   * Returns the current run environment.
   */
  @NotNull String getEnvironment();
}
