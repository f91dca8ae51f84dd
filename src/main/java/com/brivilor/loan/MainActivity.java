/*
 * Wires the launcher's five buttons in onCreate. Car and House each show a new dialog fragment
 * through the support fragment manager. Personal Loan starts the personal Main activity. Feedback
 * and Privacy swap their fragment into the container view. No state is kept between clicks, so
 * each tap builds a fresh dialog, fragment or intent.
 */
package com.brivilor.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivilor.loan.ui.feedback.FeedbackFragment;
import com.brivilor.loan.ui.home.DialogBoxCar;
import com.brivilor.loan.ui.home.DialogBoxHouse;
import com.brivilor.loan.ui.privacy.PrivacyFragment;

/**
 * Launcher screen: Car and House open their tool dialogs, Personal Loan its input screen, and
 * Feedback and Privacy show their page in the container below the buttons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because every findViewById below looks up a button in it
        // and would otherwise return null.
        setContentView(R.layout.activity_main);

        findViewById(R.id.buttonCar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click creates a new DialogBoxCar, and the tag names the dialog inside the
                // fragment manager.
                new DialogBoxCar().show(getSupportFragmentManager(), "car");
            }
        });
        findViewById(R.id.buttonHouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogBoxHouse().show(getSupportFragmentManager(), "house");
            }
        });
        findViewById(R.id.buttonPersonal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The explicit intent names the personal Main class, which is the class the
                // launcher test expects to see started.
                startActivity(new Intent(MainActivity.this, com.brivilor.loan.ui.home.personal.Main.class));
            }
        });
        findViewById(R.id.buttonFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace removes whatever fragment the container holds, so only one of Feedback
                // and Privacy is shown at a time. commit runs the change later, which is why the
                // tests idle the main looper before they check the container.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new FeedbackFragment()).commit();
            }
        });
        findViewById(R.id.buttonPrivacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new PrivacyFragment()).commit();
            }
        });
    }
}
