/*
 * Loads font files as Android Typefaces and keys each one by its file name minus the extension;
 * getFamilies returns those keys, or an empty array before any font is added.
 */
package com.aspose.ms.System.Drawing.Text;

import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrivateFontCollection {
    public void addFontFile(String fileName) {
        Typeface typeface = Typeface.createFromFile(fileName);
        if (_fonts == null) {
            _fonts = new HashMap<String, Typeface>();
        }
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        // Only the last extension is cut, so "a.b.ttf" becomes "a.b", a name like ".ttf" stays
        // whole, and a repeated name replaces the earlier face.
        _fonts.put(dot > 0 ? name.substring(0, dot) : name, typeface);
    }

    private Map<String, Typeface> _fonts = null;

    public String[] getFamilies() {
        if (_fonts != null && _fonts.size() > 0) {
            Set<String> keys = _fonts.keySet();
            return keys.toArray(new String[keys.size()]);
        }
        return new String[0];
    }
}
