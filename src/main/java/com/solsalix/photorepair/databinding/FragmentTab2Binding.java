/*
 * Binds the repair album page layout to thirteen typed children under a LinearLayout root,
 * covering a normal header, an edit header, an empty state, the data area with its list and ad
 * container, and an edit-mode bottom bar. inflate builds the tree with LayoutParams from an
 * optional parent, attaches it only when asked, and passes the same root to bind. bind searches
 * each id in a fixed order, throws naming the first one missing, and casts the root last. Every
 * view is required, so the XML must contain all of them even if some start hidden.
 */
package com.solsalix.photorepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whcy.photorepair.R;

/**
 * 修复相册（iv_back 由 findViewById 查找）：对应 {@code fragment_tab2.xml}，根布局为 {@code LinearLayout}。
 */
public final class FragmentTab2Binding implements ViewBinding {

    public final LinearLayout rootLayout;
    /**
     * layoutNormal and layoutEdit are distinct required containers; the binding only exposes both
     * and does not switch between them.
     */
    public final LinearLayout layoutNormal;
    public final TextView tvManager;
    public final LinearLayout layoutEdit;
    public final TextView tvSelectAll;
    public final TextView tvSelectCount;
    public final TextView tvFinish;
    /**
     * Typed as TextView although named like a container, so the empty state view in the XML must
     * be a TextView.
     */
    public final TextView layoutEmpty;
    public final LinearLayout layoutData;
    /**
     * Uses the androidx RecyclerView class, so the XML view under recycler_view must be that type
     * or bind throws ClassCastException.
     */
    public final RecyclerView recyclerView;
    public final FrameLayout flAd;
    /**
     * layoutEditBottom is a required LinearLayout, with layoutDelete and layoutDownload as
     * separately bound TextViews.
     */
    public final LinearLayout layoutEditBottom;
    public final TextView layoutDelete;
    public final TextView layoutDownload;

    private FragmentTab2Binding(LinearLayout rootLayout, LinearLayout layoutNormal, TextView tvManager, LinearLayout layoutEdit, TextView tvSelectAll, TextView tvSelectCount, TextView tvFinish, TextView layoutEmpty, LinearLayout layoutData, RecyclerView recyclerView, FrameLayout flAd, LinearLayout layoutEditBottom, TextView layoutDelete, TextView layoutDownload) {
        this.rootLayout = rootLayout;
        this.layoutNormal = layoutNormal;
        this.tvManager = tvManager;
        this.layoutEdit = layoutEdit;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
        this.tvFinish = tvFinish;
        this.layoutEmpty = layoutEmpty;
        this.layoutData = layoutData;
        this.recyclerView = recyclerView;
        this.flAd = flAd;
        this.layoutEditBottom = layoutEditBottom;
        this.layoutDelete = layoutDelete;
        this.layoutDownload = layoutDownload;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate LayoutParams, so the bound root is the inflated view
        // whether or not it is then attached.
        View root = inflater.inflate(R.layout.fragment_tab2, parent, false);
        // A true flag with a null parent throws NullPointerException at addView; a null parent
        // needs false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing id aborts with a NullPointerException naming it; a root that is not a
     * LinearLayout throws ClassCastException.
     */
    @NonNull
    public static FragmentTab2Binding bind(@NonNull View rootView) {
        // Reassigned before each of the thirteen lookups so the throw below names the exact id
        // that failed.
        int id;
        missingId: {
            // View lookup ignores visibility, so containers hidden with GONE are still found and
            // bound; only an id absent from the tree breaks out.
            id = R.id.layout_normal;
            LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormal == null) {
                break missingId;
            }
            id = R.id.tv_manager;
            TextView tvManager = ViewBindings.findChildViewById(rootView, id);
            if (tvManager == null) {
                break missingId;
            }
            id = R.id.layout_edit;
            LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutEdit == null) {
                break missingId;
            }
            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }
            id = R.id.tv_select_count;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }
            id = R.id.layout_empty;
            TextView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }
            id = R.id.layout_data;
            LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
            if (layoutData == null) {
                break missingId;
            }
            // With recycler_view, fl_ad and later ids all absent, only recycler_view is reported,
            // because the search stops at the first null.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
            if (flAd == null) {
                break missingId;
            }
            id = R.id.layout_edit_bottom;
            LinearLayout layoutEditBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutEditBottom == null) {
                break missingId;
            }
            id = R.id.layout_delete;
            TextView layoutDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelete == null) {
                break missingId;
            }
            id = R.id.layout_download;
            TextView layoutDownload = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownload == null) {
                break missingId;
            }
            // All thirteen children are non-null here; the final LinearLayout cast rejects any
            // other root type.
            return new FragmentTab2Binding((LinearLayout) rootView, layoutNormal, tvManager, layoutEdit, tvSelectAll, tvSelectCount, tvFinish, layoutEmpty, layoutData, recyclerView, flAd, layoutEditBottom, layoutDelete, layoutDownload);
        }
        // getResourceName yields the package:type/entry form, e.g. a message ending in
        // id/layout_download when only that view is missing.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
