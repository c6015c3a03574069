/*
 * Tests the per-category title list opened from a home tile. It covers rows, count and year
 * choices, narrowing by year and by text, and the distinct-year query on the second database. It
 * also covers opening a text that is either already stored or is fetched, saved and then opened.
 * Rows are compared by DataModel id and spinner entries by their text, through the shared items
 * helper. The server runs for every test, and stopping it mid-test shows which paths need no
 * network.
 */
package net.renraria.sahifenoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renraria.sahifenoor.Activity.ContentActivity;
import net.renraria.sahifenoor.Activity.MainSahifeNoorActivity;
import net.renraria.sahifenoor.Activity.TitleListActivity;
import net.renraria.sahifenoor.DB.DBclass;
import net.renraria.sahifenoor.Model.DataModel;
import net.renraria.sahifenoor.Model.DataTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.TextServer;

@RunWith(RobolectricTestRunner.class)
public class TitleListTest {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = TextServer.start(8377, Paths.get("stubs/server"));
        // The fetch runs on the clicking thread; its result is delivered when the main looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * tile is 1-based, matching img_item_1 to img_item_5. The list is built from the intent the
     * launcher actually started, then the looper is idled so the first load has reached the
     * adapter.
     */
    static TitleListActivity openTile(int tile) {
        MainSahifeNoorActivity main = MainScreenTest.startMain();
        main.findViewById(new int[] { R.id.img_item_1, R.id.img_item_2, R.id.img_item_3, R.id.img_item_4,
                R.id.img_item_5 }[tile - 1]).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        TitleListActivity list = Robolectric.buildActivity(TitleListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * DataModel items are reduced to their ids, so lists compare against plain integers. Other
     * items, such as year strings, are kept as they are.
     */
    static List<Object> items(Adapter adapter) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            items.add(item instanceof DataModel ? ((DataModel) item).getId() : item);
        }
        return items;
    }

    static List<Object> rows(Activity list) {
        return items(((ListView) list.findViewById(R.id.lst_data)).getAdapter());
    }

    static List<Object> years(Activity list) {
        return items(((Spinner) list.findViewById(R.id.spnr_year)).getAdapter());
    }

    /**
     * Returns the DataModel handed to ContentActivity, or null when the tap started nothing, as in
     * the offline test.
     */
    static DataModel tap(TitleListActivity list, int position) {
        ((ListView) list.findViewById(R.id.lst_data)).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        if (opened == null)
            return null;
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        return (DataModel) opened.getSerializableExtra("dataModel");
    }

    @Test
    public void tileListsItsTypeNewestFirstWithCountAndYears() {
        TitleListActivity list = openTile(3);
        assertEquals(list.getString(R.string.txt_item_3), ((TextView) list.findViewById(R.id.txt_title)).getText().toString());
        // Tile 3 lists ids 12 down to 9, newest first, for a count of 4. The year choices start
        // with txt_all, list 1358, 1357 and 1342 in descending order and end with txt_unkhown.
        assertEquals(Arrays.asList(12, 11, 10, 9), rows(list));
        assertEquals(list.getString(R.string.txt_count) + 4, ((TextView) list.findViewById(R.id.txt_count)).getText().toString());
        assertEquals(Arrays.asList(list.getString(R.string.txt_all), "1358", "1357", "1342",
                list.getString(R.string.txt_unkhown)), years(list));
    }

    @Test
    public void yearAndTextNarrowTheListAndTheYears() {
        TitleListActivity list = openTile(1);
        Spinner spnr_year = (Spinner) list.findViewById(R.id.spnr_year);
        String all = list.getString(R.string.txt_all), unknown = list.getString(R.string.txt_unkhown);

        // Position 4 leaves only id 4. The year choices then narrow to those of the remaining
        // rows: all and unknown.
        spnr_year.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(4), rows(list));
        assertEquals(Arrays.asList(all, unknown), years(list));

        // Position 0, all, brings back tile 1's four rows, ids 4 down to 1.
        spnr_year.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(4, 3, 2, 1), rows(list));

        ((EditText) list.findViewById(R.id.edt_search)).setText("بهداشت");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2), rows(list));
        assertEquals(Arrays.asList(all, "1357"), years(list));
        assertEquals(list.getString(R.string.txt_count) + 1, ((TextView) list.findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void distinctYearsFromTheSecondDatabaseKeepTheirOrder() {
        // The application opened the main database at start; it is opened again as the second one.
        Context app = RuntimeEnvironment.getApplication();
        DBclass db = DBclass.getInstance();
        // Distinct years in descending order come back as 1358, 1357, 1342 and then 0 last. No
        // year may appear twice.
        db.openDWDataBase(app.getString(R.string.database_name));
        Cursor years = db.SelectDistinctFromDwDB(app.getString(R.string.tbl_data), null,
                new String[] { DataTable.YEAR }, DataTable.YEAR + " DESC");
        List<Integer> order = new ArrayList<>();
        while (years.moveToNext())
            order.add(years.getInt(0));
        assertEquals(Arrays.asList(1358, 1357, 1342, 0), order);
    }

    @Test
    public void storedTextOpensFromTheDatabase() {
        // Stopping the server first proves that id 11's text comes from the database, with no
        // request.
        server.stop(0);
        TitleListActivity list = openTile(3);
        DataModel shown = tap(list, 1);
        assertEquals(11, shown.getId());
        assertEquals("این نامه درباره کشاورزی است. معلمان در قم.", shown.getMatn());

        // ContentActivity is built from a fresh intent carrying the same model. The details line
        // must then contain the place label followed by the stored place.
        Intent intent = new Intent(list, ContentActivity.class).putExtra("dataModel", shown);
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
        assertEquals(shown.getTitle(), ((TextView) content.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(shown.getMatn(), ((TextView) content.findViewById(R.id.txt_content)).getText().toString());
        String detail = ((TextView) content.findViewById(R.id.txt_detail)).getText().toString();
        assertTrue(detail, detail.contains(content.getString(R.string.txt_place) + ": قم"));
    }

    @Test
    public void missingTextIsFetchedSavedAndOpened() {
        TitleListActivity list = openTile(3);
        String text = "این نامه درباره دانشگاه است. مردم در مشهد.";
        // Row 0 is id 12, whose text is not stored yet. The tap must fetch it, write matn and
        // place into row 12, and then open it.
        assertEquals(text, tap(list, 0).getMatn());
        Cursor row = DBclass.getInstance().Select(list.getString(R.string.tbl_data), DataTable.ID + "=12",
                new String[] { DataTable.MATN, DataTable.PLACE });
        assertTrue(row.moveToNext());
        assertEquals(text, row.getString(0));
        assertEquals("مشهد", row.getString(1));

        // With the text saved, the same tap works with the server stopped.
        server.stop(0);
        assertEquals(text, tap(list, 0).getMatn());
    }

    @Test
    public void withoutNetworkTheToastShowsAndNothingOpens() {
        TitleListActivity list = openTile(3);
        // The network is cut after the list has loaded, so only the tap needs it. Row 0 needs a
        // fetch, so nothing opens and the no-network toast shows.
        MainScreenTest.networkDown();
        assertNull(tap(list, 0));
        assertTrue(ShadowToast.showedCustomToast(list.getString(R.string.rpt_not_net), R.id.tvMessage));
    }
}
