/*
 * Wraps the activity_camera_view layout in one object with a public final field per required
 * child: a text view, a divider, a RecyclerView list, four buttons and a scanner view. Callers use
 * inflate to build and bind the tree in one step, or bind on a tree that already exists. Both
 * paths end in bind, which resolves every child before the private constructor runs, so no field
 * of a returned binding is null. getRoot hands back the ConstraintLayout root.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.ixvavo.eltrm.R;

public final class ActivityCameraViewBinding implements ViewBinding {
    public final TextView barcodeText;
    /**
     * Typed as plain View because bind applies no cast to it, so any view class carrying the
     * divider2 id is accepted.
     */
    public final View divider2;
    public final RecyclerView listView;
    public final Button manuelEntryButton;
    public final Button multiplierButton;
    public final Button scanButton;
    public final CodeScannerView scannerView;
    public final Button submitButton;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private ActivityCameraViewBinding(ConstraintLayout rootView, TextView barcodeText, View divider2, RecyclerView listView, Button manuelEntryButton, Button multiplierButton, Button scanButton, CodeScannerView scannerView, Button submitButton) {
        this.rootView = rootView;
        this.barcodeText = barcodeText;
        this.divider2 = divider2;
        this.listView = listView;
        this.manuelEntryButton = manuelEntryButton;
        this.multiplierButton = multiplierButton;
        this.scanButton = scanButton;
        this.scannerView = scannerView;
        this.submitButton = submitButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached tree: with no parent, the inflater has no container to take layout params
     * from.
     */
    public static ActivityCameraViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and added by hand afterwards, so bind runs on the
     * same tree whether or not it was attached.
     */
    public static ActivityCameraViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_camera_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the eight children in a fixed order, barcodeText first and submitButton last, nesting
     * each lookup inside the success branch of the one before, so the lookups stop at the first
     * missing view.
     */
    public static ActivityCameraViewBinding bind(View rootView) {
        int id = R.id.barcodeText;
        TextView barcodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (barcodeText != null) {
            int id2 = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id2);
            if (divider2 != null) {
                int id3 = R.id.list_view;
                RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id3);
                if (listView != null) {
                    int id4 = R.id.manuelEntryButton;
                    Button manuelEntryButton = (Button) ViewBindings.findChildViewById(rootView, id4);
                    if (manuelEntryButton != null) {
                        int id5 = R.id.multiplierButton;
                        Button multiplierButton = (Button) ViewBindings.findChildViewById(rootView, id5);
                        if (multiplierButton != null) {
                            int id6 = R.id.scanButton;
                            Button scanButton = (Button) ViewBindings.findChildViewById(rootView, id6);
                            if (scanButton != null) {
                                int id7 = R.id.scanner_view;
                                CodeScannerView scannerView = (CodeScannerView) ViewBindings.findChildViewById(rootView, id7);
                                if (scannerView != null) {
                                    int id8 = R.id.submitButton;
                                    Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id8);
                                    if (submitButton != null) {
                                        // Throws ClassCastException if the root is not a
                                        // ConstraintLayout, even when every child was found.
                                        return new ActivityCameraViewBinding((ConstraintLayout) rootView, barcodeText, divider2, listView, manuelEntryButton, multiplierButton, scanButton, scannerView, submitButton);
                                    }
                                    // Each else branch copies the failing lookup's id into id. For
                                    // example, if barcodeText, divider2 and list_view are found
                                    // but manuelEntryButton is not, id becomes id4 and the message
                                    // names manuelEntryButton.
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Reached only when a lookup fails. barcodeText's id needs no assignment because id was
        // initialised to it, and getResourceName turns the int id into its package:type/name form
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
