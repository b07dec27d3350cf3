/*
 * Builds the main menu scene on a 480 by 800 layout. It holds a background sprite, a colored
 * title, PLAY and MORE GAMES labels that pulse in scale, a row of five menu icons, a caption, and
 * a row of nine app icons. Each icon and button subclass receives this scene, so its handlers can
 * reach the scene's fields and activity. Every tappable entity is both attached and registered as
 * a touch area, and a final sortChildren applies the z-indices set along the way.
 */
package com.privanex.bow;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class MainMenuScene extends Scene {
	final MainActivity activity;
	Sprite backgroundSprite;
	MenuLabel titleText;
	MenuLabel playButton;
	MenuLabel moreGamesButton;
	MenuLabel adText;
	/**
	 * The grow modifiers are reset and registered in the constructor. The shrink modifiers are
	 * only constructed there.
	 */
	ScaleModifier playGrowModifier;
	ScaleModifier playShrinkModifier;
	ScaleModifier moreGamesGrowModifier;
	ScaleModifier moreGamesShrinkModifier;
	Sprite shareIcon;
	Sprite facebookIcon;
	Sprite rateIcon;
	Sprite instagramIcon;
	Sprite infoIcon;
	MenuLabel similarAppsText;
	/**
	 * Nine fixed app-icon slots, filled in order, with each slot's x taken from the one before it.
	 */
	Sprite appIcon1;
	Sprite appIcon2;
	Sprite appIcon3;
	Sprite appIcon4;
	Sprite appIcon5;
	Sprite appIcon6;
	Sprite appIcon7;
	Sprite appIcon8;
	Sprite appIcon9;

	/**
	 * Must run after the activity has loaded its texture regions, font and vertex buffer manager,
	 * since every entity reads them here. Several positions are derived from entities built
	 * earlier, so the order of steps matters.
	 */
	public MainMenuScene(final MainActivity activity) {
		this.activity = activity;

		int n = MainActivity.sceneCounter;

		// Logical scene size, so centerX is 240 whatever the device resolution.
		final float sceneWidth = 480;
		final float sceneHeight = 800;
		final float centerX = sceneWidth / 2;

		final TextureRegion backgroundTextureRegion = this.activity.logoRegion;
		final VertexBufferObjectManager vertexBufferObjectManager = activity.vertexBufferManager;
		// The background sprite is given this scene and the full 480 by 800 size. A white clear
		// color is set behind it.
		this.backgroundSprite = new PositionedSprite(this, sceneWidth, sceneHeight, backgroundTextureRegion, vertexBufferObjectManager);
		this.setBackground(new Background(1.0f, 1.0f, 1.0f));

		this.titleText = new MenuLabel(activity, centerX, activity.titleY, "BOW", activity.font);
		this.titleText.setLabel("BOW");

		// Each of red, green and blue is given as a two-digit hex string and converted by the
		// activity.
		this.titleText.setColor(this.activity.hexToColorComponent("4e"), this.activity.hexToColorComponent("75"), this.activity.hexToColorComponent("c4"));

		this.attachChild(this.titleText);
		// Half of the width and height is read after the label text exists, so skewing pivots
		// about the label's middle.
		this.titleText.setSkewCenter(this.titleText.getWidth() / 2, this.titleText.getHeight() / 2);
		this.titleText.setZIndex(10);

		//  PLAY
		this.playButton = new PlayButton(this, centerX, activity.font);

		this.playButton.setLabel("PLAY");
		this.playButton.setColor(this.activity.hexToColorComponent("31"), this.activity.hexToColorComponent("e1"), this.activity.hexToColorComponent("84"));
		this.attachChild(this.playButton);
		this.playButton.setSkewCenter(this.playButton.getWidth() / 2, this.playButton.getHeight() / 2);
		this.playButton.setZIndex(10);

		// Without registering, the button is drawn but never receives touches.
		this.registerTouchArea(this.playButton);

		// MORE GAMES
		this.moreGamesButton = new MoreGamesButton(this, centerX, activity.font);
		this.moreGamesButton.setLabel("MORE GAMES");
		this.moreGamesButton.setColor(this.activity.hexToColorComponent("e8"), this.activity.hexToColorComponent("a7"), this.activity.hexToColorComponent("53"));
		this.attachChild(this.moreGamesButton);
		this.moreGamesButton.setZIndex(10);

		this.registerTouchArea(this.moreGamesButton);

		// A rest scale of 0.8 matches the grow modifier below, which runs 0.72 to 0.8. That is 0.9
		// to 1.0 times 0.8, the same relative pulse as PLAY.
		this.moreGamesButton.setScale(0.8f);
		this.moreGamesButton.setSkewCenter(this.moreGamesButton.getWidth() / 2, this.moreGamesButton.getHeight() / 2);

		// Placed from the MORE GAMES label's size: x equals its width, and y is half its height
		// below zero plus 5. It must therefore come after that label is built.
		this.adText = new MenuLabel(activity, this.moreGamesButton.getWidth(), -this.moreGamesButton.getHeight()/2 + 5, "(Ad)", activity.font);
		this.adText.setLabel("(Ad)");

		this.adText.setColor(this.activity.hexToColorComponent("e8"), this.activity.hexToColorComponent("a7"), this.activity.hexToColorComponent("53"));

		this.adText.setZIndex(10);
		this.adText.setScale(0.25f);
		this.adText.setSkewCenter(this.adText.getWidth() / 2, this.adText.getHeight() / 2);

		this.playGrowModifier = new PlayGrowModifier(this);
		// Scale goes from 0.9 to 1.0 on both axes over 0.5 seconds.
		this.playGrowModifier.reset(0.5f, 0.9f, 1.0f, 0.9f, 1.0f);
		this.playButton.registerEntityModifier(this.playGrowModifier);

		this.playShrinkModifier = new PlayShrinkModifier(this);

		this.moreGamesGrowModifier = new MoreGamesGrowModifier(this);
		this.moreGamesGrowModifier.reset(0.5f, 0.72f, 0.8f, 0.72f, 0.8f);
		this.moreGamesButton.registerEntityModifier(this.moreGamesGrowModifier);

		this.moreGamesShrinkModifier = new MoreGamesShrinkModifier(this);

		this.shareIcon = new ShareIcon(this, this.activity.shareRegion, vertexBufferObjectManager);
		this.shareIcon.setSize(50, 50);

		// Row of app icons at the top, menu icons one row below it
		final float appRowY = sceneHeight - 50.0f - 5;
		// With sceneHeight 800, appRowY is 745 and menuRowY is 640.
		final float menuRowY = appRowY - 105;

		// 240 - 50 - 3 - 55 - 26 gives 106 for the share icon. Each next menu icon adds 55 (a 50
		// width plus a 5 gap), giving 161, 216, 271 and 326.
		this.shareIcon.setPosition(centerX - 50.0f - 3 - 55 - 26, menuRowY);
		this.shareIcon.setZIndex(3);
		this.attachChild(this.shareIcon);

		this.facebookIcon = new FacebookIcon(this, this.activity.facebookRegion, vertexBufferObjectManager);
		this.facebookIcon.setSize(50, 50);
		this.facebookIcon.setPosition(this.shareIcon.getX() + 55, menuRowY);
		this.facebookIcon.setZIndex(3);
		this.attachChild(this.facebookIcon);

		this.registerTouchArea(this.shareIcon);
		this.registerTouchArea(this.facebookIcon);

		// These calls replace the z-index 3 set above. Only the value held when sortChildren runs
		// decides draw order.
		this.shareIcon.setZIndex(10);
		this.facebookIcon.setZIndex(10);

		this.rateIcon = new RateIcon(this, this.activity.rateRegion, vertexBufferObjectManager);
		this.rateIcon.setSize(50, 50);
		this.rateIcon.setPosition(this.facebookIcon.getX() + 55, menuRowY);
		this.attachChild(this.rateIcon);
		this.registerTouchArea(this.rateIcon);
		this.rateIcon.setZIndex(10);

		this.instagramIcon = new InstagramIcon(this, this.activity.instagramRegion, vertexBufferObjectManager);
		this.instagramIcon.setSize(50, 50);
		this.instagramIcon.setPosition(this.rateIcon.getX() + 55, menuRowY);
		this.attachChild(this.instagramIcon);
		this.registerTouchArea(this.instagramIcon);
		this.instagramIcon.setZIndex(10);

		this.infoIcon = new InfoIcon(this, this.activity.infoRegion, vertexBufferObjectManager);
		this.infoIcon.setSize(50, 50);
		this.infoIcon.setPosition(this.instagramIcon.getX() + 55, menuRowY);
		this.attachChild(this.infoIcon);
		this.registerTouchArea(this.infoIcon);
		this.infoIcon.setZIndex(10);

		this.shareIcon.setSkewCenter(this.shareIcon.getWidth() / 2, this.shareIcon.getHeight() / 2);
		this.facebookIcon.setSkewCenter(this.facebookIcon.getWidth() / 2, this.facebookIcon.getHeight() / 2);
		this.rateIcon.setSkewCenter(this.rateIcon.getWidth() / 2, this.rateIcon.getHeight() / 2);

		// y = 800 - 120 - 20 = 660, which puts the caption between the menu row at 640 and the app
		// row at 745.
		this.similarAppsText = new MenuLabel(activity, centerX, sceneHeight - 120 - 20, "Similar apps on Google Play (ads):", activity.font);
		this.similarAppsText.setLabel("Similar apps on Google Play (ads):");

		this.similarAppsText.setColor(this.activity.hexToColorComponent("00"), this.activity.hexToColorComponent("ba"), this.activity.hexToColorComponent("ff"));
		this.attachChild(this.similarAppsText);
		this.similarAppsText.setSkewCenter(this.similarAppsText.getWidth() / 2, this.similarAppsText.getHeight() / 2);
		// The skew center was computed from the unscaled size, before this 0.3 scale.
		this.similarAppsText.setScale(0.3f);
		this.similarAppsText.setZIndex(10);

		// App icons are 48 wide and step by 53 (48 plus a 5 gap) from x = 5. That gives 5, 58,
		// 111, 164, 217, 270, 323, 376 and 429, so the last one ends at 477, inside the 480 width.
		this.appIcon1 = new AirhornAppIcon(this, this.activity.airhornRegion, vertexBufferObjectManager);
		this.appIcon1.setSize(48, 48);
		this.appIcon1.setPosition(5, appRowY);

		this.attachChild(this.appIcon1);
		this.registerTouchArea(this.appIcon1);
		this.appIcon1.setZIndex(10);
		this.appIcon1.setSkewCenter(this.appIcon1.getWidth() / 2, this.appIcon1.getHeight() / 2);

		this.appIcon2 = new SchoolbellAppIcon(this, this.activity.schoolbellRegion, vertexBufferObjectManager);
		this.appIcon2.setSize(48, 48);
		// Reads appIcon1's x, so reordering these blocks would shift the row.
		this.appIcon2.setPosition(this.appIcon1.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon2);
		this.registerTouchArea(this.appIcon2);
		this.appIcon2.setZIndex(10);
		this.appIcon2.setSkewCenter(this.appIcon2.getWidth() / 2, this.appIcon2.getHeight() / 2);

		this.appIcon3 = new StunGunAppIcon(this, this.activity.stunGunRegion, vertexBufferObjectManager);
		this.appIcon3.setSize(48, 48);
		this.appIcon3.setPosition(this.appIcon2.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon3);
		this.registerTouchArea(this.appIcon3);
		this.appIcon3.setZIndex(10);
		this.appIcon3.setSkewCenter(this.appIcon3.getWidth() / 2, this.appIcon3.getHeight() / 2);

		this.appIcon4 = new VibrationAppIcon(this, this.activity.vibrationRegion, vertexBufferObjectManager);
		this.appIcon4.setSize(48, 48);
		this.appIcon4.setPosition(this.appIcon3.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon4);
		this.registerTouchArea(this.appIcon4);
		this.appIcon4.setZIndex(10);
		this.appIcon4.setSkewCenter(this.appIcon4.getWidth() / 2, this.appIcon4.getHeight() / 2);

		this.appIcon5 = new CandleAppIcon(this, this.activity.candleRegion, vertexBufferObjectManager);
		this.appIcon5.setSize(48, 48);
		this.appIcon5.setPosition(this.appIcon4.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon5);
		this.registerTouchArea(this.appIcon5);
		this.appIcon5.setZIndex(10);
		this.appIcon5.setSkewCenter(this.appIcon5.getWidth() / 2, this.appIcon5.getHeight() / 2);

		this.appIcon6 = new HammerAppIcon(this, this.activity.hammerRegion, vertexBufferObjectManager);
		this.appIcon6.setSize(48, 48);
		this.appIcon6.setPosition(this.appIcon5.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon6);
		this.registerTouchArea(this.appIcon6);
		this.appIcon6.setZIndex(10);
		this.appIcon6.setSkewCenter(this.appIcon6.getWidth() / 2, this.appIcon6.getHeight() / 2);

		this.appIcon7 = new MagicWandAppIcon(this, this.activity.magicWandRegion, vertexBufferObjectManager);
		this.appIcon7.setSize(48, 48);
		this.appIcon7.setPosition(this.appIcon6.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon7);
		this.registerTouchArea(this.appIcon7);
		this.appIcon7.setZIndex(10);
		this.appIcon7.setSkewCenter(this.appIcon7.getWidth() / 2, this.appIcon7.getHeight() / 2);

		this.appIcon8 = new NunchakuAppIcon(this, this.activity.nunchakuRegion, vertexBufferObjectManager);
		this.appIcon8.setSize(48, 48);
		this.appIcon8.setPosition(this.appIcon7.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon8);
		this.registerTouchArea(this.appIcon8);
		this.appIcon8.setZIndex(10);
		this.appIcon8.setSkewCenter(this.appIcon8.getWidth() / 2, this.appIcon8.getHeight() / 2);

		this.appIcon9 = new SprayAppIcon(this, this.activity.sprayRegion, vertexBufferObjectManager);
		this.appIcon9.setSize(48, 48);
		this.appIcon9.setPosition(this.appIcon8.getX() + 48 + 5, appRowY);

		this.attachChild(this.appIcon9);
		this.registerTouchArea(this.appIcon9);
		this.appIcon9.setZIndex(10);
		this.appIcon9.setSkewCenter(this.appIcon9.getWidth() / 2, this.appIcon9.getHeight() / 2);

		// Z-indices were set after attaching, so children are drawn in attach order until this
		// sort applies them.
		this.sortChildren();
	}
}
