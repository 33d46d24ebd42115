/**
 * Marks every parameter in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.rallelio.sdk.internal.api.burly;

import javax.annotation.ParametersAreNonnullByDefault;
