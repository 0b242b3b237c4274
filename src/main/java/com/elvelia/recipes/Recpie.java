/*
 * Shows one recipe chosen by the category and name held in Data's static fields. onCreate restores
 * those fields from saved state when present and queries the local "recpie" database for that row.
 * It turns the row's semicolon-separated ingredients and method into arrow-prefixed lines and
 * looks up a drawable by the row's file name. It also requests a banner ad and an interstitial
 * that shows itself once loaded. onSaveInstanceState writes the two fields back under the keys
 * onCreate reads, so the lookup can be repeated after the process is recreated.
 */
package com.elvelia.recipes;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Recpie extends AppCompatActivity {

    SQLiteDatabase mydatabase;
    TextView ing_head,method_head,ing,method,label;
    ImageView img;
    /**
     * file holds a drawable resource name, and ingr and met hold the ingredient and method text
     * that is reformatted before display.
     */
    String file="", ingr, met;
    Typeface custom_font ;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recpie);
        // After Android has ended the app's process in the background, Data's fields start empty
        // again; the selection comes back from the saved state.
        if (savedInstanceState != null) {
            Data.Category = savedInstanceState.getString("Category");
            Data.name = savedInstanceState.getString("name");
        }

        custom_font = Typeface.createFromAsset(getAssets(),  "fonts/vijaya.ttf");


        /** Create the interstitial. */
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        /** Create ad request. */
        AdRequest adRequest_inter = new AdRequest.Builder()
                .setGender(AdRequest.GENDER_MALE)
                .addKeyword("Forensics Online Course")
                .addKeyword("Care")
                .addKeyword("insurance")
                .addKeyword("auto")
                .addKeyword("Games")
                .build();

        /** Begin loading your interstitial. */
        mInterstitialAd.loadAd(adRequest_inter);

        /** Displays the interstitial when ready */
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it finishes loading, rather than at a later point
                // chosen by the user.
                showInterstitial();
            }
        });



        /**for banner add */
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addKeyword("Insurance")
                .addKeyword("Credit")
                .addKeyword("Donate")
                .addKeyword("Software")
                .addKeyword("Transfer")
                .build();

        mAdView.loadAd(adRequest);


        label = findViewById(R.id.label);
        mydatabase = openOrCreateDatabase("recpie",MODE_PRIVATE,null);
        // Category and name are bound through the ? placeholders, so they are passed as values;
        // String.valueOf turns a null field into the text "null".
        Cursor resultSet = mydatabase.rawQuery("select ingr,method,file,name from data where category = " +
                "? and name = ? ",
                new String[]{String.valueOf(Data.Category), String.valueOf(Data.name)});

        resultSet.moveToFirst();

        // The leading "; " gives the first item its own line break and arrow as well; for example
        // "flour;sugar" becomes "\n => flour\n =>sugar".
        ingr = "; "+resultSet.getString(0);
        met = "; "+resultSet.getString(1);
        file = resultSet.getString(2);
        label.setTypeface(custom_font);
        label.setText(resultSet.getString(3));
        // The cursor and database can be closed here because every needed value has already been
        // copied out of the row.
        resultSet.close();
        mydatabase.close();
        ingr = ingr.replaceAll(";","\n =>");
        // Method steps use two line breaks, so each step is separated from the next by a blank
        // line.
        met =met.replaceAll(";","\n \n =>");

        img = findViewById(R.id.imageView);
        // getIdentifier returns 0 when no drawable has this name, and a background of 0 leaves the
        // image empty.
        int resourceId = getResources().getIdentifier(file, "drawable", getPackageName());
        img.setBackgroundResource(resourceId);

        ing_head = findViewById(R.id.ing_heading);
        ing_head.setTypeface(custom_font);

        ing = findViewById(R.id.ing);

        method_head = findViewById(R.id.method_heading);
        method_head.setTypeface(custom_font);

        method = findViewById(R.id.method);
        ing.setText(ingr);
        method.setText(met);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads back.
        outState.putString("Category", Data.Category);
        outState.putString("name", Data.name);
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }


    }
}
