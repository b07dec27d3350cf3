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
 * Scene of the second bow: two limb halves, two string halves and an arrow, posed by the touch
 * listener and returned by the release modifiers.
 */
public final class SecondBowScene extends ButtonScene {

    // Références globales pour le design
    float limbWidth = 105f;       // Largeur de base des branches
    /**
     * Each limb sprite gets half, 390.83 px. The upper limb's top is 400 - 390.83 = 9.17, so the
     * joint is at y 400; its x is 240 - 52.5 + 130 = 317.5.
     */
    float limbHeight = 781.6667f; // Hauteur de base des branches

    // Ces offsets contrôlent l'écart supplémentaire par rapport à la branche parente.
    float stringSpacingX = 0.39179105f; // Offset horizontal supplémentaire pour la corde
    /**
     * The upper string sits 11 x 0.3918 + 2 = 6.31 px right of the limb's x and 38 x 5.4282 - 180
     * = 26.27 px below its top.
     */
    float stringSpacingY = 5.428241f; // Offset vertical supplémentaire pour la corde
    float arrowRestX = 0f;

    // Maximum pull distance in pixels
    float maxPullDistance = 300.0f;

    // Touch input tracking
    float touchDownX = 0f; // Stores X-coordinate of ACTION_DOWN for this scene

    // Positions de repos pour string
    float upperStringRestX = 0f;
    float upperStringRestY = 0f;
    float lowerStringRestX = 0f;
    float lowerStringRestY = 0f;

    // Duration of the release animations
    float animDuration = 0.05f; // Default duration for reverse animations

    boolean shotReady = false; // Track if we reached the full pull threshold
    float lastPull = 0f;
    /**
     * This is maxPullDistance / 5.1, so a full 300 px pull crosses five whole steps.
     */
    final float pullStep = 58.823532f; // Distance for sound steps
    boolean arrowNocked = false; // True while an arrow is on the string; a shot clears it

    // Mainactivity reference
    final MainActivity mainActivity;

    /**
     * The bow is centred on a 480x800 layout shifted 130 px right; texture regions must already be
     * loaded by initLayout before the sprites are built here.
     */
    public SecondBowScene(final MainActivity activity) {
        // Assigned before super() so it is available while the base constructor runs
        mainActivity = activity;
        super(activity);

        // Set a white background for the scene
        this.setBackground(new Background(1f, 1f, 1f));

        // Read but not used
        int initialConsent = MainActivity.initialConsent;

        // Création de la branche supérieure
        upperLimb = new SecondBowUpperLimbSprite(this, (480 / 2f) - (limbWidth / 2f) + 130f, (800/ 2f) - (limbHeight / 2f), limbWidth, limbHeight / 2f, limbRegion, activity.vertexBufferManager);
        upperLimb.setZIndex(0);

        // The upper limb scales from its bottom-right corner and skews around its bottom centre,
        // the joint with the lower limb, so bending keeps the two halves joined.
        upperLimb.setScaleCenter(upperLimb.getWidth(), upperLimb.getHeight());
        upperLimb.setSkewCenter(upperLimb.getWidth() / 2f, upperLimb.getHeight());

        attachChild(upperLimb);

        // Création de la branche inférieure
        lowerLimb = new SecondBowLowerLimbSprite(this, upperLimb.getX(), upperLimb.getY() + upperLimb.getHeight(), limbWidth, limbHeight / 2f, limbRegion, activity.vertexBufferManager);
        // The lower limb shares the upper limb's x and starts at its bottom edge, 9.17 + 390.83 =
        // 400.
        lowerLimb.setZIndex(0);

        lowerLimb.setFlippedVertical(true);
        // The lower limb is flipped, so its pivots sit at the top edge, the same joint.
        lowerLimb.setScaleCenter(lowerLimb.getWidth(), 0f); // Scale from top for lower limb
        lowerLimb.setSkewCenter(lowerLimb.getWidth() / 2f, 0f); // Skew from top for lower limb
        attachChild(lowerLimb);

        // Création des sprites de la corde (bande supérieure et inférieure)
        upperString = new SecondBowUpperStringSprite(this, stringSpacingX * 11f + upperLimb.getX() + 2f, stringSpacingY * 38f + upperLimb.getY() - 182f + 2f, limbWidth * 0.0268f, limbHeight * 0.9175f / 2f + 6f, stringRegion, activity.vertexBufferManager);
        // Both strings are 2.814 px wide, 0.0268 of 105, and 364.59 px tall, half of 0.9175 x
        // 781.67 plus 6.
        upperString.setZIndex(1);
        attachChild(upperString);
        upperString.setScaleCenter(upperString.getWidth() / 2f, 0f); // Scale from top for upper string
        upperString.setSkewCenter(upperString.getWidth(), 0f); // Skew from top for upper string
        upperString.setRotationCenter(upperString.getWidth(), 0f); // Rotate around top-right corner
        // The rest positions are stored after placement; the touch listener and the release
        // animations both measure from them.
        upperStringRestX = upperString.getX();
        upperStringRestY = upperString.getY();

        // The lower string starts exactly where the upper string ends, so they meet at the nocking
        // point.
        lowerString = new SecondBowLowerStringSprite(this, stringSpacingX * 11f + lowerLimb.getX() + 2f, upperString.getY() + upperString.getHeight() + 0f, limbWidth * 0.0268f, limbHeight * 0.9175f / 2f + 6f, stringRegion, activity.vertexBufferManager);
        // With the defaults the join is at about 35.44 + 364.59 = 400.03, just below the limb
        // joint at 400.
        lowerString.setZIndex(1);
        attachChild(lowerString);
        lowerString.setFlippedVertical(true);
        lowerString.setScaleCenter(lowerString.getWidth() / 2f, lowerString.getHeight()); // Scale from bottom for lower string
        lowerString.setSkewCenter(lowerString.getWidth(), lowerString.getHeight()); // Skew from bottom for lower string
        lowerString.setRotationCenter(lowerString.getWidth(), lowerString.getHeight()); // Rotate around bottom-right corner
        lowerStringRestX = lowerString.getX();
        lowerStringRestY = lowerString.getY();

        // Création du sprite de la flèche
        arrow = new SecondBowArrowSprite(this, upperLimb.getX() + 10f / 2f, lowerString.getY() - 8.4117f, arrowRegion, activity.vertexBufferManager);
        // The arrow's x is the limb's 317.5 plus 5. Its y is half its 16.8234 height above the
        // nocking point, which centres it on the string.
        arrow.setZIndex(2);
        attachChild(arrow);

        // The arrow rests at its nocked position but starts 300 px to the right, where a full shot
        // leaves it, until the first press brings it back.
        arrowRestX = arrow.getX();
        arrow.getY();
        // With the defaults it is drawn at 322.5 + 300 = 622.5.
        arrow.setX(arrowRestX + maxPullDistance);

        // Instantiate modifiers used for animations on release
        upperLimbScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        lowerLimbScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        upperStringScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        upperStringSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        upperStringMove = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringMove = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        upperLimbSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        lowerLimbSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        arrowMove = new SecondBowArrowMoveModifier(this);

        // Handle touch for scene to control arrow pull
        this.setOnSceneTouchListener(new SecondBowTouchListener(this));

        // Children are sorted so the Z order holds: limbs 0, strings 1, arrow 2.
        this.sortChildren();
    }

