/*
 * Robolectric tests that open BookAppointment through Home's button, then drive the form by typing
 * text, working the pickers and clicking btSignUp. They read back field errors, the latest toast,
 * field text and the alert dialog. Some tests change the JVM default locale or time zone, and
 * restoreDefaults puts back the values captured when the test object was created.
 */
package com.elrivel.chaitanyaayurveda;

import static com.elrivel.chaitanyaayurveda.Screens.pickDate;
import static com.elrivel.chaitanyaayurveda.Screens.pickTime;
import static com.elrivel.chaitanyaayurveda.Screens.text;
import static com.elrivel.chaitanyaayurveda.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** The form's checks and its date and time pickers, on the form as Home opens it. */
@RunWith(RobolectricTestRunner.class)
public class BookAppointmentTest {

    /**
     * JUnit makes a new instance for each test, so these hold the defaults as they were before
     * that test changed them.
     */
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();
    private BookAppointment form;

    @Before
    public void openForm() throws Exception {
        // Each test starts on a fresh form opened from the launcher, not on one built directly.
        form = Screens.open(R.id.btBookAppointment, BookAppointment.class);
    }

    @After
    public void restoreDefaults() {
        Locale.setDefault(locale);
        TimeZone.setDefault(zone);
    }

    /**
     * Returns null when the field carries no error after the click.
     */
    private String errorAfterBooking(int id) {
        form.findViewById(R.id.btSignUp).performClick();
        CharSequence error = ((EditText) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * A click that shows no toast leaves an earlier toast as the latest, so callers must know one
     * is expected.
     */
    private String toastAfterBooking() {
        form.findViewById(R.id.btSignUp).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachMissingOrBadFieldStopsTheBookingWithItsOwnMessage() {
        // Each step fixes only the field the last check failed on, so the sequence pins the order
        // of checks: name, mobile empty, mobile length, age, date, time, gender, email empty,
        // email pattern.
        assertEquals("FIELD CANNOT BE EMPTY", errorAfterBooking(R.id.etFirstName));
        type(form, R.id.etFirstName, "Asha");
        assertEquals("Mobile number cannot be empty", errorAfterBooking(R.id.etMobile));
        type(form, R.id.etMobile, "98765");
        // Five digits fail the ten-digit length check.
        assertEquals("Enter 10 digit mobile number", errorAfterBooking(R.id.etMobile));
        type(form, R.id.etMobile, "9876543210");
        assertEquals("Age cannot be empty", errorAfterBooking(R.id.etAge));
        type(form, R.id.etAge, "30");
        assertEquals("Select a Appointment Date", toastAfterBooking());
        // A Thursday is used because the form refuses Wednesdays.
        pickDate(form, Screens.next(Calendar.THURSDAY));
        assertEquals("Select a Appointment Time", toastAfterBooking());
        // 10:30 falls inside the morning window, so the next failing check is gender.
        pickTime(form, 10, 30);
        assertEquals("Please select gender", toastAfterBooking());
        ((RadioButton) form.findViewById(R.id.rbFemale)).setChecked(true);
        assertEquals("Email cannot be empty", errorAfterBooking(R.id.etEmail));
        // "asha@" has no domain and fails the email pattern.
        type(form, R.id.etEmail, "asha@");
        assertEquals("Please enter valid email id", errorAfterBooking(R.id.etEmail));
        type(form, R.id.etEmail, "asha@example.com");
        form.findViewById(R.id.btSignUp).performClick();
        // With every field valid, the click shows an alert with the string "such" rather than
        // sending at once.
        assertEquals(form.getString(R.string.such), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void offlineBookingAsksForInternetBeforeAnyCheck() {
        ConnectivityManager manager = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Urlconstant.haveNetworkConnection returns false.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals("Please connect to internet", toastAfterBooking());
        // No field error is set, showing that the network check runs before any field check.
        assertNull(((EditText) form.findViewById(R.id.etFirstName)).getError());
    }

    @Test
    public void anAgeOfZeroIsCleared() {
        // No button is clicked: the form reacts to the text itself, clearing it and showing a
        // toast.
        type(form, R.id.etAge, "0");
        assertEquals("", text(form, R.id.etAge));
        assertEquals("Enter Age greater than 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWednesdayIsRefusedEvenOnAMarathiDeviceAndOtherDaysFillTheField() throws Exception {
        // The locale is set before the form is opened, so the new form starts under Marathi, where
        // day names differ from English.
        Locale.setDefault(new Locale("mr"));
        form = Screens.open(R.id.btBookAppointment, BookAppointment.class);
        pickDate(form, Screens.next(Calendar.WEDNESDAY));
        assertEquals("Doctor are not available on Wednesday", ShadowToast.getTextOfLatestToast());
        // A refused date leaves the field empty.
        assertEquals("", text(form, R.id.etdate));

        Calendar thursday = Screens.next(Calendar.THURSDAY);
        pickDate(form, thursday);
        // A Thursday is accepted, and the field holds it in the d/M/yyyy form that asPicked
        // builds.
        assertEquals(Screens.asPicked(thursday), text(form, R.id.etdate));
    }

    @Test
    public void hoursInsideTheWindowsFillTheTimeAndOthersAreRefused() {
        pickTime(form, 10, 30);
        assertEquals("10:30 AM", text(form, R.id.ettime));
        // 17:05 is written in 12-hour form with two-digit minutes, giving "5:05 PM".
        pickTime(form, 17, 5);
        assertEquals("5:05 PM", text(form, R.id.ettime));
        // 14:00 lies between the 1 PM and 4 PM windows, so it is refused and the field keeps "5:05
        // PM".
        pickTime(form, 14, 0);
        assertEquals("Enter a Time Between 10 AM to 1 PM and 4 PM to 7 PM", ShadowToast.getTextOfLatestToast());
        assertEquals("5:05 PM", text(form, R.id.ettime));
    }

    @Test
    public void aTimeForTodayAfterSevenPmIsRefused() {
        // Picks a zone whose local hour is 21 when the test runs. At 03 GMT the offset is 18,
        // which is over 14, so it wraps to -6, and GMT-6 reads 21. At 10 GMT the offset is 11,
        // giving GMT+11.
        int offset = 21 - Calendar.getInstance(TimeZone.getTimeZone("GMT")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
        // Today's date is typed straight into the field, in the zone just set, because the test
        // needs today rather than a future day.
        type(form, R.id.etdate, Screens.asPicked(Calendar.getInstance()));
        // 10:30 is inside a window but already past for today, so it is refused and the field
        // stays empty.
        pickTime(form, 10, 30);
        assertEquals("Today's appointment time is passed please book appointment for next day",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.ettime));
    }
}
