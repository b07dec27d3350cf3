/*
 * Loading scene that also holds an AdLayer drawn above the loading label and bar, and that can
 * restart the bar's shrinking pulse.
 */
package com.privanex.bow;

import ads.AdLayer;

public final class AdScene extends LoadingScene {
    final MainActivity activity;
    AdLayer adLayer;

    public AdScene(MainActivity mainActivity) {
        super(mainActivity);
        this.activity = mainActivity;
        this.adLayer = new AdLayer(mainActivity.activityRef, mainActivity.font, mainActivity.rectangleRegion, this, new AdLayerEventListener(this));
        this.attachChild(this.adLayer);
        // Z-index 20 puts the layer over the label (10) and the bar fill (11); sortChildren
        // applies the new order.
        this.adLayer.setZIndex(20);
        this.sortChildren();
    }
    public final boolean isAdReady() {
        return this.adLayer.isReady();
    }

    public final void startPulse() {
        // The shared modifier is unregistered before reset so it is never attached twice. Over 2.8
        // seconds the X scale runs from 2.8/3.6 ≈ 0.78 down to 0 while Y stays at 1.
        this.barFill.unregisterEntityModifier(this.scaleEffect);
        this.scaleEffect.reset(2.8f, (float)2.8 / (float)3.6, 0.0f, 1.0f, 1.0f);
        this.barFill.registerEntityModifier(this.scaleEffect);
    }
}
