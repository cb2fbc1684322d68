/*
 * Main screen: shows all entries in a grid, opens a detail dialog when a cell is tapped, and opens
 * a help dialog from the options menu. The grid's adapter loads the data; a tap copies the chosen
 * ENumber's fields into a bundle for ItemDialogFragment, which reads them back under the same
 * keys. Two instruction toasts greet the user on start.
 */
package com.daltevo.enumbershalalchecker;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    /**
     * These must equal the keys ItemDialogFragment reads.
     */
    private static final String ITEM_TITLE_KEY = "ITEM_TITLE";
    private static final String ITEM_NAME_KEY = "ITEM_NAME";
    private static final String ITEM_CATEGORY_KEY = "ITEM_CATEGORY";
    private static final String ITEM_DESCRIPTION_KEY = "ITEM_DESCRIPTION";
    private static final String ITEM_TYPE_KEY = "ITEM_TYPE";
    private static final String ITEM_DIALOG_FRAGMENT_NAME = "Item Fragment";
    private static final String INFO_DIALOG_FRAGMENT_NAME = "Info Fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final GridView gridView = findViewById(R.id.e_numbers_grid);
        gridView.setAdapter(new ENumbersListAdapter(this));

        Toast.makeText(this, R.string.e_number_instruction_1, Toast.LENGTH_LONG).show();

        // A Handler created here uses the main thread's looper, so the second toast is shown on
        // the UI thread 4000 ms after the first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, R.string.e_number_instruction_2, Toast.LENGTH_LONG).show();
            }
        }, 4000);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter's getItem returns an ENumber, which is what makes this cast hold.
                ENumber item = (ENumber)gridView.getItemAtPosition(position);
                ItemDialogFragment itemDialogFragment = new ItemDialogFragment();

                Bundle bundle = new Bundle();
                bundle.putString(ITEM_TITLE_KEY, item.Number);
                bundle.putString(ITEM_NAME_KEY, item.Name);
                bundle.putString(ITEM_CATEGORY_KEY, item.Category);
                bundle.putString(ITEM_DESCRIPTION_KEY, item.Description);
                // The enum is stored as its name, for example "MUSHBOOH", because the fragment
                // rebuilds it with valueOf.
                bundle.putString(ITEM_TYPE_KEY, item.Type.toString());

                itemDialogFragment.setArguments(bundle);
                itemDialogFragment.show(getSupportFragmentManager(), ITEM_DIALOG_FRAGMENT_NAME);

            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the help dialog; the selected item is not checked.
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.show(getSupportFragmentManager(), INFO_DIALOG_FRAGMENT_NAME);

        return super.onOptionsItemSelected(item);
    }

}
