/*
 * Shows the registration form on top of RegisterBaseActivity: initViews finds five input fields
 * and two buttons. onClick either passes all five fields to the base class's
 * registrationValidation when a network is available, or finishes to return to the previous
 * screen.
 */
package com.braviria.gurukul;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.braviria.techiapplib.RegisterBaseActivity;
import com.braviria.techiapplib.util.Globals;

public class RegisterActivity extends RegisterBaseActivity implements View.OnClickListener {

    private EditText emailAddressField,firstNameField,lastNameField,passwordField,confirmPasswordField;
    private Button signUpButton,backToSignInButton;
    @Override
    public void initViews() {
        emailAddressField=findViewById(R.id.editTextEmailAddress);
        firstNameField=findViewById(R.id.edittextFirstname);
        lastNameField=findViewById(R.id.editTextLastName);
        passwordField=findViewById(R.id.editTextPassword);
        confirmPasswordField=findViewById(R.id.editTextConfirmPassword);
        signUpButton=findViewById(R.id.buttonSignup);
        backToSignInButton=findViewById(R.id.buttonBacktoSignin);
        signUpButton.setOnClickListener(this);
        backToSignInButton.setOnClickListener(this);
    }

    @Override
    public void moveToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if(v==signUpButton){
            if(Globals.isNetworkAvailable(getApplicationContext())) {
                // The base method takes the fields in this positional order: email, first name,
                // last name, password, then confirmation.
                registrationValidation(emailAddressField,firstNameField,lastNameField,passwordField,confirmPasswordField);
            }else {
                Toast.makeText(this, "No Internet!", Toast.LENGTH_SHORT).show();
            }
        }else if(v==backToSignInButton){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        initViews();
    }
}
