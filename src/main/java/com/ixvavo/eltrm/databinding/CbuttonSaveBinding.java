package com.ixvavo.eltrm.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps the save button; the view handed to bind is the button itself.
 */
public final class CbuttonSaveBinding implements ViewBinding {
    private final Button rootView;

    private CbuttonSaveBinding(Button rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public Button getRoot() {
        return this.rootView;
    }

    public static CbuttonSaveBinding bind(View rootView) {
        return new CbuttonSaveBinding((Button) rootView);
    }
}
