/*
 * Sets up the login screen on top of LoginBaseActivity: onCreate inflates the layout and calls
 * initViews, which finds the fields and buttons and attaches listeners. Google sign-in and the
 * password field's Done key each have their own listener class. The other buttons share this
 * activity's onClick, which checks the connection before a Facebook login and otherwise moves to
 * the registration or forgot-password screen through base-class methods.
 */
package com.braviria.gurukul;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braviria.techiapplib.LoginBaseActivity;
import com.braviria.techiapplib.util.Globals;

public class LoginActivity extends LoginBaseActivity implements View.OnClickListener {

    private EditText emailField,passwordField;
    /**
     * Package-visible so that LoginEditorActionListener can trigger it from the keyboard's Done
     * action.
     */
    Button loginButton;
    private ImageView facebookButton;
    private Button registerButton;
    private TextView forgotPasswordView;
    private TextView homeLinkView;

    @Override
    public void initViews() {
        emailField=findViewById(R.id.editTextEmail);
        passwordField=findViewById(R.id.editTextPassword);
        loginButton=findViewById(R.id.buttonLogin);
        registerButton=findViewById(R.id.buttonRegister);
        facebookButton=findViewById(R.id.imageViewFacebook);
        ImageView googleSignInButton = findViewById(R.id.imageViewGoogle);
        forgotPasswordView=findViewById(R.id.textViewForgetPassword);
        // The Google button gets its own listener, which checks the network before it calls
        // signIn.
        googleSignInButton.setOnClickListener(new SignInClickListener(this));
        passwordField.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);

        if(isFromOtherActivity && homeLinkView!=null){
            homeLinkView.setVisibility(View.GONE);
        }
        if(homeLinkView !=null)
            homeLinkView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==loginButton){
            if(!Globals.isNetworkAvailable(getApplicationContext())){
                Toast.makeText(this, "No Internet!", Toast.LENGTH_SHORT).show();
            }
        }else if(v==registerButton){
            moveToRegIntent();
        }else if(v==facebookButton){
            // Facebook login starts only when a network is available; otherwise a toast reports
            // that there is no connection and nothing else happens.
            if(Globals.isNetworkAvailable(getApplicationContext())) {
                facebookLogin();
            }else {
                Toast.makeText(this, "No Internet!", Toast.LENGTH_SHORT).show();
            }
        }else if(v==forgotPasswordView){
            moveToForgotPassIntent();
        }else if(v==homeLinkView){
            moveToHomeIntent();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // initViews runs after setContentView so its findViewById calls search the login layout.
        initViews();
    }

}
