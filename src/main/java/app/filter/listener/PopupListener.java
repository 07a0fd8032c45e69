/*
 * Callbacks for a popup choice by position and for a coded recycler event.
 */
package app.filter.listener;

public interface PopupListener {
    void onBasicPopupListener(int position);

    void onRecyclerListener(int code, int position);
}
