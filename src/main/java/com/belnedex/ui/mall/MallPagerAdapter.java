package com.belnedex.ui.mall;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.belnedex.uc.R;

/**
 * <p>描述:</p>
 * ViewPager的数据适配器,专门为滑动切换PageView服务
 */

public final class MallPagerAdapter extends PagerAdapter {
    private Context context;
    private MallPage host;

    /**
     * 构造适配器的方法
     *
     * @param host: MallPage表示对应的商城页
     */
    public MallPagerAdapter(MallPage host) {
        this.host = host;
        context = this.host.context;
    }

    /**
     * 返回子页的数量
     */
    @Override
    public int getCount() {
        // One page per host.getPageCount().
        return host.getPageCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * 实例化子页,生成展示的View的方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page gets a fresh GridView with an ItemAdapter for that position.
        View pageView = LayoutInflater.from(context).inflate(R.layout.mall_page,
                null);
        GridView grid_view = (GridView) pageView.findViewById(R.id.mall_grid);
        grid_view.setAdapter(new ItemAdapter(host, position));
        // The page view is appended and returned itself; destroyItem removes it by that object.
        container.addView(pageView);
        return pageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This matches because the object returned for a created page is the page view itself.
        return view == object;
    }

    /**
     * 销毁子页时移除对应的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The container must be a ViewPager for the cast below. A missing page view is
        // skipped.
        View view = (View) object;
        if (view != null) {
            ((ViewPager) container).removeView(view);
        }
    }
}
