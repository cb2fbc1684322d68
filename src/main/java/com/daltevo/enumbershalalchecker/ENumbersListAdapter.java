/*
 * Supplies grid cells for the entry list, which it loads once from ENumbersData when constructed.
 * Each cell shows the entry's number on a background coloured by its type.
 */
package com.daltevo.enumbershalalchecker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ENumbersListAdapter extends BaseAdapter {

    private final ArrayList<ENumber> ENumbersList;
    private final Context MainContext;

    public ENumbersListAdapter(Context context) {
        super();
        MainContext = context;
        ENumbersList = ENumbersData.GetList(context);
    }

    @Override
    public int getCount() {
        return ENumbersList.size();
    }

    @Override
    public ENumber getItem(int i) {
        return ENumbersList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, since the list never changes after construction.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent)
    {
        // A recycled cell is reused as it is; only a missing cell is inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) MainContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.e_number_item, null);
        }

        TextView eNumber_text = convertView.findViewById(R.id.e_number_item);
        eNumber_text.setText(ENumbersList.get(i).Number);

        // The colour is set on every bind because a recycled cell still carries the previous
        // entry's colour.
        TextViewExtension.SetBackground(MainContext, eNumber_text, ENumbersList.get(i).Type);

        return convertView;
    }

}
