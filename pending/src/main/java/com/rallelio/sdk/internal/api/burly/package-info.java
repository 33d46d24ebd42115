/**
 * The package annotation applies to every class in this package.
 */
@PackageAnnotation
package com.rallelio.sdk.internal.api.burly;

import unnamed.PackageAnnotation;
