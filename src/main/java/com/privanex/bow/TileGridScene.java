/*
 * Scene with a white background that lays out four TileSprites in a 2 by 2 grid, each registered
 * for touch and given its index 0 to 3 as both constructor argument and tile index, then adds a
 * StartSceneButton built from the activity's back-button region.
 */
package com.privanex.bow;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Scene with a grid of tile buttons and a back button at the bottom.
public final class TileGridScene extends Scene {
    final MainActivity activity;
    float columns;
    float rows;
    float topOffset;

    // The back-button sprite added to the scene.
    Sprite backButton;

    public TileGridScene(MainActivity activity) {
        super();
        this.activity = activity;
        int width = activity.windowWidth;
        columns = 2.0F;
        rows = 2.0F;
        topOffset = 180.0F;
        setBackground(new Background(1.0F, 1.0F, 1.0F));
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                int height = MainActivity.windowHeight;
                // Rows are 270 apart starting at 180, so row 0 sits at y 180 and row 1 at y 450.
                float y = 50.0F * row + (220.0F * row + topOffset);
                // Index counts row by row: row 1, column 0 gives 2.
                int index = row * 2 + column;
                // X uses a fixed width of 480: column 0 gives 120 - 110 = 10, and column 1 gives
                // 360 - 110 = 250.
                TileSprite tile = new TileSprite(this, (column * 2.0F + 1.0F) * 480 / 4.0F - 110.0F, y, index);
                attachChild(tile);
                registerTouchArea(tile);
                // Z index 11 for each tile.
                tile.setZIndex(11);
                tile.setCurrentTileIndex(index);
            }
        }
        int height = MainActivity.windowHeight;
        TextureRegion region = activity.backButtonRegion;
        VertexBufferObjectManager manager = activity.vertexBufferManager;
        // StartSceneButton receives 740, which is 800 - 60.
        backButton = new StartSceneButton(this, 800 - 60.0F, region, manager);
        attachChild(backButton);
        registerTouchArea(backButton);
    }
}
