/*
 * Binds the activity_create_edit_stock layout under a LinearLayout root: seven EditText fields, a
 * scan button and a nested save-button binding. inflate creates the view tree and always routes it
 * through bind. bind finds each child by id in a fixed order and throws on the first one that is
 * absent, so callers get either every field non-null or no binding at all. The save button is not
 * kept as a raw view: the view found for it is passed to CbuttonSaveBinding.bind, and the result
 * is stored as cbuttonSave.
 */
package com.ixvavo.eltrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvavo.eltrm.R;

public final class ActivityCreateEditStockBinding implements ViewBinding {
    public final EditText barcode;
    /**
     * Holds a nested binding rather than a View; it is built from the child with id cbutton_save,
     * and that section's own views are reached through it.
     */
    public final CbuttonSaveBinding cbuttonSave;
    public final EditText notificationLimit;
    public final EditText purchasePrice;
    public final EditText salePrice;
    public final Button scan;
    public final EditText stockCode;
    public final EditText stockName;
    public final EditText vat;
    private final LinearLayout rootView;

    private ActivityCreateEditStockBinding(LinearLayout rootView, EditText barcode, CbuttonSaveBinding cbuttonSave, EditText notificationLimit, EditText purchasePrice, EditText salePrice, Button scan, EditText stockCode, EditText stockName, EditText vat) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.cbuttonSave = cbuttonSave;
        this.notificationLimit = notificationLimit;
        this.purchasePrice = purchasePrice;
        this.salePrice = salePrice;
        this.scan = scan;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.vat = vat;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCreateEditStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then attaches only if attachToParent is true; a null parent with true
     * fails at addView.
     */
    public static ActivityCreateEditStockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_edit_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is barcode, cbutton_save, notificationLimit, purchasePrice, salePrice, scan,
     * stockCode, stockName, vat. Changing the nesting changes which id is reported when several
     * views are missing.
     */
    public static ActivityCreateEditStockBinding bind(View rootView) {
        int id = R.id.barcode;
        EditText barcode = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (barcode != null) {
            int id2 = R.id.cbutton_save;
            View cbutton_save = ViewBindings.findChildViewById(rootView, id2);
            if (cbutton_save != null) {
                // The nested binding is created as soon as cbutton_save is found, before the
                // remaining fields are checked, so any failure inside CbuttonSaveBinding.bind
                // surfaces ahead of a missing notificationLimit or any later field.
                CbuttonSaveBinding cbuttonSave = CbuttonSaveBinding.bind(cbutton_save);
                int id3 = R.id.notificationLimit;
                EditText notificationLimit = (EditText) ViewBindings.findChildViewById(rootView, id3);
                if (notificationLimit != null) {
                    int id4 = R.id.purchasePrice;
                    EditText purchasePrice = (EditText) ViewBindings.findChildViewById(rootView, id4);
                    if (purchasePrice != null) {
                        int id5 = R.id.salePrice;
                        EditText salePrice = (EditText) ViewBindings.findChildViewById(rootView, id5);
                        if (salePrice != null) {
                            int id6 = R.id.scan;
                            Button scan = (Button) ViewBindings.findChildViewById(rootView, id6);
                            if (scan != null) {
                                int id7 = R.id.stockCode;
                                EditText stockCode = (EditText) ViewBindings.findChildViewById(rootView, id7);
                                if (stockCode != null) {
                                    int id8 = R.id.stockName;
                                    EditText stockName = (EditText) ViewBindings.findChildViewById(rootView, id8);
                                    if (stockName != null) {
                                        int id9 = R.id.vat;
                                        EditText vat = (EditText) ViewBindings.findChildViewById(rootView, id9);
                                        if (vat != null) {
                                            // The cast throws ClassCastException if the layout's
                                            // root is not a LinearLayout.
                                            return new ActivityCreateEditStockBinding((LinearLayout) rootView, barcode, cbuttonSave, notificationLimit, purchasePrice, salePrice, scan, stockCode, stockName, vat);
                                        }
                                        // Each else branch records the id of the lookup that
                                        // returned null. For example, with barcode through
                                        // stockName present and vat missing, id becomes id9 and
                                        // the message names vat.
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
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
        // A missing barcode leaves id at its initial R.id.barcode, so every failure path reaches
        // this throw with the id of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
