package com.elrivel.chaitanyaayurveda.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.elrivel.chaitanyaayurveda.Home;

import java.util.Locale;

/**
 * App-wide settings and helpers used by the appointment form.
 */
public class Urlconstant {

    /** The account that sends the booking mails; the owner sets it (see README). */
    public static final String SENDER_MAIL_ID = "sender@example.com";
    /** The sending account's password; the owner sets it (see README). */
    public static final String PASSWORD = "change-me";
    /** The address that receives the booking mails; the owner sets it (see README). */
    public static final String RECIPEINTS_MAIL_ID = "appointments@example.com";

    /** The app's language code, from the device's language. */
    public static String LANG_SELECTED = Locale.getDefault().getLanguage();

    /** Set by GMailSender once a booking mail is sent. */
    public static boolean EmailSent = false;

    /**
     * A null active network counts as offline rather than throwing.
     */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * matches() needs the whole string to fit the pattern, so "asha@" fails. A null email throws.
     */
    public static boolean emailValidator(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Opens the home screen on top of a cleared stack and closes the caller. */
    public static void openHome(Activity activity) {
        Intent intent = new Intent(activity, Home.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. Together they drop every activity
        // in the task, so Back from Home leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
