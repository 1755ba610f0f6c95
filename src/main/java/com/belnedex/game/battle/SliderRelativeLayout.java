/*
 * Implements a drag gesture. The player presses the centre icon and drags a copy of it (dropIcon)
 * outward. A match is scored when the drag goes more than 50 pixels from the icon's centre in the
 * angle band that belongs to the current target. A match plays a sound, pulses the dragged icon
 * and, 500 ms later through SliderHideTask, calls the registered SliderCallback. Child views are
 * bound in onFinishInflate, so setTarget and touch handling need inflation to have finished;
 * touches are handled only while enabled is true.
 */
package com.belnedex.game.battle;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.GeometryUtils;

public class SliderRelativeLayout extends RelativeLayout {
    /**
     * Indexed by target, so targets are 0, 1 or 2; any other value passed to setTarget throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] iconRes = {R.drawable.qte_icon0, R.drawable.qte_icon1, R.drawable.qte_icon2};
    public static int[] wordIconRes = {R.drawable.qte_word_icon0, R.drawable.qte_word_icon1, R.drawable.qte_word_icon2};
    public ImageView background;
    public ImageView centerIcon;
    public ImageView centerIconAnim;
    SliderCallback callback;
    public ImageView dropIcon;
    public TextView message;
    public TextView message2;
    /**
     * Loaded once when the class is initialised and shared by all instances.
     */
    static SoundClip checkSound = SoundManager.getInstance().getResSound(R.raw.qte_check);
    Context context;
    int touchDownX = 0;
    int touchDownY = 0;
    /**
     * -1 means no target has been set, so the first setTarget call always applies its icons.
     */
    int target = -1;
    /**
     * Set by a successful drag; from then on, downs and moves are consumed without effect.
     */
    boolean matched = false;
    /**
     * Set by a finger-up after a match; after that, moves are ignored.
     */
    boolean released = false;
    /**
     * While false, onTouchEvent hands events straight to RelativeLayout.
     */
    boolean enabled = false;

    public SliderRelativeLayout(Context context) {
        super(context);
        this.context = context;
    }

