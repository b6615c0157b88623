/*
 * Gives typed access to the activity_create_edit_warehouse layout, a LinearLayout holding a
 * save-button section and a warehouseName text field. inflate builds the tree and passes it to
 * bind. bind first wraps the cbutton_save child in its own CbuttonSaveBinding, then looks up
 * warehouseName, and returns a binding only when both exist.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavo.eltrm.R;

public final class ActivityCreateEditWarehouseBinding implements ViewBinding {
    public final CbuttonSaveBinding cbuttonSave;
    private final LinearLayout rootView;
    public final EditText warehouseName;

    private ActivityCreateEditWarehouseBinding(LinearLayout rootView, CbuttonSaveBinding cbuttonSave, EditText warehouseName) {
        this.rootView = rootView;
        this.cbuttonSave = cbuttonSave;
        this.warehouseName = warehouseName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCreateEditWarehouseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Same attach rule as the other bindings: the inflater never attaches, and addView does so
     * only when requested.
     */
    public static ActivityCreateEditWarehouseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_edit_warehouse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCreateEditWarehouseBinding bind(View rootView) {
        int id = R.id.cbutton_save;
        View cbutton_save = ViewBindings.findChildViewById(rootView, id);
        if (cbutton_save != null) {
            CbuttonSaveBinding cbuttonSave = CbuttonSaveBinding.bind(cbutton_save);
            int id2 = R.id.warehouseName;
            EditText warehouseName = (EditText) ViewBindings.findChildViewById(rootView, id2);
            if (warehouseName != null) {
                return new ActivityCreateEditWarehouseBinding((LinearLayout) rootView, cbuttonSave, warehouseName);
            }
            id = id2;
        }
        // id starts as cbutton_save and is switched to id2 only after cbutton_save was found, so
        // the exception names whichever of the two lookups failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
