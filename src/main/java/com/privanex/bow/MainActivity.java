/*
 * Runs the game on AndEngine: engine options fix a 480x800 portrait camera, onCreateResources
 * loads only the font and rectangle, and onCreateScene shows the loading scene while a 0.5 s timer
 * hands startup to StartupTimerCallback. Each scene change here pairs currentSceneName with
 * mEngine.setScene, and that name decides what back does and whether banners may show. Ad state
 * lives in flags here: banners sit in adContainer over the engine view, and interstitials are
 * tried in a fixed order. The preferences load and save as one set in the "bow" file.
 */
package com.privanex.bow;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.modifier.ease.EaseCubicOut;

/**
 * The game's start: a portrait 480x800 engine, its textures, sounds, scenes and preferences, and
 * the consent, rate, ad, analytics and remote config plumbing the other classes call into.
 */
public class MainActivity extends BaseGameActivity {

    /**
     * Name of the SharedPreferences file for every preference this class reads and writes.
     */
    static final String PREFS_NAME = "bow";
    // Launches without a rate prompt before it is shown (again).
    static final int RATE_COUNTDOWN = 2;
    // Scene entries between two interstitials.
    static final int SESSIONS_PER_INTERSTITIAL = 2;
    /**
     * Game id passed to UnityAds.initialize in initUnityAds.
     */
    static final String UNITY_GAME_ID = "bow-unity-game";
    /**
     * Ad unit passed to the interstitial load in buildInterstitialRequest.
     */
    static final String INTERSTITIAL_UNIT_ID = "bow-interstitial";

    /**
     * Read with windowWidth as both the camera size and the resolution ratio in
     * onCreateEngineOptions.
     */
    static int windowHeight = 800;
    /**
     * Static, so it keeps counting createScenes calls across activity instances in one process.
     */
    static int sceneCounter = 0;
    // The consent mode as the preferences held it at start.
    static int initialConsent = 0;

    int windowWidth = 480;
    // y of the title on the main menu.
    float titleY = 150f;

    /**
     * Both references are this activity itself; showRateDialog builds its dialog on activityRef.
     */
    final MainActivity activityRef = this;
    final Context context = this;
    VertexBufferObjectManager vertexBufferManager;
    Font font;
    EaseCubicOut easing = EaseCubicOut.getInstance();
    Vibrator vibrator;

    // Textures
    TextureRegion shareRegion, facebookRegion, rateRegion, stunGunRegion, whistleRegion, airhornRegion, schoolbellRegion, homeRegion, vibrationRegion;
    TextureRegion candleRegion, hammerRegion, magicWandRegion, nunchakuRegion, sprayRegion, instagramRegion, rectangleRegion, infoRegion;
    TextureRegion logoRegion;
    TextureRegion backButtonRegion;
    /**
     * Cut from weapons.png as four tiles in one row by loadTextures.
     */
    TiledTextureRegion weaponTiles;

    // bow_1 sounds
    Sound arrowSound, springSound1, springSound2, springSound3, springSound4, springSound5, springSound6, springSound7, springSound8, shotSound;

    // Scenes
    LoadingScene loadingScene;
    MainMenuScene startScene;
    TileGridScene optionsScene;
    MenuScene continueScene;
    ButtonScene[] gameScenes;
    /**
     * Set from gameScenes.length, so 4 once createScenes has run and 0 before.
     */
    int sceneCount = 0;
    AdScene adsScene;
    /**
     * Names the visible scene; onKeyDown, showUnityBanner and refreshSceneIfListed branch on it,
     * so a setScene call that skips it leaves back and the banners acting for the old scene.
     */
    String currentSceneName = "loadingScene";
    /**
     * restoreScene opens a bow for "gameScene" and the weapon choice for any other value.
     */
    String nextSceneName = "optionsScene";
    /**
     * Which bow of gameScenes is current; restoreScene and back from the pause menu both reopen
     * it.
     */
    int currentSceneIndex = 0;
    boolean menuTouchPending = false;

    // Preferences
    int consentMode = 0;
    boolean vibrationEnabled = true;
    boolean feedbackShown = false;
    /**
     * Counts down to the rate prompt; showRateDialog resets it to RATE_COUNTDOWN.
     */
    int alertShownCount = RATE_COUNTDOWN;
    /**
     * showInterstitialOrRestore only ever increments it and it is saved across launches, so from
     * the second scene entry on, the time gap alone decides whether an interstitial is due.
     */
    int sessionCount = 0;