    public SliderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SliderRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Stops the centre icon from taking clicks and plays a grow-and-fade on the overlay icon: it
     * scales from 1 to 4 about its centre while alpha goes from 1 to 0.2. SliderAnimationListener
     * receives the animation's callbacks.
     */
    public final void playCenterAnimation() {
        this.centerIcon.setOnClickListener(null);
        this.centerIcon.setClickable(false);
        this.centerIconAnim.setVisibility(View.VISIBLE);
        View anim = this.centerIconAnim;
        SliderAnimationListener listener = new SliderAnimationListener(this);
        // Both conditions are constant false, so duration and fTime are both 500 ms.
        long duration = 500 < 1 ? 300L : 500L;
        long fTime = 500 < 1 ? 300L : 500L;
        // true makes the scale and alpha animations share one interpolator.
        AnimationSet set = new AnimationSet(true);
        // 0.5 scales about the view's center.
        ScaleAnimation animationA = new ScaleAnimation(1.0f, 4.0f, 1.0f, 4.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationA.setDuration(duration);
        AlphaAnimation animationB = new AlphaAnimation(1.0f, 0.2f);
        animationB.setDuration(fTime);
        set.addAnimation(animationA);
        set.addAnimation(animationB);
        set.setAnimationListener(listener);
        anim.startAnimation(set);
    }

    @Override // android.widget.RelativeLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode the lookups are skipped and the view fields stay null.
        if (!isInEditMode()) {
            this.centerIcon = (ImageView) findViewById(R.id.centericon);
            this.dropIcon = (ImageView) findViewById(R.id.drogicon);
            this.background = (ImageView) findViewById(R.id.bg);
            this.centerIconAnim = (ImageView) findViewById(R.id.centericon_anim);
            this.message = (TextView) findViewById(R.id.qte_msg);
            this.message2 = (TextView) findViewById(R.id.qte_msg2);
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (!this.enabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Once matched, a new press starts nothing.
                if (this.matched) {
                    return true;
                }
                this.touchDownX = x;
                this.touchDownY = y;
                System.out.println("action_down");
                int[] loc1 = new int[2];
                this.centerIcon.getLocationOnScreen(loc1);
                Rect rect = new Rect();
                rect.left = loc1[0];
                rect.top = loc1[1];
                rect.right = rect.left + this.centerIcon.getWidth();
                rect.bottom = rect.top + this.centerIcon.getHeight();
                // Returning false for the down event declines the gesture, so this view receives
                // no further events from it.
                if (!rect.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                // The dropIcon replaces the centre icon and is 15 px larger on each side. For
                // example, an icon at (100,200) sized 60x60 gives margins of 85 and 185 and a
                // 90x90 drop icon.
                this.centerIcon.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = loc1[0] - 15;
                params.topMargin = loc1[1] - 15;
                params.width = this.centerIcon.getWidth() + 30;
                params.height = this.centerIcon.getHeight() + 30;
                // bringToFront draws the drop icon above its siblings while it is dragged.
                this.dropIcon.bringToFront();
                this.dropIcon.setLayoutParams(params);
                this.dropIcon.setVisibility(View.VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
                // After a match the release is only recorded; otherwise the drag was abandoned and
                // the centre icon comes back.
                if (this.matched) {
                    this.released = true;
                    return true;
                }
                this.centerIcon.setVisibility(View.VISIBLE);
                this.dropIcon.setVisibility(View.GONE);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.matched) {
                    return true;
                }
                if (this.released) {
                    return true;
                }
                // The drop icon is re-centred under the finger on each move, using its current
                // width and height.
                this.touchDownX = x;
                this.touchDownY = y;
                if (!isInEditMode()) {
                    int posX = this.touchDownX;
                    int posY = this.touchDownY;
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params2.leftMargin = posX - (this.dropIcon.getWidth() / 2);
                    params2.topMargin = posY - (this.dropIcon.getHeight() / 2);
                    params2.width = this.dropIcon.getWidth();
                    params2.height = this.dropIcon.getHeight();
                    this.dropIcon.setLayoutParams(params2);
                    this.dropIcon.postInvalidate();
                    int[] loc2 = new int[2];
                    this.centerIcon.getLocationOnScreen(loc2);
                    loc2[0] = loc2[0] + (this.centerIcon.getWidth() / 2);
                    loc2[1] = loc2[1] + (this.centerIcon.getHeight() / 2);
                    // Distance and angle are measured from the centre icon's on-screen centre to
                    // the finger position.
                    int dis = (int) Math.hypot(Math.abs(loc2[0] - posX), Math.abs(loc2[1] - posY));
                    int angle = (int) GeometryUtils.angleBetween(loc2[0], loc2[1], posX, posY);
                    boolean hit = false;
                    // A hit needs a distance over 50 and an angle strictly inside the target's
                    // band: 30 to 75 for target 2, 150 to 195 for target 0, 300 to 345 for target
                    // 1. For example, distance 80 at angle 60 with target 2 hits, while angle 30
                    // or distance 50 does not.
                    if (dis > 50) {
                        if (angle > 30 && angle < 75) {
                            if (this.target == 2) {
                                hit = true;
                            }
                        } else if (angle > 150 && angle < 195) {
                            if (this.target == 0) {
                                hit = true;
                            }
                        } else if (angle > 300 && angle < 345 && this.target == 1) {
                            hit = true;
                        }
                    }
                    if (hit) {
                        if (!DeviceInfo.muteSound) {
                            checkSound.play();
                        }
                        // matched is set before the animation starts, so later moves in this
                        // gesture are ignored.
                        this.matched = true;
                        View anim = this.dropIcon;
                        SliderAnimationListener2 listener = new SliderAnimationListener2(this);
                        AnimationSet set = new AnimationSet(true);
                        // The pulse grows to 1.2 over 300 ms, then a second scale starting at 300
                        // ms shrinks it back, 600 ms in all.
                        ScaleAnimation animationA = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animationA.setDuration(300L);
                        ScaleAnimation animationB = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animationB.setDuration(300L);
                        animationB.setStartOffset(300L);
                        set.addAnimation(animationA);
                        set.addAnimation(animationB);
                        set.setAnimationListener(listener);
                        anim.startAnimation(set);
                        // The callback is posted for 500 ms, so it fires before the 600 ms pulse
                        // ends.
                        ContextUtil.postOnMainThreadDelayed(new SliderHideTask(this), 500L);
                        break;
                    }
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Moves reach here through break and are always consumed, keeping the gesture with this
        // view.
        return true;
    }

    public void setCallBack(SliderCallback callback) {
        this.callback = callback;
    }

    /**
     * Swaps all three icons to the target's images; passing the current target again does nothing.
     * The views bound in onFinishInflate must already exist.
     */
    public void setTarget(int t) {
        if (this.target != t) {
            this.centerIcon.setBackgroundResource(iconRes[t]);
            this.centerIconAnim.setBackgroundResource(wordIconRes[t]);
            this.dropIcon.setBackgroundResource(iconRes[t]);
            this.target = t;
        }
    }
}
