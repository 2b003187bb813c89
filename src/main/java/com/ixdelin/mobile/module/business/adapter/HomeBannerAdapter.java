/*
 * Feeds a RecyclerView whose first row, when there is at least one banner, is a swipeable banner
 * carousel and whose remaining rows are second-level category tiles. getItemViewType and
 * getItemCount derive the row layout from the two lists, onCreateViewHolder inflates per type, and
 * onBindViewHolder uses the same banner offset to map rows to categories. The banner row wires a
 * ViewPager, an Indicator, a tap detector that opens the banner's target, and a Timer that
 * advances the page every five seconds. currentBannerPosition is shared by page selection, the
 * timer and tap handling.
 */
package com.ixdelin.mobile.module.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.business.activities.ProductAllTypeActivity;
import com.ixdelin.mobile.module.business.helper.ProductNavigator;
import com.ixdelin.mobile.module.common.utils.DebugLogger;
import com.ixdelin.mobile.module.common.utils.ImageLoader;
import com.ixdelin.mobile.module.common.utils.ImageUrlHelper;
import com.ixdelin.mobile.module.common.utils.LinkOpener;
import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.common.models.SecondCategory;
import com.ixdelin.mobile.module.common.widget.Indicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.HomeViewHolder> {
    private Context context;
    private List<NewBanner> banners;
    private List<SecondCategory> categories;
    /**
     * Passed as both size arguments to buildImageUrl for every category icon.
     */
    private int iconSize = 75;

    /**
     * Set by onPageSelected and raised by one on each timer tick without being reset; the tap
     * handler reduces it modulo the banner count.
     */
    private int currentBannerPosition;
    /**
     * At most one timer is kept: binding the banner row cancels the previous one first, and
     * onDetachedFromRecyclerView cancels it.
     */
    private Timer autoScrollTimer;

    public HomeBannerAdapter(Context context, List<NewBanner> banners, List<SecondCategory> categories){
        this.context = context;
        // Null lists become empty lists, so later size() calls need no null check.
        if(banners != null) {
            this.banners = banners;
        }else {
            this.banners = new ArrayList<>();
        }
        if(categories != null) {
            this.categories = categories;
        }else {
            this.categories = new ArrayList<>();
        }
    }

    /**
     * A non-null list replaces the contents of the current list in place. It is copied first, so
     * the list the adapter already holds keeps its items. A null list installs a new empty list, so
     * the adapter never holds null.
     */
    public void setData(List<NewBanner> banners, List<SecondCategory> categories){
        if(banners != null) {
            // The copy also covers a caller passing this adapter's own list: without it, clear()
            // would empty the source before addAll reads it.
            banners = new ArrayList<>(banners);
            this.banners.clear();
            this.banners.addAll(banners);
        }else {
            this.banners = new ArrayList<>();
        }
        if(categories != null) {
            categories = new ArrayList<>(categories);
            this.categories.clear();
            this.categories.addAll(categories);
        }else {
            this.categories = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = null;
        // getItemViewType returns only 0 or 1, so view is set on every call.
        switch (viewType){
            case 0:
                view = layoutInflater.inflate(R.layout.mbusiness_item_type_model_banner, parent, false);
                break;
            case 1:
                view = layoutInflater.inflate(R.layout.mbusiness_item_second_category, parent, false);
                break;
        }
        return new HomeViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, final int position) {
        int type = getItemViewType(position);
        // Example: with banners, row 0 is the carousel and row 3 shows categories.get(2); with no
        // banners, offset is 0 and row 3 shows categories.get(3).
        final int offset = (banners != null && banners.size() > 0) ? 1 : 0;

        switch (type){
            case 0:
                // Each bind creates a new pager adapter over the same banner list and puts the
                // indicator back on page 0.
                BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(context, banners);
                holder.bannerPager.setAdapter(bannerPagerAdapter);
                holder.bannerIndicator.setCount(banners.size());
                holder.bannerIndicator.setCurrentIndex(0);
                // The indicator is shown only when there are at least two banners.
                if(banners.size() > 1) {
                    holder.bannerIndicator.setVisibility(View.VISIBLE);
                }else {
                    holder.bannerIndicator.setVisibility(View.GONE);
                }
                holder.bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                    @Override
                    public void onPageSelected(int position) {
                        currentBannerPosition = position;
                        holder.bannerIndicator.setCurrentIndex(position);
                    }
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent event) {
                        DebugLogger.log("banner onSingleTapConfirmed");

                        // Example: with 3 banners and currentBannerPosition 7, banner 1 is opened.
                        int index = banners.size() > 0 ? currentBannerPosition%banners.size() : currentBannerPosition;
                        NewBanner banner = banners.get(index);
                        // 1: category, 2: product, 3: custom link, 4: shop
                        if(banner.getMallBannerType() == 1) {
                            // A jump value of 1 opens ProductAllTypeActivity with the banner name
                            // as its title extra; any other value opens the category page link
                            // built from the category id, with the banner name.
                            if(banner.getCategory().getJump() == 1) {
                                Intent intent = new Intent(context, ProductAllTypeActivity.class);
                                intent.putExtra("title", banner.getBannerName());
                                context.startActivity(intent);
                            }else {
                                LinkOpener.openWithArgs(context, new String[]{"https://" + "www.mall.example" +
                                        "/mall/platform/category/" + banner.getCategory().getId() , banner.getBannerName()});
                            }
                        } else if (banner.getMallBannerType() == 2) {
                            ProductNavigator.openProduct(context,banner.getProduct().getId());
                        } else if (banner.getMallBannerType() == 3) {
                            LinkOpener.openWithTitle(context,banner.getCustom().getUrlStr(),banner.getBannerName());
                        } else if (banner.getMallBannerType() == 4) {
                            Intent intent = new Intent();
                            // The URI scheme comes from the common module's app_id string, and the
                            // shop id travels as the id extra.
                            intent.setData(Uri.parse(context.getString(com.ixdelin.mobile.module.common.R.string.app_id) + "://module.business.shop"));
                            intent.setAction("ixdelin.action.goto");
                            intent.putExtra("id", banner.getShop().getId());
                            // The activity starts only if some activity resolves the intent, since
                            // startActivity would otherwise throw ActivityNotFoundException.
                            if(intent.resolveActivity(context.getPackageManager()) != null) {
                                context.startActivity(intent);
                            }
                        }

                        return true;
                    }
                });
                holder.bannerPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false after feeding the detector leaves the event to the
                        // ViewPager, so swipes still page while taps are recognised.
                        detector.onTouchEvent(event);
                        return false;
                    }
                });

                // Cancelling first keeps rebinding from stacking timers that would each advance
                // the pager.
                if (autoScrollTimer != null) {
                    autoScrollTimer.cancel();
                }
                autoScrollTimer = new Timer();
                // First tick after 5000 ms, then every 5000 ms.
                autoScrollTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the timer thread. The index and page change are posted so
                        // they run on the view's UI thread, as onPageSelected does.
                        holder.bannerPager.post(new Runnable() {
                            @Override
                            public void run() {
                                currentBannerPosition++;
                                holder.bannerPager.setCurrentItem(currentBannerPosition);
                            }
                        });
                    }
                }, 5000, 5000);
                break;
            case 1:
                // Subtracting offset skips the banner row, as in the example above.
                final SecondCategory category = categories.get(position-offset);
                ImageLoader.with(context).load(ImageUrlHelper.buildImageUrl(context, category.getIcon(), iconSize, iconSize)).option(true).placeholder(R.drawable.def_item).into(holder.categoryIcon);
                holder.categoryName.setText(category.getName());
                // Tapping a tile opens the category page link built from that category's id.
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LinkOpener.openUrl(context, "https://" + "www.mall.example" +
                                "/mall/platform/category/" + category.getId());
                    }
                });
                break;
        }
    }

    /**
     * The carousel timer stops once the adapter leaves its list, so it no longer holds the banner
     * row; binding the row again starts a new one.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (autoScrollTimer != null) {
            autoScrollTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 banners and 5 categories give 6 rows; no banners and 5 categories give 5.
        return (banners == null || banners.size() == 0) ? categories.size() : (categories.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is banner type 0 only when banners exist; every other row is category type 1.
        return (banners == null || banners.size() == 0) ? 1 : (position == 0 ? 0 : 1);
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        //banner
        public ViewPager bannerPager;
        public Indicator bannerIndicator;

        //category
        public ImageView categoryIcon;
        public TextView categoryName;

        /**
         * Only the views for the given type are looked up; the other type's fields stay null.
         */
        public HomeViewHolder(View itemView, int type) {
            super(itemView);
            this.rootView = itemView;
            switch (type) {
                case 0:
                    bannerPager = itemView.findViewById(R.id.head_view_pager);
                    bannerIndicator = itemView.findViewById(R.id.head_indicator_layout);
                    break;
                case 1:
                    categoryIcon = itemView.findViewById(R.id.category_icon);
                    categoryName = itemView.findViewById(R.id.category_name);
                    break;
            }
        }
    }
}
