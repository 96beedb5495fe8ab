/*
 * Holds a list row that hosts an ad. The container layout is looked up once from the inflated
 * view, while the AdView starts null and is supplied later through setAdView.
 */
package com.coding.dmr.c.recycler;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.coding.dmr.c.R;
import com.facebook.ads.AdView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    private final LinearLayout adsViewLayout;
    private AdView adView;

    public AdViewHolder(View view) {
        super(view);
        adsViewLayout = view.findViewById(R.id.adsViewLayout);
    }

    public AdView getAdView() {
        return adView;
    }

    public LinearLayout getAdsViewLayout() {
        return adsViewLayout;
    }

    public void setAdView(AdView adView) {
        this.adView = adView;
    }
}
