/*
 * Feeds WordItems to a list screen: getView reuses or inflates a list_item row and refills every
 * view in it from the item at that position, so nothing from an earlier item stays on a reused
 * row.
 */
package com.example.android.learnhindivocabulary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.devstudios.learngujaratifromhindi.R;

import java.util.ArrayList;

/**
 * Shows each WordItem as a row on the screen's colour: its image (hidden when it has none), the
 * Hindi word, the Gujarati word in Latin letters and the Gujarati word.
 */
public class WordAdapter extends ArrayAdapter<WordItem> {

    private final int colour;

    public WordAdapter(Context context, ArrayList<WordItem> words, int colour) {
        // Resource 0 is never inflated, because getView inflates list_item itself instead of using
        // ArrayAdapter's default row.
        super(context, 0, words);
        this.colour = colour;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row still shows an older item, so the branches below set visibility both ways
        // rather than only hiding the image.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }
        WordItem word = getItem(position);

        ImageView image = row.findViewById(R.id.image);
        if (word.hasImage()) {
            image.setImageResource(word.getImageResourceId());
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        ((TextView) row.findViewById(R.id.hindi_text)).setText(word.getHindiWord());
        ((TextView) row.findViewById(R.id.latin_text)).setText(word.getGujaratiLatin());
        ((TextView) row.findViewById(R.id.gujarati_text)).setText(word.getGujaratiWord());
        // Set on every call so that recycled rows also get the colour passed to this adapter.
        row.setBackgroundColor(colour);
        return row;
    }
}
