/*
 * Tests four list adapters whose rows carry a radio button, each filled with the same three names
 * through setData. Rows are tapped by clicking freshly inflated views, then every row is inflated
 * again to read its checked state. The checked state must therefore live in the adapter, not in a
 * view. The document, reject and copy lists keep several rows checked, while the forward list
 * keeps only one. getSelectedItem and getItemPosition are checked after the taps.
 */
package com.ixtevan.emutation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtevan.emutation.R;
import com.ixtevan.emutation.model.application.reject.ApplicationRejectModel;
import com.ixtevan.emutation.model.ordersheet.DocumentRecordModel;
import com.ixtevan.emutation.model.ordersheet.forwading.CopyForwadingListModel;
import com.ixtevan.emutation.model.ordersheet.forwading.ForwadingListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class CheckListAdaptersTest {

    /**
     * A set-up Activity gives the adapters an activity context to inflate their rows with.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);

    /**
     * Builds the same three named rows for any model type: the Supplier creates a model and the
     * BiConsumer stores the name.
     */
    private static <M> ArrayList<M> rows(Supplier<M> make, BiConsumer<M, String> name) {
        ArrayList<M> out = new ArrayList<>();
        for (String n : new String[]{"নামজারি খতিয়ান", "দলিল", "ওয়ারিশ সনদ"}) {
            M m = make.get();
            name.accept(m, n);
            out.add(m);
        }
        return out;
    }

    /** Taps the given rows, then returns the names shown and, per row, x for a checked button. */
    private String tapRows(BaseAdapter adapter, int nameId, int radioId, int... taps) {
        // Each tap inflates a new view for that row and clicks it, so the tap only counts if the
        // click handler updates adapter state.
        for (int row : taps) adapter.getView(row, null, parent).performClick();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, parent);
            shown.append(((TextView) row.findViewById(nameId)).getText())
                    .append(((RadioButton) row.findViewById(radioId)).isChecked() ? " x," : " -,");
        }
        return shown.toString();
    }

    @Test
    public void documentAndRejectListsKeepSeveralRowsChecked() {
        ArrayList<DocumentRecordModel> docs = rows(DocumentRecordModel::new, DocumentRecordModel::setName_bn);
        DocumentRecordListAdapter<DocumentRecordModel> docAdapter = new DocumentRecordListAdapter<>(activity);
        docAdapter.setData(docs);
        // With nothing tapped yet there is no selected item.
        assertNull(docAdapter.getSelectedItem());
        // Taps 2, 1, 0, 1: the second tap on row 1 unchecks it, leaving rows 0 and 2 checked.
        assertEquals("নামজারি খতিয়ান x,দলিল -,ওয়ারিশ সনদ x,",
                tapRows(docAdapter, R.id.row_txt_name, R.id.radio_button_full_mamla_document, 2, 1, 0, 1));
        // With rows 0 and 2 checked, the selection is the very model instance of row 0.
        assertSame(docs.get(0), docAdapter.getSelectedItem());
        // "ওয়ারিশ" is part of the third name only, hence 2; an absent word gives -1.
        assertEquals(2, docAdapter.getItemPosition("ওয়ারিশ"));
        assertEquals(-1, docAdapter.getItemPosition("নোটিশ"));

        ArrayList<ApplicationRejectModel> reasons = rows(ApplicationRejectModel::new, ApplicationRejectModel::setName_bn);
        ApplicationRejectListAdapter<ApplicationRejectModel> rejectAdapter = new ApplicationRejectListAdapter<>(activity);
        rejectAdapter.setData(reasons);
        // Taps 2 then 1 leave both checked, and the selected item is row 1's instance.
        assertEquals("নামজারি খতিয়ান -,দলিল x,ওয়ারিশ সনদ x,",
                tapRows(rejectAdapter, R.id.row_txt_name, R.id.radio_button_full_mamla_document, 2, 1));
        assertSame(reasons.get(1), rejectAdapter.getSelectedItem());
        assertEquals(1, rejectAdapter.getItemPosition("দলিল"));
    }

    @Test
    public void forwardListChecksOneRowAndTheCopyListSeveral() {
        ArrayList<ForwadingListModel> targets = rows(ForwadingListModel::new, ForwadingListModel::setName_bn);
        ForwardListAdapter<ForwadingListModel> forward = new ForwardListAdapter<>(activity);
        forward.setData(targets);
        // Taps 2 then 1 leave only row 1 checked: on the forward list, checking a row clears the
        // one before it.
        assertEquals("নামজারি খতিয়ান -,দলিল x,ওয়ারিশ সনদ -,",
                tapRows(forward, R.id.row_txt_forward_name, R.id.radio_button, 2, 1));
        assertSame(targets.get(1), forward.getSelectedItem());
        assertEquals(2, forward.getItemPosition("সনদ"));

        ArrayList<CopyForwadingListModel> copies = rows(CopyForwadingListModel::new, CopyForwadingListModel::setName_bn);
        SecondForwardListAdapter<CopyForwadingListModel> copy = new SecondForwardListAdapter<>(activity);
        copy.setData(copies);
        // The copy list, given the same taps, keeps both rows 1 and 2 checked.
        assertEquals("নামজারি খতিয়ান -,দলিল x,ওয়ারিশ সনদ x,",
                tapRows(copy, R.id.row_txt_forward_name, R.id.radio_button, 2, 1));
        assertSame(copies.get(1), copy.getSelectedItem());
        // "নামজারি" begins the first name, so the position is 0.
        assertEquals(0, copy.getItemPosition("নামজারি"));
    }
}
