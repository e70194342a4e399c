/*
 * Animates a coin toss in a custom view: the face rises, spins, bounces twice and settles above a
 * semi-transparent mirrored reflection. A tap or a shake calls startFlip, which precomputes
 * per-step tables of height, squash and visible side; flipTimer then advances flipStep every
 * flipInterval milliseconds and posts one message per step to HandlerFilp. The handler moves the
 * drawn face's bounds and rebuilds the reflection matrix, and onDraw paints them; at the last step
 * the timer reports the side to the FilpComplateListner. A separate 250 ms timer turns the
 * accelerometer range gathered by onSensorChanged into shake tosses, and setCoin loads new face
 * images, stopping any toss in progress.
 */
package com.app.wintoss.cointoss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TimingLogger;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class ClickCoin extends View implements SensorEventListener {
   private static float scale = 1.0f;
   /**
    * These sizes and positions are static, so every ClickCoin shares them and each constructor
    * call overwrites them for all instances.
    */
   public static int coinSize = 160;
   public static int coinWidth = 160;
   public static int coinAmplitude = 160;
   /**
    * Any nonzero value set through setIsSettingState blocks startFlip.
    */
   private int settingState;
   /**
    * 0 when idle, 1 while flipTimer runs, 2 while setCoin loads faces; startFlip runs only at 0.
    */
   public int flipState;
   private final Paint paint;
   int coinCount;

   public static int coinLeft = 75;

   public static int coinBaseY = 340;
   /**
    * Milliseconds between animation steps, read from the keyRbFlip preference with default "10"; a
    * non-numeric value makes the constructor throw NumberFormatException.
    */
   private static int flipInterval = 1;
   boolean isTossRunning;
   public final float[] accelValues;
   public Drawable headDrawable;
   public Drawable tailDrawable;
   private final Timer sensorTimer;
   private final float maxSpeed;
   /**
    * forcedTails always holds the opposite of this value; buildFlipTables uses it for the off
    * phases of the spin.
    */
   public boolean isResultTails;
   /**
    * Per-axis extremes of the accelerometer since the last shake check; a minimum of exactly 0 is
    * treated as unset.
    */
   public final float[] maxSensorValues;
   public final float[] minSensorValues;
   private final int columnWidth;
   public final Context context;
   FilpComplateListner flipListener;
   private boolean forcedTails;
   public int flipStep;
   /**
    * Height in pixels of the coin above coinBaseY for each step, indexed by flipStep from 0 to
    * totalSteps - 1.
    */
   public final int[] heightOffsets;
   public final HandlerFilp handlerFilp;
   TimingLogger timingLogger;
   public Matrix reflectionMatrix;
   private final int screenHeight;
   private final MediaPlayer mediaCoinStart;
   public final MediaPlayer mediaEndSmall;
   public final int quarterSteps;
   private final float gravityFactor;
   /**
    * Change to the drawn height for each step: zero or negative, never below -145.
    */
   public final int[] rotationOffsets;
   /**
    * true draws the tail face for that step, false the head face.
    */
   public final boolean[] sideSequence;
   public final int totalSteps;
   private Bitmap tailBmp;
   private Bitmap headBmp;
    public static int coinCenter = 80;

    /**
     * count is the number of coin columns across the screen and coinIndex picks a face from the
     * current list; setCoin with whichHand 1 leaves the view at rest with flipState 0.
     */
    public ClickCoin(Context context, int coinIndex, FilpComplateListner flipComplateListner, int count) {
        super(context);
        this.maxSpeed = 8.0f;
        this.isResultTails = true;
        this.forcedTails = false;
        this.accelValues = new float[3];
        this.isTossRunning = true;
        this.maxSensorValues = new float[3];
        this.minSensorValues = new float[3];
        this.flipStep = 0;
        this.timingLogger = new TimingLogger("time", "methodA");
        this.reflectionMatrix = new Matrix();
        this.sensorTimer = new Timer();
        this.flipTimer = new Timer();
        this.paint = new Paint();
        this.flipState = 0;
        this.settingState = 0;

        this.context = context;
        this.flipListener = flipComplateListner;
        this.coinCount = count;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        setKeepScreenOn(true);
        // count coins share the width in columns, yet coinSize below comes to about 30% of the
        // full width whatever count is. Example: 1080 px wide with count 2 gives columnWidth 540
        // and coinSize 324.
        this.columnWidth = displayMetrics.widthPixels / (count);
        this.screenHeight = displayMetrics.heightPixels;
        flipInterval = Integer.parseInt(Prefs.getString(AppConstance.keyRbFlip, "10"));
        int coinSizeWhidth = (int) (((double) this.columnWidth)* count*0.30D);
        coinSize = coinSizeWhidth;
        coinWidth = coinSizeWhidth;
        coinAmplitude =  coinSizeWhidth;
        coinCenter =  coinSizeWhidth/2;
        scale =1;
        // Example: a 1920 px tall screen gives quarterSteps 384 and totalSteps 768; at 10 ms per
        // step a toss takes about 7.7 s.
        this.quarterSteps = this.screenHeight/5;
        this.totalSteps = this.quarterSteps * 2;
        // This equals 16 / quarterSteps, so the rising throw 8i - 8i²/quarterSteps in
        // buildFlipTables is back at height 0 exactly at step quarterSteps.
        this.gravityFactor = (8.0f / ((float) this.quarterSteps)) * 2.0f;
        // Alpha 150 of 255 draws the reflection at about 59% opacity.
        this.paint.setAlpha(150);
        // Example: 1920 * 7 / 12 = 1120 is the coin's resting centre; with columnWidth 540 and
        // coinWidth 324, coinLeft is 108.
        coinBaseY = (this.screenHeight * 7) / 12;
        coinLeft = (this.columnWidth / 2)  - (coinWidth / 2);
        this.heightOffsets = new int[this.totalSteps];
        this.rotationOffsets = new int[this.totalSteps];
        this.sideSequence = new boolean[this.totalSteps];
        this.maxSensorValues[2] = 0.0f;
        this.maxSensorValues[1] = 0.0f;
        this.maxSensorValues[0] = 0.0f;
        // setCoin runs before handlerFilp is assigned. Because flipTimer was just created, it
        // takes the timer-cancel branch, which sets the resting reflectionMatrix, and it skips
        // removeMessages while handlerFilp is still null.
        setCoin(coinIndex, 1);
        this.handlerFilp = new HandlerFilp();
        // The shake check runs every 250 ms from the start until the view is detached, on a timer
        // separate from flipTimer.
        this.sensorTimer.schedule(new SensorPollTask(), 0, 250);
        this.mediaCoinStart = MediaPlayer.create(this.context, R.raw.coinstart);
        this.mediaEndSmall = MediaPlayer.create(this.context, R.raw.endcoin_small);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    // The view leaves its window only when it is discarded with its activity.
    @Override
    protected void onDetachedFromWindow() {
        // Stops the shake checks, so SensorPollTask no longer calls startFlip.
        this.sensorTimer.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Scales a face to coinWidth x coinSize and mirrors it left to right. Combined with the 180
     * degree turn in reflectionMatrix, this gives the vertical flip of the reflection. Example:
     * a 512 px source with coinSize 324 is scaled by -0.633 across and 0.633 down.
     */
    private Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        matrix.preScale(-((float) coinWidth / (float) width),(float) coinSize/ (float) height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // Precomputes the height, squash and visible side of the coin for every animation step.
    private void buildFlipTables() {
        // rising throw
        for (int i = 0; i < this.quarterSteps; i++) {
            float f = (float) i;
            // Example with quarterSteps 384: the height peaks at 768 px, twice quarterSteps, at
            // step 192 and is back near 0 by step 383.
            this.heightOffsets[i] = (int) (8.0f * f - this.gravityFactor * f * f / 2.0f);
        }
        // first bounce
        for (int step = this.quarterSteps; step < this.quarterSteps + (this.quarterSteps / 2); step++) {
            int t = step - this.quarterSteps;
            // Launch speed 4 peaks at quarterSteps / 2 when t = quarterSteps / 4 and lands at t =
            // quarterSteps / 2; for 384 that is 192 px at t = 96.
            this.heightOffsets[step] = (int) (t * 4.0 - this.gravityFactor * t * t / 2.0f);
        }
        // second, smaller bounce
        for (int step = this.quarterSteps + (this.quarterSteps / 2); step < this.quarterSteps + (this.quarterSteps / 2) + (this.quarterSteps / 4); step++) {
            int t = step - this.quarterSteps - (this.quarterSteps / 2);
            // Speed 2 peaks at quarterSteps / 8 (48 px for 384) and lands after quarterSteps / 4
            // steps; the steps after this bounce up to totalSteps are never written and stay 0.
            this.heightOffsets[step] = (int) (t * 2.0 - this.gravityFactor * t * t / 2.0f);
        }
        // (quarterSteps / 8) * 2 passes of 4 steps cover steps 0 to (quarterSteps / 8) * 8 - 1,
        // roughly the rising throw, so the deciding pass falls near its peak. Passes before it use
        // the value left by the previous toss, or the constructor's true on the first toss.
        for (int pass = 0; pass < (this.quarterSteps / 8) * 2; pass++) {
            // the outcome is decided halfway through the spinning phase
            if (pass == (this.quarterSteps / 8)) {
                // An odd clock millisecond gives heads (isResultTails false); an even one gives
                // tails.
                if (System.currentTimeMillis() % 2L == 1L) {
                    this.isResultTails = false;
                    this.forcedTails = true;
                } else {
                    this.isResultTails = true;
                    this.forcedTails = false;
                }
                // With keyCheat on, the keyRbCheat choice replaces the clock: "H" gives false, any
                // other value true.
                if (Prefs.getBoolean(AppConstance.keyCheat, false)) {
                    if (Prefs.getString(AppConstance.keyRbCheat, "H").trim().equals("H")) {
                        this.isResultTails = false;
                        this.forcedTails = true;
                    } else {
                        this.isResultTails = true;
                        this.forcedTails = false;
                    }
                }
            }
            for (int offset = 0; offset < 4; offset++) {
                // Phases 0 and 3 show the result and phases 1 and 2 show the other side. After the
                // first 4 steps the face therefore changes every 8 steps: 4 result, 8 other, 8
                // result, and so on.
                int phase = pass % 4;
                if (phase != 0 && phase != 3) {
                    this.sideSequence[((pass * 8) / 2) + offset] = this.forcedTails;
                } else {
                    this.sideSequence[((pass * 8) / 2) + offset] = this.isResultTails;
                }
            }
        }
        // The steps after the spin, including the few it leaves when quarterSteps is not a
        // multiple of 8, show the result.
        for (int i = (this.quarterSteps / 8) * 8; i < this.totalSteps; i++) {
            this.sideSequence[i] = this.isResultTails;
        }
        // squash the coin along a sine wave to fake the rotation
        for (int cycle = 0; cycle < this.quarterSteps / 8; cycle++) {
            for (int frame = 0; frame < 8; frame++) {
                int index = (cycle * 8) + frame;
                // k runs from 1 to 8, so the sine spans half a turn, kπ/8: full squash at k = 4,
                // full height again at k = 8. With coinAmplitude 324, k = 1 gives -123 and k = 2
                // gives -229, which the clamp raises to -145.
                int k = frame + 1;
                this.rotationOffsets[index] =
                        -(int) (coinAmplitude
                                * Math.sin(k * 2 * Math.PI / 1.0d / 2.0d / 8.0d));
                // For coinSize 324 this keeps the drawn height at 179 px or more.
                if (this.rotationOffsets[index] < -145) {
                    this.rotationOffsets[index] = -145;
                }
            }
        }
        // The bounces from quarterSteps on are drawn at full height; steps between the spin and
        // quarterSteps are never written and keep their initial 0.
        for (int i = this.quarterSteps; i < this.totalSteps; i++) {
            this.rotationOffsets[i] = 0;
        }
        this.flipStep = 0;
    }

    public boolean isSoundOn() {
        return Prefs.getBoolean(AppConstance.keySound, true);
    }

    public boolean isVibrate() {
        return Prefs.getBoolean(AppConstance.keyVibrate, true);
    }

    /**
     * Runs on flipTimer's thread once per step. It advances flipStep, plays the landing sound,
     * sets vibrations, and either hands the step to HandlerFilp for redrawing or, at the last
     * step, ends the toss.
     */
    public class FlipTask extends TimerTask {
        private FlipTask() {
        }

        @Override
        public void run() {
            advanceFlipStep(ClickCoin.this);
            Message message = new Message();
            message.arg1 = 0;
            // At step quarterSteps the throw's height is back at 0: the first landing.
            if (ClickCoin.this.flipStep == ClickCoin.this.quarterSteps && ClickCoin.this.isSoundOn()) {
                ClickCoin.this.mediaEndSmall.start();
            }

            if (ClickCoin.this.isVibrate()) {
                // Values 20, 15 and 10, passed as arg2 to vibrateDevice, mark the first landing,
                // the second landing and the steps just before the last bounce ends.
                if (ClickCoin.this.flipStep == ClickCoin.this.quarterSteps + 1) {
                    message.arg1 = 2;
                    message.arg2 = 20;
                }
                if (ClickCoin.this.flipStep == ClickCoin.this.quarterSteps + (ClickCoin.this.quarterSteps / 2) + 1) {
                    message.arg1 = 2;
                    message.arg2 = 15;
                }
                if (ClickCoin.this.flipStep == (ClickCoin.this.quarterSteps + (ClickCoin.this.quarterSteps / 2) + (ClickCoin.this.quarterSteps / 4)) - 2) {
                    message.arg1 = 2;
                    message.arg2 = 10;
                }
            }
            // This step sends no message. flipState 0 lets the next startFlip run, and onFilpDone
            // is called on the timer thread.
            if (ClickCoin.this.flipStep == ClickCoin.this.totalSteps - 1) {
                ClickCoin.this.flipTimer.cancel();
                ClickCoin.this.flipTimer=null;
                ClickCoin.this.flipState = 0;
                // For "win", the reported side is false when selectedBetType is 0 and true
                // otherwise; "loss" swaps them; "random" and any other value report the side built
                // into the tables.
                if (App.currentBetResult.equalsIgnoreCase("random")) {
                    ClickCoin.this.flipListener.onFilpDone(ClickCoin.this.isResultTails);
                } else if (App.currentBetResult.equalsIgnoreCase("win")) {
                    if (App.selectedBetType == 0) {
                        ClickCoin.this.flipListener.onFilpDone(false);
                    } else {
                        ClickCoin.this.flipListener.onFilpDone(true);
                    }
                } else if (App.currentBetResult.equalsIgnoreCase("loss")) {
                    if (App.selectedBetType == 0) {
                        ClickCoin.this.flipListener.onFilpDone(true);
                    } else {
                        ClickCoin.this.flipListener.onFilpDone(false);
                    }
                } else {
                    ClickCoin.this.flipListener.onFilpDone(ClickCoin.this.isResultTails);
                }
            } else {
                ClickCoin.this.handlerFilp.sendMessage(message);
            }
        }
    }

    public Timer flipTimer;

    /**
     * Post-increment: returns the old step and leaves flipStep one higher; FlipTask ignores the
     * returned value.
     */
    static int advanceFlipStep(ClickCoin coin) {
        int step = coin.flipStep;
        coin.flipStep = step + 1;
        return step;
    }

    /**
     * whichHand 0 is a tap, gated by keyTap; 2 is a shake, gated by keyShake; any other value
     * passes both gates. Because a toss starts only when flipState and settingState are both 0,
     * taps during a toss or a coin change are ignored. The method is synchronized because
     * SensorPollTask calls it from its own timer thread.
     */
    public synchronized void startFlip(final int whichHand) {
        this.timingLogger.addSplit("A");
        if (whichHand != 0 || Prefs.getBoolean(AppConstance.keyTap, true)) {
            this.timingLogger.addSplit("B");
            if (whichHand != 2 || Prefs.getBoolean(AppConstance.keyShake, true)) {
                Log.e("Shake", "..");
                this.timingLogger.addSplit("C");
                if(this.flipState == 0  &&  settingState  == 0 )
                {
                    // The tables are rebuilt for every toss because buildFlipTables draws the
                    // result.
                    buildFlipTables();
                    this.flipStep = 0;
                    this.flipTimer = new Timer();
                    this.timingLogger.addSplit("D");
                    if (isSoundOn()) {
                        mediaCoinStart.start();
                    }
                    this.timingLogger.addSplit("E");
                    Log.e("Test3=", "" + flipInterval + "..");
                    // The first step runs at once and later steps follow every flipInterval ms. A
                    // fresh Timer is required because a cancelled Timer cannot schedule again.
                    this.flipTimer.schedule(new FlipTask(), 0, (long) flipInterval);
                    this.timingLogger.addSplit("F");
                    this.flipState = 1;
                }

            }

        }
    }

    /**
     * Loads coin coinIndex from the list named by CoinList.currantcointype and resets the view
     * to rest. flipState stays 2, blocking startFlip, until the fade-in ends for whichHand 0, or
     * at once otherwise. A coin that fails to load, such as one with a missing image or an index
     * outside its list, gives way to the first built-in coin.
     */
    public void setCoin(int coinIndex, int whichHand) {
        try {
            CoinList.selectedIndex = coinIndex;
            Log.e("Test1==", "" + whichHand);
            // A running toss is stopped and its queued redraws are dropped, since every
            // HandlerFilp message has what 0. The reflection also returns to its resting place
            // below the coin.
            if (this.flipTimer != null) {
                this.flipTimer.cancel();
                this.flipTimer = null;
                if (this.handlerFilp != null) {
                    this.handlerFilp.removeMessages(0);
                }
                this.reflectionMatrix = new Matrix();
                // Rotating 180 degrees about (coinCenter, coinCenter) flips the coinSize square in
                // place; the translate puts its top at the coin's bottom edge, coinBaseY +
                // coinSize / 2.
                this.reflectionMatrix.postRotate(180.0f, (float) coinCenter,(float) coinCenter);
                this.reflectionMatrix.postTranslate((float) coinLeft, (float) (coinBaseY + coinSize / 2));
            }
            flipState = 2;
            if (whichHand == 0) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setFillAfter(true);
                startAnimation(alphaAnimation);
            }

            Log.e("Test2==", "" + CoinList.list.size());


            CoinModel coinModel;
            // The list is chosen by comparing currantcointype with == against the "custom" and
            // "color" literals; any other value selects list.
            if(CoinList.currantcointype == "custom"){
                coinModel = CoinList.customlist.get(coinIndex);
            }else if(CoinList.currantcointype == "color") {
                coinModel =   CoinList.colorlist.get(coinIndex);
            }else
            coinModel = CoinList.list.get(coinIndex);

            // A default side of 0 starts the coin at rest on the tail face, because true in
            // sideSequence draws tailDrawable.
            this.sideSequence[0] = coinModel.getDefaultSide() == 0;
            // Ids containing "Custom" load both faces from files and crop them to a circle with
            // border width 10.
            if(coinModel.getUnique_id().contains("Custom")){
                Bitmap headtempBitmap = BitmapFactory.decodeFile(coinModel.getObserveImg());
                headtempBitmap = App.getCircularBitmapWithWhiteBorder(headtempBitmap ,10);
                Bitmap tailtempBitmap = BitmapFactory.decodeFile(coinModel.getReverseImg());
                tailtempBitmap = App.getCircularBitmapWithWhiteBorder(tailtempBitmap ,10);
                headBmp = headtempBitmap;
                tailBmp = tailtempBitmap;

                headDrawable = new BitmapDrawable(getResources(), headBmp);
                tailDrawable = new BitmapDrawable(getResources(), tailBmp);

            }else if(coinModel.getUnique_id().contains("Color_")){
                Bitmap headtempBitmap = BitmapFactory.decodeFile(coinModel.getObserveImg());
                headtempBitmap = App.getCircularBitmapWithWhiteBorder(headtempBitmap ,10);
                headtempBitmap = App.getBtimapWithText(headtempBitmap, Prefs.getString("HeadText", "Head"));
                headBmp = headtempBitmap;
                Bitmap tailtempBitmap = BitmapFactory.decodeFile(coinModel.getReverseImg());
                tailtempBitmap = App.getCircularBitmapWithWhiteBorder(tailtempBitmap ,10);
                tailtempBitmap = App.getBtimapWithText(tailtempBitmap,Prefs.getString("TailText", "Tail"));
                tailBmp = tailtempBitmap;

                headDrawable = new BitmapDrawable(getResources(), headBmp);
                tailDrawable = new BitmapDrawable(getResources(), tailBmp);

            }else {
                // Each asset is opened twice because decoding reads a stream to its end: one copy
                // becomes the drawn drawable, the other the bitmap for the reflection.
                try (InputStream headDrawableStream = this.context.getAssets().open(coinModel.getObserveImg());
                     InputStream tailBmpStream = this.context.getAssets().open(coinModel.getReverseImg());
                     InputStream headBmpStream = this.context.getAssets().open(coinModel.getObserveImg());
                     InputStream tailDrawableStream = this.context.getAssets().open(coinModel.getReverseImg())) {
                    headDrawable = Drawable.createFromStream(headDrawableStream, coinModel.getObserveImg());
                    tailBmp = BitmapFactory.decodeStream(tailBmpStream);
                    headBmp = BitmapFactory.decodeStream(headBmpStream);
                    tailDrawable = Drawable.createFromStream(tailDrawableStream, coinModel.getReverseImg());
                }
            }
            Log.w("Bounds:", "Left:" + ClickCoin.coinLeft + "top:" + ((ClickCoin.coinBaseY - (ClickCoin.coinSize / 2)) + "right:" + ((ClickCoin.coinLeft + ClickCoin.coinWidth)) + "bottom:" + ((ClickCoin.coinBaseY + (ClickCoin.coinSize / 2)))));
            // The drawables rest centred on coinBaseY, coinWidth wide and coinSize tall.
            headDrawable.setBounds(ClickCoin.coinLeft, ClickCoin.coinBaseY - (ClickCoin.coinSize / 2), ClickCoin.coinLeft + ClickCoin.coinWidth, ClickCoin.coinBaseY + (ClickCoin.coinSize / 2));
            // headBmp and tailBmp are replaced by coinWidth x coinSize mirrored copies, drawn only
            // through reflectionMatrix.
            tailBmp = mirrorBitmap(tailBmp);
            headBmp = mirrorBitmap(headBmp);
            tailDrawable.setBounds(ClickCoin.coinLeft, ClickCoin.coinBaseY - (ClickCoin.coinSize / 2), ClickCoin.coinLeft + ClickCoin.coinWidth, ClickCoin.coinBaseY + (ClickCoin.coinSize / 2));

            if (whichHand == 0) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setFillBefore(true);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {


                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ClickCoin.this.flipState = 0;
                        Log.e("Test==", ""+ClickCoin.this.isResultTails);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                startAnimation(alphaAnimation);
            } else {
                flipState = 0;
            }
            // Step 0 shows sideSequence[0], the default side just set.
            this.flipStep = 0;
            this.invalidate();
        }catch (Exception e){
            // Falls back to default coin 0. If that coin fails too, the exception is swallowed
            // without another retry, so the recursion stops there.
            if (!CoinList.currantcointype.equals("default") || coinIndex != 0) {
                CoinList.currantcointype = "default";
                setCoin(0, whichHand);
            }
        }

    }
    public int getIsSettingState() {
        return this.settingState;
    }

    /**
     * Draws the chosen face's drawable at its bounds, then its mirrored bitmap through
     * reflectionMatrix with the semi-transparent paint. For "win" and "loss" bets, selectedBetType
     * fixes the face whatever the tables say: "win" with 0, or "loss" with any other value, shows
     * heads. Otherwise sideSequence[flipStep] picks the face, with true meaning tails.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (App.currentBetResult.equalsIgnoreCase( "random")) {
            if (this.sideSequence[this.flipStep]) {
                this.tailDrawable.draw(canvas);
                canvas.drawBitmap(tailBmp, this.reflectionMatrix, paint);
            } else {
                this.headDrawable.draw(canvas);
                canvas.drawBitmap(headBmp, this.reflectionMatrix, paint);
            }
        } else if (App.currentBetResult.equalsIgnoreCase( "win")) {
            if (App.selectedBetType == 0) {
                this.headDrawable.draw(canvas);
                canvas.drawBitmap(headBmp, this.reflectionMatrix, paint);
            } else {
                this.tailDrawable.draw(canvas);
                canvas.drawBitmap(tailBmp, this.reflectionMatrix, paint);
            }
        } else if (App.currentBetResult.equalsIgnoreCase( "loss")) {
            if (App.selectedBetType == 0) {
                tailDrawable.draw(canvas);
                canvas.drawBitmap(tailBmp, this.reflectionMatrix, paint);
            } else {
                this.headDrawable.draw(canvas);
                canvas.drawBitmap(headBmp, this.reflectionMatrix, paint);
            }
        } else if (this.sideSequence[this.flipStep]) {
            this.tailDrawable.draw(canvas);
            canvas.drawBitmap(tailBmp, this.reflectionMatrix, paint);
        } else {
            this.headDrawable.draw(canvas);
            canvas.drawBitmap(headBmp, this.reflectionMatrix, paint);
        }
    }

    // Tracks the accelerometer's min and max per axis between two shake checks.
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        synchronized (this) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                for (int i = 0; i < 3; i++) {
                    this.accelValues[i] = sensorEvent.values[i];
                }
                for (int i = 0; i < 3; i++) {
                    if (this.accelValues[i] > this.maxSensorValues[i]) {
                        this.maxSensorValues[i] = this.accelValues[i];
                    }
                    // A stored minimum of exactly 0 counts as unset, so the first reading after a
                    // reset always replaces it.
                    if (this.accelValues[i] < this.minSensorValues[i] || this.minSensorValues[i] == 0.0f) {
                        this.minSensorValues[i] = this.accelValues[i];
                    }
                }
            }
        }
    }

    /**
     * Handles messages on the Looper of the thread that built the view. arg1 0 only redraws; arg1
     * 2 also asks the context, which must be a FlipActivity, to vibrate with arg2.
     */
    public class HandlerFilp extends Handler {
        private HandlerFilp() {
        }

        @Override
        public void handleMessage(Message message) {
            if (message.arg1 == 0 || message.arg1 == 2) {
                // Only the drawn side's drawable is moved: the fixed face of a "win" or "loss" bet,
                // as onDraw picks it, else the current side. Its centre sits heightOffsets above
                // coinBaseY, and its height is coinSize plus the negative squash at full width.
                if (App.currentBetResult.equalsIgnoreCase("win") ? App.selectedBetType != 0
                        : App.currentBetResult.equalsIgnoreCase("loss") ? App.selectedBetType == 0
                        : ClickCoin.this.sideSequence[ClickCoin.this.flipStep]) {
                    // Example with coinBaseY 1120, coinSize 324, height 500 and squash -145: the
                    // centre is at 620 and the half-height is 179 / 2 = 89, so the bounds run from
                    // 531 to 709.
                    ClickCoin.this.tailDrawable.setBounds(ClickCoin.coinLeft ,
                            (ClickCoin.coinBaseY - heightOffsets[flipStep])    - (coinSize + rotationOffsets[flipStep]) / 2,
                            ClickCoin.coinLeft + coinWidth,
                            (ClickCoin.coinBaseY - heightOffsets[flipStep])  + (coinSize + rotationOffsets[flipStep]) / 2);
                } else {
                    ClickCoin.this.headDrawable.setBounds(ClickCoin.coinLeft ,
                             (ClickCoin.coinBaseY -  heightOffsets[flipStep])  - (coinSize + rotationOffsets[flipStep]) / 2,
                            ClickCoin.coinLeft + coinWidth,
                            (ClickCoin.coinBaseY - heightOffsets[flipStep])  + (coinSize + rotationOffsets[flipStep]) / 2);

                }
                // The reflection is rebuilt each step: flipped in place, scaled to the drawn
                // height over coinAmplitude (equal to coinSize), and moved down by the height. It
                // thus mirrors the coin about coinBaseY + coinSize / 2; with the example above,
                // 709 maps to 1855 about 1282.
                ClickCoin.this.reflectionMatrix = new Matrix();
                ClickCoin.this.reflectionMatrix.postRotate(180.0f, (float) coinCenter,(float) coinCenter);
                ClickCoin.this.reflectionMatrix.postScale(1.0f ,(float)  (coinSize + rotationOffsets[flipStep] )/ (float)  coinAmplitude);
                ClickCoin.this.reflectionMatrix.postTranslate((float) coinLeft ,
                         (float) (coinBaseY + coinSize + heightOffsets[flipStep] - (coinSize + rotationOffsets[flipStep]) / 2));
                ClickCoin.this.invalidate();
            }
            if (message.arg1 == 2) {
                ((FlipActivity) ClickCoin.this.context).vibrateDevice( message.arg2);
            }
        }
    }

    /**
     * A nonzero value blocks startFlip until it is set back to 0; it does not stop a toss already
     * running.
     */
    public void setIsSettingState(int state) {
        this.settingState = state;
    }

    // Periodically checks the recorded accelerometer range for a shake gesture.
    private class SensorPollTask extends TimerTask {
        @Override
        public void run() {
            int xRange = (int) Math.abs(ClickCoin.this.maxSensorValues[0] - ClickCoin.this.minSensorValues[0]);
            boolean isShake = true;
            int yRange = (int) Math.abs(ClickCoin.this.maxSensorValues[1] - ClickCoin.this.minSensorValues[1]);
            // A shake needs a z swing above 20 m/s², an x swing under 10, and a y swing from 3 to
            // 29, each truncated to int and measured since the last check.
            if (((int) Math.abs(ClickCoin.this.maxSensorValues[2] - ClickCoin.this.minSensorValues[2])) <= 20 || xRange >= 10 || yRange <= 2 || yRange >= 30) {
                isShake = false;
            }
            // Ranges restart from the latest reading, so each check covers only the past 250 ms.
            for (int i = 0; i < 3; i++) {
                ClickCoin.this.maxSensorValues[i] = ClickCoin.this.accelValues[i];
                ClickCoin.this.minSensorValues[i] = ClickCoin.this.accelValues[i];
            }
            if (isShake) {
                Log.e("Test6==", ""+ClickCoin.this.isResultTails);
                // startFlip(2) still applies the keyShake preference and the state checks.
                ClickCoin.this.startFlip(2);
            }

        }
    }

}
