/*
 * Draws a bow in a 480 by 800 layout from limb, body, string and arrow sprites, and holds the
 * state that FourthBowTouchListener reads and writes on every touch. initLayout loads textures and
 * sounds from the bow_4 assets. The constructor places each sprite relative to the ones before it,
 * records rest positions and creates modifiers with zero values for the listener to reset. The
 * draw fields (touchDownX, lastPull, shotReady, arrowNocked) carry one touch's progress from down,
 * through moves, to up.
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
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Bow scene: limbs, string halves and arrow sprites animated by FourthBowTouchListener.
 */
public final class FourthBowScene extends ButtonScene {
    
    public TextureRegion limbRegion;
    
    /**
     * From bow_4/string.png; both string halves use it, the lower one flipped.
     */
    public TextureRegion stringRegion;

    public TextureRegion arrowRegion;
    
    public TextureRegion bodyRegion;                                                             

    /**
     * Spring clicks for crossing 0, 1, 2 and 3 pullSteps; the listener plays each only if it is
     * non-null.
     */
    Sound springSound1;

    Sound springSound2;

    Sound springSound3;

    Sound springSound4;

    Sound shotSound;

    Sound arrowSound;


    /**
     * Source of the texture, sound and vertex buffer managers and of flags shared with other
     * screens, such as menuTouchPending.
     */
    final MainActivity mainActivity;

    /**
     * Layout measures in scene units; maxPullDistance caps the draw and pullStep spaces the four spring
     * clicks.
     */
    float limbWidth = 85.0f;
    /**
     * Both limbs together; each limb sprite is half of it, 202.21 units.
     */
    float limbHeight = 404.42105f;
    /**
     * String offsets: x = limb x + 2*0.376 + 1 = limb x + 1.75, and y = limb y + 38*2.1285 - 72 =
     * limb y + 8.88.
     */
    float stringSpacingX = 0.3761062f;
    float stringSpacingY = 2.128532f;
    /**
     * Arrow x when nocked; drawing subtracts the pull from it, and a shot ends 375 units to its
     * right.
     */
    float arrowRestX = 0.0f;
    float maxPullDistance = 75.0f;
    float touchDownX = 0.0f;
    /**
     * Recorded after placement; a release animates the strings back here.
     */
    float upperStringRestX = 0.0f;
    float upperStringRestY = 0.0f;
    float lowerStringRestX = 0.0f;
    float lowerStringRestY = 0.0f;
    float animDuration = 0.03f;
    boolean shotReady = false;
    /**
     * Previous move's pull, zeroed on touch down so the first leftward move plays the first click.
     */
    float lastPull = 0.0f;
    /**
     * Thresholds at 0, 24.19, 48.39 and 72.58 all sit below the 75 cap, so a full draw plays all
     * four clicks.
     */
    float pullStep = 24.193548f;
    /**
     * Starts false, so the first touch down brings the arrow from its parked spot to rest; each
     * shot clears it again.
     */
    boolean arrowNocked = false;


    Sprite upperLimb;
    Sprite lowerLimb;
    Sprite bodySprite;
    Sprite upperString;
    Sprite lowerString;
    Sprite arrow;

    /**
     * Reused on every release: the listener unregisters, resets and re-registers each instance.
     */
    ScaleModifier upperLimbScale;
    ScaleModifier lowerLimbScale;
    ScaleModifier upperStringScale;
    ScaleModifier lowerStringScale;
    SkewModifier upperStringSkew;
    SkewModifier lowerStringSkew;
    MoveModifier upperStringMove;
    MoveModifier lowerStringMove;
    SkewModifier upperLimbSkew;
    SkewModifier lowerLimbSkew;
    MoveModifier arrowMove;

 

    /**
     * Empty: HomeButton calls this when leaving, and the bow keeps its current pose.
     */
    @Override
    public final void reset() {
    }


