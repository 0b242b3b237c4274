/*
 * Lists the recipe names of the current category from the data table of the "recpie" database, in
 * id order, and on a row tap records the chosen name in Data.name and starts Recpie. The category
 * comes from the static Data.Category, or from the saved state when Android recreates the screen,
 * and onSaveInstanceState writes it back under "Category". The database is opened, read and closed
 * within onCreate, and names backs both the adapter and the click lookup.
 */
package com.elvelia.recipes;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Shows the names of the recipes in Data.Category; tapping one stores it in Data.name and opens
 * Recpie.
 */
public class List extends AppCompatActivity {

    /**
     * Open only while onCreate reads the names; the tests check that it is closed afterwards.
     */
    SQLiteDatabase mydatabase;
    ListView list;
    /**
     * Same order as the adapter's rows, so a tapped position picks the name shown on that row.
     */
    ArrayList<String> names = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // After Android has ended the app's process in the background, Data.Category starts empty
        // again; the category comes back from the saved state.
        if (savedInstanceState != null) {
            Data.Category = savedInstanceState.getString("Category");
        }

        mydatabase = openOrCreateDatabase("recpie",MODE_PRIVATE,null);
        // The ? placeholder binds the category as a value. String.valueOf turns a null category
        // into the text "null" instead of failing.
        Cursor resultSet = mydatabase.rawQuery("select name from data where category = ? order by id",
                new String[]{String.valueOf(Data.Category)});
        while (resultSet.moveToNext()) {
            names.add(resultSet.getString(0));
        }
        // The cursor is closed before its database.
        resultSet.close();
        mydatabase.close();

        list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(List.this, Recpie.class);
                // The intent carries no extra, so the chosen name reaches the next screen only
                // through Data.name.
                Data.name = names.get(position);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one onCreate reads.
        outState.putString("Category", Data.Category);
    }
}
