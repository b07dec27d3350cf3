/*
 * Builds the third bow as five sprites (two limbs, two string halves and an arrow) plus the
 * modifiers used to animate them, and hands scene touches to ThirdBowTouchListener. The
 * constructor places each sprite from the position of an earlier one, so the whole bow follows
 * limbX and limbY. initLayout fills the three texture regions the sprites are built from and loads
 * ten sounds from the bow_3 assets. reset does nothing for this scene.
 */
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

/**
 * Scene for the third bow, built from the bow_3 assets. Limbs and string halves are laid out from
 * limbWidth and limbHeight in a 480x800 coordinate space.
 */
public final class ThirdBowScene extends ButtonScene {
    final MainActivity mainActivity;

    /**
     * Each limb sprite is limbWidth wide and half of limbHeight tall, and both string lengths are
     * derived from limbHeight.
     */
    float limbWidth;
    float limbHeight;
    /**
     * Used as stringSpacingX * 2 (about 0.849) and stringSpacingY * 38 (about 119.469) in the
     * string offsets.
     */
    float stringSpacingX;
    float stringSpacingY;
    float arrowRestX;
    /**
     * Added to arrowRestX to place the arrow when the scene is built.
     */
    float maxPullDistance;
    float touchDownX;
    /**
     * With the constructor's values, the lower string rests at about (319.349, 400.918) and the
     * upper string at about (319.349, 44.907).
     */
    float lowerStringRestX;
    float lowerStringRestY;
    float upperStringRestX;
    float upperStringRestY;
    float animDuration;
    boolean shotReady;
    /**
     * initLayout assigns these, each covering a whole loaded texture. A region stays null if its
     * step is never reached.
     */
    public TextureRegion limbRegion, arrowRegion, stringRegion;

    /**
     * Loaded by initLayout. Any sound not reached before an exception stays null.
     */
    Sound springSound1, springSound2, springSound3, springSound4;
    Sound springSound5, springSound6, springSound7, springSound8;
    Sound shotSound, arrowSound;
    float lastPull;
    /**
     * 42.857143 is 300 / 7, so seven steps cover maxPullDistance.
     */
    float pullStep;
    boolean arrowNocked;

    Sprite upperLimb, lowerLimb, upperString, lowerString, arrow;
    ScaleModifier upperLimbScale, lowerLimbScale, upperStringScale, lowerStringScale;
    SkewModifier upperLimbSkew, lowerLimbSkew, upperStringSkew, lowerStringSkew;
    MoveModifier upperStringMove, lowerStringMove, arrowMove;

