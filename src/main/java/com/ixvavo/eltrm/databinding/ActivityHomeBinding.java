/*
 * Binds the home layout's views: bind looks up the bottom navigation view by id under the given
 * root and keeps it with that root, and inflate passes a fresh inflation of the layout to bind.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvavo.eltrm.R;

/**
 * Wraps activity_home; bind throws unless the bottom navigation view is found.
 */
public final class ActivityHomeBinding implements ViewBinding {
    public final BottomNavigationView bottomNavigationView;
    private final LinearLayout rootView;

    /**
     * Private, so a binding only comes from bind, which has already found the child view.
     */
    private ActivityHomeBinding(LinearLayout rootView, BottomNavigationView bottomNavigationView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflated unattached; the caller sets the root as its content view.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_home, null, false));
    }

    public static ActivityHomeBinding bind(View rootView) {
        int id = R.id.bottomNavigationView;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
        if (bottomNavigationView != null) {
            // The root is cast to LinearLayout, so bind expects the layout's root view to be of
            // that type.
            return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigationView);
        }
        // The message gives the missing id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
