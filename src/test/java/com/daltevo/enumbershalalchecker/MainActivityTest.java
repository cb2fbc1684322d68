/*
 * Runs MainActivity under Robolectric and checks its grid, its two opening hint toasts, its item
 * dialogs and its legend dialog against the bundled enumbers_data.json asset and the colour
 * resources. setUp builds the activity and looks up the grid. Each test then simulates a tap on
 * the grid or the menu and idles the main looper so that queued work and fragment transactions
 * finish. It then finds the shown DialogFragment by its tag. colorOf maps each ENumberType to a
 * colour resource, so each background check compares a ColorDrawable colour with that resource
 * value.
 */
package com.daltevo.enumbershalalchecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // grid is filled and the first hint toast is already showing when a test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = activity.findViewById(R.id.e_numbers_grid);
    }

    @Test
    public void gridShowsEveryEntryInFileOrderColouredByType() throws Exception {
        InputStream in = activity.getAssets().open("enumbers_data.json");
        // The \\A delimiter makes Scanner return the whole stream as one token, so the asset is
        // parsed here as one JSON object without going through the app's own loader.
        JSONArray entries = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("enumbers");
        ListAdapter adapter = grid.getAdapter();
        assertEquals(entries.length(), adapter.getCount());

        // There is one flag per type ordinal, and the check after the loop requires the asset to
        // hold entries of ordinals 0, 1 and 2.
        boolean[] seen = new boolean[ENumberType.values().length];
        TextView cell = null;
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // After the first cell, each one is recycled from the previous entry, as a scrolling grid does.
            cell = (TextView) adapter.getView(i, cell, grid);
            assertEquals(entry.getString("number"), cell.getText().toString());
            ENumberType type = ENumberType.valueOf(entry.getString("type"));
            assertEquals(colorOf(type), backgroundOf(cell));
            seen[type.ordinal()] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
    }

    @Test
    public void secondHintFollowsTheFirstAfterFourSeconds() {
        assertEquals(activity.getString(R.string.e_number_instruction_1), ShadowToast.getTextOfLatestToast());
        // At 3.9 s the first hint is still the latest toast, and by 4.1 s in total the second has
        // replaced it, which pins the delay between 3900 and 4100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(activity.getString(R.string.e_number_instruction_1), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(activity.getString(R.string.e_number_instruction_2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAPlainNumberShowsItsDetailsWithoutTheNote() {
        // E441 is found by its number rather than by a fixed position, so the test does not depend
        // on the order of entries in the asset.
        int position = positionOf("E441");
        ENumber item = (ENumber) grid.getItemAtPosition(position);
        Dialog dialog = tap(position);

        TextView title = dialog.findViewById(R.id.e_number_item_dialog_title);
        assertEquals("E441", title.getText().toString());
        assertEquals(colorOf(ENumberType.HARAAM), backgroundOf(title));
        TextView type = dialog.findViewById(R.id.e_number_item_dialog_type);
        assertEquals("HARAAM", type.getText().toString());
        assertEquals(colorOf(ENumberType.HARAAM), backgroundOf(type));
        assertEquals("Name: " + item.Name, text(dialog, R.id.e_number_item_dialog_name));
        assertEquals("Category: " + item.Category, text(dialog, R.id.e_number_item_dialog_category));
        assertEquals("Description: " + item.Description, text(dialog, R.id.e_number_item_dialog_description));
        // A number without a note hides both the note view and the divider above it with GONE, so
        // neither takes up space.
        assertEquals(View.GONE, dialog.findViewById(R.id.e_number_item_dialog_extra).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.InstructionDivider4).getVisibility());

        assertOkCloses(dialog);
    }

    @Test
    public void tappingAStarredNumberShowsTheNoteAndItsDivider() {
        // The trailing star is part of the stored Number string, so the lookup has to include it.
        Dialog dialog = tap(positionOf("E471*"));

        assertEquals(colorOf(ENumberType.MUSHBOOH), backgroundOf(dialog.findViewById(R.id.e_number_item_dialog_title)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.e_number_item_dialog_extra).getVisibility());
        assertTrue(text(dialog, R.id.e_number_item_dialog_extra).startsWith("Note:"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.InstructionDivider4).getVisibility());
    }

    @Test
    public void menuItemOpensTheLegend() {
        // Idling first lets the pending options-menu setup run, so menu_info can be found in the
        // decor view, and the cast below requires it to show as a text action item.
        shadowOf(Looper.getMainLooper()).idle();
        View item = activity.getWindow().getDecorView().findViewById(R.id.menu_info);
        assertEquals(activity.getString(R.string.menu_info), ((TextView) item).getText().toString());
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = shownDialog("Info Fragment");

        assertEquals(activity.getString(R.string.e_number_info_title), text(dialog, R.id.info_title));
        assertEquals(activity.getString(R.string.e_number_info_disclaimer), text(dialog, R.id.info_disclaimer));
        assertEquals(colorOf(ENumberType.HALAL), backgroundOf(dialog.findViewById(R.id.info_halal)));
        assertEquals(colorOf(ENumberType.MUSHBOOH), backgroundOf(dialog.findViewById(R.id.info_mushbooh)));
        assertEquals(colorOf(ENumberType.HARAAM), backgroundOf(dialog.findViewById(R.id.info_haraam)));

        assertOkCloses(dialog);
    }

    /**
     * Scans every grid item for an exact Number match and throws an AssertionError naming the
     * number instead of returning a position that is not in the grid.
     */
    private int positionOf(String number) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (((ENumber) grid.getItemAtPosition(i)).Number.equals(number)) {
                return i;
            }
        }
        throw new AssertionError(number + " is not in the grid");
    }

    private Dialog tap(int position) {
        // The adapter builds the clicked view because positions off screen have no child view in
        // the grid, and the position doubles as the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // Idling lets the dialog fragment's transaction commit before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return shownDialog("Item Fragment");
    }

    /**
     * Fails if no fragment was added under the tag or if its dialog is not showing.
     */
    private Dialog shownDialog(String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(fragment);
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /**
     * The cast requires the fragment to build an AlertDialog, and idling after the click lets the
     * dismissal run before the check.
     */
    private static void assertOkCloses(Dialog dialog) {
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private int colorOf(ENumberType type) {
        // Any type other than HALAL or MUSHBOOH maps to colorHaraam.
        int id = type == ENumberType.HALAL ? R.color.colorHalal
                : type == ENumberType.MUSHBOOH ? R.color.colorMushbooh : R.color.colorHaraam;
        return activity.getResources().getColor(id);
    }

    /**
     * Throws ClassCastException for any background that is not a plain ColorDrawable, such as a
     * shape or ripple, so only flat colour backgrounds pass.
     */
    private static int backgroundOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
