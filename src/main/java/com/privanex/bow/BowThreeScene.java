package com.privanex.bow;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SkewModifier;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scene for the third bow, built from the bow_3 assets. Limbs and rests are laid out from
 * baseWidth and baseHeight in a 480x800 coordinate space.
 */
public final class BowThreeScene extends ButtonScene {
    final MainActivity mainActivity;

    float baseWidth;
    float baseHeight;
    float pivotSpacing;
    float rowSpacing;
    float arrowRestX;
    float maxPullDistance;
    float touchDownX;
    float lowerRestStartX;
    float lowerRestStartY;
    float upperRestStartX;
    float upperRestStartY;
    float animDuration;
    boolean shotReady;
    public TextureRegion bowRegion, arrowRegion, stringRegion;

    Sound springSound1, springSound2, springSound3, springSound4;
    Sound springSound5, springSound6, springSound7, springSound8;
    Sound shotSound, arrowSound;
    float lastPull;
    float pullStep;
    boolean arrowNocked;

    Sprite upperLimb, lowerLimb, upperRest, lowerRest, arrow;
    ScaleModifier upperLimbScale, lowerLimbScale, upperRestScale, lowerRestScale;
    SkewModifier upperLimbSkew, lowerLimbSkew, upperRestSkew, lowerRestSkew;
    MoveModifier upperRestMove, lowerRestMove, arrowMove;

