/*
 * Checks that each launcher button starts its screen and that the screen's layout loads, using a
 * key view of each as proof.
 */
package com.elrivel.chaitanyaayurveda;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: the launcher activity opens each screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void launcherOpensTheFormAndThePrecautionPage() throws Exception {
        // Screens.open also asserts which activity the click started, so a wrong target fails
        // here.
        assertNotNull(Screens.open(R.id.btBookAppointment, BookAppointment.class).findViewById(R.id.btSignUp));
        assertNotNull(Screens.open(R.id.btChildrenprecaution, Childrenprecaution.class).findViewById(R.id.Collapseyoga));
    }
}
