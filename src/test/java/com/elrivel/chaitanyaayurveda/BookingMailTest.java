/*
 * Robolectric tests that run a GreenMail SMTP server and point GMailSender at it through system
 * properties. Each test fills and confirms the form, then polls the main looper until the result
 * appears. They check the received mail, the summary dialog's text in English and Marathi, and
 * that its OK button returns home. They also check that a failed send shows a toast and leaves
 * EmailSent false. Setup resets Urlconstant's static state because it lasts across tests in the
 * same JVM.
 */
package com.elrivel.chaitanyaayurveda;

import static com.elrivel.chaitanyaayurveda.Screens.text;
import static com.elrivel.chaitanyaayurveda.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elrivel.chaitanyaayurveda.utils.Urlconstant;
import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Calendar;

import javax.mail.internet.MimeMessage;

/** Mailing a booking, against GreenMail standing in for Gmail's SMTP server. */
@RunWith(RobolectricTestRunner.class)
public class BookingMailTest {

    /**
     * The rule starts a fresh server before each test and stops it after, so received mails never
     * carry over.
     */
    @Rule
    public final GreenMailRule greenMail = new GreenMailRule(ServerSetupTest.SMTP);

    private BookAppointment form;
    /**
     * Read back from the field after picking, so assertions use the form's own date format.
     */
    private String date;

    @Before
    public void pointTheMailAtGreenMail() {
        // The server account uses the app's sending credentials, so the SMTP login succeeds.
        greenMail.setUser(Urlconstant.SENDER_MAIL_ID, Urlconstant.PASSWORD);
        // GMailSender reads these on every send, so they must be set before book() confirms.
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
        // Static flags survive between tests, so this is reset for the assertFalse in the failure
        // test to mean anything.
        Urlconstant.EmailSent = false;
        // Forces English so the summary's expected text does not depend on the device language.
        Urlconstant.LANG_SELECTED = "en";
    }

    @After
    public void clearTheSettings() {
        // Cleared so later tests in the same JVM fall back to GMailSender's defaults.
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /** Fills the form as Home opens it, picks a Thursday at 11:15 and confirms the rules. */
    private void book() throws Exception {
        form = Screens.open(R.id.btBookAppointment, BookAppointment.class);
        type(form, R.id.etFirstName, "Asha Patil");
        type(form, R.id.etAge, "34");
        type(form, R.id.etMobile, "9876543210");
        type(form, R.id.etCity, "Pune");
        type(form, R.id.etDesc, "Haveli");
        type(form, R.id.etEmail, "asha@example.com");
        ((RadioButton) form.findViewById(R.id.rbFemale)).setChecked(true);
        Screens.pickDate(form, Screens.next(Calendar.THURSDAY));
        date = text(form, R.id.etdate);
        Screens.pickTime(form, 11, 15);
        form.findViewById(R.id.btSignUp).performClick();
        // Pressing the confirm dialog's positive button starts the send; the summary comes only
        // after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * The summary is recognised by its tvMessageDescription view. Polling is needed because it
     * appears only after the send finishes, not within the click.
     */
    private Dialog awaitSummary() throws InterruptedException {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvMessageDescription) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String field(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aBookingIsMailedThenSummedUpAndItsOkReturnsHome() throws Exception {
        book();
        Dialog summary = awaitSummary();

        MimeMessage[] mails = greenMail.getReceivedMessages();
        // Exactly one mail means one confirmation sends once.
        assertEquals(1, mails.length);
        assertEquals("Appointment Book", mails[0].getSubject());
        String body = GreenMailUtil.getBody(mails[0]);
        // Each value, including the picked date, must appear somewhere in the mail body.
        for (String field : new String[] {"Asha Patil", "34", "9876543210", "Pune", "Haveli", "asha@example.com",
                "Female", "11:15 AM", date}) {
            assertTrue(field, body.contains(field));
        }

        // Each summary line is the label, a newline, then the value.
        assertEquals("Name\nAsha Patil", field(summary, R.id.tvName));
        assertEquals("Age\n34", field(summary, R.id.tvAge));
        assertEquals("Mobile\n9876543210", field(summary, R.id.tvMobile));
        assertEquals("Email\nasha@example.com", field(summary, R.id.tvEmail));
        assertEquals("City, District\nPune, Haveli", field(summary, R.id.tvCityDistrict));
        assertEquals("Gender\nFemale", field(summary, R.id.tvGender));
        assertEquals("Time\n11:15 AM", field(summary, R.id.tvTime));
        assertEquals("Date\n" + date, field(summary, R.id.tvDate));
        // The message quotes the email address and names the booking date twice.
        assertEquals("Your appointment for Date : " + date + " and Time : 11:15 AM will be confirmed by the hospital on"
                + " 'asha@example.com' this email Id,  before 7 days of  " + date
                + ". Please visit the hospital only after you receive that confirmation mail.",
                field(summary, R.id.tvMessageDescription));

        // OK opens Home as a new activity and finishes the form.
        summary.findViewById(R.id.btnOk).performClick();
        assertEquals(Home.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theSummaryIsInMarathiWhereTheLanguageIsMr() throws Exception {
        // Set before book() so the summary is built in Marathi.
        Urlconstant.LANG_SELECTED = "mr";
        book();
        // Only the opening is checked: the date and time embedded in the Marathi text.
        assertTrue(field(awaitSummary(), R.id.tvMessageDescription).startsWith("दिनांक: " + date + " आणि वेळ : 11:15 AM"));
    }

    @Test
    public void aMailFailureShowsTheToastAndNoSummary() throws Exception {
        // Binding port 0 yields a free port; closing it at once leaves nothing listening there, so
        // the send fails to connect.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("mail.smtp.port", String.valueOf(free.getLocalPort()));
        }
        book();
        Screens.waitFor(() -> "Unable to book your appointment ,please try again later".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is still the confirm dialog, which has no tvMessageDescription.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvMessageDescription));
        // EmailSent stays false because it is set only after a send succeeds.
        assertFalse(Urlconstant.EmailSent);
    }
}