    @Override
    public final void initLayout() {
	// Load failures are printed, leaving regions null and sprites without images.
	try {
            ITexture stringTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new FourthBowStringStreamOpener(this));
            ITexture arrowTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new FourthBowArrowStreamOpener(this));
            ITexture limbTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new AdsCallback(this));
            ITexture bodyTexture = new BitmapTexture(mainActivity.activityRef.getTextureManager(), new UnityInitListener(this));
            limbTexture.load();
            stringTexture.load();
            arrowTexture.load();
            bodyTexture.load();
            // Regions are cut only after all four loads succeed, so a failed load leaves every
            // region null.
            this.limbRegion = TextureRegionFactory.extractFromTexture(limbTexture);
            this.stringRegion = TextureRegionFactory.extractFromTexture(stringTexture);
            this.arrowRegion = TextureRegionFactory.extractFromTexture(arrowTexture);
            this.bodyRegion = TextureRegionFactory.extractFromTexture(bodyTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }    
	try {
            // All six sounds share one try, so a failed load leaves that sound and every later one
            // null.
            this.shotSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/shot.ogg");
            this.springSound1 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/spring1.ogg");
            this.springSound2 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/spring2.ogg");
            this.springSound3 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/spring3.ogg");
            this.springSound4 = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/spring4.ogg");
            this.arrowSound = SoundFactory.createSoundFromAsset(mainActivity.activityRef.getSoundManager(), mainActivity.activityRef.getApplicationContext(), "bow_4/arrow.ogg");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }


    public FourthBowScene(final MainActivity mainActivity) {

	this.mainActivity = mainActivity;
	super(mainActivity);
        final int height = 800;
        final int width = 480;
	this.setBackground(new Background(1.0f, 1.0f, 1.0f));
	
	VertexBufferObjectManager vbo = mainActivity.vertexBufferManager;

	// Upper limb: x = 240 - 42.5 + 140 = 337.5, y = 400 - 202.21 = 197.79, size 85 by 202.21.
	this.upperLimb = new FourthBowUpperLimbSprite(this, (float) width/2.0f - this.limbWidth/2.0f+140.0f, 
			(float) height/2.0f-this.limbHeight/2.0f,
			this.limbWidth, this.limbHeight/2.0f, 
			this.limbRegion, vbo);
	this.attachChild(this.upperLimb);

	this.upperLimb.setZIndex(1);
	// The upper limb's (width, height) corner and the lower limb's (width, 0) corner are the point
	// where the halves meet, so both scale about it and skew about the midpoint of their shared
	// edge.
	this.upperLimb.setScaleCenter(this.upperLimb.getWidth(), this.upperLimb.getHeight());
        this.upperLimb.setSkewCenter(this.upperLimb.getWidth()/2.0f, this.upperLimb.getHeight());
	this.lowerLimb = new FourthBowLowerLimbSprite(this, this.upperLimb.getX(), 
						this.upperLimb.getY()+this.upperLimb.getHeight(), 
                                        	this.limbWidth, this.limbHeight/2.0f, 
                                        	this.limbRegion, vbo);
	this.attachChild(this.lowerLimb);
	this.lowerLimb.setZIndex(1);
	this.lowerLimb.setFlippedVertical(true);
	this.lowerLimb.setScaleCenter(this.lowerLimb.getWidth(), 0.0f);
	this.lowerLimb.setSkewCenter(this.lowerLimb.getWidth()/2.0f, 0.0f);
	// Body is 457.0 wide and 77.1 high at x 11.5, y 400 - 77.1 + 38 = 360.9, spanning the limbs'
	// join at y 400.
	this.bodySprite = new FourthBowBodySprite(this, (float) width/2.0f-this.limbHeight*1.13f/2.0f,
                                        	      (float) height/2.0f-this.limbHeight*1.13f*0.16874401f+38.0f,
                                        	      this.limbHeight*1.13f, this.limbHeight*1.13f*0.16874401f,
                                        	      this.bodyRegion, vbo);
	this.attachChild(this.bodySprite);
	this.bodySprite.setZIndex(2);
        // Upper string at x 339.25, y 206.67, 14.31 by 193.24; the lower half starts at its
        // bottom, y 399.91.
        this.upperString = new FourthBowUpperStringSprite(this, this.stringSpacingX*2.0f + this.upperLimb.getX() + 1.0f,
                                			 this.stringSpacingY*38.0f + this.upperLimb.getY() - 72.0f,
                                			 this.limbWidth*0.1684f, this.limbHeight*0.9853f/2.0f-6.0f, 
                                			 this.stringRegion, vbo);
	this.upperString.setZIndex(3);
	this.attachChild(this.upperString);
	// Scale pivots on the top middle, skew and rotation on the top right; the lower half uses the
	// matching bottom points.
	this.upperString.setScaleCenter(this.upperString.getWidth()/2.0f, 0.0f);
	this.upperString.setSkewCenter(this.upperString.getWidth(), 0.0f);
        this.upperString.setRotationCenter(this.upperString.getWidth(), 0.0f);
        this.upperStringRestX = this.upperString.getX();
        this.upperStringRestY = this.upperString.getY();
        this.lowerString = new FourthBowLowerStringSprite(this, this.stringSpacingX*2.0f + this.lowerLimb.getX() + 1.0f, 
                                			this.upperString.getY()+this.upperString.getHeight(),
                                			this.limbWidth*0.1684f, this.limbHeight*0.9853f/2.0f-6.0f, 
                                			this.stringRegion, vbo);
	this.lowerString.setZIndex(3);
	this.attachChild(this.lowerString);
	this.lowerString.setFlippedVertical(true);
	this.lowerString.setScaleCenter(this.lowerString.getWidth()/2.0f, this.lowerString.getHeight());
	this.lowerString.setSkewCenter(this.lowerString.getWidth(), this.lowerString.getHeight());
	this.lowerString.setRotationCenter(this.lowerString.getWidth(), this.lowerString.getHeight());
        this.lowerStringRestX = this.lowerString.getX();
        this.lowerStringRestY = this.lowerString.getY();
	this.arrow = new FourthBowArrowSprite(this, this.upperLimb.getX()+4.0f,
                                			      this.lowerString.getY()-8.4117f,
                                			      this.arrowRegion, vbo);

	this.arrow.setZIndex(2);
	this.attachChild(this.arrow);
        this.arrowRestX = this.arrow.getX();
        this.arrow.getY();
        // Parks the arrow at 341.5 + 375 = 716.5, past the 480-wide layout, where shots also end.
        this.arrow.setX(this.arrowRestX+5.0f*this.maxPullDistance);
	this.upperLimbScale = new ScaleModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.lowerLimbScale = new ScaleModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.upperStringScale = new ScaleModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.lowerStringScale = new ScaleModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.upperStringSkew = new SkewModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.lowerStringSkew = new SkewModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.upperStringMove = new MoveModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.lowerStringMove = new MoveModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.upperLimbSkew = new SkewModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.lowerLimbSkew = new SkewModifier(0.0f,0.0f,0.0f,0.0f,0.0f);
	this.arrowMove = new FourthBowArrowMoveModifier(this);
        this.setOnSceneTouchListener(new FourthBowTouchListener(this));
	// Applies z indexes after all attachments: limbs 1, body and arrow 2, strings 3, so the
	// strings draw over the arrow.
	this.sortChildren();
    }

}
