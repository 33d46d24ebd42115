/*
 * Declares an empty class with no fields, methods or explicit superclass.
 */
package com.teltelin.swagbucksmobile.view.ui;

public class WrapContentHeightViewPager {}
