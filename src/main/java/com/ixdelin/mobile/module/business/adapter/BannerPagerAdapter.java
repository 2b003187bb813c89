package com.ixdelin.mobile.module.business.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.common.utils.ImageLoader;
import com.ixdelin.mobile.module.common.utils.ImageUrlHelper;

import java.util.List;

/**
 * The pages of the banner carousel, one image each. Auto-scroll only ever moves the pager forward,
 * so with more than one banner the pages run on without end and page p shows banner p % size.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<NewBanner> banners;

    public BannerPagerAdapter(Context context, List<NewBanner> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // With two or more banners the pager gets Integer.MAX_VALUE pages to move forward through;
        // one banner gives one fixed page, none gives no pages.
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Page 8 of 5 banners shows banner 3. The list is never empty here, since getCount is then
        // 0 and no page is built.
        NewBanner banner = banners.get(position % banners.size());
        // A width of -1 leaves the width free, so only a height of 160dp is asked.
        ImageLoader.with(context).load(ImageUrlHelper.buildImageUrl(context, banner.getBannerImage(), -1, 160))
                .placeholder(R.drawable.def_item_details).error(R.drawable.def_item_details).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
