/*
 * Stand-in for the ad service's banner view (not the real ad library): a plain view that takes an
 * ad request and shows nothing but its layout's placeholder background.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
