/*
 * Plain view holder for a section header in the brand list; BrandSortAdapter casts its itemView to
 * a TextView.
 */
package com.alvobex.amorepacificmall.app.screen.activity.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BrandHeaderViewHolder extends RecyclerView.ViewHolder {

    public BrandHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
