/*
 * Collects a patient's details plus an appointment date and time, checks them, and emails them as
 * an appointment request. The date comes from showdatePicker as d/M/yyyy text in etdate, with
 * Wednesdays refused. The time comes from a TimePickerDialog as 12-hour text in ettime, written
 * only for accepted hours. The send button checks the network, validates fields in a fixed order,
 * shows a rules dialog, and on OK mails the details from a background thread. Back on the UI
 * thread it shows a summary dialog when Urlconstant.EmailSent is true. The gender and calendar
 * fields are shared across listeners.
 */
package com.elrivel.chaitanyaayurveda;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elrivel.chaitanyaayurveda.utils.Urlconstant;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BookAppointment extends Activity {

    EditText etFirstName,etAge,etMobile,etCity,etDesc,etEmail;
    private TextView etdate;
    private TextView ettime;
    Button send;
    RadioGroup rgGender;
    RadioButton rbMale,rbFemale;
    /**
     * Holds the text of the most recently checked gender radio button, or stays empty until one is
     * checked; it is copied into the mail body and the summary dialog.
     */
    String gender="";
    String format="";
    TimePickerDialog timepickerdialog;
    /**
     * Characters the filter below compares inserted text against.
     */
    private String blockCharacterSet = "~#^|$%&*!";
    /**
     * Reassigned by the time click, onCreateDialog and showdatePicker; onTimeSet reads whichever
     * instance was assigned last, not a copy taken when its dialog opened.
     */
    Calendar calendar;
    /**
     * The picked date rebuilt as d/M/yyyy in showdatePicker, before it is parsed into formatDate
     * to find the weekday.
     */
    String selectedDate;
    SimpleDateFormat dateFormat;
    SimpleDateFormat dayFormat;
    Date formatDate;
    Date formatday;
    String dayName;
    ProgressDialog progressDialog;
    /**
     * Follows the InputFilter contract: returning "" drops the inserted text, and returning null
     * keeps it as typed.
     */
    InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Scans only the inserted range [start, end), not the existing text in dest.
            for (int i = start; i < end; i++) {
                if (Character.isSpaceChar(source.charAt(i))) {

                    // Once a space character is found, the whole inserted text is tested as one
                    // substring of blockCharacterSet, not character by character.
                    if (source != null && blockCharacterSet.contains(("" + source))) {
                        return "";
                    }

                }
            }
            // Null tells the framework to accept the insertion unchanged.
            return null;
        }
    };

    /**
     * Current year, month and day, used as the initial selection of the picker opened by
     * showdatePicker; mMonth is zero-based as Calendar returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Current hour (0–23) and minute, used as the initial value of the time picker.
     */
    private int CalendarHour;
    private int CalendarMinute;
    /**
     * Dialog id matched by the switch in onCreateDialog.
     */
    private static final int Date_id = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_appointment);
        // Keeps the soft keyboard hidden when the screen opens, so it appears only after a field
        // is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        etFirstName=(EditText)findViewById(R.id.etFirstName);
        // Parses the d/M/yyyy text from showdatePicker; when parsing, SimpleDateFormat accepts
        // single-digit day and month, so "5/3/yyyy" parses as well as "05/03/yyyy".
        dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // The English locale makes format() return English weekday names, so the "Wednesday"
        // comparison holds whatever the device language is.
        dayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);

        etMobile=(EditText)findViewById(R.id.etMobile);
        etAge=(EditText)findViewById(R.id.etAge);
        etAge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // String.matches must match the whole text, so this fires only when the field is
                // exactly "0". Typing "05" is caught at the first "0", while "10" passes.
                if (etAge.getText().toString().matches("^0"))
                {
                    // Not allowed
                    Toast.makeText(getApplicationContext(), "Enter Age greater than 0",Toast.LENGTH_LONG).show();
                    // Clearing the text calls onTextChanged again with "", which does not match,
                    // so the watcher does not loop.
                    etAge.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etCity=(EditText)findViewById(R.id.etCity);
        etDesc=(EditText)findViewById(R.id.etDesc);
        etEmail=(EditText)findViewById(R.id.etEmail);


        rgGender=(RadioGroup)findViewById(R.id.rgGender);
        rbFemale=(RadioButton)findViewById(R.id.rbFemale);
        rbMale=(RadioButton)findViewById(R.id.rbMale);
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId names the newly checked button, whose label becomes the gender value
                // sent in the mail.
                RadioButton rb=(RadioButton)findViewById(checkedId);
                gender=rb.getText().toString();
            }
        });


        etdate=(TextView)findViewById(R.id.etdate);
        ettime=(TextView)findViewById(R.id.ettime);
        // Tapping the date field opens showdatePicker, which rejects Wednesdays, rather than the
        // dialog built in onCreateDialog.
        etdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdatePicker();
            }
        });
        send=(Button)findViewById(R.id.btSignUp);
        ettime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A fresh Calendar gives the picker the current time, and it also becomes the
                // calendar that the late-evening check in onTimeSet compares against.
                calendar = Calendar.getInstance();
                CalendarHour = calendar.get(Calendar.HOUR_OF_DAY);
                CalendarMinute = calendar.get(Calendar.MINUTE);

                // The final false argument asks for a 12-hour picker; hourOfDay still arrives in
                // 0–23.
                timepickerdialog = new TimePickerDialog(BookAppointment.this,
                        new TimePickerDialog.OnTimeSetListener() {



                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                                // Builds today as dd-MM-yyyy only for the log line below; nothing
                                // else reads it.
                                Date dateTime=Calendar.getInstance().getTime();
                                DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                                String today = df.format(dateTime);
                                System.out.println("todayyyyyyyyyyyyyy "+ today +"  cal "+ (calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.DAY_OF_MONTH)+"/"+calendar.get(Calendar.YEAR) );

                                // Pads minutes to two ASCII digits, e.g. 5 becomes "05", so 10:05
                                // shows as "10:05" and not "10:5".
                                String paddedMinute = String.format(Locale.ENGLISH, "%02d", minute);
                                // Rejects any pick when the chosen date equals the calendar's date
                                // in the same unpadded d/M/yyyy form the date listeners write, and
                                // that calendar's hour is 20 or later. On such an evening today's
                                // date gets the toast whatever hour is picked; another date falls
                                // through to the hour checks.
                                if (etdate.getText().toString().equals( calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1)+"/"+calendar.get(Calendar.YEAR)) && calendar.get(Calendar.HOUR_OF_DAY)>19 )
                                    {
                                    Toast.makeText(getApplicationContext(),"Today's appointment time is passed please book appointment for next day",Toast.LENGTH_SHORT).show();
                                }
                                else if (hourOfDay==12) {
                                    ettime.setText(hourOfDay + ":" + paddedMinute + " PM");
                                }
                                else if (hourOfDay >=10 && hourOfDay <12){
                                    ettime.setText(hourOfDay + ":" + paddedMinute  + " AM");}
                                else if (hourOfDay<13 && hourOfDay >10 ){
                                    ettime.setText(hourOfDay + ":" + paddedMinute  + " PM");}
                                else if (hourOfDay>=16&&hourOfDay<19){
                                    if((hourOfDay)==16){
                                        ettime.setText("4" + ":" + paddedMinute  + " PM");
                                    }
                                    else if((hourOfDay)==17) {
                                        ettime.setText("5" + ":" + paddedMinute  + " PM");
                                    }
                                    else    if((hourOfDay)==18) {
                                        ettime.setText("6" + ":" + paddedMinute  + " PM");                                    }

                                }

                                else{
                                    // Any other hour, such as 9, 13–15 or 19 onward, leaves ettime
                                    // as it was, so an earlier valid time survives a rejected
                                    // pick.
                                    Toast.makeText(getApplicationContext(), "Enter a Time Between 10 AM to 1 PM and 4 PM to 7 PM",Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, CalendarHour, CalendarMinute, false);
                timepickerdialog.show();

            }
        });
        // Sending starts only after the connection check and every validation pass, and then only
        // if the rules dialog is accepted.
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a connection no field is validated; only the toast below is shown.
                if (Urlconstant.haveNetworkConnection(BookAppointment.this)==true)
                {


                    // Checks run in order and stop at the first failure, so the user sees a single
                    // error or toast per tap.
                    if (etFirstName.getText().toString().length() == 0) {
                        etFirstName.requestFocus();
                        etFirstName.setError("FIELD CANNOT BE EMPTY");
                    } else if (etMobile.getText().toString().isEmpty()) {
                        etMobile.requestFocus();
                        etMobile.setError("Mobile number cannot be empty");
                    } else if (etMobile.getText().toString().length()<10) {
                        etMobile.requestFocus();
                        etMobile.setError("Enter 10 digit mobile number");
                    } else if (etAge.getText().toString().isEmpty()) {
                        etAge.requestFocus();
                        etAge.setError("Age cannot be empty");

                    }
                    else if (etdate.getText().toString().isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Select a Appointment Date",Toast.LENGTH_SHORT).show();
                    }
                    else if (ettime.getText().toString().isEmpty())
                        {
                        Toast.makeText(getApplicationContext(), "Select a Appointment Time",Toast.LENGTH_SHORT).show();

                    }

                    else if (rgGender.getCheckedRadioButtonId()==-1)
                    {

                        // -1 from getCheckedRadioButtonId means no button in the group is checked.
                        Toast.makeText(getApplicationContext(), "Please select gender",Toast.LENGTH_SHORT).show();

                    }

                    else if (etEmail.getText().toString().isEmpty()) {
                        etEmail.requestFocus();
                        etEmail.setError("Email cannot be empty");
                    } else if (!Urlconstant.emailValidator(etEmail.getText().toString())) {
                        // The email format check is delegated to Urlconstant.emailValidator and
                        // runs only after the field is known to be non-empty.
                        etEmail.setError("Please enter valid email id");
                        etEmail.requestFocus();
                    }
                    else
                    {
                        // Shows the new-patient rules with a custom red title; the request is sent
                        // only from the OK handler, and CANCEL just closes the dialog.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(BookAppointment.this);

                        TextView title = new TextView(BookAppointment.this);
                        title.setText("Rules For New Patient ");
                        // to set gravity for your Alert title
                        title.setGravity(Gravity.CENTER_HORIZONTAL);
                        title.setTextSize(20);
                        title.setPadding(5,5,5,5);
                        title.setBackgroundColor(Color.RED);
                        title.setTextColor(Color.WHITE);
                        alertDialog.setCustomTitle(title);

                        // set dialog message
                        alertDialog.setMessage(R.string.such);
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // Non-cancelable, so the screen is blocked until the thread
                                // dismisses it on either the success or the exception path.
                                progressDialog = new ProgressDialog(BookAppointment.this);
                                progressDialog.setMessage("Wait your Appointment is Booking...");
                                progressDialog.setCancelable(false);
                                progressDialog.show();

                                    // The body is read from the views here on the UI thread and
                                    // captured as final, so the worker thread reads no widgets;
                                    // etDesc goes under the "District" label.
                                    final String mailBody = "Name :- " + etFirstName.getText().toString() +
                                        "\nAge :- " +etAge.getText().toString()+
                                            "\nMobile :- " + etMobile.getText().toString() +
                                        "\nCity:- " +etCity.getText().toString()+
                                            "\nDistrict:- " +etDesc.getText().toString()+
                                            "\nEmail:- " +etEmail.getText().toString()+
                                        "\nGender :- " +gender+

                                            "\nTime :-" + ettime.getText().toString() + "\nDate :-" + etdate.getText().toString();
                                    // Android refuses network calls on the main thread, so sending
                                    // runs on a new thread and every view change is posted back
                                    // with runOnUiThread.
                                    new Thread(new Runnable() {
                                    @Override
                                    public void run() {


                                        try {

                                            // Both the sending account and the recipient come from
                                            // Urlconstant; any exception from connecting or
                                            // sending skips the success dialog and goes to the
                                            // catch block.
                                            GMailSender sender = new GMailSender(Urlconstant.SENDER_MAIL_ID, Urlconstant.PASSWORD);
                                            sender.sendMail("Appointment Book", mailBody, Urlconstant.SENDER_MAIL_ID, Urlconstant.RECIPEINTS_MAIL_ID);
                                            progressDialog.dismiss();
                                            // Dialogs must be created and shown on the UI thread,
                                            // so the summary is built inside runOnUiThread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {


                                                            // Non-cancelable with no title bar, so back and
                                                            // outside taps do nothing, and the OK button is the
                                                            // only way out.
                                                            final Dialog dialog = new Dialog(BookAppointment.this);
                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                            dialog.setCancelable(false);
                                                            dialog.setContentView(R.layout.messagedialoglayout);


                                                            TextView tvMessageTitle = (TextView) dialog.findViewById(R.id.tvMessageTitle);
                                                            TextView tvMessageDescription = (TextView) dialog.findViewById(R.id.tvMessageDescription);
                                                            TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
                                                            TextView tvAge = (TextView) dialog.findViewById(R.id.tvAge);
                                                            TextView tvMobile = (TextView) dialog.findViewById(R.id.tvMobile);
                                                            TextView tvEmail = (TextView) dialog.findViewById(R.id.tvEmail);
                                                            TextView tvCityDistrict = (TextView) dialog.findViewById(R.id.tvCityDistrict);
                                                            TextView tvGender = (TextView) dialog.findViewById(R.id.tvGender);
                                                            TextView tvTime = (TextView) dialog.findViewById(R.id.tvTime);
                                                            TextView tvDate = (TextView) dialog.findViewById(R.id.tvDate);
                                                            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                                                            Button btnOk = (Button) dialog.findViewById(R.id.btnOk);


                                                            // Widens the dialog to full screen width; height
                                                            // follows its content.
                                                            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);


                                                            // Cancel is hidden, leaving OK as the single action,
                                                            // even though its label is still set below.
                                                            btnCancel.setVisibility(View.GONE);
                                                            tvMessageTitle.setText(R.string.appointment_Titel);
                                                            tvName.setText(getResources().getString(R.string.name) + "\n" + etFirstName.getText().toString().trim());
                                                            tvAge.setText(getResources().getString(R.string.age) + "\n" + etAge.getText().toString().trim());
                                                            tvMobile.setText(getResources().getString(R.string.mobile) + "\n" + etMobile.getText().toString().trim());
                                                            tvEmail.setText(getResources().getString(R.string.email) + "\n" + etEmail.getText().toString().trim());
                                                            // City and the etDesc field are joined with ", " on
                                                            // one line.
                                                            tvCityDistrict.setText(getResources().getString(R.string.city) + "\n" + etCity.getText().toString().trim() + ", " + etDesc.getText().toString().trim());
                                                            tvGender.setText(getResources().getString(R.string.gender) + "\n" + gender);
                                                            tvTime.setText(getResources().getString(R.string.time) + "\n" + ettime.getText().toString().trim());
                                                            tvDate.setText(getResources().getString(R.string.date) + "\n" + etdate.getText().toString().trim());


                                                            // English confirmation text that repeats the picked
                                                            // date and time and the entered email around three
                                                            // string resources.
                                                            String tvDescription = getResources().getString(R.string.appointment_message_part1) + " " + etdate.getText().toString()
                                                                    + " and Time : " + ettime.getText().toString() + " "
                                                                    + getResources().getString(R.string.appointment_message_part2)
                                                                    + " '" + etEmail.getText().toString() + "' this email Id,  before 7 days of  " + etdate.getText().toString()
                                                                    + getResources().getString(R.string.appointment_message_part3);
                                                            // Marathi confirmation built from the same date,
                                                            // time and email values.
                                                            String tvDescriptionMr = "दिनांक: " + etdate.getText().toString() + " आणि वेळ : "
                                                                    + ettime.getText().toString() + " साठी आपली नोंदणी, "
                                                                    + etdate.getText().toString()+ " या दिनांकाच्या 7 दिवसांपूर्वी हॉस्पिटलद्वारे '" + etEmail.getText().toString()+"' या ईमेल आयडीवर निश्चित केली जाईल.आपणास विनंती आहे की,हॉस्पिटलकडून नोंदणी निश्चितचा इमेल आल्यानंतरच हॉस्पिटलला भेट दया.";




                                                            // Picks the message by Urlconstant.LANG_SELECTED;
                                                            // any value other than "en" or "mr" leaves the
                                                            // description as the layout provides it.
                                                            if (Urlconstant.LANG_SELECTED.equals("en"))
                                                            {
                                                                tvMessageDescription.setText(tvDescription);
                                                            }
                                                            else if (Urlconstant.LANG_SELECTED.equals("mr"))
                                                            {
                                                                tvMessageDescription.setText(tvDescriptionMr);
                                                            }

                                                            btnOk.setText(R.string.ok);
                                                            btnCancel.setText(R.string.cancel);



                                                            btnOk.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {


                                                                    // Leaves the booking screen through
                                                                    // Urlconstant.openHome, with the dialog still
                                                                    // non-cancelable.
                                                                    Urlconstant.openHome(BookAppointment.this);

                                                                }
                                                            });

                                                    // When Urlconstant.EmailSent is false, the dialog is
                                                    // built but never shown, and after the progress
                                                    // dialog closes no message appears.
                                                    if (Urlconstant.EmailSent == true)
                                                    {
                                                        dialog.show();
                                                    }

                                                }
                                            });
                                        } catch (Exception e) {
                                            // Any failure closes the progress dialog and reports
                                            // through a toast posted to the UI thread.
                                            progressDialog.dismiss();
                                            e.printStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Toast.makeText(getApplicationContext(),"Unable to book your appointment ,please try again later",Toast.LENGTH_LONG).show();

                                                }
                                            });
                                        }
                                    }
                                }).start();
                            }
                        });
                        // A null listener makes CANCEL only dismiss the rules dialog.
                        alertDialog.setNegativeButton("CANCEL", null);

                        AlertDialog alert= alertDialog.show();
                        alert.show();


                    }
                }
                else
                {
                    // With no connection, none of the form's values are read.
                    Toast.makeText(BookAppointment.this,"Please connect to internet",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the date picker for Date_id with date_listener and today's date preselected; any
     * other id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        switch(id)
        {
            case Date_id:
                DatePickerDialog dp= new DatePickerDialog(this,date_listener,year,month,day);
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 0);
                Date newDate = calendar.getTime();
                // The minimum is now minus (now mod 86,400,000 ms), the start of the current UTC
                // day. For example, 30,000,000 ms into a UTC day moves the limit back by exactly
                // that amount.
                dp.getDatePicker().setMinDate(newDate.getTime() -
                        (newDate.getTime() % (24 * 60 * 60 * 1000)));


                return dp;
        }
        return null;
    }
    /**
     * Writes the picked date as d/M/yyyy with no weekday check; month is zero-based, so index 2 on
     * day 5 gives "5/3/yyyy".
     */
    DatePickerDialog.OnDateSetListener date_listener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

            String date_selected = String.valueOf(dayOfMonth)+"/"+ String.valueOf((month+1)) +"/" + String.valueOf(year);
            etdate.setText(date_selected);



        }
    };
    /**
     * Opens a picker on today that blocks earlier days. It builds the same unpadded d/M/yyyy text
     * as date_listener, and a Wednesday gets a toast while etdate keeps its previous value.
     */
    private void showdatePicker()
    {

        try {
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            final DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Display Selected date in textbox


                    selectedDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                    try {
                        // Parsing the rebuilt text gives a Date whose weekday dayFormat can name.
                        formatDate = dateFormat.parse(selectedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // Gives the English weekday name, e.g. "Wednesday", for the parsed date.
                    dayName = dayFormat.format(formatDate);


                    if (dayName.equals("Wednesday") == true) {
                        Toast.makeText(getApplicationContext(), "Doctor are not available on Wednesday", Toast.LENGTH_LONG).show();
                    } else {
                        etdate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }
            }, mYear, mMonth, mDay);
            // Days before the current moment's day cannot be selected.
            dpd.getDatePicker().setMinDate(System.currentTimeMillis());
            dpd.show();
        }
        catch (Exception e)
        {
            // Any exception while building or showing the picker is only logged, and no picker
            // appears.
            e.printStackTrace();
        }
    }

}
