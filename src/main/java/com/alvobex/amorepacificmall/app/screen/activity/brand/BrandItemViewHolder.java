/*
 * Plain view holder for one brand row; BrandSortAdapter finds tv_brandName inside its itemView.
 */
package com.alvobex.amorepacificmall.app.screen.activity.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BrandItemViewHolder extends RecyclerView.ViewHolder {

    public BrandItemViewHolder(View itemView) {
        super(itemView);
    }
}
