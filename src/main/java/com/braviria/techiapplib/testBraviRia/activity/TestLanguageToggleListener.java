package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.CompoundButton;

class TestLanguageToggleListener implements CompoundButton.OnCheckedChangeListener {
        private final TestActivity activity;
        TestLanguageToggleListener(TestActivity testActivity) {
            activity = testActivity;
        }
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means Hindi, so englishMode turns false and the label offers English.
                // The current question, if any, is then redrawn in the new language.
                activity.englishMode = !isChecked;
                if (isChecked)
                    activity.languageSwitch.setText("See in English");
                else
                    activity.languageSwitch.setText("See in Hindi");
                if (activity.questions != null && !activity.questions.isEmpty())
                    activity.showCurrentQuestion();
            }
        }
