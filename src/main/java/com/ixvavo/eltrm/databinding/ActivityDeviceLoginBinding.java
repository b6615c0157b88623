/*
 * Maps the activity_device_login layout to a binding object holding its scanner view and two text
 * views under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves
 * scanner_view, then textView, then textView2, and throws NullPointerException naming the first id
 * it cannot find.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ixvavo.eltrm.R;

public final class ActivityDeviceLoginBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CodeScannerView scannerView;
    public final TextView textView;
    public final TextView textView2;

    private ActivityDeviceLoginBinding(ConstraintLayout rootView, CodeScannerView scannerView, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.scannerView = scannerView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDeviceLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so layout params come from parent, then calls addView itself only
     * when attachToParent is true.
     */
    public static ActivityDeviceLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_device_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDeviceLoginBinding bind(View rootView) {
        int id = R.id.scanner_view;
        CodeScannerView scannerView = (CodeScannerView) ViewBindings.findChildViewById(rootView, id);
        if (scannerView != null) {
            int id2 = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (textView != null) {
                int id3 = R.id.textView2;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (textView2 != null) {
                    // Throws ClassCastException if the root is not a ConstraintLayout.
                    return new ActivityDeviceLoginBinding((ConstraintLayout) rootView, scannerView, textView, textView2);
                }
                // If scanner_view and textView are found but textView2 is not, id becomes id3 and
                // the message names textView2. A missing textView instead sets id to id2 in the
                // else branch, and a missing scanner_view keeps the initial value.
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
