/*
 * Plain sprite placed at the origin with an explicit width and height. It keeps a reference to its
 * menu scene and adds no behaviour of its own.
 */
package com.privanex.bow;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class PositionedSprite extends Sprite {
    PositionedSprite(MainMenuScene owner, float width, float height, TextureRegion region, VertexBufferObjectManager vbo) {
        super(0f, 0f, width, height, region, vbo);
        this.owner = owner;
    }

    final MainMenuScene owner;
}