    /**
     * Lays out both limbs, both string halves and the arrow relative to the upper limb, so moving the
     * upper limb moves everything else with it.
     */
    public ThirdBowScene(MainActivity activity) {
        mainActivity = activity;
        super(activity);
        // With these values each limb is 145 x 394.56177.
        limbWidth = 145.0f;
        limbHeight = 789.12354f;
        stringSpacingX = 0.42459735f;
        stringSpacingY = 3.1439185f;
        arrowRestX = 0.0f;
        maxPullDistance = 300.0f;
        touchDownX = 0.0f;
        lowerStringRestX = 0.0f;
        lowerStringRestY = 0.0f;
        upperStringRestX = 0.0f;
        upperStringRestY = 0.0f;
        animDuration = 0.05f;
        shotReady = false;
        lastPull = 0.0f;
        pullStep = 42.857143f;
        arrowNocked = false;
        // A Background of (1, 1, 1) gives the scene a white background.
        this.setBackground(new Background(1.0f, 1.0f, 1.0f));
        float upperWidth = limbWidth;
        float upperHeight = limbHeight / 2.0f;
        // limbX = 240 - 72.5 + 150 = 317.5, which places the bow 150 units right of the horizontal
        // centre.
        float limbX = 480 / 2.0f - limbWidth / 2.0f + 150.0f;
        // limbY = 400 - 394.56177 = 5.43823, so the upper limb ends exactly at y 400, the vertical
        // centre.
        float limbY = 800 / 2.0f - limbHeight / 2.0f;
        this.upperLimb = new ThirdBowUpperLimbSprite(this, limbX, limbY, upperWidth, upperHeight, limbRegion, activity.vertexBufferManager);
        this.attachChild(this.upperLimb);
        this.upperLimb.setZIndex(1);
        float pivotX = this.upperLimb.getWidth();
        float pivotY = this.upperLimb.getHeight();
        // The scale pivot is the upper limb's bottom-right corner, (145, 394.56).
        this.upperLimb.setScaleCenter(pivotX, pivotY);
        float skewX = this.upperLimb.getWidth() / 2.0f;
        float skewY = this.upperLimb.getHeight();
        // The skew pivot is the middle of the upper limb's bottom edge, (72.5, 394.56).
        this.upperLimb.setSkewCenter(skewX, skewY);
        float lowerX = this.upperLimb.getX();
        float upperLimbY = this.upperLimb.getY();
        // 394.56177 + 5.43823 = 400, so the lower limb starts where the upper limb ends.
        float lowerSpriteY = this.upperLimb.getHeight() + upperLimbY;
        float lowerWidth = limbWidth;
        float lowerHeight = limbHeight / 2.0f;
        this.lowerLimb = new ThirdBowLowerLimbSprite(this, lowerX, lowerSpriteY, lowerWidth, lowerHeight, limbRegion, activity.vertexBufferManager);
        this.attachChild(this.lowerLimb);
        this.lowerLimb.setZIndex(1);
        // Flipping lets the same limbRegion image serve as a mirror image for the lower limb.
        this.lowerLimb.setFlippedVertical(true);
        float lowerPivotX = this.lowerLimb.getWidth();
        float lowerPivotY = 0.0f;
        // The pivots (145, 0) and then (72.5, 0) sit on the lower limb's top edge, so both limbs
        // scale and skew about the shared joint at y 400.
        this.lowerLimb.setScaleCenter(lowerPivotX, lowerPivotY);
        float lowerSkewX = this.lowerLimb.getWidth() / 2.0f;
        float lowerSkewY = 0.0f;
        this.lowerLimb.setSkewCenter(lowerSkewX, lowerSkewY);
        float stringBaseX = this.upperLimb.getX();
        float stringOffsetX = stringSpacingX * 2.0f;
        // 317.5 + 0.849 + 1 = 319.349.
        float upperStringX = stringBaseX + stringOffsetX + 1.0f;
        float stringBaseY = this.upperLimb.getY();
        float stringOffsetY = stringSpacingY * 38.0f;
        // 5.438 + 119.469 - 80 = 44.907.
        float upperStringY = stringBaseY + stringOffsetY - 80.0f;
        // 145 * 0.0268 = 3.886 units wide.
        float upperStringWidth = limbWidth * 0.0268f;
        // 789.12 * 0.9175 / 2 - 6 is about 356.01. The lower string uses the same value, so the two
        // string halves stay the same length.
        float upperStringHeight = limbHeight * 0.9175f / 2.0f - 6.0f;
        this.upperString = new ThirdBowUpperStringSprite(this, upperStringX, upperStringY, upperStringWidth, upperStringHeight, stringRegion, activity.vertexBufferManager);
        this.upperString.setZIndex(0);
        this.attachChild(this.upperString);
        float upperStringScaleX = this.upperString.getWidth() / 2.0f;
        float upperStringScaleY = 0.0f;
        // The upper string scales, skews and rotates about its top edge.
        this.upperString.setScaleCenter(upperStringScaleX, upperStringScaleY);
        float upperStringSkewX = this.upperString.getWidth();
        float upperStringSkewY = 0.0f;
        this.upperString.setSkewCenter(upperStringSkewX, upperStringSkewY);
        float upperStringRotX = this.upperString.getWidth();
        float upperStringRotY = 0.0f;
        this.upperString.setRotationCenter(upperStringRotX, upperStringRotY);
        // The upper string's start position is recorded here, after placement, for later moves.
        this.upperStringRestX = this.upperString.getX();
        this.upperStringRestY = this.upperString.getY();
        float lowerLimbX = this.lowerLimb.getX();
        float lowerStringOffsetX = stringSpacingX * 2.0f;
        // The lower limb shares the upper limb's x, so this also comes to 319.349, keeping both
        // halves in one vertical line.
        float lowerStringX = lowerLimbX + lowerStringOffsetX + 1.0f;
        float placedUpperStringY = this.upperString.getY();
        // The lower string starts at the bottom edge of the upper string, so the two form one
        // continuous line.
        float lowerStringY = this.upperString.getHeight() + placedUpperStringY;
        // A spacing of 0 keeps lowerStringY at 44.907 + 356.010 = 400.918. Any other value would
        // open a gap or an overlap between the halves.
        float lowerStringSpacing = 0.0f;
        lowerStringY += lowerStringSpacing;
        float lowerStringWidth = limbWidth * 0.0268f;
        float lowerStringHeight = limbHeight * 0.9175f / 2.0f - 6.0f;
        this.lowerString = new ThirdBowLowerStringSprite(this, lowerStringX, lowerStringY, lowerStringWidth, lowerStringHeight, stringRegion, activity.vertexBufferManager);
        this.lowerString.setZIndex(0);
        this.attachChild(this.lowerString);
        // Flipping mirrors the string image for the lower half.
        this.lowerString.setFlippedVertical(true);
        float lowerStringScaleX = this.lowerString.getWidth() / 2.0f;
        float lowerStringScaleY = this.lowerString.getHeight();
        // The lower string is flipped, so its pivots are at its bottom edge, mirroring the upper
        // string.
        this.lowerString.setScaleCenter(lowerStringScaleX, lowerStringScaleY);
        float lowerStringSkewX = this.lowerString.getWidth();
        float lowerStringSkewY = this.lowerString.getHeight();
        this.lowerString.setSkewCenter(lowerStringSkewX, lowerStringSkewY);
        float lowerStringRotX = this.lowerString.getWidth();
        float lowerStringRotY = this.lowerString.getHeight();
        this.lowerString.setRotationCenter(lowerStringRotX, lowerStringRotY);
        // The lower string's resting position is recorded here for later moves.
        this.lowerStringRestX = this.lowerString.getX();
        this.lowerStringRestY = this.lowerString.getY();
        float arrowX = this.upperLimb.getX() + 0.0f;
        // The arrow sits 8.4117 units above the lower string's top.
        float arrowY = this.lowerString.getY() - 8.4117f;
        // No width or height is passed for the arrow, unlike the other sprites.
        this.arrow = new ThirdBowArrowSprite(this, arrowX, arrowY, arrowRegion, activity.vertexBufferManager);
        this.arrow.setZIndex(2);
        this.attachChild(this.arrow);
        // arrowRestX keeps the arrow's laid-out x. The arrow is then moved maxPullDistance (300)
        // further right, so arrowRestX is still needed to bring it back.
        this.arrowRestX = this.arrow.getX();
        this.arrow.getY();
        // 317.5 + 300 = 617.5, which lies past the right edge of the 480-wide layout.
        float shotX = this.arrowRestX + this.maxPullDistance;
        this.arrow.setX(shotX);
        // Each modifier starts with zero duration and zero endpoints, so every field is non-null
        // before any touch arrives. arrowMove alone uses a scene-specific modifier class.
        this.upperLimbScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerLimbScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperStringScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerStringScale = new ScaleModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperLimbSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerLimbSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperStringMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerStringMove = new MoveModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.upperStringSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.lowerStringSkew = new SkewModifier(0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        this.arrowMove = new ThirdBowArrowMoveModifier(this);
        // All scene touches go to ThirdBowTouchListener, which gets this scene.
        this.setOnSceneTouchListener(new ThirdBowTouchListener(this));
        // The Z indices are 0 for the string halves, 1 for the limbs and 2 for the arrow. They only take
        // effect after this sort.
        this.sortChildren();
    }

    @Override
    public final void initLayout() {
        try {
            // Each BitmapTexture reads its image through an IInputStreamOpener, and the limb
            // texture uses AirhornOrBodyStreamOpener with kind 1.
            ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new ThirdBowStringStreamOpener(this));

            ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new ThirdBowArrowStreamOpener(this));

            ITexture limbTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new AirhornOrBodyStreamOpener(this, 1));

            // Each texture is loaded before its region is extracted. extractFromTexture makes a
            // region that spans the full texture.
            limbTexture.load();
            stringTexture.load();

            arrowTexture.load();
            this.limbRegion = TextureRegionFactory.extractFromTexture(limbTexture);
            this.stringRegion = TextureRegionFactory.extractFromTexture(stringTexture);

            this.arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        try {
            // Each sound is loaded from a bow_3 asset through the shared SoundManager. A failure
            // stops the list at that point.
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
