/*
 * Opens the children's precaution page from the launcher, then checks the collapsing toolbar's
 * title and that the toolbar's back arrow finishes the page.
 */
package com.elrivel.chaitanyaayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChildrenprecautionTest {

    @Test
    public void titleComesFromPreerAndTheBackArrowClosesThePage() throws Exception {
        Childrenprecaution page = Screens.open(R.id.btChildrenprecaution, Childrenprecaution.class);
        // The title is checked on the collapsing layout because that layout owns the title shown.
        CollapsingToolbarLayout collapsing = (CollapsingToolbarLayout) page.findViewById(R.id.Collapseyoga);
        assertEquals(page.getString(R.string.preer), collapsing.getTitle().toString());

        Toolbar toolbar = (Toolbar) page.findViewById(R.id.toolbar);
        ArrayList<View> back = new ArrayList<>();
        // The navigation button has no view id, so it is found through the toolbar's own
        // navigation content description; exactly one match is required.
        toolbar.findViewsWithText(back, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, back.size());
        back.get(0).performClick();
        assertTrue(page.isFinishing());
    }
}
