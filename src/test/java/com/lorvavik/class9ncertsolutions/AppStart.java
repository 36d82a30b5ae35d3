package com.lorvavik.class9ncertsolutions;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

/**
 * The README's start command: MyApp, then the launcher activity, and what its screen shows.
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        MainActivity home = startHome();
        System.out.println("Title: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        System.out.println("Subjects: " + strings(home.findViewById(R.id.recyclerView)));
    }
}
