/*
 * Lists the maths chapter titles from R.array.chapters_maths and, when one is chosen, opens
 * ExerciseActivity for that chapter. It passes on the catName extra it received along with a
 * one-based chapter number.
 */
package com.lorvavik.class9ncertsolutions;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.ChapterListener;
import app.ui.adapters.MathsChapterAdapter;

public class MathsChapterActivity extends AppCompatActivity implements ChapterListener {
    public String categoryName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maths_chapter);

        Toolbar toolbar = findViewById(R.id.pdf_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just installed the toolbar, so getSupportActionBar() returns it and
        // the fixed title can be set before the extras are read.
        getSupportActionBar().setTitle("Chapters");

        if (getIntent().getExtras() != null) {
            // Stays null without extras, and null is then forwarded as catName.
            categoryName = getIntent().getExtras().getString("catName");
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        String[] chapters = getResources().getStringArray(R.array.chapters_maths);

        // The adapter receives this activity as its ChapterListener along with the chapter titles.
        MathsChapterAdapter adapter = new MathsChapterAdapter(chapters, this);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearManager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {  // handle the up button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChapterSelected(int position, String title) {
        // Chapter numbers start at one, e.g. position 2 reads chapter3's exercises.
        Intent intent = new Intent(this, ExerciseActivity.class);
        intent.putExtra("catName", categoryName);
        intent.putExtra("chapter_no", String.valueOf(position + 1));
        startActivity(intent);
    }
}
