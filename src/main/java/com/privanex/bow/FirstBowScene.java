package com.privanex.bow;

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
 * Scene built from four dithered sprites, a body, two string halves and an arrow, each placed relative
 * to the body.
 */
public final class FirstBowScene extends ButtonScene {

    /**
     * Assigned only in initLayout. Each stays null if its load or extraction fails.
     */
    public TextureRegion bodyRegion;
    public TextureRegion stringRegion;
    public TextureRegion arrowRegion;

    public FirstBowScene(MainActivity activity) {
        mainActivity = activity;
        super(activity);
        setBackground(new Background(1F, 1F, 1F));

        // This value is read but never used here.
        int initialConsent = MainActivity.initialConsent;
        // All four sprites share this one vertex buffer manager.
        VertexBufferObjectManager vbo = activity.vertexBufferManager;
        // bodyRegion was filled by initLayout, which ButtonScene's constructor calls first.
        // The body is centred on a 480x800 layout and then shifted 130 right, so x = 240 - 57.5 +
        // 130 = 312.5 and y = 400 - 388.125 = 11.875.
        bodySprite = new FirstBowBodySprite(
                this,
                480 / 2 - bodyWidth / 2 + 130,
                800 / 2 - bodyHeight / 2,
                bodyWidth,
                bodyHeight,
                bodyRegion,
                vbo);

        // Lowest layer: the strings and arrow draw over the body.
        bodySprite.setZIndex(0);
        this.attachChild(bodySprite);

        // The body scales about the middle of its right edge, so scaling keeps that edge in place.
        bodySprite.setScaleCenter(bodySprite.getWidth(), bodySprite.getHeight() / 2f);

        // The upper string is 0.0268 * 115 ≈ 3.08 wide and 0.9175 * 776.25 / 2 ≈ 356.1 tall. It starts at
        // body x + 11 * 0.1143 + 7 ≈ body x + 8.26 and body y + 41 * 5.2097 - 182 ≈ body y + 31.6.
        upperString = new FirstBowUpperStringSprite(
                this,
                this.bodySprite.getX() + 11 * stringSpacingX + 7,
                this.bodySprite.getY() + 41 * stringSpacingY - 182,
                0.0268f * this.bodyWidth,
                0.9175f * this.bodyHeight / 2f,
                stringRegion,
                vbo);

        // Strings sit above the body and below the arrow.
        upperString.setZIndex(1);

        this.attachChild(upperString);

        // The upper string's pivots sit at its top edge, so it scales, skews and rotates from its upper
        // end.
        upperString.setScaleCenter(upperString.getWidth() / 2f, 0f);
        // Skew and rotation pivot on the top-right corner, while scaling pivots on the top-middle
        // point.
        upperString.setSkewCenter(upperString.getWidth(), 0f);
        upperString.setRotationCenter(upperString.getWidth(), 0f);

        // The upper string's start position is saved here, after it is placed, so it can be restored later.
        upperStringRestX = upperString.getX();
        upperStringRestY = upperString.getY();

        // The lower string uses the upper string's size and x, and begins where the upper string
        // ends, at its y plus its height.
        lowerString = new FirstBowLowerStringSprite(
                this,
                this.bodySprite.getX() +  11 * stringSpacingX + 7,
                this.bodySprite.getY() + 41 * stringSpacingY - 182 + upperString.getHeight(),
                0.0268f * this.bodyWidth,
                0.9175f * this.bodyHeight / 2f,
                stringRegion,
                vbo);

        // The lower string's top is at about 43.47 + 356.1 = 399.58, just above the layout's
        // vertical centre of 400.
        lowerString.setZIndex(1);

        this.attachChild(lowerString);

        // The lower string's pivots sit at its bottom edge. The two halves therefore meet where both
        // swing from.
        lowerString.setScaleCenter(lowerString.getWidth() / 2f, lowerString.getHeight());
        lowerString.setSkewCenter(lowerString.getWidth(), lowerString.getHeight());
        lowerString.setRotationCenter(lowerString.getWidth(), lowerString.getHeight());

        // Rest position taken after placement; lowerStringMove returns the half here on every
        // release.
        lowerStringRestX = lowerString.getX();
        lowerStringRestY = lowerString.getY();

        // The arrow's y depends on the lower string, so the lower string must be placed first.
        arrow = new FirstBowArrowSprite(
                this,
                this.bodySprite.getX() + 5,
                this.lowerString.getY() - 8.4117f,
                arrowRegion,
                vbo);

        // Highest layer, so the arrow draws over both string halves.
        arrow.setZIndex(2);

        this.attachChild(arrow);

        // arrowRestX keeps the arrow's resting x; it is then drawn maxPullDistance (300) to the right of
        // it.
        arrowRestX = this.arrow.getX();
        this.arrow.getY();

        // arrowNocked starts false, so the first touch-down moves the arrow back to arrowRestX.
        arrow.setX(arrowRestX + maxPullDistance);

        // Zero-length placeholders, so each field is non-null until real modifiers replace them.
        bodyScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        upperStringScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringScale = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        upperStringSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringSkew = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        upperStringMove = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        lowerStringMove = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        // The listener resets arrowMove before each registration, as it does the placeholders
        // above.
        arrowMove = new FirstBowArrowMoveModifier(this);

        setOnSceneTouchListener(new FirstBowTouchListener(this));
        // Sorting is needed for the z-indices set above (body 0, strings 1, arrow 2) to take effect
        // on draw order.
        this.sortChildren();
    }

