/*
 * Builds the help dialog opened from the options menu. It inflates the info layout, fills each
 * text view with a fixed string resource, and colours the three classification lines with the same
 * colours TextViewExtension gives grid cells, so this legend matches the grid.
 */
package com.daltevo.enumbershalalchecker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class InfoDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the dialog is only built
        // while hosted.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();

        // Inflated with no parent, because the builder attaches the view to the dialog itself.
        View dialogLayout = inflater.inflate(R.layout.info_dialog, null);

        TextView title_info = dialogLayout.findViewById(R.id.info_title);
        TextView instruction_info = dialogLayout.findViewById(R.id.info_instruction);
        TextView halal_info = dialogLayout.findViewById(R.id.info_halal);
        TextView mushbooh_info = dialogLayout.findViewById(R.id.info_mushbooh);
        TextView haraam_info = dialogLayout.findViewById(R.id.info_haraam);
        TextView extra_info = dialogLayout.findViewById(R.id.info_extra);
        TextView source_info = dialogLayout.findViewById(R.id.info_source);
        TextView disclaimer_info = dialogLayout.findViewById(R.id.info_disclaimer);

        title_info.setText(R.string.e_number_info_title);
        instruction_info.setText(R.string.e_number_info_instruction);
        halal_info.setText(R.string.e_number_info_halal);
        mushbooh_info.setText(R.string.e_number_info_mushbooh);
        haraam_info.setText(R.string.e_number_info_haraam);
        extra_info.setText(R.string.e_number_info_extra);
        source_info.setText(R.string.e_number_info_source);
        disclaimer_info.setText(R.string.e_number_info_disclaimer);

        // getActivity is non-null here, since requireActivity above already succeeded.
        TextViewExtension.SetBackground(getActivity(), halal_info, ENumberType.HALAL);
        TextViewExtension.SetBackground(getActivity(), mushbooh_info, ENumberType.MUSHBOOH);
        TextViewExtension.SetBackground(getActivity(), haraam_info, ENumberType.HARAAM);

        // A null listener still lets the Ok button close the dialog, as AlertDialog dismisses on a
        // button click.
        builder.setView(dialogLayout)
                .setPositiveButton("Ok", null);

        return builder.create();
    }
}
