/*
 * Shows a guide bubble beside a target view, with an arrow and a highlight area on one of four
 * sides. attach measures the target on screen into bounds, shows the matching arrow and area, and
 * calls updatePosition, which sizes the area to bounds and places the popup from the content's
 * measured size. Because measured sizes may be stale before layout, PopupLayoutListener calls
 * updatePosition once more after the next global layout, guarded by positioned. dismiss cancels
 * the pending delayedTask and hides the window.
 */
package com.belnedex.ui.guide;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;
import com.game.view.PictureView;

public final class TeachPopup {

    protected PopupWindowS popup;
    /**
     * false until the first layout pass after attach has repositioned the popup.
     */
    boolean positioned;
    /**
     * Side whose ordinal picks the arrow and area index; starts as DOWN.
     */
    Side direction;
    /**
     * Screen rectangle around the target, which the active area is sized to.
     */
    Rect bounds;
    int progress;
    boolean ready;
    GuideStep currentStep;
    /**
     * Created once in the constructor so that cancelPending removes this same instance from the
     * main-thread queue.
     */
    Runnable delayedTask;
    Context context;
    /**
     * Markup source for the bubble text, rendered through MarkupRenderer on each attach.
     */
    String contentKey;
    /**
     * Parent view passed to showAtLocation.
     */
    private View host;
    ViewGroup contentView;
    ImageView leftArrow;
    ImageView rightArrow;
    ImageView upArrow;
    ImageView downArrow;
    /**
     * Indexed by direction.ordinal(), so the order of Side's constants must match left, right, up,
     * down here and in areas.
     */
    ImageView[] arrows;
    PictureView leftArea;
    PictureView rightArea;
    PictureView upArea;
    PictureView downArea;
    PictureView[] areas;
    TextView contentText;
    View anchorView;

    /**
     * Anchors the popup around the target view and shows only the arrow and
     * area that match the current direction.
     */
    final void attach(View target, boolean show) {
        // With show false nothing changes, visibility included.
        if (show) {
            positioned = false;
            anchorView = target;
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            // Pads the target by 5 dp on each side: a 100 x 40 px view at (200, 300) on a screen
            // with 1 px per dp gives bounds (195, 295) to (305, 345).
            bounds.left = (int) (location[0] - DeviceInfo.dpToPx(5.0F));
            bounds.top = (int) (location[1] - DeviceInfo.dpToPx(5.0F));
            bounds.right = (int) (bounds.left + anchorView.getWidth() + DeviceInfo.dpToPx(10.0F));
            bounds.bottom = (int) (bounds.top + anchorView.getHeight() + DeviceInfo.dpToPx(10.0F));
            // For ordinal 1 the bounds are the bare target plus 2 dp at the bottom, with no other
            // padding.
            if (direction.ordinal() == 1) {
                bounds.left = location[0];
                bounds.top = location[1];
                bounds.right = bounds.left + anchorView.getWidth();
                bounds.bottom = (int) (bounds.top + anchorView.getHeight() + DeviceInfo.dpToPx(2.0F));
            }
            contentText.setText(MarkupRenderer.toSpannable(contentKey));
            for (int i = 0; i < Side.values().length; i++) {
                if (direction.ordinal() == i) {
                    // Visibility is written only when it differs, and hidden views have their
                    // animation cancelled and cleared so it does not keep running while they are
                    // gone.
                    if (arrows[i].getVisibility() != View.VISIBLE) {
                        arrows[i].setVisibility(View.VISIBLE);
                    }
                    if (areas[i].getVisibility() != View.VISIBLE) {
                        areas[i].setVisibility(View.VISIBLE);
                    }
                } else {
                    if (arrows[i].getVisibility() != View.GONE) {
                        if (arrows[i].getAnimation() != null) {
                            arrows[i].getAnimation().cancel();
                            arrows[i].setAnimation(null);
                        }
                        arrows[i].setVisibility(View.GONE);
                    }
                    if (areas[i].getVisibility() != View.GONE) {
                        if (areas[i].getAnimation() != null) {
                            areas[i].getAnimation().cancel();
                            areas[i].setAnimation(null);
                        }
                        areas[i].setVisibility(View.GONE);
                    }
                }
            }
            updatePosition();
        }
    }

