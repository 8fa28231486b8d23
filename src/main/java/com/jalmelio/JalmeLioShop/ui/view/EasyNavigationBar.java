/*
 * Hosts pages of fragments in a pager above a row of tabs, each tab an icon over a text. Every
 * setter only stores a value and returns the bar, so calls chain and can come in any order. build
 * then reads them all: it wires an adapter over fragmentList, sizes and colours the tab row, adds
 * one tab per title and links taps and page changes to selectTab. selectTab is the one place that
 * picks each tab's icon and text colour. build has to run after every setter, because later setter
 * calls change nothing already built.
 */
package com.jalmelio.JalmeLioShop.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalmelio.JalmeLioShop.R;

import java.util.List;

/** Pages of fragments above a bottom row of icon+text tabs; a tap or setCurrentItem selects a tab. */
public class EasyNavigationBar extends LinearLayout {
    /**
     * Its length sets how many tabs build makes. normalIconItems and selectIconItems need at least
     * this many entries, because selectTab indexes them by tab position.
     */
    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    /**
     * iconSize, tabTextTop and navigationHeight are in dp; build multiplies each by the display
     * density to get pixels.
     */
    private int iconSize;
    private int normalTextColor;
    private int selectTextColor;
    /**
     * Handed straight to TextView.setTextSize, which reads it as sp.
     */
    private int tabTextSize;
    private int tabTextTop;
    /**
     * build reads fragmentList and fragmentManager to make the pager's adapter, so both must be
     * set before it runs.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private int navigationBackground;
    private boolean smoothScroll;
    /**
     * Copied into the pager by build. false stops swiping, while tab taps and setCurrentItem still
     * change the page.
     */
    private boolean canScroll;
    private int navigationHeight;
    private int lineColor;
    private NavViewPager mViewPager;
    private ImageView[] icons;
    private TextView[] texts;

    /**
     * Inflates the layout into this bar. That layout must hold vp_navigation, v_navigation_line
     * and ll_navigation_tabs, which build looks up by id.
     */
    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_easy_navigation, this);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public EasyNavigationBar centerAsFragment(boolean centerAsFragment) {
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /**
     * Density converts the dp fields: at density 3.0, a navigationHeight of 50 becomes 150 px.
     */
    public EasyNavigationBar build() {
        float density = getResources().getDisplayMetrics().density;
        mViewPager = findViewById(R.id.vp_navigation);
        mViewPager.canScroll = canScroll;
        // A limit equal to the page count keeps every page's fragment alive once it has been made,
        // so changing tabs does not rebuild it.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        // With this behaviour only the page on screen has its fragment resumed; the others stay
        // only started.
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        findViewById(R.id.v_navigation_line).setBackgroundColor(lineColor);
        LinearLayout tabRow = findViewById(R.id.ll_navigation_tabs);
        tabRow.setBackgroundColor(navigationBackground);
        tabRow.getLayoutParams().height = (int) (navigationHeight * density);
        icons = new ImageView[titleItems.length];
        texts = new TextView[titleItems.length];
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            icons[i] = new ImageView(getContext());
            // The icon is a square of iconSize dp on each side: 24 at density 2.0 gives 48 by 48
            // px.
            tab.addView(icons[i], new LayoutParams((int) (iconSize * density), (int) (iconSize * density)));
            texts[i] = new TextView(getContext());
            texts[i].setText(titleItems[i]);
            texts[i].setTextSize(tabTextSize);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (tabTextTop * density);
            tab.addView(texts[i], textParams);
            // The lambda below needs an effectively final copy of the loop index.
            int index = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(index, smoothScroll));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Keeps the highlight in step with every page change, whether from a swipe, a tab tap or
        // setCurrentItem called through getViewPager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the starting page, because the listener gets no selection event for the page
        // the pager already shows.
        selectTab(mViewPager.getCurrentItem());
        return this;
    }

    /**
     * Sets the selected icon and colour on the tab at position and the normal ones on all others;
     * a position outside the tabs leaves every tab normal.
     */
    private void selectTab(int position) {
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(i == position ? selectIconItems[i] : normalIconItems[i]);
            texts[i].setTextColor(i == position ? selectTextColor : normalTextColor);
        }
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /** A ViewPager whose swiping can be switched off. */
    public static class NavViewPager extends ViewPager {
        /**
         * true until build copies the configured value in.
         */
        private boolean canScroll = true;

        public NavViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When canScroll is false, the pager neither takes touches from its children nor
            // handles any itself, so a swipe cannot drag pages.
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
