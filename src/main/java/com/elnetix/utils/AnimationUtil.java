/*
 * Builds Android view animations: static helpers for rotate, alpha, scale and bottom and left
 * slides, and instance helpers for slides from the right, top and left, swapping two views and
 * blinking a view. Translate offsets are fractions of the parent's size, so 1.0 moves a full
 * parent width and 0.2 a fifth of it. Each slide starts or ends at offset 0, the view's laid-out
 * place. Methods that return an Animation only configure it and the caller starts it, while
 * methods that take a View clear that view's running animation before starting a new one.
 */
package com.elnetix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Only exchangeViewWithAnim uses the stored context; the other instance methods ignore it.
 */
public class AnimationUtil {
    Context context;

    public AnimationUtil(Context context) {
        this.context = context;
    }


    /**
     * Rotates around the view's centre, half its own width and height, and does nothing for a null
     * view. It makes the view visible first. No repeat count is set, so the rotation plays once;
     * e.g. 0 to 360 with 1000 ms is one full turn in a second, and without fillAfter the view
     * returns to its own angle at the end.
     */
    public static void startRotateAnim(View view, float fromDegree, float toDegree, int duration){
        if (view != null){
            view.clearAnimation();
            view.setVisibility(View.VISIBLE);
            RotateAnimation anim = new RotateAnimation(fromDegree, toDegree,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(duration);
            anim.setRepeatMode(Animation.RESTART);
            view.startAnimation(anim);
        }
    }

    /**
     * fillAfter keeps the end alpha once finished, e.g. 1.0 to 0.0 leaves the view looking
     * invisible while its visibility flag is unchanged.
     */
    public static Animation alphaAnimation(float start, float end, int duration) {
        AlphaAnimation alpha = new AlphaAnimation(start, end);
        alpha.setDuration(duration);
        alpha.setFillAfter(true);
        return alpha;
    }

    /**
     * Scales about the view's centre with whole-number factors only, e.g. 0 to 1 grows from
     * nothing to full size. Without fillAfter the view goes back to its normal scale when done.
     */
    public static Animation scaleAnimation(int duration,int startScaleX,int endScaleX,int startScaleY,int endScaleY) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(startScaleX, endScaleX, startScaleY, endScaleY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    /**
     * Starts 40% of the parent's height below its place and decelerates up to it, e.g. 400 px of
     * travel in a 1000 px tall parent.
     */
    public static Animation inFromBottom(int duration)
    {
        Animation inFromBottom = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT,0.4f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        inFromBottom.setDuration(duration);
        inFromBottom.setInterpolator(new DecelerateInterpolator());
        return inFromBottom;
    }

    /**
     * Moves from its place down by 40% of the parent's height; without fillAfter the view is drawn
     * back at its place when the animation ends.
     */
    public static Animation outToBottom(int duration)
    {
        Animation outToBottom = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.4f);
        outToBottom.setDuration(duration);
        outToBottom.setInterpolator(new DecelerateInterpolator());
        return outToBottom;
    }

    /**
     * Moves a full parent width to the left, so a view laid out at the parent's left edge ends
     * fully outside it.
     */
    public static Animation outToLeftAnimation(int duration) {
        Animation outToLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outToLeft.setDuration(duration);
        outToLeft.setInterpolator(new DecelerateInterpolator());
        return outToLeft;
    }

    /**
     * This function makes the transition of one view to another with animation
     * @param viewToAppearWithAnim The one which should appear with animation
     * @param viewToDisappearWithAnim The one which should disappear with animation
     * @param intAppearAnim Animation resource for the appearing view, or -1 for none
     * @param intDisappearAnim Animation resource for the disappearing view, or -1 for none
     * @param appearVisibility The visibility value that the appearing view should have.
     * @param disappearVisibility The visibility value that the disappearing view should have.
     */
    public void exchangeViewWithAnim(View viewToAppearWithAnim, View viewToDisappearWithAnim,
                                      int intAppearAnim, int intDisappearAnim,
                                      int appearVisibility, int disappearVisibility) {
        // Both running animations are cleared and both visibilities applied before any new
        // animation starts. An id of -1 skips loading for that view, and any exception, such as a
        // null view or an unknown resource id, is printed and ends the method early.
        try {
            viewToAppearWithAnim.clearAnimation();
            viewToDisappearWithAnim.clearAnimation();
            viewToAppearWithAnim.setVisibility(appearVisibility);
            viewToDisappearWithAnim.setVisibility(disappearVisibility);
            if(intAppearAnim != -1){
                viewToAppearWithAnim.startAnimation(AnimationUtils.loadAnimation(context, intAppearAnim));
            }
            if(intDisappearAnim != -1) {
                viewToDisappearWithAnim.startAnimation(AnimationUtils.loadAnimation(context, intDisappearAnim));
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Short slide that starts 20% of the parent's width to the right; inFromRightAnimation starts
     * a full width away instead.
     */
    public Animation inFromRight(int duration) {
        TranslateAnimation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +0.2f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f);
        inFromRight.setDuration(duration);
        inFromRight.setInterpolator(new DecelerateInterpolator());
        return inFromRight;
    }

    /**
     * Short slide that ends 20% of the parent's width to the right of the view's place.
     */
    public Animation outToRight(int duration) {
        TranslateAnimation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                +0.2f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f);
        outToRight.setDuration(duration);
        outToRight.setInterpolator(new DecelerateInterpolator());
        return outToRight;
    }

    /**
     * Starts 20% of the parent's height above the view's place and decelerates down into it.
     */
    public Animation inFromTop(int duration) {
        Animation inFromTop = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.2f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromTop.setDuration(duration);
        inFromTop.setInterpolator(new DecelerateInterpolator());
        return inFromTop;
    }

    /**
     * Ends 20% of the parent's height above the view's place.
     */
    public Animation outToTop(int duration) {
        Animation outToTop = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -0.2f);
        outToTop.setDuration(duration);
        outToTop.setInterpolator(new DecelerateInterpolator());
        return outToTop;
    }

    /**
     * Starts a full parent width to the right, so the view enters from outside the parent when it
     * sits at the left edge.
     */
    public Animation inFromRightAnimation(int duration) {
        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(duration);
        inFromRight.setInterpolator(new DecelerateInterpolator());
        return inFromRight;
    }

    /**
     * Starts a full parent width to the left and decelerates into place.
     */
    public Animation inFromLeftAnimation(int duration) {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(duration);
        inFromLeft.setInterpolator(new DecelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Moves a full parent width to the right, the reverse of inFromLeftAnimation.
     */
    public Animation outToRightAnimation(int duration) {
        Animation outToRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outToRight.setDuration(duration);
        outToRight.setInterpolator(new DecelerateInterpolator());
        return outToRight;
    }

    /**
     * Clearing first means that passing false stops a running blink. Passing true fades from 1 to
     * 0 in 500 ms and back in reverse without end, one full blink per second.
     */
    public void startFlashing(View view, boolean startFlashing) {
        view.clearAnimation();
        if (startFlashing) {
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(500); //You can manage the blinking time with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            view.startAnimation(anim);
        }
    }

}
