package com.privanex.bow;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

final class ScaleEndModifier3 extends ScaleModifier {

    final MainMenuScene scene;

    // Pulse des icônes
    ScaleEndModifier3(MainMenuScene scene) {
        super(0f, 0f, 0f);
        this.scene = scene;
    }

    @Override
    protected void onModifierFinished(IEntity pItem) {
        // Retour à l'échelle idle
        scene.iconIdleModifier.reset(0.5f, 0.8f, 0.72f, 0.8f, 0.72f);
        scene.moreGamesButton.registerEntityModifier(scene.iconIdleModifier);
        super.onModifierFinished(pItem);
    }

    @Override
    protected void onModifierStarted(IEntity pItem) {
        super.onModifierStarted(pItem);
    }

}
