package com.teltelin.swagbucksmobile.view.phoneverification;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyTypeface;

/**
 * The build packs no assets (the app's fonts/OpenSans-ExtraBold.ttf, which LinkableTextViewWrapper
 * loads for its linked words, is missing art), so in the screen tests a font asked for from the
 * assets is the platform's bold face.
 */
@Implements(Typeface.class)
public class ShadowAssetlessTypeface extends ShadowLegacyTypeface {
    @Implementation
    protected static Typeface createFromAsset(AssetManager mgr, String path) {
        return Typeface.DEFAULT_BOLD;
    }
}