    /**
     * Loads the textures and sounds that this scene's constructor and listener use. Failures are
     * printed, never thrown, and leave the affected fields null.
     */
    @Override
    public void initLayout() {
        // Charger les textures et les sons de l'arc
        try {
            // Selector 1 makes the opener read bow_2/string.png through this scene's activity.
            final ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new SchoolbellOrStringStreamOpener(this, 1));
            final ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new StunGunOrArrowStreamOpener(this, 1));
            final ITexture limbTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new SecondBowBodyStreamOpener(this));
            // A failure in any texture load is printed, which leaves later regions null.
            limbTexture.load();
            stringTexture.load();
            arrowTexture.load();
            // Each region covers its whole texture. Sprite sizes come from the constructor
            // arguments, so the image is stretched to fit.
            limbRegion = TextureRegionFactory.extractFromTexture(limbTexture);
            stringRegion = TextureRegionFactory.extractFromTexture(stringTexture);
            arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        } catch (final Exception e) {
            e.printStackTrace();
        }

        try {
            // Sounds that fail to load stay null; the listener checks all of them for null except
            // shotSound.
            shotSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/shot.ogg");
            // All eight share one try, so the first failure also leaves every later sound null.
            // shot.ogg is tried first.
            springSound1 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring1.ogg");
            springSound2 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring2.ogg");
            springSound3 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring3.ogg");
            springSound4 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring4.ogg");
            springSound5 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring5.ogg");
            springSound6 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/spring6.ogg");
            arrowSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_2/arrow.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Textures and sounds from initLayout are not unloaded here either.
     */
    @Override
    public void reset() {
        // No sprites to dispose in this class
    }

    Sprite upperLimb, lowerLimb, upperString, lowerString, arrow;

    /**
     * Filled by initLayout. The constructor reads them, so they are still null if initLayout has
     * not run or a texture failed.
     */
    public TextureRegion limbRegion, stringRegion, arrowRegion;

    // Sons
    Sound shotSound, springSound1, springSound2, springSound3, springSound4, springSound5, springSound6, arrowSound;

    // Animation modifiers used on release to revert the visual state
    ScaleModifier upperLimbScale, lowerLimbScale, upperStringScale, lowerStringScale;
    SkewModifier upperStringSkew, lowerStringSkew;
    MoveModifier upperStringMove, lowerStringMove;
    SkewModifier upperLimbSkew, lowerLimbSkew;
    MoveModifier arrowMove;

}
