package com.braviria.techiapplib.models.homeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of home_english.php and home_hindi.php: the tests strip of the home tab.
 */
public class ResponseHomeModel {

    @Expose
    @SerializedName("test")
    private ArrayList<TestItem> test;

    public ArrayList<TestItem> getTest() {
        return test;
    }
}
