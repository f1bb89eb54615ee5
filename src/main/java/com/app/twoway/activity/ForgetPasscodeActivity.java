/*
 * Clears the app passcode once the user re-enters the account password stored in AppPreference.
 * Pressing Go compares the typed text exactly with the stored password. A match sets the passcode
 * to null and closes the screen; a mismatch clears the field, shakes it and shows a toast.
 */
package com.app.twoway.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.twoway.R;
import com.app.twoway.data.AppPreference;

public class ForgetPasscodeActivity extends BaseActivity {

    private EditText mPasswordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_passcode);
        mPasswordEditText = (EditText) findViewById(R.id.lost_password);
        mPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    boolean isPasswordCorrect = AppPreference.getInstance(ForgetPasscodeActivity.this).getUserPassword().equals(mPasswordEditText.getText().toString());
                    if (isPasswordCorrect){
                        AppPreference.getInstance(ForgetPasscodeActivity.this).setPassCode(null);
                        finish();
                    }else {
                        onPasswordError();
                        showToastShort(getString(R.string.wrong_password));
                    }
                }
                // Returning false leaves the Go action to default handling in both cases.
                return false;
            }
        });
    }

    private void onPasswordError(){
        // The Thread is used only as a Runnable: runOnUiThread calls its run method on the UI
        // thread, and no new thread starts.
        runOnUiThread(new Thread() {
            @Override
            public void run() {
                mPasswordEditText.setText("");
                Animation shake = AnimationUtils.loadAnimation(ForgetPasscodeActivity.this, R.anim.shake);
                mPasswordEditText.startAnimation(shake); // starts animation
            }
        });
    }
}
