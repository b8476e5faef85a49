package com.jalrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrevex.app.R;

/**
 * A view binding class for the layout file `res/layout/item_customer.xml`.
 * <p>
 * This class provides direct access to the root view and all views that have defined `ID` attributes in the layout file.
 */
public final class ItemCustomerBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with the ID "item_customer_account" in the layout.
     */
    @NonNull
    public final TextView itemCustomerAccount;

    /**
     * The view with the ID "item_customer_copy" in the layout.
     */
    @NonNull
    public final TextView itemCustomerCopy;

    /**
     * The view with the ID "item_customer_icon" in the layout.
     */
    @NonNull
    public final ImageView itemCustomerIcon;

    /**
     * The view with the ID "item_customer_icon_tel" in the layout.
     */
    @NonNull
    public final ImageView itemCustomerIconTel;

    /**
     * The view with the ID "item_customer_name" in the layout.
     */
    @NonNull
    public final TextView itemCustomerName;

    /**
     * The view with the ID "item_customer_tel" in the layout.
     */
    @NonNull
    public final TextView itemCustomerTel;

    /**
     * The view with the ID "item_customer_tel_btn" in the layout.
     */
    @NonNull
    public final ImageView itemCustomerTelBtn;

    /**
     * Constructs an instance of ItemCustomerBinding with the given root view and views with IDs.
     *
     * @param rootView The root view of the layout.
     * @param itemCustomerAccount The view with the ID "item_customer_account".
     * @param itemCustomerCopy The view with the ID "item_customer_copy".
     * @param itemCustomerIcon The view with the ID "item_customer_icon".
     * @param itemCustomerIconTel The view with the ID "item_customer_icon_tel".
     * @param itemCustomerName The view with the ID "item_customer_name".
     * @param itemCustomerTel The view with the ID "item_customer_tel".
     * @param itemCustomerTelBtn The view with the ID "item_customer_tel_btn".
     */
    private ItemCustomerBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCustomerAccount, @NonNull TextView itemCustomerCopy,
            @NonNull ImageView itemCustomerIcon, @NonNull ImageView itemCustomerIconTel,
            @NonNull TextView itemCustomerName, @NonNull TextView itemCustomerTel,
            @NonNull ImageView itemCustomerTelBtn) {
        // Called only from bind after all seven lookups succeeded, so every field is non-null.
        this.rootView = rootView;
        this.itemCustomerAccount = itemCustomerAccount;
        this.itemCustomerCopy = itemCustomerCopy;
        this.itemCustomerIcon = itemCustomerIcon;
        this.itemCustomerIconTel = itemCustomerIconTel;
        this.itemCustomerName = itemCustomerName;
        this.itemCustomerTel = itemCustomerTel;
        this.itemCustomerTelBtn = itemCustomerTelBtn;
    }

    /**
     * Returns the root view of the layout.
     *
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Always returns the LinearLayout that bind received, not a copy.
        return rootView;
    }

    /**
     * Inflates the layout file `res/layout/item_customer.xml` and returns a new instance of ItemCustomerBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @return A new instance of ItemCustomerBinding.
     */
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are not applied. The caller
        // must provide layout params when it adds the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout file `res/layout/item_customer.xml` and returns a new instance of ItemCustomerBinding.
     *
     * @param inflater The LayoutInflater object used to inflate the layout file.
     * @param parent The parent ViewGroup that the layout file will be inflated into.
     * @param attachToParent Whether the inflated layout should be attached to the parent ViewGroup.
     * @return A new instance of ItemCustomerBinding.
     */
    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root layout params built from the XML. Attach stays false so adding
        // to the parent happens only in the check below.
        View root = inflater.inflate(R.layout.item_customer, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given root view to a new instance of ItemCustomerBinding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemCustomerBinding.
     */
    @NonNull
    public static ItemCustomerBinding bind(@NonNull View rootView) {
        int id;
        // Seven views are looked up in field order. The first one not found ends the block with id
        // set to its ID, and the views after it are not looked up.
        missingId: {
            id = R.id.item_customer_account;
            TextView itemCustomerAccount = rootView.findViewById(id);
            if (itemCustomerAccount == null) {
                break missingId;
            }
            id = R.id.item_customer_copy;
            TextView itemCustomerCopy = rootView.findViewById(id);
            if (itemCustomerCopy == null) {
                break missingId;
            }
            id = R.id.item_customer_icon;
            // findViewById also matches the root and any nested view. A view with this ID of a
            // type other than ImageView causes ClassCastException, not the missing-view exception.
            ImageView itemCustomerIcon = rootView.findViewById(id);
            if (itemCustomerIcon == null) {
                break missingId;
            }
            id = R.id.item_customer_icon_tel;
            ImageView itemCustomerIconTel = rootView.findViewById(id);
            if (itemCustomerIconTel == null) {
                break missingId;
            }
            id = R.id.item_customer_name;
            TextView itemCustomerName = rootView.findViewById(id);
            if (itemCustomerName == null) {
                break missingId;
            }
            // Each lookup reassigns id before the search, so on failure the message names this
            // view, not the one found before it.
            id = R.id.item_customer_tel;
            TextView itemCustomerTel = rootView.findViewById(id);
            if (itemCustomerTel == null) {
                break missingId;
            }
            id = R.id.item_customer_tel_btn;
            ImageView itemCustomerTelBtn = rootView.findViewById(id);
            if (itemCustomerTelBtn == null) {
                break missingId;
            }
            // The root is cast only after every child was found, so a missing child is reported
            // even when the root type is also wrong. A root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemCustomerBinding((LinearLayout) rootView, itemCustomerAccount,
                    itemCustomerCopy, itemCustomerIcon, itemCustomerIconTel, itemCustomerName,
                    itemCustomerTel, itemCustomerTelBtn);
        }
        // For example "<package>:id/item_customer_tel" when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