    /**
     * Lays out both limbs, both rests and the arrow relative to the upper limb, so moving the
     * upper limb moves everything else with it.
     */
    public BowThreeScene(MainActivity activity) {
        mainActivity = activity;
        super(activity);
        baseWidth = 145.0f;
        baseHeight = 789.12354f;
        pivotSpacing = 0.42459735f;
        rowSpacing = 3.1439185f;
        arrowRestX = 0.0f;
        maxPullDistance = 300.0f;
        touchDownX = 0.0f;
        lowerRestStartX = 0.0f;
        lowerRestStartY = 0.0f;
        upperRestStartX = 0.0f;
        upperRestStartY = 0.0f;
        animDuration = 0.05f;
        shotReady = false;
        lastPull = 0.0f;
        pullStep = 42.857143f;
        arrowNocked = false;
        this.setBackground(new Background(1.0f, 1.0f, 1.0f));
        float limbWidth = baseWidth;
        float limbHeight = baseHeight / 2.0f;
        // Centred horizontally in the 480-wide space, then shifted right by 150: 240 - 72.5 + 150
        // = 317.5.
        float limbX = 480 / 2.0f - baseWidth / 2.0f + 150.0f;
        // Centred vertically in the 800-high space: 400 - 394.56 = about 5.44.
        float limbY = 800 / 2.0f - baseHeight / 2.0f;
        TextureRegion limbRegion = bowRegion;
        VertexBufferObjectManager limbBufferManager = activity.vertexBufferManager;
        UpperLimbSprite upperSprite = new UpperLimbSprite(this, limbX, limbY, limbWidth, limbHeight, limbRegion, limbBufferManager);
        this.upperLimb = upperSprite;
        this.attachChild(upperSprite);
        this.upperLimb.setZIndex(1);
        float pivotX = this.upperLimb.getWidth();
        float pivotY = this.upperLimb.getHeight();
        // Scales about the bottom-right corner, which is where the upper limb meets the lower one.
        this.upperLimb.setScaleCenter(pivotX, pivotY);
        float skewX = this.upperLimb.getWidth() / 2.0f;
        float skewY = this.upperLimb.getHeight();
        // Skews about the bottom-centre so the limb bends from the grip.
        this.upperLimb.setSkewCenter(skewX, skewY);
        float lowerX = this.upperLimb.getX();
        float rowY = this.upperLimb.getY();
        // The lower limb starts exactly where the upper limb ends, so the two halves meet with no
        // gap.
        float lowerSpriteY = this.upperLimb.getHeight() + rowY;
        float lowerWidth = baseWidth;
        float lowerHeight = baseHeight / 2.0f;
        TextureRegion lowerRegion = bowRegion;
        VertexBufferObjectManager lowerBufferManager = activity.vertexBufferManager;
        LowerLimbSprite lowerSprite = new LowerLimbSprite(this, lowerX, lowerSpriteY, lowerWidth, lowerHeight, lowerRegion, lowerBufferManager);
        this.lowerLimb = lowerSprite;
        this.attachChild(lowerSprite);
        this.lowerLimb.setZIndex(1);
        // The lower limb is flipped, so its pivots sit at y = 0, the edge it shares with the upper
        // limb.
        this.lowerLimb.setFlippedVertical(true);
        float lowerPivotX = this.lowerLimb.getWidth();
        float lowerPivotY = 0.0f;
        this.lowerLimb.setScaleCenter(lowerPivotX, lowerPivotY);
        float lowerSkewX = this.lowerLimb.getWidth() / 2.0f;
        float lowerSkewY = 0.0f;
        this.lowerLimb.setSkewCenter(lowerSkewX, lowerSkewY);
        float x = this.upperLimb.getX();
        // The horizontal offset is 2 * 0.4246 + 1, about 1.85 units right of the limb's x.
        float col = pivotSpacing * 2.0f;
        float restStringX = x + col + 1.0f;
        float y = this.upperLimb.getY();
        // The vertical offset is 3.1439 * 38 - 80, about 39.47 units below the limb's top.
        float row = rowSpacing * 38.0f;
        float restY = y + row - 80.0f;
        float restWidth = baseWidth * 0.0268f;
        // 789.12 * 0.9175 / 2 - 6 is about 356.01. The lower rest uses the same value, so the two
        // rests stay the same length.
        float restHeight = baseHeight * 0.9175f / 2.0f - 6.0f;
        TextureRegion restRegion = stringRegion;
        VertexBufferObjectManager restBufferManager = activity.vertexBufferManager;
        UpperRestSprite upperRestSprite = new UpperRestSprite(this, restStringX, restY, restWidth, restHeight, restRegion, restBufferManager);
        this.upperRest = upperRestSprite;
        upperRestSprite.setZIndex(0);
        this.attachChild(this.upperRest);
        float upperRestScaleX = this.upperRest.getWidth() / 2.0f;
        float upperRestScaleY = 0.0f;
        // The upper rest scales, skews and rotates about its top edge.
        this.upperRest.setScaleCenter(upperRestScaleX, upperRestScaleY);
        float upperRestSkewX = this.upperRest.getWidth();
        float upperRestSkewY = 0.0f;
        this.upperRest.setSkewCenter(upperRestSkewX, upperRestSkewY);
        float upperRestRotX = this.upperRest.getWidth();
        float upperRestRotY = 0.0f;
        this.upperRest.setRotationCenter(upperRestRotX, upperRestRotY);
        // The upper rest's start position is recorded here, after placement, for later moves.
        this.upperRestStartX = this.upperRest.getX();
        this.upperRestStartY = this.upperRest.getY();
        float lowerLimbX = this.lowerLimb.getX();
        float lowerCol = pivotSpacing * 2.0f;
        float lowerRestX = lowerLimbX + lowerCol + 1.0f;
        float upperRestY = this.upperRest.getY();
        // The lower rest starts at the bottom edge of the upper rest, so the two form one
        // continuous line.
        float lowerRestY = this.upperRest.getHeight() + upperRestY;
        float lowerRestSpacing = 0.0f;
        lowerRestY += lowerRestSpacing;
        float lowerRestWidth = baseWidth * 0.0268f;
        float lowerRestHeight = baseHeight * 0.9175f / 2.0f - 6.0f;
        TextureRegion lowerRestRegion = stringRegion;
        VertexBufferObjectManager lowerRestBufferManager = activity.vertexBufferManager;
        LowerRestSprite lowerRestSprite = new LowerRestSprite(this, lowerRestX, lowerRestY, lowerRestWidth, lowerRestHeight, lowerRestRegion, lowerRestBufferManager);
        this.lowerRest = lowerRestSprite;
        lowerRestSprite.setZIndex(0);
        this.attachChild(this.lowerRest);
        this.lowerRest.setFlippedVertical(true);
        float lowerRestScaleX = this.lowerRest.getWidth() / 2.0f;
        float lowerRestScaleY = this.lowerRest.getHeight();
        // The lower rest is flipped, so its pivots are at its bottom edge, mirroring the upper
        // rest.
        this.lowerRest.setScaleCenter(lowerRestScaleX, lowerRestScaleY);
        float lowerRestSkewX = this.lowerRest.getWidth();
        float lowerRestSkewY = this.lowerRest.getHeight();
        this.lowerRest.setSkewCenter(lowerRestSkewX, lowerRestSkewY);
        float lowerRestRotX = this.lowerRest.getWidth();
        float lowerRestRotY = this.lowerRest.getHeight();
        this.lowerRest.setRotationCenter(lowerRestRotX, lowerRestRotY);
        // The lower rest's resting position is recorded here for later moves.
        this.lowerRestStartX = this.lowerRest.getX();
        this.lowerRestStartY = this.lowerRest.getY();
        float arrowX = this.upperLimb.getX() + 0.0f;
        // The arrow sits 8.4117 units above the lower rest's top.
        float arrowY = this.lowerRest.getY() - 8.4117f;
        TextureRegion arrowSpriteRegion = arrowRegion;
        VertexBufferObjectManager arrowBufferManager = activity.vertexBufferManager;
        ArrowSprite arrowSprite = new ArrowSprite(this, arrowX, arrowY, arrowSpriteRegion, arrowBufferManager);
        this.arrow = arrowSprite;
        arrowSprite.setZIndex(2);
        this.attachChild(this.arrow);
        // arrowRestX keeps the arrow's laid-out x. The arrow is then moved maxPullDistance (300)
        // further right, so arrowRestX is still needed to bring it back.
        this.arrowRestX = this.arrow.getX();
        this.arrow.getY();
        float shotX = this.arrowRestX + this.maxPullDistance;
        this.arrow.setX(shotX);
        // These are placeholder modifiers with zero duration, so later code can replace them
        // without null checks.
        this.upperLimbScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerLimbScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperRestScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerRestScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperLimbSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerLimbSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperRestMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerRestMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperRestSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerRestSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.arrowMove = new ArrowMoveModifier(this);
        this.setOnSceneTouchListener(new ThirdBowTouchListener(this));
        // The Z indices are 0 for the rests, 1 for the limbs and 2 for the arrow. They only take
        // effect after this sort.
        this.sortChildren();
    }

    @Override
    public final void initLayout() {
        try {
            ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new StringImageOpener(this));

            ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new ArrowImageOpener(this));

            ITexture bowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new AirhornOrBodyStreamOpener(this, 1));

            bowTexture.load();
            stringTexture.load();

            arrowTexture.load();
            this.bowRegion = TextureRegionFactory.extractFromTexture(bowTexture);
            this.stringRegion = TextureRegionFactory.extractFromTexture(stringTexture);

            this.arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // The sounds load in their own try block, so a texture failure does not stop them. One
        // failing asset skips all the sounds after it.
        try {
            shotSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/shot.ogg");
            springSound1 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring1.ogg");
            springSound2 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring2.ogg");
            springSound3 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring3.ogg");
            springSound4 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring4.ogg");
            springSound5 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring5.ogg");
            springSound6 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring6.ogg");
            springSound7 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring7.ogg");
            springSound8 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/spring8.ogg");
            arrowSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_3/arrow.ogg");
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void reset() {
    }
}
