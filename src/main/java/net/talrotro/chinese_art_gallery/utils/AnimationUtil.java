package net.talrotro.chinese_art_gallery.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 动画
 */
public class AnimationUtil {

    /**
     * Slides a view from where it stands down by its own height, out of sight.
     */
    public static Animation moveToViewBottom() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }
}
