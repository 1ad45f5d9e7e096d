/*
 * Base for a registration screen: registrationValidation checks the form fields in a fixed order
 * and, when all pass, sends the full name, email and password with the package name to the server,
 * handing the reply to RegisterResponseCallback. Views and moving to login are left to subclasses.
 */
package com.braviria.techiapplib;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.Globals;

public abstract class RegisterBaseActivity extends BaseActivity implements View.OnClickListener {

    private void registerUser(final String name, final String email, final String password) {
        // The progress dialog is shown before the request is queued.
        showProgressDialog();
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.regUserToServer(name, email, password, getPackageName())
                .enqueue(new RegisterResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract void initViews();

    /**
     * Validates the registration form and registers the user when every field is valid.
     */
    public void registrationValidation(EditText emailInput, EditText nameInput, EditText lastnameInput, EditText passwordInput, EditText confirmPasswordInput) {
        String email = emailInput.getText().toString();
        String name = nameInput.getText().toString();
        String lastname = lastnameInput.getText().toString();
        String password = passwordInput.getText().toString();
        String confirmPassword = confirmPasswordInput.getText().toString();

        // Checks run in order and stop at the first failure, which shows a toast and marks that
        // field; e.g. a valid email with a blank first name reports only the first name, even if
        // the passwords also differ.
        if (!Globals.isValidEmail(email)) {
            Toast.makeText(this, "Invalid Email!", Toast.LENGTH_SHORT).show();
            emailInput.setError("Invalid Email!");
        } else if (name.trim().length() <= 0) {
            Toast.makeText(this, "Enter First Name", Toast.LENGTH_SHORT).show();
            nameInput.setError("Enter First Name");
        } else if (lastname.trim().length() <= 0) {
            Toast.makeText(this, "Enter Last Name", Toast.LENGTH_SHORT).show();
            lastnameInput.setError("Enter Last Name");
        }
        else if (password.trim().length() <= 0) {
            Toast.makeText(this, "Password is blank!", Toast.LENGTH_SHORT).show();
            passwordInput.setError("Blank Password!");
        } else if (confirmPassword.trim().length() <= 0) {
            Toast.makeText(this, "Password is blank!", Toast.LENGTH_SHORT).show();
            confirmPasswordInput.setError("Blank Password!");
        } else if (!password.equalsIgnoreCase(confirmPassword)) {
            passwordInput.setError("Password Not Match");
            confirmPasswordInput.setError("Password Not Match");
            Toast.makeText(this, "Password Not Match", Toast.LENGTH_SHORT).show();
        } else {
            // The two names are joined with one space, e.g. "A" and "B" give "A B".
            String fullName = name + " " + lastname;
            registerUser(fullName, email, password);
        }

    }

    public abstract void moveToLogin();

}
