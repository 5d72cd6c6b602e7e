/*
 * Fades a splash layout in from fully transparent to opaque over a given time and reports the end
 * through a one-method callback. A caller builds it with the layout to animate and its image view,
 * then calls playSplash. When the fade ends, the layout is left visible or invisible according to
 * the show flag, and only after that does the callback fire.
 */
package com.dj.tools.widgetx.splash;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.dj.tools.utils.DJ_Log;

//闪屏动画
public class DJ_SplashImage {

    private View mLayout;
    private ImageView mImageView;
    private DJ_SplashImage.SplashCallback mListener;

    public DJ_SplashImage(View mLayout, ImageView mImageView) {
        this.mLayout = mLayout;
        this.mImageView = mImageView;
    }

    /**
     * showTime is the fade length in milliseconds and goes straight to the alpha animation. The
     * listener is kept in a field and must not be null, because onAnimationEnd calls it without a
     * check.
     */
    public void playSplash(Activity activity, SplashCallback listener, long showTime, final boolean show) {
        this.mListener = listener;

        Animation anim = getAnimation(showTime); //创建透明度动画（从透明到不透明）
        anim.setAnimationListener(new Animation.AnimationListener() { //绑定监听器
            @Override
            public void onAnimationEnd(Animation animation) {
                DJ_Log.d("animation end");
                if (show)
                    mLayout.setVisibility(View.VISIBLE); //展示内容界面
                else
                    mLayout.setVisibility(View.INVISIBLE);
                // The callback runs after the visibility is set, so a caller that chains the next
                // splash from here finds the layout already in its final state.
                mListener.onFinish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                DJ_Log.d("animation repeat");
            }

            @Override
            public void onAnimationStart(Animation animation) {
                DJ_Log.d("animation start");
            }

        });
        DJ_Log.d("start animat ion");
        mLayout.startAnimation(anim); //开始动画
        // The layout is made visible right after the animation starts. Since the fade begins at
        // alpha 0, the layout still appears to fade in rather than popping up.
        mLayout.setVisibility(View.VISIBLE); //展示内容界面
    }

    /**
     * 创建透明度变化动画
     *
     * @return 包含透明度动画的动画集合
     */
    private Animation getAnimation(long showTime) {
        Animation transparent = new AlphaAnimation(0, 1); //定义透明动画,本例中实现(透明到不透明)
        transparent.setInterpolator(new DecelerateInterpolator()); //减速急停
        transparent.setDuration(showTime); //设置动画时长
        // With false, each child keeps its own interpolator instead of sharing one from the set,
        // so the decelerate interpolator set above stays in effect.
        AnimationSet animationSet = new AnimationSet(false); //定义动画集合（可以添加多个动画效果）
        animationSet.addAnimation(transparent); //向动画集合添加透明动画特效
        return animationSet;
    }

    public interface SplashCallback {
        void onFinish();
    }
}