    // Ads
    FrameLayout adContainer;
    q0.AdView adView;
    BannerView unityBanner;
    p0.u_2 interstitialController;
    A0.a_2 googleInterstitial;
    a0.Interstitial appBrainInterstitial;
    /**
     * Set by buildBannerRequest even when adView is still null and nothing loads.
     */
    boolean adsRequested = false;
    /**
     * While true with adView set, refreshAds shows the main banner in place of the Unity one.
     */
    boolean bannerReady = false;
    /**
     * Together with a non-null googleInterstitial, makes that interstitial the first choice in
     * showInterstitialOrRestore.
     */
    boolean interstitialLoaded = false;
    // Unity: initialization started (unityInitStarted), finished (unityInitialized), banner and
    // video wanted once it finishes (bannerPending, videoWanted), video loaded (videoLoaded).
    boolean unityInitStarted = false;
    boolean unityInitialized = false;
    boolean bannerPending = false;
    boolean videoWanted = false;
    boolean videoLoaded = false;
    /**
     * Set by applyAdOnExit; exitGame then routes through the promo scene when its ad is ready.
     */
    boolean adOnExit = false;
    /**
     * Set by applyNoBannerForChildren; together with consent mode 3, refreshAds and
     * showUnityBanner then show no banner.
     */
    boolean noBannerForChildren = false;
    /**
     * elapsedRealtime of the last interstitial started; 0 means none yet this launch, which skips
     * the interval check.
     */
    long lastInterstitialTime = 0;

