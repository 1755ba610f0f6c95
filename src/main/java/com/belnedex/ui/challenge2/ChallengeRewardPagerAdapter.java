package com.belnedex.ui.challenge2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.belnedex.uc.R;

/**
 * ViewPager adapter for the elite challenge list.
 * Each page contains a grid of up to six challenges and a row of dot indicators.
 */
public final class ChallengeRewardPagerAdapter extends PagerAdapter {

    private Context context;
    int levelCount;

    /**
     * pageCount is also the number of dots drawn on every page.
     */
    public ChallengeRewardPagerAdapter(Context context, int pageCount) {
        this.context = context;
        this.levelCount = pageCount;
    }

    @Override
    public final int getCount() {
        return levelCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int pageIndex) {
        View pageView = LayoutInflater.from(this.context).inflate(R.layout.challengeelite_page, null);
        ((GridView) pageView.findViewById(R.id.mall_grid)).setAdapter(
            new ChallengeListAdapter(this.context, EliteChallengeView.getInstance().getPageChallenges(pageIndex)));
        ViewGroup dotContainer = (ViewGroup) pageView.findViewById(R.id.mall_pager_dot);
        int dotCount = this.levelCount;
        for (int i = 0; i < dotCount; i++) {
            boolean isSelectedPage = (pageIndex == i);
            Context ctx = this.context;
            ImageView dot = new ImageView(ctx);
            if (isSelectedPage) {
                dot.setBackgroundResource(R.drawable.dot_light);
            } else {
                dot.setBackgroundResource(R.drawable.dot_dark);
            }
            dotContainer.addView(dot);
        }
        // The page view is appended and returned itself; it is then matched by identity in
        // isViewFromObject and removed by that object in destroyItem.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object instantiatedObject) {
        return view == instantiatedObject;
    }

    @Override
    public final void destroyItem(ViewGroup container, int pageIndex, Object object) {
        View child = (View) object;
        if (child != null) {
            ((ViewPager) container).removeView(child);
        }
    }
}
