/*
 * Callbacks a fragment uses to have its host finish, show another fragment or activity, pop
 * itself, or hand over the toolbar.
 */
package com.teltelin.swagbucksmobile.view.common;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public interface OnFragmentListner {
     public void finishActivity();
     public void showFragment(Bundle bundle, String tag);
     public void showActivity(Bundle bundle, String tag);
     public void popFragment();
     public  Toolbar getToolbar();
}
