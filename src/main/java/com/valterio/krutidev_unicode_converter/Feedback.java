/*
 * Collects a name, email, mobile number and message from an activity form and sends them as one
 * GET request to a feedback server. The request runs on a background thread, and the first line of
 * the server's reply is shown as a toast. The submit button's listener builds the query string
 * from the form. A local AsyncTask then shows a progress dialog, fetches the reply and dismisses
 * the dialog before showing the toast.
 */
package com.valterio.krutidev_unicode_converter;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class Feedback extends AppCompatActivity {

    /**
     * Read from the "feedback.url" system property, falling back to the literal default. The query
     * is appended directly after it, so it must be a URL that can be followed by "?action=...".
     */
    private final String API_BASE_URL = System.getProperty("feedback.url", "https://feedback-server.example/");

    private EditText
            edit_text_full_name,
            edit_text_email,
            edit_text_mobile,
            edit_text_feedback_msg;

    private Button btn_submit_feedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        getSupportActionBar().setTitle("Feedback");

        edit_text_full_name = (EditText) findViewById(R.id.edit_text_full_name);
        edit_text_email = (EditText) findViewById(R.id.edit_text_email);
        edit_text_mobile = (EditText) findViewById(R.id.edit_text_mobile);
        edit_text_feedback_msg = (EditText) findViewById(R.id.edit_text_feedback_msg);

        btn_submit_feedback = (Button) findViewById(R.id.btn_submit_feedback);
        btn_submit_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFeedback();
            }
        });

    }

    private void sendFeedback() {
        // Each field is trimmed, then percent-escaped by Uri.encode, so "Ram Kumar" is sent as
        // "Ram%20Kumar" and an ampersand in a message cannot split a parameter. Empty fields are
        // still sent as empty values.
        String query = "?action=send_feedback&full_name=" + Uri.encode(edit_text_full_name.getText().toString().trim()) + "&email=" + Uri.encode(edit_text_email.getText().toString().trim()) + "&mobile=" + Uri.encode(edit_text_mobile.getText().toString().trim()) + "&feedback_msg=" + Uri.encode(edit_text_feedback_msg.getText().toString().trim()) + "&origin=KrutidevUnicodeConverter";

        class SendFeedback extends AsyncTask<String, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Indeterminate and cancelable, so the user can dismiss it with back while the
                // request is still running.
                loading = ProgressDialog.show(Feedback.this, "Please wait", null, true, true);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();

                // A null result means doInBackground failed and becomes "Failed". Any other reply,
                // even an empty line, is shown as-is.
                Toast.makeText(getApplicationContext(), s != null ? s : "Failed", Toast.LENGTH_SHORT).show();

            }

            @Override
            protected String doInBackground(String... params) {

                // params[0] is the query string passed to execute.
                String request_url = API_BASE_URL + params[0];

                BufferedReader bufferedReader = null;

                try {

                    URL url = new URL(request_url);

                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    bufferedReader = new BufferedReader(new InputStreamReader(con.getInputStream()));

                    // Only the first line of the response body is read and returned. It is null if
                    // the body is empty.
                    String result = bufferedReader.readLine();
                    bufferedReader.close();
                    con.disconnect();

                    return result;

                } catch (Exception e) {
                    // Any failure, including a malformed URL, a connection error or an HTTP error
                    // status raised by getInputStream, returns null.
                    return null;
                }
            }
        }

        // Runs doInBackground off the UI thread, while onPreExecute and onPostExecute run on the
        // UI thread.
        new SendFeedback().execute(query);

    }

}
