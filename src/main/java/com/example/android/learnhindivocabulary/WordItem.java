/*
 * Immutable value for one list row; the four-argument constructor stores NO_IMAGE as the image id,
 * and hasImage compares against that marker so WordAdapter knows whether to show or hide the image
 * view.
 */
package com.example.android.learnhindivocabulary;

/**
 * One row of a word screen: the Hindi word, the Gujarati word in Latin letters, the Gujarati word,
 * the clip that speaks it and, where the screen has one, an image.
 */
public class WordItem {

    /** Marks an item that has no image. */
    private static final int NO_IMAGE = -1;

    private final int imageResourceId;
    private final String hindiWord;
    private final String gujaratiLatin;
    private final String gujaratiWord;
    private final int audioResourceId;

    public WordItem(String hindiWord, String gujaratiLatin, String gujaratiWord, int audioResourceId) {
        // Delegates to the five-argument constructor so that all fields are assigned in one place.
        this(NO_IMAGE, hindiWord, gujaratiLatin, gujaratiWord, audioResourceId);
    }

    public WordItem(int imageResourceId, String hindiWord, String gujaratiLatin, String gujaratiWord,
                    int audioResourceId) {
        this.imageResourceId = imageResourceId;
        this.hindiWord = hindiWord;
        this.gujaratiLatin = gujaratiLatin;
        this.gujaratiWord = gujaratiWord;
        this.audioResourceId = audioResourceId;
    }

    public boolean hasImage() {
        // An id of -1 passed directly to the five-argument constructor also counts as having no
        // image.
        return imageResourceId != NO_IMAGE;
    }

    /**
     * Gives -1 for an item without an image, so callers check hasImage first, as WordAdapter does.
     */
    public int getImageResourceId() {
        return imageResourceId;
    }

    public String getHindiWord() {
        return hindiWord;
    }

    public String getGujaratiLatin() {
        return gujaratiLatin;
    }

    public String getGujaratiWord() {
        return gujaratiWord;
    }

    public int getAudioResourceId() {
        return audioResourceId;
    }
}
