/*
 * Turns the activity_barcode_scanner layout into typed references to its manuelEntryButton and
 * scanner view. inflate builds the view tree and hands its root to bind, which looks up each child
 * by id and only then calls the private constructor, so a returned binding never holds a null
 * view.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ixvavo.eltrm.R;

public final class ActivityBarcodeScannerBinding implements ViewBinding {
    public final Button manuelEntryButton;
    private final ConstraintLayout rootView;
    public final CodeScannerView scannerView;

    private ActivityBarcodeScannerBinding(ConstraintLayout rootView, Button manuelEntryButton, CodeScannerView scannerView) {
        this.rootView = rootView;
        this.manuelEntryButton = manuelEntryButton;
        this.scannerView = scannerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBarcodeScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the parent can still supply layout params, then adds
     * the root itself only when asked; passing true with a null parent fails in addView.
     */
    public static ActivityBarcodeScannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBarcodeScannerBinding bind(View rootView) {
        int id = R.id.manuelEntryButton;
        Button manuelEntryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (manuelEntryButton != null) {
            int id2 = R.id.scanner_view;
            CodeScannerView scannerView = (CodeScannerView) ViewBindings.findChildViewById(rootView, id2);
            if (scannerView != null) {
                // The cast throws ClassCastException if the root of the layout is not a
                // ConstraintLayout.
                return new ActivityBarcodeScannerBinding((ConstraintLayout) rootView, manuelEntryButton, scannerView);
            }
            id = id2;
        }
        // id always holds the id that was not found: it starts as R.id.manuelEntryButton and
        // becomes id2 only when the button was found but scanner_view was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
