/*
 * Collects the fonts, shading patterns, graphics states and image XObjects used by one resource
 * scope, gives callers keyed and cached objects to draw with, and later writes both the resource
 * dictionary and the objects themselves. Each category, numbered 1 to 4, has its own SortedList,
 * and the static typeNames table gives each category its PDF name and the prefix of its entry
 * keys. Callers first obtain resources through the get and create methods. They then call
 * writeResourceDictionary or writeTo for the dictionary of references, and writeObjects for the
 * object bodies.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.SortedList;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.engine.base.FontRequest;
import com.aspose.slides.engine.base.ShadingSource;
import com.aspose.slides.engine.export.pdf.images.ImageXObject;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.engine.export.pdf.shading.ExtGState;
import com.aspose.slides.engine.export.pdf.shading.ShadingPattern;
import com.aspose.slides.engine.export.pdf.shading.ShadingTracker;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;

import java.util.Iterator;

public class PdfResources {
    private final PdfContext document;
    /**
     * Keyed by the string from buildFontKey, so a second request with the same name, family and
     * kind returns the program already made.
     */
    private final SortedList fonts = new SortedList();
    private final SortedList patterns = new SortedList();
    private final SortedList extGStates = new SortedList();
    private final SortedList xObjects = new SortedList();
    /**
     * Maps trackable shading sources to the pattern already made for them, so a repeated source
     * reuses its pattern instead of adding another.
     */
    private ShadingTracker tracker = new ShadingTracker();
    /**
     * Category number to ResourceType, filled in the static block at the end and shared by all
     * instances.
     */
    private static final Hashtable typeNames = new Hashtable();

    public PdfResources(PdfContext context) {
        document = context;
    }

    /**
     * Throws InvalidOperationException for any category other than 1 to 4.
     */
    public int countResources(int category) {
        return (getResourceList(category)).size();
    }

    /** The options' embedding flags of font families, by family name. */
    public java.util.Map<String, Integer> getFontFlagMap() {
        return document.getSaveOptions().getFontFlagMap();
    }

    /** The embedding flags of the families the options do not name. */
    public int getDefaultFontFlags() {
        return document.getSaveOptions().getDefaultFontFlags();
    }

    /** The Unicode font program of a form field's font, embedded as the options say. */
    public FontProgram getFont(com.aspose.html.dom.FontSpec spec) {
        // Null when the options do not name this family, in which case the default flags are
        // passed instead.
        Integer familyFlags = getFontFlagMap().get(spec.getFamily());
        return document.getFontPrograms().getFontProgram(new com.aspose.slides.util.drawing.Font(
                new com.aspose.ms.System.Drawing.Font(spec.getFamily(), spec.getSize(), spec.getStyle(), 3)), true,
                familyFlags != null ? familyFlags.intValue() : getDefaultFontFlags());
    }

    public FontProgram getFont(String fontKey) {
        return (FontProgram) fonts.get_Item(fontKey);
    }

    public FontProgram getOrCreateFont(FontRequest request, boolean isEmbedded, int type) {
        int fontKind = getFontKind(request, isEmbedded);
        String fontKey = buildFontKey(request.getName(), request.getFamily(), fontKind);

        FontProgram font = (FontProgram) fonts.get_Item(fontKey);
        if (font == null) {
            font = FontProgram.create(document, request.getFamily(), request.getDefinition(), fontKind, type);
            // The PDF name is the font prefix plus one more than the fonts already held, so the
            // first font is F1 and the third is F3. It is set before the font is stored, so size()
            // counts only the earlier fonts.
            font.setKey(getTypePrefix(1) + (fonts.size() + 1));
            fonts.set_Item(fontKey, font);
        }
        return font;
    }

    /**
     * For example, name Arial, family 2 and kind 0 give the key Arial-2-0.
     */
    private static String buildFontKey(String name, int family, int fontKind) {
        return StringHelper.format("{0}-{1}-{2}",
                new Object[]{name, Integer.valueOf(family), Integer.valueOf(fontKind)});
    }

    public ShadingPattern getShading(ShadingSource source) {
        ShadingPattern pattern;
        // Only trackable sources are cached; any other source yields a fresh pattern on every
        // call, each stored under its own key.
        if (ShadingTracker.isTrackable(source)) {
            if (!tracker.contains(source)) {
                pattern = ShadingPattern.create(source, document);
                patterns.set_Item(pattern.getKey(), pattern);
                tracker.put(source, pattern);
            } else {
                pattern = tracker.get(source);
            }
        } else {
            pattern = ShadingPattern.create(source, document);
            patterns.set_Item(pattern.getKey(), pattern);
        }
        return pattern;
    }

    public ExtGState createExtGState() {
        // Every call makes a new state; no state is shared between callers.
        ExtGState gState = new ExtGState(document);
        extGStates.set_Item(gState.getKey(), gState);
        return gState;
    }

    public ImageXObject getImageXObject(byte[] data, RelativeRect sourceRect2D, ColorRange colorRange) {
        // The cache key covers the bytes, the source rectangle and the color range together, so
        // the same image with a different rectangle becomes a separate XObject.
        int objKey = RelativeRect.computeHash(data, sourceRect2D, colorRange);
        // The lookup goes through the context's resource set rather than this instance, so an
        // image made for another scope is reused.
        ImageXObject imgXObj = (ImageXObject) document.getResources().xObjects.get_Item(Integer.valueOf(objKey));

        if (imgXObj == null) {
            imgXObj = new ImageXObject(document, data, sourceRect2D, colorRange);
            // Named from the object number, so object 12 becomes X12.
            imgXObj.setKey(getTypePrefix(4) + imgXObj.getObjectNumber());
            document.getResources().xObjects.set_Item(Integer.valueOf(objKey), imgXObj);
        }
        // Also recorded in this scope's list, so its dictionary lists the image even when it came
        // from the context's cache.
        xObjects.set_Item(Integer.valueOf(objKey), imgXObj);
        return imgXObj;
    }

    public void writeResourceDictionary(PdfWriter writer) {
        // Categories go out in the fixed order Font, Pattern, ExtGState, XObject, and
        // writeCategory skips any empty one.
        writeCategory(1, writer);
        writeCategory(2, writer);
        writeCategory(3, writer);
        writeCategory(4, writer);
    }

    /** The resource dictionary under the key given, as PdfPages writes it under /Resources. */
    public void writeTo(PdfWriter writer, String key) {
        writer.writeKey(key);
        writer.beginDictionary();
        writeResourceDictionary(writer);
        writer.endDictionary();
    }

    public void writeObjects(PdfWriter writer) {
        // Writes each object's own body, whereas writeResourceDictionary writes only references to
        // the objects.
        writeList(fonts, writer);
        writeList(patterns, writer);
        writeList(extGStates, writer);
        writeList(xObjects, writer);
    }

    private void writeCategory(int category, PdfWriter writer) {
        SortedList objects = getResourceList(category);
        if (objects.size() == 0) {
            return;
        }

        // Writes a name such as /Font followed by a dictionary with one entry per object, mapping
        // its key, for example /F1, to its reference.
        writer.writeFormattedName("/{0}", getTypeName(category));
        writer.beginDictionary();

        Iterator enumerator = objects.getValueList().iterator_2();
        while (enumerator.hasNext()) {
            PdfObject object = (PdfObject) enumerator.next();
            writer.writeEntry(StringHelper.format("/{0}", new Object[]{object.getKey()}), object.getReference());
        }

        writer.endDictionary();
    }

    private static void writeList(SortedList list, PdfWriter writer) {
        if (list.size() == 0) {
            return;
        }

        Iterator enumerator = list.getValueList().iterator_2();
        while (enumerator.hasNext()) {
            ((PdfObject) enumerator.next()).writeTo(writer);
        }
    }

    private static int getFontKind(FontRequest request, boolean isEmbedded) {
        // Non-native definitions give kind 2 if embedded and 3 if not; native ones give 0 if
        // public and 1 if not. The kind is part of the font key, so a non-native font requested
        // both embedded and not embedded yields two programs.
        if (!request.getDefinition().isNative()) {
            return isEmbedded ? 2 : 3;
        }

        return request.getDefinition().isPublic() ? 0 : 1;
    }

    public static String getTypeName(int category) {
        return ((ResourceType) typeNames.get_Item(Integer.valueOf(category))).name;
    }

    public static String getTypePrefix(int category) {
        return ((ResourceType) typeNames.get_Item(Integer.valueOf(category))).prefix;
    }

    public SortedList getResourceList(int category) {
        switch (category) {
            case 1:
                return fonts;
            case 2:
                return patterns;
            case 3:
                return extGStates;
            case 4:
                return xObjects;
            default:
                throw new InvalidOperationException("Unknown resource type.");
        }
    }

    static {
        // Runs after typeNames is initialized, because that field is declared earlier; every
        // category name and prefix lookup depends on these four entries.
        typeNames.addItem(Integer.valueOf(1), new ResourceType("Font", "F"));
        typeNames.addItem(Integer.valueOf(2), new ResourceType("Pattern", "P"));
        typeNames.addItem(Integer.valueOf(3), new ResourceType("ExtGState", "GS"));
        typeNames.addItem(Integer.valueOf(4), new ResourceType("XObject", "X"));
    }
}
