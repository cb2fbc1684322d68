/*
 * Shows the details of one entry in a dialog. MainActivity packs the entry's fields into the
 * arguments bundle as strings under the keys below, and onCreateDialog reads them back, formats
 * name, category and description through HTML-capable string resources, and colours the title and
 * type lines by the entry's type. Without arguments the dialog is created empty.
 */
package com.daltevo.enumbershalalchecker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class ItemDialogFragment extends DialogFragment {

    /**
     * These keys must match those MainActivity uses when filling the bundle, or every lookup
     * returns null.
     */
    private static final String ITEM_TITLE_KEY = "ITEM_TITLE";
    private static final String ITEM_NAME_KEY = "ITEM_NAME";
    private static final String ITEM_CATEGORY_KEY = "ITEM_CATEGORY";
    private static final String ITEM_DESCRIPTION_KEY = "ITEM_DESCRIPTION";
    private static final String ITEM_TYPE_KEY = "ITEM_TYPE";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        Bundle bundle = getArguments();

        // With no bundle, no view or button is set and the builder yields a bare dialog.
        if (bundle != null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.e_number_item_dialog, null);

            TextView title_item = dialogLayout.findViewById(R.id.e_number_item_dialog_title);
            TextView type_item = dialogLayout.findViewById(R.id.e_number_item_dialog_type);
            TextView name_item = dialogLayout.findViewById(R.id.e_number_item_dialog_name);
            TextView category_item = dialogLayout.findViewById(R.id.e_number_item_dialog_category);
            TextView description_item = dialogLayout.findViewById(R.id.e_number_item_dialog_description);

            title_item.setText(bundle.getString(ITEM_TITLE_KEY));
            type_item.setText(bundle.getString(ITEM_TYPE_KEY));
            // Each resource string takes the value as a format argument and may hold HTML markup,
            // which fromHtml turns into styled text.
            name_item.setText(Html.fromHtml(getString(R.string.e_number_item_dialog_name, bundle.getString(ITEM_NAME_KEY))));
            category_item.setText(Html.fromHtml(getString(R.string.e_number_item_dialog_category, bundle.getString(ITEM_CATEGORY_KEY))));
            description_item.setText(Html.fromHtml(getString(R.string.e_number_item_dialog_description, bundle.getString(ITEM_DESCRIPTION_KEY))));

            // Numbers marked with "*" get an extra note
            if (bundle.getString(ITEM_TITLE_KEY).contains("*")) {
                // Only this branch makes the note and its divider visible.
                TextView extra_item = dialogLayout.findViewById(R.id.e_number_item_dialog_extra);
                extra_item.setText(Html.fromHtml(getString(R.string.e_number_item_dialog_extra)));
                extra_item.setVisibility(View.VISIBLE);
                dialogLayout.findViewById(R.id.InstructionDivider4).setVisibility(View.VISIBLE);
            }

            // The type string round-trips the enum name: MainActivity stores HALAL as "HALAL", and
            // valueOf turns it back into HALAL.
            TextViewExtension.SetBackground(getActivity(), title_item, ENumberType.valueOf(bundle.getString(ITEM_TYPE_KEY)));
            TextViewExtension.SetBackground(getActivity(), type_item, ENumberType.valueOf(bundle.getString(ITEM_TYPE_KEY)));

            builder.setView(dialogLayout)
                    .setPositiveButton("Ok", null);

        }

        return builder.create();

    }


}
