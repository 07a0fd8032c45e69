package com.alvobex.amorepacificmall.app.drabevel.listeners;

/**
 * A tap on a group row, with the row's flat position in the adapter.
 */
public interface GroupClickListener {
    void onGroupClick(int flatPos);
}
