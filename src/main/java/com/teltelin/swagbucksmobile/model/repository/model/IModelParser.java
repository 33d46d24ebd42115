/*
 * Empty common base that LoginRequestBean and EmailExistanceCheckBean extend; it adds no state.
 */
package com.teltelin.swagbucksmobile.model.repository.model;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public class IModelParser {
    public static final int $stable = 0;
}