    // Remote config values and their defaults
    FirebaseRemoteConfig remoteConfig;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Passed as the content rating in configureConsentAds.
     */
    String maxAdContentRating = "G";
    /**
     * Least gap in milliseconds between two interstitials; 60000 is one minute.
     */
    long adIntervalMillis = 60000;
    /**
     * Returned by openMoreGames to its caller.
     */
    int moreButtonMode = 0;
    /**
     * Both modes are copied to the ad scene's layer in createScenes, so a value changed after that
     * does not reach scenes built already.
     */
    int homeInterstitialButtonMode = 0;
    int homeInterstitialOfflineMode = 0;
    /**
     * Given to the house banner when showStartupAdViewOrFinish builds it.
     */
    int homeBannerOfflineMode = 0;
    /**
     * Returned by openApp to its caller.
     */
    int directButtonMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banners sit in a layer over the engine's view, at the bottom.
        adContainer = new FrameLayout(this);
        // addContentView stacks this layer over the content view the engine set up instead of
        // replacing it.
        addContentView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // Camera and RatioResolutionPolicy share the 480x800 size, so the scene is scaled to the
        // screen keeping that ratio.
        Camera camera = new Camera(0, 0, windowWidth, windowHeight);
        EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(windowWidth, windowHeight), camera);
        // AndEngine only provides a sound manager when sound is requested here, and loadTextures
        // needs it for every SoundFactory call.
        options.getAudioOptions().setNeedsSound(true);
        return options;
    }

    @Override
    public void onCreateResources(OnCreateResourcesCallback callback) {
        // Only what the loading scene needs; the rest loads after the startup timer.
        vertexBufferManager = getVertexBufferObjectManager();
        // A 512x512 font texture for the bold default typeface at size 64, antialiased and white.
        font = FontFactory.create(getFontManager(), getTextureManager(), 512, 512, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 64f, true, Color.WHITE);
        font.load();
        // May be null, since loadRegion returns null when the image fails to load.
        rectangleRegion = loadRegion(new RectangleStreamOpener(this));
        // Without this call the engine never goes on to onCreateScene.
        callback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(OnCreateSceneCallback callback) {
        loadingScene = new LoadingScene(this);
        currentSceneName = "loadingScene";
        // The loading scene is returned at once, and after 0.5 s StartupTimerCallback carries on
        // with the rest of the startup.
        mEngine.registerUpdateHandler(new TimerHandler(0.5f, new StartupTimerCallback(this)));
        callback.onCreateSceneFinished(loadingScene);
    }

    @Override
    public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
        // Finishes at once; nothing is added to the loading scene here.
        callback.onPopulateSceneFinished();
    }

    // Preferences

    void loadPreferences() {
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The defaults match the fields' initial values, so a first run acts as if nothing were
        // stored; consent mode 0 means no consent choice has been made yet.
        consentMode = prefs.getInt("consentMode", 0);
        vibrationEnabled = prefs.getBoolean("vibrationEnabled", true);
        feedbackShown = prefs.getBoolean("feedbackShown", false);
        alertShownCount = prefs.getInt("alertShownCount", RATE_COUNTDOWN);
        sessionCount = prefs.getInt("sessionCount", 0);
        initialConsent = consentMode;
    }

    void savePreferences() {
        // Only these five keys change; consentResult, written by saveConsentResult, is left as it
        // is.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
                .putInt("consentMode", consentMode)
                .putBoolean("vibrationEnabled", vibrationEnabled)
                .putBoolean("feedbackShown", feedbackShown)
                .putInt("alertShownCount", alertShownCount)
                .putInt("sessionCount", sessionCount)
                .apply();
    }

    // Textures, sounds and scenes

    TextureRegion loadRegion(IInputStreamOpener opener) {
        try {
            // The whole image becomes one texture, loaded before the region covering all of it is
            // cut.
            ITexture texture = new BitmapTexture(getTextureManager(), opener);
            texture.load();
            return TextureRegionFactory.extractFromTexture(texture);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each image gets its own texture, and a failed image leaves its field null without stopping
     * the ones after it.
     */
    void loadTextures() {
        shareRegion = loadRegion(new ShareStreamOpener(this));
        facebookRegion = loadRegion(new FbLogoStreamOpener(this));
        rateRegion = loadRegion(new RateImageStreamOpener(this));
        stunGunRegion = loadRegion(new StunGunOrArrowStreamOpener(this, 0));
        whistleRegion = loadRegion(new WhistleStreamOpener(this));
        airhornRegion = loadRegion(new AirhornOrBodyStreamOpener(this, 0));
        schoolbellRegion = loadRegion(new SchoolbellOrStringStreamOpener(this, 0));
        homeRegion = loadRegion(new HomeStreamOpener(this));
        vibrationRegion = loadRegion(new VibrationStreamOpener(this));
        candleRegion = loadRegion(new CandleStreamOpener(this));
        hammerRegion = loadRegion(new HammerStreamOpener(this));
        magicWandRegion = loadRegion(new MagicWandStreamOpener(this));
        nunchakuRegion = loadRegion(new NunchakuStreamOpener(this));
        sprayRegion = loadRegion(new SprayStreamOpener(this));
        instagramRegion = loadRegion(new InstaLogoStreamOpener(this));
        infoRegion = loadRegion(new InfoStreamOpener(this));
        logoRegion = loadRegion(new LogoStreamOpener(this));
        // The weapon choice's back button shows the same home image as the bows' home button.
        backButtonRegion = homeRegion;

        // The four weapon tiles side by side in one image.
        BitmapTextureAtlas tilesAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 128, TextureOptions.BILINEAR);
        // Cuts the image into 4 columns by 1 row, so each tile is 128x128 when the image fills the
        // 512x128 atlas.
        weaponTiles = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(tilesAtlas, this, "weapons.png", 0, 0, 4, 1);
        tilesAtlas.load();

        // One try covers all ten sounds, so a failure stops at that sound and leaves it and every
        // later one null.
        try {
            arrowSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/arrow.ogg");
            springSound1 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring1.ogg");
            springSound2 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring2.ogg");
            springSound3 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring3.ogg");
            springSound4 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring4.ogg");
            springSound5 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring5.ogg");
            springSound6 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring6.ogg");
            springSound7 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring7.ogg");
            springSound8 = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/spring8.ogg");
            shotSound = SoundFactory.createSoundFromAsset(getSoundManager(), this, "bow_1/shot.ogg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void createScenes() {
        sceneCounter++;
        startScene = new MainMenuScene(this);
        optionsScene = new TileGridScene(this);
        continueScene = new MenuScene(this);
        // Tile i of the weapon choice opens gameScenes[i].
        gameScenes = new ButtonScene[] { new FirstBowScene(this), new SecondBowScene(this), new ThirdBowScene(this), new FourthBowScene(this) };
        sceneCount = gameScenes.length;
        // The layer's modes take the remote config values as they stand when this runs.
        adsScene = new AdScene(this);
        adsScene.adLayer.setButtonMode(homeInterstitialButtonMode);
        adsScene.adLayer.setOfflineMode(homeInterstitialOfflineMode);
        // After the first run the loading tasks start here; on the first run accepting or
        // declining the consent dialog starts them.
        if (consentMode != 0) {
            startLoadingTasks();
        }
    }

    /**
     * Turns a two-digit hex channel into 0..1, for example "FF" gives 1.0 and "80" gives 128/255,
     * about 0.502; text that is not hex throws NumberFormatException.
     */
    static float hexToColorComponent(String hex) {
        return Integer.parseInt(hex, 16) / 255.0f;
    }

    static void logDebug(String message) {
        Log.d("MYLOG", message);
    }

    // Scenes

    static boolean isBannerScene(String sceneName) {
        // Banners may show only on the main menu and the weapon choice; any other scene name gives
        // false.
        return sceneName.equals("startScene") || sceneName.equals("optionsScene");
    }

    /** Opens the scene chosen before an interstitial: a bow, or else the weapon choice. */
    void restoreScene() {
        if (nextSceneName.equals("gameScene")) {
            currentSceneName = "gameScene";
            // The bow reopened is gameScenes[currentSceneIndex], the one chosen before the ad.
            mEngine.setScene(gameScenes[currentSceneIndex]);
        } else {
            currentSceneName = "optionsScene";
            mEngine.setScene(optionsScene);
            // Only the weapon choice is a banner scene, so only this branch brings the banners
            // back.
            refreshAds();
        }
    }

    /**
     * Plays an interstitial when one is due and loaded (the ad scene shows while it plays and
     * restoreScene follows its close); otherwise opens the chosen scene at once.
     */
    void showInterstitialOrRestore() {
        // Counts every call, whether an ad then shows or not.
        sessionCount++;
        long now = SystemClock.elapsedRealtime();
        // With adIntervalMillis 60000, an interstitial started at elapsedRealtime 100000 makes the
        // next one due at 160000 or later; before the first ad of a launch the 0 skips the time
        // test.
        boolean due = sessionCount >= SESSIONS_PER_INTERSTITIAL
                && (lastInterstitialTime == 0 || now - lastInterstitialTime >= adIntervalMillis);
        boolean appBrainLoaded = appBrainInterstitial != null && appBrainInterstitial.isLoaded();
        // Falls back to the chosen scene when nothing is due, the ad scene is missing, or no
        // source has a loaded ad; lastInterstitialTime then stays as it was.
        if (!due || adsScene == null || !(interstitialLoaded && googleInterstitial != null || videoLoaded || appBrainLoaded)) {
            restoreScene();
            return;
        }
        // The interval restarts when the ad starts, not when it closes.
        lastInterstitialTime = now;
        currentSceneName = "loadingInGameScene";
        mEngine.setScene(adsScene);
        adsScene.startPulse();
        // Sources are tried in a fixed order: the loaded googleInterstitial, then the Unity video,
        // then appBrainInterstitial, which the check above found loaded when it is reached.
        if (interstitialLoaded && googleInterstitial != null) {
            runOnUiThread(new ResumeRunnable(this));
        } else if (videoLoaded) {
            runOnUiThread(new VideoAdRunnable(this));
        } else {
            appBrainInterstitial.show(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            // Every other key keeps the engine's own handling.
            return super.onKeyDown(keyCode, event);
        }
        // Back walks back: bow -> weapon choice -> main menu -> exit; the pause menu returns to
        // its bow. Loading, ad and dialog scenes ignore it.
        switch (currentSceneName) {
            case "gameScene":
                currentSceneName = "optionsScene";
                mEngine.setScene(optionsScene);
                refreshAds();
                break;
            case "continueScene":
                currentSceneName = "gameScene";
                mEngine.setScene(gameScenes[currentSceneIndex]);
                break;
            case "optionsScene":
                currentSceneName = "startScene";
                mEngine.setScene(startScene);
                refreshAds();
                break;
            case "startScene":
                exitGame();
                break;
            // Back on the promo scene closes the game without waiting for its ad.
            case "promoScene":
                finish();
                break;
            default:
                break;
        }
        // Back is always consumed, even where it does nothing, so the system never closes the
        // activity on its own.
        return true;
    }

    /** Leaves the game, through the promo ad scene when ad on exit is on and its ad is ready. */
    void exitGame() {
        if (adOnExit && adsScene != null && adsScene.isAdReady()) {
            // Hides the banner layer so nothing covers the promo scene's ad.
            hideAds();
            currentSceneName = "promoScene";
            mEngine.setScene(adsScene);
            adsScene.adLayer.show();
        } else {
            finish();
        }
    }

    // Consent, rate prompt, loading tasks

    void startLoadingTasks() {
        // Each call starts a new ActivityStarterThread.
        new ActivityStarterThread(this).start();
    }

    void saveConsentResult(String result) {
        // Stored as a string, apart from the five keys savePreferences writes.
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putString("consentResult", result).apply();
        // On the first run the consent dialog stands over the loading scene: the main menu follows.
        if (mEngine.getScene() == loadingScene) {
            new SceneSwitchThread(this).start();
        }
    }

    void continueStartup() {
        // Keeps the rate countdown the startup timer lowered.
        savePreferences();
        // The remote config fetch goes on in its own thread after the save.
        new ConfigFetchThread(this).start();
    }

    void showRateDialog() {
        // Restarts the countdown as the dialog opens, whichever button is then pressed.
        alertShownCount = RATE_COUNTDOWN;
        AlertDialog.Builder builder = new AlertDialog.Builder(activityRef);
        builder.setTitle("Rate BOW");
        builder.setMessage("Do you like the game? Please rate it on Google Play.");
        builder.setPositiveButton("Rate", new RateClickListener(this));
        builder.setNegativeButton("Later", new LaterClickListener(this));
        builder.setOnDismissListener(new DismissStartSceneListener(this));
        hideAds();
        // This name is no banner scene, so showUnityBanner and refreshSceneIfListed leave banners
        // off until another scene is set.
        currentSceneName = "alertDialogScene";
        builder.create().show();
    }

    boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    void logAnalyticsEvent(String name, String value) {
        // Only with consent (modes 1 and 2).
        if (consentMode > 0 && consentMode < 3 && firebaseAnalytics != null) {
            // Events logged before firebaseAnalytics is set are dropped, not queued; each carries
            // its value as the single string parameter "value".
            Bundle params = new Bundle();
            params.putString("value", value);
            firebaseAnalytics.logEvent(name, params);
        }
    }

    // Banners

    FrameLayout.LayoutParams bannerParams() {
        // A new params object per banner, as one LayoutParams belongs to one view; every banner
        // takes the same bottom-center spot, so visibility decides which is seen.
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    void setupAdView() {
        adView = new q0.AdView(this);
        adView.setAdListener(new AdEventListener(this));
        // Starts invisible, and refreshAds shows it only while bannerReady is true.
        adView.setVisibility(View.INVISIBLE);
        adContainer.addView(adView, bannerParams());
    }

    void buildBannerRequest() {
        adsRequested = true;
        if (adView != null) {
            // The request's flag is true only in consent mode 1.
            adView.loadAd(new q0.AdRequest(consentMode == 1));
        }
    }

    void setupUnityBanner() {
        if (!unityInitialized) {
            // Set up once Unity Ads has initialized (UnityInitListener).
            bannerPending = true;
            if (!unityInitStarted) {
                initUnityAds();
            }
            return;
        }
        // Cleared once the banner is set up, as no setup is pending any more.
        bannerPending = false;
        // The view is made and added only once; a repeat call only reloads it with a fresh
        // listener.
        if (unityBanner == null) {
            // "banner" is the placement id and 320x50 the banner size handed to Unity Ads.
            unityBanner = new BannerView(this, "banner", new UnityBannerSize(320, 50));
            unityBanner.setVisibility(View.INVISIBLE);
            adContainer.addView(unityBanner, bannerParams());
        }
        unityBanner.setListener(new UnityBannerListener(this));
        unityBanner.load();
    }

    void showUnityBanner() {
        // Shows only on a banner scene, and never while noBannerForChildren holds with consent
        // mode 3.
        if (unityBanner != null && isBannerScene(currentSceneName) && !(noBannerForChildren && consentMode == 3)) {
            runOnUiThread(new ShowAdViewRunnable(this));
        }
    }

    /** The house banner, after the main banner failed. */
    void showStartupAdViewOrFinish() {
        // Each call builds and adds another view to adContainer, invisible until refreshAds shows
        // it.
        interstitialController = new p0.u_2(this, new TrackingListener(this));
        interstitialController.setBannerMode(homeBannerOfflineMode);
        interstitialController.setVisibility(View.INVISIBLE);
        adContainer.addView(interstitialController, bannerParams());
        interstitialController.Y();
    }

    void hideAds() {
        // View changes must run on the UI thread, so hiding is posted there and may happen after
        // this returns.
        runOnUiThread(new HideViewsRunnable(this));
    }

    /** Shows the banner that has loaded (the main one first), and the house banner, on a menu scene. */
    void refreshAds() {
        // Does not check the current scene itself; refreshSceneIfListed is the form that first
        // checks for a banner scene.
        if (noBannerForChildren && consentMode == 3) {
            hideAds();
            return;
        }
        // The main banner wins when ready; otherwise the Unity banner is shown whenever it exists.
        if (bannerReady && adView != null) {
            runOnUiThread(new ShowBannerRunnable(this));
        } else if (unityBanner != null) {
            runOnUiThread(new ShowAdViewRunnable(this));
        }
        // The house banner is made visible alongside whichever banner was chosen.
        if (interstitialController != null) {
            runOnUiThread(() -> interstitialController.setVisibility(View.VISIBLE));
        }
        if (adContainer != null) {
            runOnUiThread(new LayoutOrFinishRunnable(this, 0));
        }
    }

    static void refreshSceneIfListed(MainActivity activity) {
        if (isBannerScene(activity.currentSceneName)) {
            activity.refreshAds();
        }
    }

    void applyNoBannerForChildren() {
        noBannerForChildren = true;
    }

    void applyAdOnExit() {
        adOnExit = true;
    }

    // Interstitials

    void configureConsentAds() {
        // Consent mode 3 sets the configuration's boolean flag; the rating is maxAdContentRating
        // as it stands when this is called.
        q0.MobileAds.setRequestConfiguration(maxAdContentRating, consentMode == 3);
        q0.MobileAds.initialize(this, new EmptyInitListener());
    }

    void buildInterstitialRequest() {
        // The result arrives in SceneLoadCallback; the request's flag is true only in consent mode
        // 1, as for banners.
        A0.a_2.load(this, INTERSTITIAL_UNIT_ID, new q0.AdRequest(consentMode == 1), new SceneLoadCallback(this));
    }

    /** A loaded interstitial no longer needs the Unity video as its fallback. */
    static void clearVideoWanted(MainActivity activity) {
        activity.videoWanted = false;
    }

    void initInterstitialAds() {
        // Replaces any earlier interstitial object; showInterstitialOrRestore asks this field
        // whether it is loaded.
        appBrainInterstitial = new a0.Interstitial(new AdsCallback(this));
        appBrainInterstitial.f(this);
    }

    void loadInterstitialIfConsented() {
        // Its only effect is starting Unity Ads initialization in consent modes 1 and 2, unless it
        // has already started.
        if (consentMode > 0 && consentMode < 3 && !unityInitStarted) {
            initUnityAds();
        }
    }

    void initUnityAds() {
        // Marked as started before initialize, so the guarded callers skip a second start; false
        // turns test mode off.
        unityInitStarted = true;
        UnityAds.initialize(this, UNITY_GAME_ID, false, new UnityInitListener(this));
    }

    // The menu icons' actions

    void openUrl(int resId) {
        // Any failure, such as no app to open the link, is printed and ignored, so a menu tap
        // never crashes the game.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(resId))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openPlayStore() {
        openUrl(R.string.store_url);
    }

    int openMoreGames() {
        openUrl(R.string.more_games_url);
        // Returns the remote config mode, not a result of opening the link.
        return moreButtonMode;
    }

    /**
     * Every openAppN helper below comes through here with its own string resource and returns
     * directButtonMode.
     */
    int openApp(int resId) {
        openUrl(resId);
        return directButtonMode;
    }

    static void openPlayStore(MainActivity activity) {
        activity.openPlayStore();
    }

    /**
     * openApp1 to openApp9 differ only in their string resource, app_url_1 through app_url_9.
     */
    static int openApp1(MainActivity activity) {
        return activity.openApp(R.string.app_url_1);
    }

    static int openApp2(MainActivity activity) {
        return activity.openApp(R.string.app_url_2);
    }

    static int openApp3(MainActivity activity) {
        return activity.openApp(R.string.app_url_3);
    }

    static int openApp4(MainActivity activity) {
        return activity.openApp(R.string.app_url_4);
    }

    static int openApp5(MainActivity activity) {
        return activity.openApp(R.string.app_url_5);
    }

    static int openApp6(MainActivity activity) {
        return activity.openApp(R.string.app_url_6);
    }

    static int openApp7(MainActivity activity) {
        return activity.openApp(R.string.app_url_7);
    }

    static int openApp8(MainActivity activity) {
        return activity.openApp(R.string.app_url_8);
    }

    static int openApp9(MainActivity activity) {
        return activity.openApp(R.string.app_url_9);
    }
}
