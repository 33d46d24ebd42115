/*
 * Reports which row position a list row's tap came from.
 */
package com.teltelin.swagbucksmobile.view.home.adapter;

public interface OnItemClickListener {
    void onItemClick(int position);
}
