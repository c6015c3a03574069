/*
 * Drives the search screen against the local text server on port 8377. Each test opens search from
 * menu item 0 and sets the text, field checkboxes, date spinners and volume. It then clicks search
 * and reads the titles of the rows added to ll_data. AsyncTask work runs inline on the caller,
 * except in the one test that queues it to observe the loading state. Every expected count depends
 * on the data the server reads from stubs/server.
 */
package net.renraria.sahifenoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.renraria.sahifenoor.Activity.ContentActivity;
import net.renraria.sahifenoor.Activity.MainSahifeNoorActivity;
import net.renraria.sahifenoor.Activity.SearchActivity;
import net.renraria.sahifenoor.Custom.GifView;
import net.renraria.sahifenoor.Model.DataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import server.TextServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    HttpServer server;
    SearchActivity search;

    @Before
    public void openSearch() throws Exception {
        // Started before the screen opens, so search requests have something to reach. It is
        // stopped after each test to free the port for the next one.
        server = TextServer.start(8377, Paths.get("stubs/server"));
        // Runnable::run makes each AsyncTask's background part run at once on the submitting
        // thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainSahifeNoorActivity main = MainScreenTest.clickMenu(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Box numbers are 1-based: check(6) ticks ch_item_6, stored at ids[5]. Boxes are only ever
     * ticked here, so later calls add to earlier choices.
     */
    void check(int... boxes) {
        int[] ids = { R.id.ch_item_1, R.id.ch_item_2, R.id.ch_item_3, R.id.ch_item_4, R.id.ch_item_5, R.id.ch_item_6,
                R.id.ch_item_7, R.id.ch_item_8, R.id.ch_item_9, R.id.ch_item_10 };
        for (int box : boxes)
            ((CheckBox) search.findViewById(ids[box - 1])).setChecked(true);
    }

    void select(int spinner, int position) {
        ((Spinner) search.findViewById(spinner)).setSelection(position);
    }

    List<String> searchFor(String text) {
        ((EditText) search.findViewById(R.id.edt_search)).setText(text);
        search.findViewById(R.id.btn_search).performClick();
        // Idling delivers the search result on the main thread before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return rows();
    }

    /**
     * One title per child row, in display order. The list is empty when no row was added.
     */
    List<String> rows() {
        LinearLayout ll_data = (LinearLayout) search.findViewById(R.id.ll_data);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ll_data.getChildCount(); i++)
            titles.add(((TextView) ll_data.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        return titles;
    }

    String count() {
        return ((TextView) search.findViewById(R.id.txt_result)).getText().toString();
    }

    @Test
    public void textInChosenFieldsListsTheLocalRowsWithCount() {
        List<Runnable> pending = new ArrayList<>();
        // Replaces the inline executor for this test only. The background part waits in pending,
        // so the loading view can be seen while the search is still running.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        check(6);
        searchFor("کتاب");
        assertEquals(View.VISIBLE, search.findViewById(R.id.gift_item).getVisibility());
        // Running the one queued task and then idling completes the search. The loading view must
        // be hidden again afterwards.
        pending.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("پیام درباره کتاب", "نامه درباره کتاب"), rows());
        // The count text is txt_count with the number appended directly, here 2.
        assertEquals(search.getString(R.string.txt_count) + 2, count());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.gift_item).getVisibility());
    }

    @Test
    public void loadingImageMadeInCodeCanBeShown() {
        // Builds the loading view in code with only a context, outside any layout.
        GifView gif = new GifView(search);
        gif.setVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, gif.getVisibility());
    }

    @Test
    public void typeDateRangeAndVolumeNarrowTheHits() {
        // Boxes 6 and 10 give 7 hits. Ticking boxes 1 and 3 as well narrows this to 4, because
        // each call adds to the boxes already ticked.
        check(6, 10);
        assertEquals(7, searchFor("کتاب").size());
        check(1, 3);
        assertEquals(4, searchFor("کتاب").size());
        // The test addresses year positions as the year minus 1311: 1357 gives 46 and 1358 gives
        // 47. Month 1, day 1 through month 12, day 29 then bound the range and leave two hits.
        select(R.id.spnr_year1, 1357 - 1311);
        select(R.id.spnr_mounth1, 1);
        select(R.id.spnr_day1, 1);
        select(R.id.spnr_year2, 1358 - 1311);
        select(R.id.spnr_mounth2, 12);
        select(R.id.spnr_day2, 29);
        assertEquals(Arrays.asList("سخنرانی درباره بهداشت", "نامه درباره کشاورزی"), searchFor("کتاب"));
        // Volume position 6 keeps only one of those two, and the count text ends in 1.
        select(R.id.spnr_jeld, 6);
        assertEquals(Arrays.asList("نامه درباره کشاورزی"), searchFor("کتاب"));
        assertEquals(search.getString(R.string.txt_count) + 1, count());
    }

    @Test
    public void emptyAnswerShowsNotFound() {
        // An empty answer adds no rows and shows the custom not-found toast.
        assertEquals(0, searchFor("هیچ").size());
        assertTrue(ShadowToast.showedCustomToast(search.getString(R.string.txt_not_found), R.id.tvMessage));
    }

    @Test
    public void withoutNetworkTheToastShowsAndNothingIsSent() {
        // Cut before the click: no rows, the no-network toast, and the loading container left
        // invisible.
        MainScreenTest.networkDown();
        assertEquals(0, searchFor("کتاب").size());
        assertTrue(ShadowToast.showedCustomToast(search.getString(R.string.rpt_not_net), R.id.tvMessage));
        assertEquals(View.INVISIBLE, search.findViewById(R.id.layout_contain_gifview).getVisibility());
    }

    @Test
    public void resultRowOpensItsText() {
        check(6);
        searchFor("کتاب");
        ((LinearLayout) search.findViewById(R.id.ll_data)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        DataModel shown = (DataModel) opened.getSerializableExtra("dataModel");
        assertEquals("پیام درباره کتاب", shown.getTitle());
        assertEquals("این پیام درباره کتاب است. مردم در قم.", shown.getMatn());
    }
}