    @Override
    public final void initLayout() {

        try {
            // Each texture reads a PNG asset through its opener. If any load or extraction fails,
            // the exception is printed, and any region not yet assigned keeps its previous value.
            ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new FirstBowStringStreamOpener(this));
            ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new FirstBowArrowStreamOpener(this));
            ITexture bodyTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new FirstBowBodyStreamOpener(this));
            bodyTexture.load();
            stringTexture.load();
            arrowTexture.load();
            // With no bounds given, each region spans its whole texture.
            bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
            stringRegion = TextureRegionFactory.extractFromTexture(stringTexture);
            arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void reset() {
    }

    Sprite bodySprite;
    Sprite upperString;
    Sprite lowerString;
    Sprite arrow;
    ScaleModifier bodyScale;
    ScaleModifier upperStringScale;
    ScaleModifier lowerStringScale;

    SkewModifier upperStringSkew;
    SkewModifier lowerStringSkew;

    MoveModifier upperStringMove;
    MoveModifier lowerStringMove;
    MoveModifier arrowMove;

    final MainActivity mainActivity;

    /**
     * The body's aspect ratio is 776.25 / 115 = 6.75.
     */
    float bodyWidth = 115f;
    float bodyHeight = 776.25f;
    float stringSpacingX = 0.11431412f;
    float stringSpacingY = 5.2097316f;
    float arrowRestX = 0f;
    /**
     * Both the pull clamp and the distance a shot arrow travels past arrowRestX.
     */
    float maxPullDistance = 300f;
    float touchDownX = 0f;
    float upperStringRestX = 0f;
    float upperStringRestY = 0f;
    float lowerStringRestX = 0f;
    float lowerStringRestY = 0f;

    /**
     * Seconds for the bow to relax on release; a shot arrow uses twice this, 0.1 s.
     */
    float animDuration = 0.05f;
    /**
     * Set on each move by whether pull exceeds 80, and cleared on every release.
     */
    boolean shotReady = false;
    /**
     * Pull from the previous event; stage sounds fire only when a threshold lies between lastPull
     * and the new pull.
     */
    float lastPull = 0f;
    /**
     * Equals 300/7.
     */
    float pullStep = 42.857142857142854f;

    /**
     * True from the touch-down that places an arrow until a release that shoots it.
     */
    boolean arrowNocked = false;
}
