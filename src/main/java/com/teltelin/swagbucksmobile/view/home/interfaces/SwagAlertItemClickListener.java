/*
 * Row callbacks that separate a delete action from a plain row click, both by position.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface SwagAlertItemClickListener {
    void onDeleteClick(int position);

    void onRowClick(int position);
}
