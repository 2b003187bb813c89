/*
 * Checks that TabFragmentAdapter turns added fragments into ViewPager pages in insertion order,
 * with their titles. It also checks that the first page's fragment view ends up inside the pager
 * once pending main-thread work has run.
 */
package com.ixdelin.mobile.module.business.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabFragmentAdapterTest {

    /**
     * Minimal page whose view is a bare TextView, letting the test find the fragment's view by its
     * parent.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(getActivity());
        }
    }

    @Test
    public void showsFragmentsAsTitledPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Fragment transactions place page fragments into a container by its id, so the pager
        // needs a real one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        TabFragmentAdapter adapter = new TabFragmentAdapter(activity.getSupportFragmentManager());
        Fragment first = new PageFragment();
        adapter.addFragment(first, "New");
        adapter.addFragment(new PageFragment(), "Hot");

        pager.setAdapter(adapter);
        // Fragment commits and layout are queued on the main looper; idling runs them before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        // The first fragment's view has the pager as its parent only if page 0 was instantiated
        // and attached.
        assertSame(pager, first.getView().getParent());
        assertEquals("New", adapter.getPageTitle(0));
        assertEquals("Hot", adapter.getPageTitle(1));
    }
}
