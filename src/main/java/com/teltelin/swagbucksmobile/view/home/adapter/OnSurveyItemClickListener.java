/*
 * Callback that receives the position of a tapped survey item.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

public interface OnSurveyItemClickListener {
    void onSurveyItemClick(int pos);
}