    final void updatePosition() {
        // The area takes exactly the size of bounds, so the highlight covers the padded target.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) areas[direction.ordinal()]
                .getLayoutParams();
        layoutParams.width = bounds.right - bounds.left;
        layoutParams.height = bounds.bottom - bounds.top;
        areas[direction.ordinal()].setLayoutParams(layoutParams);
        // 控件x位置
        int posX = bounds.left;
        // 控件y位置
        int posY = bounds.top;
        // 控件宽度
        final int width = bounds.right - bounds.left;
        // 控件高度
        final int height = bounds.bottom - bounds.top;
        LinearLayout.LayoutParams areaParams = (LinearLayout.LayoutParams) areas[direction.ordinal()]
                .getLayoutParams();
        areaParams.width = width;
        areaParams.height = height;
        areas[direction.ordinal()].setLayoutParams(areaParams);

        // Places the content relative to bounds using its measured size: 0 centres it vertically
        // at the left edge, 1 aligns its right edge with bounds.right, 2 centres it horizontally
        // and moves it up by the bounds height minus the area's laid-out height, and 3 centres it
        // horizontally with its bottom on bounds.bottom. With bounds (195, 295) to (305, 345) and
        // content 300 x 200, case 3 gives posX 195 + (110 - 300) / 2 = 100 and posY 295 - (200 -
        // 50) = 145.
        switch (direction.ordinal()) {
            case 0:
                posY = posY + (height - contentView.getMeasuredHeight()) / 2;
                break;
            case 1:
                posX = posX - contentView.getMeasuredWidth() + width;
                posY = posY + (height - contentView.getMeasuredHeight()) / 2;
                break;
            case 2:
                posX = posX + (width - contentView.getMeasuredWidth()) / 2;
                posY = posY - height + areas[direction.ordinal()].getHeight();
                break;
            case 3:
                posX = posX + (width - contentView.getMeasuredWidth()) / 2;
                posY = posY - (contentView.getMeasuredHeight() - height);
                break;
            default:
                break;
        }

        // NO_GRAVITY places the popup at posX, posY as given.
        if (popup.isShowing()) {
            popup.update(posX, posY, false);
        } else {
            popup.showAtLocation(host, Gravity.NO_GRAVITY, posX, posY);
        }
    }

    /**
     * Puts progress, ready and currentStep back to their constructor values.
     */
    final void cancelPending() {
        progress = 0;
        ready = true;
        currentStep = null;
        ContextUtil.removeMainThreadCallbacks(delayedTask);
    }

    public final void dismiss() {
        cancelPending();
        if (popup.isShowing()) {
            popup.dismiss();
            // Removes the inflated children too, so contentView is empty after dismissal.
            contentView.removeAllViews();
        }
    }

    public TeachPopup(Context context, View anchor) {
        this.positioned = false;
        this.direction = Side.DOWN;
        this.bounds = new Rect();
        this.progress = 0;
        this.ready = true;
        this.context = context;
        host = anchor;
        // Non-focusable window that wraps the inflated teachpop layout in both directions.
        popup = new PopupWindowS(context);
        contentView = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.teachpop, null, true);
        popup.setContentView(contentView);
        popup.prepare();
        popup.setFocusable(false);
        popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setInputMethodMode(0);
        leftArrow = (ImageView) contentView.findViewById(R.id.leftarrows);
        rightArrow = (ImageView) contentView.findViewById(R.id.rightarrows);
        upArrow = (ImageView) contentView.findViewById(R.id.uparrows);
        downArrow = (ImageView) contentView.findViewById(R.id.downarrows);
        arrows = new ImageView[]{leftArrow, rightArrow, upArrow, downArrow};

        leftArea = (PictureView) contentView.findViewById(R.id.leftarea);
        rightArea = (PictureView) contentView.findViewById(R.id.rightarea);
        upArea = (PictureView) contentView.findViewById(R.id.uparea);
        downArea = (PictureView) contentView.findViewById(R.id.downarea);
        areas = new PictureView[]{leftArea, rightArea, upArea, downArea};

        contentLayout = (LinearLayout) contentView.findViewById(R.id.contentlayout);
        contentText = (TextView) contentView.findViewById(R.id.contenttextview);

        // Listens on contentLayout, so a layout of the bubble content can trigger the one-time
        // reposition.
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this));

        delayedTask = new TeachStepRunnable(this);
    }

    private LinearLayout contentLayout;
}
