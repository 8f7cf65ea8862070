package com.elrivel.chaitanyaayurveda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Test helper: opens screens the way a user does, from the launcher, and works the pickers. */
final class Screens {

    private Screens() {
    }

    /** Starts the activity that the manifest's launcher intent names. */
    static Activity launch() throws Exception {
        // The launcher class comes from the manifest, so tests follow whichever activity it names.
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> type = Class.forName(launcher.getComponent().getClassName());
        // setup() runs create, start and resume, so views are ready to use.
        return (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), launcher).setup().get();
    }

    /** Clicks a button on the launcher screen and starts the activity it asks for. */
    static <T extends Activity> T open(int buttonId, Class<T> expected) throws Exception {
        Activity home = launch();
        home.findViewById(buttonId).performClick();
        // Robolectric records the intent instead of starting it. The activity is built from that
        // same intent so its extras pass through.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make about ten seconds. Each round runs main-looper work posted from
        // background threads.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    /** The first day from tomorrow on that falls on the given day of the week. */
    static Calendar next(int dayOfWeek) {
        // Counting starts from tomorrow, so today is never returned even if it falls on that day.
        // It takes at most seven steps.
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DATE, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != dayOfWeek);
        return day;
    }

    /** The day as the date picker writes it, d/M/yyyy. */
    static String asPicked(Calendar day) {
        // Calendar.MONTH is zero-based: MONTH 2 with day 5 gives "5/3/" followed by the year.
        return day.get(Calendar.DAY_OF_MONTH) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.YEAR);
    }

    static void pickDate(BookAppointment form, Calendar day) {
        // Clicking the field opens the picker, which is then the latest dialog.
        form.findViewById(R.id.etdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the form posts after the picker is confirmed.
        idle();
    }

    static void pickTime(BookAppointment form, int hour, int minute) {
        form.findViewById(R.id.ettime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fires any text watchers, so checks made while typing run too.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
