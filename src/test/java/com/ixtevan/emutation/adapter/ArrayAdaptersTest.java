/*
 * Renders rows from several ArrayAdapter-based adapters into a detached FrameLayout and reads back
 * the visible text. For the spinner adapters, rows() shows both the closed views and the drop-down
 * views, marking which drop-down row has a background. Other tests cover getItemPosition and
 * getSelectedItem lookups by part of a name, the case-insensitive filter of CatagoryAdapter, a
 * recycled row in CommonSpinnerAdapter, and the HTML loaded into a WebView row. Models are built
 * with only the name field set, so only names are checked.
 */
package com.ixtevan.emutation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.dashboard.KarjocromeModel;
import com.ixtevan.emutation.model.dashboard.KeyCombineModel;
import com.ixtevan.emutation.model.ordersheet.LandRecordModel;
import com.ixtevan.emutation.model.ordersheet.WebViewModel;
import com.ixtevan.emutation.user_monitoring.model.AllDistrictModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArrayAdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The parent only supplies layout params for inflation; it is never attached to a window.
     */
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Every adapter checked with this helper must inflate rows that hold a TextView with id text.
     */
    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.text)).getText().toString();
    }

    /** The texts of the closed rows, then of the open list, where only row 0 has a background. */
    private String rows(ArrayAdapter<?> adapter) {
        StringBuilder shown = new StringBuilder();
        // Passing null as convertView forces a fresh inflation for every row, so no row can
        // inherit another's text.
        for (int i = 0; i < adapter.getCount(); i++) shown.append(text(adapter.getView(i, null, parent))).append(",");
        shown.append(" |");
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getDropDownView(i, null, parent);
            // A star marks a drop-down row whose rl_list_row has any background; the expected
            // strings put it only on row 0.
            shown.append(" ").append(text(row)).append(row.findViewById(R.id.rl_list_row).getBackground() != null ? "*" : "");
        }
        return shown.toString();
    }

    private static List<KarjocromeModel> steps() {
        List<KarjocromeModel> out = new ArrayList<>();
        for (String label : new String[]{"সকল", "নতুন আবেদন", "শুনানি"}) {
            KarjocromeModel m = new KarjocromeModel();
            m.setText_label(label);
            out.add(m);
        }
        return out;
    }

    @Test
    public void stepSpinnersShowTheLabelsAndFindAPosition() {
        KarjroCromeSpinnerAdapter karjocrome = new KarjroCromeSpinnerAdapter(context, steps());
        assertEquals("সকল,নতুন আবেদন,শুনানি, | সকল* নতুন আবেদন শুনানি", rows(karjocrome));
        // "আবেদন" is part of the second label only, so the lookup returns 1; a text found in no
        // label returns -1.
        assertEquals(1, karjocrome.getItemPosition("আবেদন"));
        assertEquals(-1, karjocrome.getItemPosition("নোটিশ"));
        // StepVisibleAdapter must render the same labels and the same row-0 background as the step
        // spinner adapter.
        assertEquals("সকল,নতুন আবেদন,শুনানি, | সকল* নতুন আবেদন শুনানি", rows(new StepVisibleAdapter(context, steps())));
    }

    @Test
    public void landRecordSpinnerShowsTheNamesAndFindsTheChosenOne() {
        List<LandRecordModel> types = new ArrayList<>();
        for (String name : new String[]{"সিএস", "এসএ", "আরএস"}) {
            LandRecordModel m = new LandRecordModel();
            m.setName_bn(name);
            types.add(m);
        }
        LandRecordNewSpinnerAdapter adapter = new LandRecordNewSpinnerAdapter(context, types);
        assertEquals("সিএস,এসএ,আরএস, | সিএস* এসএ আরএস", rows(adapter));
        // "আর" begins only the third name, so the lookup by part of a name gives position 2.
        assertEquals(2, adapter.getItemPosition("আর"));
        // assertSame requires the stored model instance itself, not an equal copy; a name that
        // matches nothing gives null.
        assertSame(types.get(1), adapter.getSelectedItem("এসএ"));
        assertNull(adapter.getSelectedItem("বিএস"));
    }

    @Test
    public void allDistrictSpinnerShowsEachDistrictsName() {
        ArrayList<AllDistrictModel> districts = new ArrayList<>();
        for (String name : new String[]{"ঢাকা", "গাজীপুর"}) {
            // Each district model is parsed by Gson from JSON that carries only name_bn.
            districts.add(new Gson().fromJson("{\"name_bn\":\"" + name + "\"}", AllDistrictModel.class));
        }
        // The ALL_DISTRICT type picks which model field the row shows; the adapter is given a
        // set-up Activity rather than the application context.
        CommonSpinnerAdapter<AllDistrictModel> adapter = new CommonSpinnerAdapter<>(
                Robolectric.setupActivity(Activity.class), CommonSpinnerAdapter.ADAPTER_TYPE.ALL_DISTRICT);
        adapter.setData(districts);
        View row = adapter.getView(0, null, parent);
        assertEquals("ঢাকা", ((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        // a recycled row takes the new position's name
        assertEquals("গাজীপুর", ((TextView) adapter.getView(1, row, parent).findViewById(R.id.tv_item_name)).getText().toString());
        // "গাজী" is a leading part of the second name only, so the result is 1.
        assertEquals(1, adapter.getItemPosition("গাজী"));
    }

    @Test
    public void categoryFilterNarrowsIgnoringCaseAndAnEmptyQueryRestores() {
        ArrayList<KeyCombineModel> categories = new ArrayList<>();
        for (String title : new String[]{"Land Office", "Survey", "land record"}) {
            KeyCombineModel m = new KeyCombineModel();
            m.setTitle_bn(title);
            categories.add(m);
        }
        // Passes 0 as the layout resource argument; the row text is still read from R.id.text
        // below.
        CatagoryAdapter adapter = new CatagoryAdapter(context, 0, categories);
        // "LAND" matches "Land Office" and "land record" regardless of case and drops "Survey",
        // keeping the list order.
        adapter.filter("LAND");
        assertEquals(2, adapter.getCount());
        assertEquals("Land Office|land record", text(adapter.getView(0, null, parent)) + "|" + text(adapter.getView(1, null, parent)));
        // An empty query restores all three rows in their first order, so "Survey" is back at
        // position 1.
        adapter.filter("");
        assertEquals(3, adapter.getCount());
        assertEquals("Survey", text(adapter.getView(1, null, parent)));
    }

    @Test
    public void webViewRowsLoadTheirHtml() {
        WebViewModel page = new WebViewModel();
        page.setWeb("<p>আদেশ নং ১</p>");
        // Row 0 has no HTML set, so the check on row 1 shows that each row loads its own model's
        // page.
        WebViewCustomAdapter adapter = new WebViewCustomAdapter(context, R.layout.row_web_view, Arrays.asList(new WebViewModel(), page));
        WebView webView = adapter.getView(1, null, parent).findViewById(R.id.webView);
        // The WebView shadow records the last loadDataWithBaseURL call; its data must be the
        // model's HTML unchanged.
        assertEquals("<p>আদেশ নং ১</p>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
