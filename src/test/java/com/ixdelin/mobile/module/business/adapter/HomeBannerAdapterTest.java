/*
 * Tests HomeBannerAdapter with Robolectric. When there are banners, its list starts with one
 * banner row holding a ViewPager and an Indicator. After that comes one row per second-level
 * category. Each test puts a RecyclerView in a bare activity, sets the adapter, and reads back
 * rows and started intents through Robolectric shadows. Banner taps are real down/up touch pairs
 * on the pager, followed by idling the main looper. The carousel test sleeps for real, so it takes
 * over eleven seconds.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixdelin.mobile.module.business.R;
import com.ixdelin.mobile.module.business.activities.ProductAllTypeActivity;
import com.ixdelin.mobile.module.common.models.NewBanner;
import com.ixdelin.mobile.module.common.models.Product;
import com.ixdelin.mobile.module.common.models.SecondCategory;
import com.ixdelin.mobile.module.common.widget.Indicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeBannerAdapterTest {

    /**
     * A file url, so image requests need no network.
     */
    private static final String IMAGE = "file:///banner.png";

    private Activity activity;
    private RecyclerView list;
    /**
     * Shared by all tests. Ids 12 and 13 show up in the category page urls.
     */
    private List<SecondCategory> categories = Arrays.asList(
            new SecondCategory(12, "Shoes", IMAGE), new SecondCategory(13, "Bags", IMAGE));

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        activity.setContentView(list);
    }

    private static NewBanner banner(int type, String name, NewBanner.Category category, Product product,
                                    NewBanner.Custom custom, NewBanner.Shop shop) {
        return new NewBanner(type, name, IMAGE, category, product, custom, shop);
    }

    private String categoryName(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.category_name)).getText().toString();
    }

    /**
     * Valid only while row 0 is the banner row, which is true only when there are banners.
     */
    private ViewPager pager() {
        return list.getChildAt(0).findViewById(R.id.head_view_pager);
    }

    /**
     * Selects the page, then sends a down and an up 50 ms apart at the same point, so the pager
     * sees a tap rather than a drag. Idling for a second lets delayed click handling run before
     * the next started activity is read. That activity is null when nothing started.
     */
    private Intent tapBanner(int page) {
        pager().setCurrentItem(page);
        long now = SystemClock.uptimeMillis();
        pager().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsBannerRowThenCategoriesThatOpenTheirLinks() {
        List<NewBanner> banners = new ArrayList<>(Arrays.asList(
                banner(3, "Promo", null, null, new NewBanner.Custom("https://promo.example/a"), null),
                banner(2, "Boots", null, new Product(5, "Boots", 1, IMAGE), null, null)));
        HomeBannerAdapter adapter = new HomeBannerAdapter(activity, banners, new ArrayList<>(categories));
        list.setAdapter(adapter);

        // One banner row plus two category rows, with the pager starting on page 0.
        assertEquals(3, list.getChildCount());
        assertEquals(0, pager().getCurrentItem());
        assertEquals("Shoes", categoryName(1));
        assertEquals("Bags", categoryName(2));
        // The second category opens its own page, using id 13, through a VIEW intent.
        list.getChildAt(2).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.mall.example/mall/platform/category/13", intent.getDataString());

        adapter.setData(banners, categories); // the list the adapter holds keeps its banners
        assertEquals(3, list.getChildCount());
        // With no banners, the banner row is removed and the categories move up to row 0.
        adapter.setData(new ArrayList<NewBanner>(), categories);
        assertEquals(2, list.getChildCount());
        assertEquals("Shoes", categoryName(0));
    }

    @Test
    public void singleTapOpensWhatTheBannerTypeSays() {
        list.setAdapter(new HomeBannerAdapter(activity, Arrays.asList(
                banner(1, "All types", new NewBanner.Category(8, 1), null, null, null),
                banner(1, "Coats", new NewBanner.Category(9, 0), null, null, null),
                banner(2, "Boots", null, new Product(5, "Boots", 1, IMAGE), null, null),
                banner(3, "Promo", null, null, new NewBanner.Custom("https://promo.example/a"), null),
                banner(4, "Shop", null, null, null, new NewBanner.Shop(3))), categories));

        // Type 1 with jump 1 opens ProductAllTypeActivity. That activity takes the banner name
        // from the intent as its title.
        Intent intent = tapBanner(0);
        assertEquals(ProductAllTypeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("All types", Robolectric.buildActivity(ProductAllTypeActivity.class, intent).setup().get().getTitle());
        // Type 1 with any other jump opens the page of category 9, with the banner name as the
        // title extra.
        intent = tapBanner(1);
        assertEquals("https://www.mall.example/mall/platform/category/9", intent.getDataString());
        assertEquals("Coats", intent.getStringExtra(Intent.EXTRA_TITLE));
        // Type 2 opens the page of its product, id 5.
        assertEquals("https://www.mall.example/mall/platform/product/5", tapBanner(2).getDataString());
        // 8 % 5 = 3, so the tap lands on banner index 3.
        intent = tapBanner(8); // page 8 of 5 banners: the custom link
        // A custom link is opened exactly as stored, titled with the banner name.
        assertEquals("https://promo.example/a", intent.getDataString());
        assertEquals("Promo", intent.getStringExtra(Intent.EXTRA_TITLE));

        // Type 4 starts nothing while no activity can handle the shop intent.
        assertNull(tapBanner(4));
        ResolveInfo shop = new ResolveInfo();
        shop.activityInfo = new ActivityInfo();
        shop.activityInfo.packageName = "com.ixdelin.shop";
        shop.activityInfo.name = "ShopActivity";
        // Registers a handler for the ixdelin.action.goto intent on the shop module uri. Once that
        // resolves, the tap starts it with shop id 3 as the int extra id.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent("ixdelin.action.goto", Uri.parse("ixdelin://module.business.shop")), shop);
        assertEquals(3, tapBanner(4).getIntExtra("id", 0));
    }

    @Test
    public void carouselAdvancesEveryFiveSecondsUntilTheAdapterLeavesTheList() throws InterruptedException {
        // More than one banner makes the pager endless and starts its auto-scroll.
        list.setAdapter(new HomeBannerAdapter(activity, Arrays.asList(
                banner(3, "Promo", null, null, new NewBanner.Custom("https://promo.example/a"), null),
                banner(3, "Sale", null, null, new NewBanner.Custom("https://promo.example/b"), null)), categories));

        // The sleep lets one five-second tick pass. Idling the main looper then runs the page
        // change that tick posted.
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        // One tick moves page 0 to page 1. The Indicator wraps it: 1 % 2 = 1.
        assertEquals(1, pager().getCurrentItem());
        assertEquals(1, ((Indicator) list.getChildAt(0).findViewById(R.id.head_indicator_layout)).getCurrentIndex());

        // Keeps the pager and its row so they can still be checked after the list lets go of them.
        ViewPager pager = pager();
        View row = list.getChildAt(0);
        // Removing the adapter from the list is what must stop the timer.
        list.setAdapter(null);
        // Five more seconds would be one more tick if the timer were still running.
        Thread.sleep(5000);
        activity.setContentView(row); // runs what a timer posted to the pager while it was away
        shadowOf(Looper.getMainLooper()).idle();
        // Still page 1, so nothing turned the page after the adapter left the list.
        assertEquals(1, pager.getCurrentItem());
    }
}
