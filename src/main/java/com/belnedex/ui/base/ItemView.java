package com.belnedex.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.uc.R;

/**
 * Base of the item cells that layouts declare: the icon image (its background is the item icon,
 * its image the quality frame), an overlay view on top, the strength text top left and the stack
 * count bottom right.
 */
public abstract class ItemView extends RelativeLayout {
    private final ImageView twoSImageView;
    private final View threeStory;
    private final TextView strength;
    private final TextView sum;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cells draw their own texts in onDraw.
        setWillNotDraw(false);
        twoSImageView = new ImageView(context);
        twoSImageView.setId(R.id.twolayout_image);
        addView(twoSImageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        threeStory = new View(context);
        addView(threeStory, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        strength = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(strength, params);
        sum = new TextView(context);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(sum, params);
    }

    public final ImageView getTwoSImageView() {
        return twoSImageView;
    }

    public final View getThreeStory() {
        return threeStory;
    }

    public final TextView getStrength() {
        return strength;
    }

    public final TextView getSum() {
        return sum;
    }
}
