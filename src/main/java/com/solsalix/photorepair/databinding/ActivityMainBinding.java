/*
 * Gives typed access to activity_main's pager and tab strip: inflate builds the tree and bind
 * resolves view_pager, then tab_layout, before constructing the binding. The binding only holds
 * the two views and never links them to each other.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.whcy.photorepair.R;

/**
 * 首页：对应 {@code activity_main.xml}，根布局为 {@code LinearLayout}。
 */
public final class ActivityMainBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;

    /**
     * Private; bind is its only caller and passes views it has already checked for null.
     */
    private ActivityMainBinding(LinearLayout rootLayout, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The parent is null and attachToRoot is false, so the caller attaches the returned root.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Declared before the block so it is still in scope for the throw that follows it.
        int id;
        // A labeled block replaces a chain of nested ifs: any failed lookup breaks to the single
        // throw after it, while success returns from inside, so code after the block runs only on
        // failure.
        missingId: {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            return new ActivityMainBinding((LinearLayout) rootView, viewPager, tabLayout);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
