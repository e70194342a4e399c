/*
 * Application subclass that, when the process starts, publishes itself through static fields, sets
 * the API base URL, starts the preference and Paper storage libraries, and fills CoinList's lists
 * from Paper storage. When the stored lists are empty, it loads coin lists through Anim readers or
 * renders coloured coin images into cache files. Static helpers then serve the rest of the app:
 * drawing bitmaps as bordered circles, stamping centred text onto bitmaps, and reporting
 * connectivity. These helpers read instance or context, so they work only after onCreate has run.
 */
package com.app.wintoss;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.app.wintoss.Responsemodel.LoginResp;
import com.app.wintoss.Responsemodel.SettingResp;
import com.app.wintoss.cointoss.Anim;
import com.app.wintoss.cointoss.AppConstance;
import com.app.wintoss.cointoss.CoinList;
import com.app.wintoss.cointoss.CoinModel;
import com.app.wintoss.cointoss.ColorCoin;
import com.app.wintoss.utils.Api;
import com.app.wintoss.utils.Const;
import com.pixplicity.easyprefs.library.Prefs;

import im.crisp.client.Crisp;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class App extends Application {
    /**
     * User and AppConfig start as null, and nothing in this class assigns them.
     */
    public static LoginResp.User User;
    public static SettingResp.DataItem AppConfig;
    private static App instance;
    public static int selectedBetType = 0;
    public static String currentBetResult = "";

    /**
     * Set to the Application itself in onCreate, so the static helpers can reach resources without
     * being passed a Context.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        context = this;


        // Set the base URL first so that any later code reading Const.BASE_URL gets a value.
        Const.BASE_URL = Api.getBaseUrl(BuildConfig.API_URL);

        // Backs Prefs with the default shared preferences in private mode; this must be built
        // before any Prefs read.
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        // Paper must be initialised before any Paper.book() call below.
        Paper.init(context);

        try {
            // Each read falls back to the list's current static value when no entry is stored
            // under that key.
            CoinList.list = Paper.book().read("coinList", CoinList.list);
            CoinList.customlist = Paper.book().read("coinList_custom", CoinList.customlist);
            CoinList.colorlist = Paper.book().read("coinList_color", CoinList.colorlist);
            Log.e("Test0==", "" + CoinList.list.size());
            // An empty main list means nothing was stored, so it is rebuilt: first the file names,
            // then one Anim load per name, and then it is written back to Paper.
            if (CoinList.list.size() < 1) {
                Anim coinFileReader = new Anim(this.getApplicationContext(), "us_coin_constance.xml");
                coinFileReader.readCoinFileName();
                // coinFilesLoaded becomes true only after at least one entry of coinFileNames has
                // been loaded, so a non-empty coinFileNames is loaded at most once per process.
                if (!coinFilesLoaded) {
                    for (int i = 0; i < coinFileNames.size(); i++) {

                        Anim coinListReader = new Anim(this.getApplicationContext(), coinFileNames.get(i));
                        coinListReader.loadCoinList();
                        coinFilesLoaded = true;
                    }
                }
                Paper.book().write("coinList", CoinList.list);

                Log.e("Test1==", "" + CoinList.list.size());
            }
            // Coloured coins are generated only when none were restored, which avoids rendering
            // new image files on every launch.
            if (CoinList.colorlist.size() <= 0) {

                allColoredCoins();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //Customer Support
        Crisp.configure(getApplicationContext(), "YOUR_CRISP_WEBSITE_ID");
    }

    public static List<String> coinFileNames = new ArrayList<>();
    public static boolean coinFilesLoaded = false;

    /**
     * Adding all colored coins to list
     */
    public void allColoredCoins() {
        try {
            if (AppConstance.colorPair.length > 0) {
                for (int i = 0; i < AppConstance.colorPair.length; i++) {
                    String head_path = getColorcoinPath(true, AppConstance.colorPair[i][0], i);
                    String tail_path = getColorcoinPath(false, AppConstance.colorPair[i][1], i);

                    Log.w("Head path :", head_path);
                    Log.w("Tail path :", tail_path);
                    if (!(head_path == null || head_path == "" || tail_path == null || tail_path == "")) {
                        CoinModel coinModel = new CoinModel();
                        coinModel.setCent("Coin " + (i + 1));
                        coinModel.setDefaultSide(1);
                        coinModel.setObserveImg(head_path);
                        coinModel.setReverseImg(tail_path);
                        coinModel.setUnique_id("Color_" + System.currentTimeMillis());
                        CoinList.colorlist.add(coinModel);
                    }
                }
                Paper.book().write("coinList_color", CoinList.colorlist);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Generating Colored coin path to play and show
     */
    private String getColorcoinPath(boolean head, String colorcode, int pos) throws IOException {
        try {
            Log.w("Colorcode..", colorcode);
            // The coin view is drawn off-screen, so its size comes from its own layout params, and
            // layout must run before draw.
            ColorCoin colorCoin = new ColorCoin(this, colorcode);
            colorCoin.setDrawingCacheEnabled(true);

            int width = colorCoin.getLayoutParams().width;
            int height = colorCoin.getLayoutParams().height;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            colorCoin.layout(0, 0, colorCoin.getLayoutParams().width, colorCoin.getLayoutParams().height);
            colorCoin.draw(canvas);
            colorCoin.setDrawingCacheEnabled(false);

            File folder = new File(getExternalCacheDir(), getString(R.string.app_name));

            if (!folder.exists())
                folder.mkdirs();

            // For example, pos 0 gives "head_1_" plus the timestamp and ".jpg", or "tail_1_" and
            // so on for the tail side. The files go in a folder named after the app inside the
            // external cache directory.
            String fname = "head_" + (pos + 1) + "_" + new SimpleDateFormat("yyyyMMddhhmmss").format(new Date()) + ".jpg";
            if (!head)
                fname = "tail_" + (pos + 1) + "_" + new SimpleDateFormat("yyyyMMddhhmmss").format(new Date()) + ".jpg";

            File file = new File(folder, fname);

            try {
                FileOutputStream out = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                out.close();
                return file.getPath();
            } catch (IOException e) {
                e.printStackTrace();

                // An empty path tells allColoredCoins to drop this colour pair.
                return "";
            } catch (Throwable th) {
                th.addSuppressed(th);
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Converting Bitmap to circular with a border
     */
    public static Bitmap getCircularBitmapWithWhiteBorder(Bitmap bitmap, int borderWidth) {

        // A null or recycled source returns null instead of a bitmap.
        if (bitmap == null || bitmap.isRecycled()) {

            return null;

        }

        // The canvas grows by borderWidth in each dimension. A 100x80 bitmap with border 10 gives
        // 110x90, radius 45 and centre (55,45).
        final int width = bitmap.getWidth() + borderWidth;

        final int height = bitmap.getHeight() + borderWidth;


        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,

                Shader.TileMode.CLAMP);

        Paint paint = new Paint();

        paint.setAntiAlias(true);

        paint.setShader(shader);


        Canvas canvas = new Canvas(canvasBitmap);

        float radius = width > height ? ((float) height) / 2f : ((float) width) / 2f;

        // The shader fills the circle with the source pixels, and CLAMP repeats edge pixels where
        // the canvas is larger than the source.
        canvas.drawCircle(width / 2, height / 2, radius, paint);

        paint.setShader(null);

        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(App.getInstance().getResources().getColor(R.color.navy_blue));

        paint.setStrokeWidth(borderWidth);

        // Pulling the stroke in by half its width keeps it inside the circle. With border 10, the
        // circle is drawn at radius 40 and the stroke covers 35 to 45. borderWidth/2 uses integer
        // division, so a border of 5 pulls it in by 2.
        canvas.drawCircle(width / 2, height / 2, radius - borderWidth / 2, paint);

        return canvasBitmap;

    }

    /**
     * Adding text to Bitmap
     */
    public static Bitmap getBtimapWithText(Bitmap myBitmap, String text) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            Canvas canvas = new Canvas(myBitmap);


            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            // The text is 30dp converted to pixels; a density of 2 gives 60px.
            paint.setTextSize((int) (density * 30.0f));
            paint.setShadowLayer(1.0f, 0.0f, 1.0f, Color.WHITE);

            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            // This centres the text box. On a 200x200 bitmap with bounds 80x40, x is 60 and the
            // baseline y is 120.
            int x = (myBitmap.getWidth() - bounds.width()) / 2;
            int y = (myBitmap.getHeight() + bounds.height()) / 2;

            canvas.drawText(text, (float) x, (float) y, paint);

            return myBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return myBitmap;
        }
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Checking app is connected to network
     */
    public static boolean hasNetwork() {
        // Delegates to the single Application instance, so it throws if called before onCreate has
        // set it.
        return instance.checkIfHasNetwork();
    }

    public boolean checkIfHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // if no network is available networkInfo will be null
        // otherwise check if we are connected
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onTerminate() {
        // Adds nothing beyond the superclass behaviour.
        super.onTerminate();
    }
}
