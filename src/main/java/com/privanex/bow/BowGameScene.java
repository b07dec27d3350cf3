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
 * Scene built from four dithered sprites, a body, two limb pieces and a head, each placed relative
 * to the body.
 */
public final class BowGameScene extends ButtonScene {

    public TextureRegion bodyRegion;
    public TextureRegion limbRegion;
    public TextureRegion headRegion;

    public BowGameScene(MainActivity activity) {
        mainActivity = activity;
        super(activity);
        setBackground(new Background(1F, 1F, 1F));

        // This value is read but never used here.
        int consent = MainActivity.initialConsent;
        VertexBufferObjectManager vbo = activity.vertexBufferManager;
        // bodyRegion was filled by initLayout, which ButtonScene's constructor calls first.
        TextureRegion tex = bodyRegion;

        // The body is centred on a 480x800 layout and then shifted 130 right, so x = 240 - 57.5 +
        // 130 = 312.5 and y = 400 - 388.125 = 11.875.
        bodySprite = new DitheredSprite2(
                this,
                480 / 2 - bodyWidth / 2 + 130,
                800 / 2 - bodyHeight / 2,
                bodyWidth,
                bodyHeight,
                tex,
                vbo);

        bodySprite.setZIndex(0);
        this.attachChild(bodySprite);

        // The body scales about the middle of its right edge, so scaling keeps that edge in place.
        bodySprite.setScaleCenter(bodySprite.getWidth(), bodySprite.getHeight() / 2f);

        tex = limbRegion;

        // The arm is 0.0268 * 115 ≈ 3.08 wide and 0.9175 * 776.25 / 2 ≈ 356.1 tall. It starts at
        // body x + 11 * 0.1143 + 7 ≈ body x + 8.26 and body y + 41 * 5.2097 - 182 ≈ body y + 31.6.
        armSprite = new DitheredSprite3(
                this,
                this.bodySprite.getX() + 11 * jointOffsetX + 7,
                this.bodySprite.getY() + 41 * jointOffsetY - 182,
                0.0268f * this.bodyWidth,
                0.9175f * this.bodyHeight / 2f,
                tex,
                vbo);

        armSprite.setZIndex(1);

        this.attachChild(armSprite);

        // The arm's pivots sit at its top edge, so it scales, skews and rotates from its upper
        // end.
        armSprite.setScaleCenter(armSprite.getWidth() / 2f, 0f);
        armSprite.setSkewCenter(armSprite.getWidth(), 0f);
        armSprite.setRotationCenter(armSprite.getWidth(), 0f);

        // The arm's start position is saved here, after it is placed, so it can be restored later.
        armPivotX = armSprite.getX();
        armPivotY = armSprite.getY();

        tex = limbRegion;

        // The forearm uses the arm's size and x, and begins where the arm ends, at arm y plus the
        // arm's height.
        forearmSprite = new DitheredOverlaySprite(
                this,
                this.bodySprite.getX() +  11 * jointOffsetX + 7,
                this.bodySprite.getY() + 41 * jointOffsetY - 182 + armSprite.getHeight(),
                0.0268f * this.bodyWidth,
                0.9175f * this.bodyHeight / 2f,
                tex,
                vbo);

        forearmSprite.setZIndex(1);

        this.attachChild(forearmSprite);

        // The forearm's pivots sit at its bottom edge. Arm and forearm therefore meet where both
        // swing from.
        forearmSprite.setScaleCenter(forearmSprite.getWidth() / 2f, forearmSprite.getHeight());
        forearmSprite.setSkewCenter(forearmSprite.getWidth(), forearmSprite.getHeight());
        forearmSprite.setRotationCenter(forearmSprite.getWidth(), forearmSprite.getHeight());

        forearmPivotX = forearmSprite.getX();
        forearmPivotY = forearmSprite.getY();

        tex = headRegion;

        // The head's y depends on the forearm, so the forearm must be placed first.
        headSprite = new DitheredBarSprite2(
                this,
                this.bodySprite.getX() + 5,
                this.forearmSprite.getY() - 8.4117f,
                tex,
                vbo);

        headSprite.setZIndex(2);

        this.attachChild(headSprite);

        // startX keeps the head's resting x; it is then drawn travelDistance (300) to the right of
        // it.
        startX = this.headSprite.getX();
        this.headSprite.getY();

        headSprite.setX(startX + travelDistance);

        // Zero-length placeholders, so each field is non-null until real modifiers replace them.
        scaleInModifier = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        scaleOutModifier = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        scaleLoopModifier = new ScaleModifier(0f, 0f, 0f, 0f, 0f);
        skewModifier = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        skewModifierB = new SkewModifier(0f, 0f, 0f, 0f, 0f);
        moveModifier = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        moveModifierB = new MoveModifier(0f, 0f, 0f, 0f, 0f);
        headModifier = new BowMoveModifier(this);

        setOnSceneTouchListener(new BowTouchListener3(this));
        // Sorting is needed for the z-indices set above (body 0, limbs 1, head 2) to take effect
        // on draw order.
        this.sortChildren();
    }

    @Override
    public final void initLayout() {

        try {
            // Each texture reads a PNG asset through its opener. If any load or extraction fails,
            // the exception is printed, and any region not yet assigned keeps its previous value.
            ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new BowStringStreamOpener(this));
            ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new BowArrowStreamOpener(this));
            ITexture bodyTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new BowBodyStreamOpener(this));
            bodyTexture.load();
            stringTexture.load();
            arrowTexture.load();
            bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
            limbRegion = TextureRegionFactory.extractFromTexture(stringTexture);
            headRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void reset() {
    }

    Sprite bodySprite;
    Sprite armSprite;
    Sprite forearmSprite;
    Sprite headSprite;
    ScaleModifier scaleInModifier;
    ScaleModifier scaleOutModifier;
    ScaleModifier scaleLoopModifier;

    SkewModifier skewModifier;
    SkewModifier skewModifierB;

    MoveModifier moveModifier;
    MoveModifier moveModifierB;
    MoveModifier headModifier;

    final MainActivity mainActivity;

    float bodyWidth = 115f;
    float bodyHeight = 776.25f;
    float jointOffsetX = 0.11431412f;
    float jointOffsetY = 5.2097316f;
    float startX = 0f;
    float travelDistance = 300f;
    float startY = 0f;
    float armPivotX = 0f;
    float armPivotY = 0f;
    float forearmPivotX = 0f;
    float forearmPivotY = 0f;

    float swayAmount = 0.05f;
    boolean swinging = false;
    float swayTime = 0f;
    /**
     * Equals 300/7.
     */
    float swayPeriod = 42.857142857142854f;

    boolean finished = false;
}
