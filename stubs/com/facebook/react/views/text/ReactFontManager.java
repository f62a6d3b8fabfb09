// Stand-in for React Native's ReactFontManager (the host cannot run here): custom fonts are loaded
// from their font resource and kept under their family name.
package com.facebook.react.views.text;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class ReactFontManager {
  private static ReactFontManager sInstance;

  private final Map<String, Typeface> mCustomTypefaceCache = new HashMap<>();

  public static ReactFontManager getInstance() {
    if (sInstance == null) {
      sInstance = new ReactFontManager();
    }
    return sInstance;
  }

  public void addCustomFont(Context context, String fontFamily, int fontId) {
    Typeface font = context.getResources().getFont(fontId);
    mCustomTypefaceCache.put(fontFamily, font);
  }

  public Typeface getTypeface(String fontFamilyName, int style, AssetManager assetManager) {
    Typeface font = mCustomTypefaceCache.get(fontFamilyName);
    return font == null ? null : Typeface.create(font, style);
  }
}
