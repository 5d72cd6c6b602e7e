/*
 * Loads every image in an assets folder on a background task, then shows them one after another as
 * full-screen fade-in splashes. It tells the listener when all of them have played or when there
 * is nothing to show. The constructor starts loading at once, and showSplash may be called before
 * or after loading ends. The loadCompleted and canShow flags make play run whichever of the two
 * finishes last. An empty or unlistable folder stores a not_splash preference, so later instances
 * skip the asset lookup entirely.
 */
package com.dj.tools.widgetx.splash;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DJ_SplashManager {
    private DJ_SplashManagerListener mListener;
    private Activity mActivity;

    private List<Bitmap> mImageList = new ArrayList<Bitmap>();
    private String[] assetPaths;

    private AsyncTask mAsyncTask;
    private ImageView mSplashImageView;
    private RelativeLayout mSplashLayout;

    private DJ_SplashImage showImage;
    private String mFilePath;

    private boolean loadCompleted = false;
    private boolean canShow = false;
    /**
     * Fade time per image in milliseconds. It is read afresh for each picture, so a change made
     * through setShowTime applies from the next image shown.
     */
    private long showTime = 2000;

    private boolean notSplash = false;      //加载不到闪屏时，直接跳过

    private DJ_SplashManager() {
    }

    /**
     * Loading starts here, so any listener calls depend on the listener passed in, which must not
     * be null.
     */
    public DJ_SplashManager(Activity activity, String filePath, DJ_SplashManagerListener listener) {
        this();
        mActivity = activity;
        mFilePath = filePath;
        this.mListener = listener;
        loadSplashFiles();
    }

    private void buildContentView() {
        mSplashLayout = new RelativeLayout(mActivity);
        mSplashLayout.setBackgroundColor(getBackgroundColor());
        mSplashLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mSplashImageView = new ImageView(mActivity);
        mSplashImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mSplashLayout.addView(mSplashImageView, imgParams);

        // This replaces the activity's whole content with a layout whose image view fills the
        // screen and stretches each bitmap to fit.
        mActivity.setContentView(mSplashLayout, rParams);
    }

    /**
     * Called only once play has started, which happens after onPostExecute, so loading has already
     * finished by then and this mainly drops the reference.
     */
    private void cancleTask() {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
            mAsyncTask = null;
        }
    }

    private int getBackgroundColor() {
        String gameColor = DJ_Utils.getManifestMeta(mActivity,"DJ_GAME_COLOR");
        if(!TextUtils.isEmpty(gameColor)){
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, and that
            // exception propagates out of showSplash.
            return Color.parseColor(gameColor);
        }
        else{
            return Color.WHITE;
        }
    }

    /**
     * 从apk包中读取闪屏图片
     */
    private void loadSplashFiles() {
        // When an earlier empty lookup has stored not_splash, both the asset listing and the
        // background load are skipped, and showSplash only calls Complete.
        if (DJ_Utils.getData(mActivity, "not_splash", false)) {
            DJ_Log.d("not_splash_0");
            notSplash = true;
            return;
        }

        assetPaths = new String[0];
        try {
            // On IOException, the empty array set above remains, so a listing failure is handled
            // like an empty folder and also stores not_splash.
            assetPaths = mActivity.getAssets().list(mFilePath);
        } catch (IOException e) {
            DJ_Log.e("load assets splash error" + e.toString());
        }

        DJ_Log.d("assetsPaths size " + assetPaths.length);

        if (assetPaths.length > 0) {
            DJ_Log.d("not_splash_2");
            // 在后台中读取assets中的图片
            final String assetDir = mFilePath + "/";
            mAsyncTask = new AsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    List<Bitmap> images = new ArrayList<Bitmap>();
                    for (String path : assetPaths) {
                        // A file that fails to open is logged and skipped, so the list can hold
                        // fewer bitmaps than there are paths.
                        try (InputStream in = mActivity.getAssets().open(assetDir + path)) {
                            images.add(BitmapFactory.decodeStream(in));
                        } catch (IOException e) {
                            DJ_Log.e("load asset splash failed : " + assetDir + path + e.toString());
                        }
                    }
                    return images;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    mImageList = (List<Bitmap>) result;

                    // onPostExecute runs on the main thread. If showSplash already set canShow,
                    // playback starts here; otherwise showSplash starts it later.
                    loadCompleted = true;
                    if (canShow)
                        play();
                }
            };
            mAsyncTask.execute();
        } else {
            DJ_Log.d("not_splash_1");
            DJ_Utils.storageData(mActivity, "not_splash", true);
            notSplash = true;
        }
    }

    /**
     * Playback proceeds only if the load actually produced images. With zero images, the listener
     * is completed at once.
     */
    private void play() {
        //读取到的闪屏为空，直接回调

        if (mImageList.size() <= 0) {
            DJ_Log.d("没有读取到img");
            cancleTask();
            mListener.Complete();
            return;
        }

        playSplashPic(0);
    }

    //依次播放所有闪屏
    private void playSplashPic(final int index) {
        // For example, with three images, index runs 0, 1 and 2, each step driven by the previous
        // fade's onFinish. Index 3 ends the chain and calls Complete once.
        if (index >= mImageList.size()) {
            DJ_Log.d("最后一张结束");
            cancleTask();
            mListener.Complete();
            return;
        }

        mSplashImageView.setImageBitmap(mImageList.get(index));
        // A new DJ_SplashImage is made for each picture, and each one restarts the fade of the
        // same layout from alpha 0.
        showImage = new DJ_SplashImage(mSplashLayout, mSplashImageView);
        showImage.playSplash(mActivity, new DJ_SplashImage.SplashCallback() {
            @Override
            public void onFinish() {
                playSplashPic(index + 1);
            }
        }, showTime, true);
    }

    /**
     * Zero or negative values are ignored, so the 2000 ms default or the last positive value stays
     * in use.
     */
    public void setShowTime(long time) {
        if (time > 0)
            showTime = time;
    }

    public void showSplash() {

        if (notSplash) {
            DJ_Log.d("无闪屏...");
            mListener.Complete();
            return;
        }
        buildContentView();

        // canShow is set only after the view exists, so a later onPostExecute never plays into a
        // layout that has not been built.
        canShow = true;
        if (loadCompleted)
            play();
    }

    public interface DJ_SplashManagerListener {
        void Complete();
    }

}
