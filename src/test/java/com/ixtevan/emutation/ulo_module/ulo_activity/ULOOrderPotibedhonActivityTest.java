/*
 * A Robolectric test opens ULOOrderPotibedhonActivity from the ULO home for application 1001 and
 * checks its title. It checks that the text view shows first and that no "no report" message
 * appears anywhere in the window. It then checks that include, cancel and accept switch between
 * the form and text layouts as expected.
 */
package com.ixtevan.emutation.ulo_module.ulo_activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixtevan.emutation.AclandTestBase;
import com.ixtevan.emutation.R;
import com.ixtevan.emutation.ulo_module.ULOMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ULOOrderPotibedhonActivityTest extends AclandTestBase {

    private ULOOrderPotibedhonActivity screen;

    /**
     * Asserts that exactly the first view is visible and the second is gone, since the two layouts
     * replace each other.
     */
    private void assertShown(int visible, int gone) {
        assertEquals(View.VISIBLE, screen.findViewById(visible).getVisibility());
        assertEquals(View.GONE, screen.findViewById(gone).getVisibility());
    }

    @Test
    public void opensAndItsButtonsSwitchBetweenItsFormAndTextViews() {
        ULOMainActivity home = openHome(ULOMainActivity.class, "ulo_savar", "ulo123");
        screen = start(ULOOrderPotibedhonActivity.class, openScreen(home, "1001", "প্রতিবেদন ফরম"));
        assertEquals("প্রতিবেদন", ((TextView) screen.findViewById(R.id.txttoolbar)).getText().toString());
        assertShown(R.id.ll_layout_text, R.id.ll_lay_main);
        ArrayList<View> noReport = new ArrayList<>();
        // This searches the whole window's view tree for the message text, so the check does not
        // depend on which layout holds it.
        screen.getWindow().getDecorView().findViewsWithText(noReport, "কোনো প্রতিবেদন নেই", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, noReport.size());

        screen.findViewById(R.id.btn_ulo_reports_form_do_include).performClick();
        assertShown(R.id.ll_lay_main, R.id.ll_layout_text);
        screen.findViewById(R.id.btn_ulo_reports_cancel).performClick();
        assertShown(R.id.ll_layout_text, R.id.ll_lay_main);
        screen.findViewById(R.id.btn_ulo_reports_form_do_include).performClick();
        // Accepting from here leaves the form shown rather than returning to the text view.
        screen.findViewById(R.id.btn_ulo_reports_form_accept).performClick();
        assertShown(R.id.ll_lay_main, R.id.ll_layout_text);
    }
}
