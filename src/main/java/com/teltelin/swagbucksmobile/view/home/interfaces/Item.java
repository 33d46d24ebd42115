/*
 * Three boolean queries that classify each row as a header, a menu item or an alternate menu item.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface Item {
    boolean isHeader();
    boolean isMenuItem();

    boolean isMenuItemAlt();
}
