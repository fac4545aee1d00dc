/*
 * Keeps the PDF text state and resolves fonts on top of ContentStreamWriter. Most setters copy the
 * TextState at graphicsStack.top, change one field and store a fresh copy back. When the current
 * operator flag is not 2, the setters that emit an operator first open a text object with
 * TextShowOperator.beginTextObject and then call writeOperator. resolveFontName turns a family
 * name and bold or italic flags into a font file through resolveFontPath, which builds a
 * TrueTypeFontMap on first use, and then hands off to FontResolver.findFont. showBoxedText wraps
 * text inside a box by measuring candidate lines with TextDecorator.measureText and drawing them
 * with TextDrawer.drawLine. Custom font descriptions collect in customFonts, and a font whose name
 * is already present is not added again.
 */
package internal;

import aspose.pdf.Pdf;
import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.SystemException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Text.Encoding;
import com.aspose.ms.System.Text.RegularExpressions.MatchCollection;
import com.aspose.ms.System.Text.RegularExpressions.Regex;
import com.aspose.ms.System.Environment;
import com.aspose.ms.System.Xml.XmlTextWriter;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.TagValueCast;

import java.util.Iterator;

public class TextState2 extends ContentStreamWriter implements FontPathResolver {
    /**
     * Set to false by both constructors and not read by any method here.
     */
    boolean stateFlag;
    /**
     * Fixed table of 30 names, of which only the first registeredFontCount are searched by
     * isRegisteredFontName with a case-insensitive comparison.
     */
    String[] registeredFontNames;
    int registeredFontCount;
    public boolean customFontsChanged;
    /**
     * Either given by the constructor or created in resolveFontPath from fontMapCached,
     * fontMapPath, pathContext and fontMapName on the first lookup while it is still null.
     */
    private FontMapper fontMapper;
    /**
     * While true, "Times-Roman" keeps that name in resolveFontName; when false it is renamed
     * "Times New Roman".
     */
    public boolean timesRomanAlias;
    public boolean optionFlag;
    /**
     * Set to 90 or -90 by showRotatedText and read by showBoxedText, which scales each line
     * advance by the absolute cosine of this angle in degrees.
     */
    public float rotationAngle;
    /**
     * Set by resolveFontName when an italic face was requested and the styled lookup found no
     * file, so italic has to be simulated.
     */
    public boolean italicSynthesized;
    public boolean useFontCache;
    /**
     * Created lazily by addFontEntry on the first accepted font; customFontsChanged becomes true
     * whenever a font is added.
     */
    public CustomFontList customFonts;
    /**
     * Passed to TrueTypeFontMap on creation; in resolveFontName it also sends non-Unicode requests
     * through the styled-name lookup.
     */
    public boolean fontMapCached;
    public String fontMapPath;
    public String fontMapName;
    public Stream pathContext;
    public boolean kerningEnabled;
    TextSegmentList textLayout;
    float layoutX;
    int layoutIndex;
    float layoutY;
    int layoutColumns;
    int layoutRows;
    float layoutLeft;
    float layoutRight;
    float layoutTop;
    float layoutBottom;
    float layoutIndent;
    int layoutPage;
    public String defaultFontName;
    public String fontFileName;
    /**
     * Culture with an empty name, used by addFontEntry both as the lock and as the culture for
     * comparing custom font names.
     */
    private CultureInfo compareCulture;

    /**
     * With a mapper given here, resolveFontPath uses it directly and scans the font directory only
     * when the mapper is a TrueTypeFontMap that is not yet loaded.
     */
    public TextState2(FontMapper mapper) {
        super();
        this.stateFlag = false;
        this.customFontsChanged = false;
        this.timesRomanAlias = true;
        this.optionFlag = false;
        this.rotationAngle = 0f;
        this.italicSynthesized = false;
        this.useFontCache = false;
        this.fontMapCached = false;
        this.fontMapPath = "";
        this.kerningEnabled = true;
        this.layoutX = 0f;
        this.layoutY = 0f;
        this.layoutColumns = 1;
        this.layoutRows = 1;
        this.layoutLeft = 0f;
        this.layoutRight = 0f;
        this.layoutTop = 0f;
        this.layoutBottom = 0f;
        this.layoutIndent = 0f;
        this.layoutPage = 0;
        this.defaultFontName = "Times-Roman";
        this.fontFileName = "";
        this.compareCulture = new CultureInfo("");
        this.fontMapper = mapper;
        this.registeredFontNames = new String[30];
        this.registeredFontCount = 0;
    }

    /**
     * Leaves fontMapper null, so the first resolveFontPath call builds a TrueTypeFontMap from the
     * font-map fields as they are at that moment; set those fields before the first font lookup.
     */
    public TextState2() {
        super();
        this.stateFlag = false;
        this.customFontsChanged = false;
        this.timesRomanAlias = true;
        this.optionFlag = false;
        this.rotationAngle = 0f;
        this.italicSynthesized = false;
        this.useFontCache = false;
        this.fontMapCached = false;
        this.fontMapPath = "";
        this.kerningEnabled = true;
        this.layoutX = 0f;
        this.layoutY = 0f;
        this.layoutColumns = 1;
        this.layoutRows = 1;
        this.layoutLeft = 0f;
        this.layoutRight = 0f;
        this.layoutTop = 0f;
        this.layoutBottom = 0f;
        this.layoutIndent = 0f;
        this.layoutPage = 0;
        this.defaultFontName = "Times-Roman";
        this.fontFileName = "";
        this.compareCulture = new CultureInfo("");
        this.registeredFontNames = new String[30];
        this.registeredFontCount = 0;
    }

    public final void setGraphicsFlag(boolean enabled) {
        super.operatorContext.settings.setOption(70, true);
    }

    /**
     * Rejects negative ids, then reads the stored descent and divides it by 1000 to get a fraction
     * of the font size. For example, -212 gives -0.212. A stored descent of exactly 0 is replaced
     * by -0.21.
     */
    public final float getFontDescent(int fontId) {
        if(fontId < 0 || fontId > super.fontStore.count) {
            throw new ArgumentException(StringUtil.concat(new String[]{"Invalid font descriptor ID :", CommonUtils.formatInt(fontId)}));
        }

        // The division by 1000f is done in float, so integer descents keep their fraction.
        float result = super.fontStore.entries[fontId].descent / 1000f;
        if(result == 0f) {
            result = -0.21f;
        }

        return result;
    }

    public final boolean isStrokeEnabled() {
        return super.graphicsState.strokeEnabled;
    }

    public final void setStrokeEnabled(boolean enabled) {
        super.graphicsState.strokeEnabled = enabled;
    }

    final float getLineWidth() {
        return super.graphicsState.lineWidth;
    }

    public final void setLineWidth2(float width) {
        super.graphicsState.lineWidth = width;
    }

    final float getMiterLimit() {
        return super.graphicsState.miterLimit;
    }

    public final void setMiterLimit(float limit) {
        super.graphicsState.miterLimit = limit;
    }

    public final float getLeading() {
        return super.graphicsStack.states[super.graphicsStack.top].leading;
    }

    /**
     * Does nothing when the value is unchanged. Otherwise it stores the new leading and clears
     * fontCacheValid. It writes no operator; the leading is used by showBoxedText when it steps
     * from line to line.
     */
    public final void setLeading(float leading) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(state.leading != leading) {
            state.leading = leading;
            // Stores a second copy so the local state that was changed is not shared with the
            // stack entry.
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
            super.graphicsState.fontCacheValid = false;
        }
    }

    public final float getTextRise() {
        return super.graphicsStack.states[super.graphicsStack.top].rise;
    }

    /**
     * When the current operator flag is 2, the rise is only recorded. Otherwise the operator is
     * written and the value stored only if the rise differs from the current one.
     */
    public final void setTextRise(float rise) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(super.operatorContext.flags[super.operatorContext.index] == 2) {
            state.rise = rise;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
        else if(state.rise != rise) {
            TextShowOperator.beginTextObject(this, false);
            this.writeOperator(StringUtil.concat(new String[]{HtmlWeb.toString(rise, super.numberFormat), ""}));
            state.rise = rise;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
    }

    /**
     * Emits the render-mode operator and records the mode only when it differs from the current
     * one, so calling it twice with the same mode writes once.
     */
    public final void setRenderMode(int mode) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(state.renderMode != mode) {
            TextShowOperator.beginTextObject(this, false);
            this.writeOperator(StringUtil.concat(new String[]{HexFormatter.format(null, mode, super.numberFormat), ""}));
            state.renderMode = mode;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
    }

    /**
     * The argument is a percentage and is stored as a fraction, so 150 becomes 1.5. The comparison
     * at the else branch multiplies back by 100 to compare like with like.
     */
    public final void setHorizontalScaling(float scale) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(super.operatorContext.flags[super.operatorContext.index] == 2) {
            state.horizontalScale = scale / 100f;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
        else if(state.horizontalScale * 100f != scale) {
            TextShowOperator.beginTextObject(this, false);
            this.writeOperator(StringUtil.concat(new String[]{HtmlWeb.toString(scale, super.numberFormat), ""}));
            state.horizontalScale = scale / 100f;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
    }

    /**
     * When the operator flag is 2, only the state is updated. Otherwise the value is always stored
     * and fontCacheValid is cleared so cached measurements are redone with the new spacing.
     */
    public final void setCharSpacing(float spacing) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(super.operatorContext.flags[super.operatorContext.index] == 2) {
            state.charSpacing = spacing;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
        else {
            if(spacing == 0f) {
                TextShowOperator.beginTextObject(this, false);
                this.writeOperator(StringUtil.concat(new String[]{HtmlWeb.toString(spacing, super.numberFormat), ""}));
            }

            state.charSpacing = spacing;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
            super.graphicsState.fontCacheValid = false;
        }
    }

    /**
     * Follows the same pattern as setCharSpacing. showBoxedText calls it to spread the gaps of
     * justified lines and then to restore the saved value.
     */
    public final void setWordSpacing(float spacing) {
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        if(super.operatorContext.flags[super.operatorContext.index] == 2) {
            state.wordSpacing = spacing;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        }
        else {
            if(spacing == 0f) {
                TextShowOperator.beginTextObject(this, false);
                this.writeOperator(StringUtil.concat(new String[]{HtmlWeb.toString(spacing, super.numberFormat), ""}));
            }

            state.wordSpacing = spacing;
            super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
            super.graphicsState.fontCacheValid = false;
        }
    }

    public final boolean isFilled() {
        return super.graphicsState.filled;
    }

    public final void setFilled(boolean filled) {
        super.graphicsState.filled = filled;
    }

    public final boolean isClipped() {
        return super.graphicsState.clipped;
    }

    public final void setClipped(boolean clipped) {
        super.graphicsState.clipped = clipped;
    }

    /**
     * Requires checkOperator(28) to succeed and rejects negative font ids. It marks the font entry
     * as used, records size and index on the top state, writes the font operator, and then sets
     * the leading to the font size, so a 12-point font gives a leading of 12.
     */
    public final void setFont(int fontId, float size) {
        if(super.checkOperator(28) == -1) {
            throw new IllegalStateException("SetFont operation error.");
        }

        if(fontId < 0 || fontId > super.fontStore.count) {
            throw new ArgumentException("invalid parameter \'font\' in SetFont method.", CommonUtils.formatInt(fontId));
        }

        super.fontStore.entries[fontId].used = true;
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        state.fontSize = size;
        state.fontIndex = fontId;
        super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        TextShowOperator.beginTextObject(this, false);
        this.writeOperator(StringUtil.concat(new String[]{"", HexFormatter.format(null, fontId, super.numberFormat), " ", HtmlWeb.toString(size, super.numberFormat), ""}));
        this.setLeading(size);
    }

    /**
     * Performs the same checks as setFont, plus a rejection of negative sizes. It updates the
     * state and leading in the same way, but writes no font operator after opening the text
     * object.
     */
    public final void setFontWithSize(int fontId, float size, boolean silent) {
        if(super.checkOperator(28) == -1) {
            throw new IllegalStateException("SetFont operation error.");
        }

        if(fontId < 0 || fontId > super.fontStore.count) {
            throw new ArgumentException("invalid parameter \'font\' in SetFont method.", CommonUtils.formatInt(fontId));
        }

        if(size < 0f) {
            throw new ArgumentException("Invalid fontsize: ", HtmlWeb.toString(size));
        }

        super.fontStore.entries[fontId].used = true;
        TextState state = super.graphicsStack.states[super.graphicsStack.top].copyState();
        state.fontSize = size;
        state.fontIndex = fontId;
        super.graphicsStack.setState(super.graphicsStack.top, state.copyState());
        TextShowOperator.beginTextObject(this, false);
        this.setLeading(size);
    }

    /**
     * Forwards the name, encoding, embedding, bold, italic, TrueType file and Unicode settings of
     * the TextInfo to resolveFontName.
     */
    public final int setFontFromInfo(TextInfo info) {
        return this.resolveFontName(info.getFontName(), info.getFontEncoding(), info.isFontEmbedded(), info.isTrueTypeFontBold(), info.isTrueTypeFontItalic(), info.getTruetypeFontFileName(), info.isUnicode());
    }

    /**
     * Rewrites the requested name in a fixed order and may look up a font file by a styled name.
     * It can also switch on stroke-based bold or mark italic for simulation. It then returns
     * whatever FontResolver.findFont gives for the final name and flags.
     */
    public final int resolveFontName(String fontName, String encoding, boolean embedded, boolean bold, boolean italic, String fontFile, boolean unicode) {
        String[] parts = null;
        // When pdfConformance is 1 or 2, a missing name or Times-Roman becomes Arial in Unicode
        // mode, because that branch later refuses any font that resolves to no TrueType file.
        if((super.pdfConformance == 1 || super.pdfConformance == 2) && (fontName == null || "Times-Roman".equals(fontName))) {
            fontName = "Arial";
            unicode = true;
        }

        if(StringUtil.areEqual("Wingdings", fontName)) {
            unicode = true;
        }

        // A comma-separated list keeps only its first entry, trimmed; "Verdana, Arial" becomes
        // "Verdana". A single name is left untouched, including its spaces.
        if(fontName != null && fontName.length() > 0) {
            char[] separators = new char[]{','};
            parts = StringUtil.split(fontName, separators);
            if(ArrayBase.wrap(parts).getLength() > 1) {
                fontName = StringUtil.trim(parts[0]);
            }
        }

        if(fontName != null && (StringUtil.areEqual(fontName, "Tunga") || StringUtil.areEqual(fontName, "Shruti"))) {
            fontName = "Arial";
        }

        if(!this.timesRomanAlias && fontName != null && StringUtil.areEqual(fontName, "Times-Roman")) {
            fontName = "Times New Roman";
        }

        // Because && binds tighter than ||, this branch runs for Unicode requests that name a font
        // but give no font file, or for any non-Unicode request while fontMapCached is true.
        if(unicode && (fontFile == null || StringUtil.areEqual(StringUtil.trim(fontFile), "")) && fontName != null || !unicode && this.fontMapCached) {
            boolean styled = false;
            String baseName = fontName;
            // Style suffixes are appended in the order Bold then Italic, so Arial with both flags
            // is looked up as "Arial Bold Italic".
            if(bold) {
                fontName = StringUtil.concat(fontName, " Bold");
                styled = true;
            }

            if(italic) {
                fontName = StringUtil.concat(fontName, " Italic");
                styled = true;
            }

            fontFile = this.resolveFontPath(fontName);
            // When the styled name has no file, the plain family is tried. The style is simulated
            // even if this fallback also returns null.
            if(fontFile == null && styled) {
                fontFile = this.resolveFontPath(baseName);
                if(fontFile != null) {
                    fontName = baseName;
                }

                // No styled face installed: simulate bold by stroking and italic by skewing
                if(bold) {
                    this.setRenderMode(2);
                    this.setLineWidth(0.2f);
                }

                if(italic) {
                    this.italicSynthesized = true;
                }
            }

            // Under conformance 1 or 2, an unresolved font is fatal unless it is ZapfDingbats or
            // Symbol.
            if((super.pdfConformance == 1 || super.pdfConformance == 2) && fontFile == null && !"ZapfDingbats".equals(fontName) && !"Symbol".equals(fontName)) {
                throw new SystemException(StringUtil.concat(new String[]{"Font name :", fontName, " is not found , PdfConformance.PdfA currently only support TrueType Font . "}));
            }

            // Non-Unicode requests go to findFont under the plain family, with bold and italic
            // passed only as flags.
            if(!unicode) {
                fontName = baseName;
            }
        }

        return FontResolver.findFont(this, fontName, encoding, embedded, bold, italic, fontFile, unicode);
    }

    /**
     * Returns the file mapped to fontName, or null when the name is unknown; resolveFontName uses
     * null to mean not found. The directory scan runs at most once per TrueTypeFontMap, because
     * loaded is set at the end of a successful build.
     */
    public final String resolveFontPath(String fontName) {
        if(this.fontMapper == null) {
            this.fontMapper = new TrueTypeFontMap(this.fontMapCached, this.fontMapPath, this.pathContext, this.fontMapName);
        }

        if((this.fontMapper instanceof TrueTypeFontMap) && !((TrueTypeFontMap)this.fontMapper).loaded) {
            TrueTypeFontMap map = (TrueTypeFontMap)this.fontMapper;
            // With caching on and no path, the cache folder is mapName if it is set, or the
            // working directory otherwise.
            if((map.mapPath == null || map.mapPath.length() == 0) && map.cacheEnabled) {
                if(!StringUtil.isNullOrEmpty(map.mapName)) {
                    map.mapPath = map.mapName;
                }
                else {
                    map.mapPath = ".";
                }
            }

            String mapFile = null;
            if(map.cacheEnabled) {
                // The cache file name is joined with a backslash separator.
                mapFile = StringUtil.concat(new String[]{map.mapPath, "\\Aspose.Pdf.TruetypeFontMap.xml"});
            }

            // The map is rebuilt when there is no path or isCurrent rejects the cached file or
            // stream; otherwise only the lookup at the end runs.
            if((map.mapPath == null) || !map.isCurrent(mapFile, map.xmlSource)) {
                XmlTextWriter writer = null;
                if(map.cacheEnabled) {
                    // The writer targets the cache file, or the xmlSource stream when one is set.
                    // An open failure is reported and rethrown with a hint about changing the path
                    // or turning caching off.
                    try {
                        if(map.xmlSource == null) {
                            writer = new XmlTextWriter(mapFile, Encoding.getDefault());
                        }
                        else {
                            writer = new XmlTextWriter(map.xmlSource, Encoding.getDefault());
                        }
                    }
                    catch(SystemException ex) {
                        Pdf.reportException(ex);
                        String message = StringUtil.concat(ex.getMessage(), "\nThe Aspose.Pdf.TruetypeFontMap.xml is used to improve the performance. You can use the TruetypeFontMapPath to specify another path for this file or set IsTruetypeFontMapCached to false to disable this function.");
                        throw new IllegalStateException(message);
                    }

                    writer.writeStartDocument();
                    writer.writeWhitespace("\n\t");
                    writer.writeStartElement("TruetypeFontMap");
                }

                String fontDirectory;
                // mapName doubles as the font directory when it is set. Otherwise the Windows
                // fonts folder under windir is used. If the chosen folder is missing, the code
                // tries the first Linux core-fonts folder, and when that is missing too it takes
                // the second without checking it.
                if(!StringUtil.isNullOrEmpty(map.mapName)) {
                    fontDirectory = map.mapName;
                }
                else {
                    fontDirectory = StringUtil.concat(Environment.getEnvironmentVariable("windir"), "\\fonts");
                }

                if(!CommonUtils.directoryExists(fontDirectory)) {
                    fontDirectory = "/usr/share/fonts/truetype/msttcorefonts/";
                    if(!CommonUtils.directoryExists("/usr/share/fonts/truetype/msttcorefonts/")) {
                        fontDirectory = "/usr/X11R6/lib/X11/fonts/truetype/msttcorefonts/";
                    }
                }

                FontFileEntry[] files = new FontDirectory(fontDirectory).listFiles();
                int fileCount = files.length;
                int fileIndex = 0;
                while(fileIndex < fileCount) {
                    FontFileEntry file = files[fileIndex];
                    // The file name always comes from the first entry of the file, even for
                    // collections that hold several faces.
                    String fileName = ((FontNameEntry)file.getEntries()[0].name).getName();
                    String[] families = file.getNames().getFamilies();
                    int familyCount = families.length;
                    int familyIndex = 0;
                    while(familyIndex < familyCount) {
                        String family = families[familyIndex];
                        // For an indexed entry the value is the file name, a comma and the face
                        // index, for example "fonts.ttc,1"; otherwise it is just the file name.
                        // Keys are family names passed through StringUtil.normalizeKey.
                        if(file.getEntries()[0] instanceof FontIndexEntry) {
                            map.mappings.addItem(StringUtil.normalizeKey(family), StringUtil.concat(new Object[]{fileName, ",", Long.valueOf(((FontIndexEntry)file.getEntries()[0]).index)}));
                        }
                        else {
                            map.mappings.addItem(StringUtil.normalizeKey(family), fileName);
                        }

                        // One MapItem element is written per family. Its FontName element holds
                        // file.getFamily(), not the loop's family string.
                        if(map.cacheEnabled) {
                            writer.writeWhitespace("\n\t\t");
                            writer.writeStartElement("MapItem");
                            writer.writeWhitespace("\n\t\t\t");
                            writer.writeElementString("FileName", fileName);
                            writer.writeWhitespace("\n\t\t\t");
                            writer.writeElementString("FontName", file.getFamily());
                            writer.writeWhitespace("\n\t\t\t");
                            writer.writeEndElement();
                        }

                        ++familyIndex;
                    }

                    ++fileIndex;
                }

                if(map.cacheEnabled) {
                    writer.writeWhitespace("\n\t");
                    writer.writeEndElement();
                    writer.writeEndDocument();
                    // A file writer is closed, but a caller-supplied stream is only flushed, so
                    // the stream stays open for its owner.
                    if(map.xmlSource == null) {
                        writer.close();
                    }
                    else {
                        writer.flush();
                    }
                }

                map.loaded = true;
            }
        }

        return this.fontMapper.mapFontName(fontName);
    }

    /**
     * Rotation code 2 sets the angle to -90 and code 1 sets it to 90. Any other value, including
     * 0, leaves rotationAngle unchanged from earlier calls before the text is shown.
     */
    public final void showRotatedText(TextInfo info, String text, float x, float y, int rotation) {
        if(rotation != 0) {
            if(rotation == 2) {
                this.rotationAngle = -90f;
            }

            if(rotation == 1) {
                this.rotationAngle = 90f;
            }
        }

        TextShowOperator.showPositionedText(info, this, text, x, y);
    }

    /**
     * Wraps text at spaces and explicit line breaks into a box whose top edge is y plus height. It
     * validates the alignment word and requires a font set on the current state. Each line is
     * drawn as soon as it is complete, and the word spacing in effect on entry is restored before
     * the box is returned.
     */
    public final TextBox showBoxedText(String text, float x, float y, float width, float height, String alignment, boolean reserved, float reservedSize, int reservedMode, float reservedOffset) {
        // Holds the latest measured width, carried from one line to the next.
        float measuredWidth = 0f;
        boolean firstLine = true;
        TextBox box = new TextBox();
        float boxWidth = width + 0f;
        // A null text returns an empty box before any operator or font check is made.
        if(text == null) {
            return box;
        }

        boolean blankText = false;
        // Marks whitespace-only text, which changes how position is stepped back when a line holds
        // no break point.
        String trimmed = StringUtil.trim(TagValueCast.cast(String.valueOf(text), String.class));
        if(trimmed == null || trimmed.length() == 0) {
            blankText = true;
        }

        TextState state = this.getGraphicsStack().states[this.getGraphicsStack().top].copyState();
        if(this.checkOperator(28) == -1) {
            throw new IllegalStateException(StringUtil.concat(new String[]{"ShowBoxed operation error,the text is:", text}));
        }

        if(text.length() == 0) {
            return box;
        }

        // Alignment is matched case-insensitively to a code: left 0, right 1, center 2, justify 3,
        // fulljustify 4. Any other word throws.
        if(alignment == null || alignment.length() == 0) {
            throw new IllegalStateException("Missing alignment mode in ShowBoxed method.");
        }

        CultureInfo culture = new CultureInfo("");
        int align;
        if(StringUtil.compare(alignment, "left", true, culture) == 0) {
            align = 0;
        }
        else if(StringUtil.compare(alignment, "right", true, culture) == 0) {
            align = 1;
        }
        else if(StringUtil.compare(alignment, "center", true, culture) == 0) {
            align = 2;
        }
        else if(StringUtil.compare(alignment, "justify", true, culture) == 0) {
            align = 3;
        }
        else if(StringUtil.compare(alignment, "fulljustify", true, culture) == 0) {
            align = 4;
        }
        else {
            throw new ArgumentException("Invalid alignment mode in ShowBoxed method.", alignment);
        }

        if(state.fontIndex == -1) {
            throw new IllegalStateException("Must set font before calling ShowBoxed.");
        }

        if(boxWidth != 0f || height != 0f) {
            if(this.getFontTable().entries[state.fontIndex].subtype == -2) {
                throw new IllegalStateException("ShowBoxed is not supported for CID");
            }
        }

        // With both dimensions 0, the text is drawn as one line at x, y with no wrapping.
        if(boxWidth == 0f && height == 0f) {
            TextDrawer.drawLine(this, text, x, y, align, box, state.leading, false);
            return box;
        }

        // With exactly one dimension 0, nothing is drawn and the empty box is returned.
        if(boxWidth == 0f || height == 0f) {
            return box;
        }

        float savedWordSpacing = state.wordSpacing;
        int length = text.length();
        float lineX = x + 0f;
        // Each line first moves down by the leading and then draws, so with y 100, height 50 and
        // leading 12 the first baseline lands at 138.
        float lineY = y + height;
        boolean done = false;
        int position = 0;
        // Right alignment anchors lines at the right edge of the box, and center at its midpoint.
        if(align == 1) {
            lineX += boxWidth;
        }
        else if(align == 2) {
            lineX += boxWidth / 2f;
        }

        char[] source = StringUtil.toCharArray(text);
        // The extra '\0' slot keeps the chars[position + 1] look-ahead for CRLF in bounds when
        // position is the last character.
        char[] chars = new char[length + 1];
        for(int i = 0; i < length; i++) {
            chars[i] = source[i];
        }

        chars[length] = '\0';
        // The line buffer is fixed at 1024 characters; a line that reaches that length without a
        // break throws.
        char[] line = new char[1024];
        lines:
        while(position < length && !done) {
            int lineLength = 0;
            int lastBreak = 0;
            int wordCount = 0;
            while(true) {
                lineEnd: {
                    if(position < length) {
                        if(lineLength >= 1024) {
                            throw new IllegalStateException("Line too long in ShowBoxed method.");
                        }

                        // A CR followed by LF is skipped to its LF, so the pair ends exactly one
                        // line.
                        if(chars[position] == '\r' && chars[position + 1] == '\n') {
                            position++;
                        }

                        // Explicit line break
                        if(chars[position] == '\n' || chars[position] == '\r') {
                            lineY -= state.leading;
                            line[lineLength] = '\0';
                            this.getGraphicsStack().setState(this.getGraphicsStack().top, state.copyState());
                            String rawLine = StringUtil.newString(line, 0, lineLength);
                            String trimmedLine = StringUtil.trimChars(rawLine, new char[]{});
                            wordCount -= rawLine.length() - trimmedLine.length();
                            String lineText = trimmedLine;
                            // A line that overflows only by one trailing word spacing, within 0.8
                            // units, counts that spacing out. For example, box 100, width 102 and
                            // word spacing 3 give 99, which fits. Lines of 20 units or less never
                            // get this adjustment.
                            if((measuredWidth = TextDecorator.measureText(this, lineText, state.fontIndex, state.fontSize)) > boxWidth && measuredWidth - state.wordSpacing <= boxWidth + 0.8f && measuredWidth > 20f) {
                                measuredWidth -= state.wordSpacing;
                            }

                            // An explicit break on a line that is still too wide draws only the
                            // part up to lastBreak. If no space was seen on the line, the loop
                            // stops.
                            if(measuredWidth > boxWidth + 0.8f) {
                                if(wordCount == 0) {
                                    done = true;
                                    break lineEnd;
                                }

                                line[lastBreak] = '\0';
                                if(position > 0 && text.charAt(position - 1) == '\r') {
                                    position--;
                                }

                                // Position moves back over the characters after lastBreak so they
                                // are read again. For example, line length 30 and lastBreak 22
                                // move position back 8.
                                position -= lineLength - lastBreak;
                                String wrappedText = StringUtil.newString(line, 0, lastBreak);
                                if((measuredWidth = TextDecorator.measureText(this, wrappedText, state.fontIndex, state.fontSize)) > boxWidth && measuredWidth - state.wordSpacing <= boxWidth + 0.8f && measuredWidth > 20f) {
                                    measuredWidth -= state.wordSpacing;
                                }

                                // Justified modes share the leftover width among the word gaps.
                                // For example, box 200, width 180, 5 words, scale 1 and fill value
                                // 1 give spacing 20 / 4 = 5.
                                if(wordCount != 1 && (align == 3 || align == 4)) {
                                    this.setWordSpacing((boxWidth - measuredWidth) / ((wordCount - 1) * state.horizontalScale * state.fillColor.value));
                                }
                                else {
                                    this.setWordSpacing(0f);
                                }

                                TextDrawer.drawLine(this, wrappedText, lineX, lineY, align, box, state.leading, false);
                                if(firstLine) {
                                    boxWidth += 0f;
                                    firstLine = false;
                                }
                            }
                            else {
                                // A fulljustify line that fits spreads the leftover width over its
                                // characters instead. For example, 10 units left over 40
                                // characters gives 0.25 character spacing.
                                if(align == 4 && lineText.length() > 0) {
                                    this.setCharSpacing((boxWidth - measuredWidth) / (lineText.length() * state.horizontalScale * state.fillColor.value));
                                }
                                else {
                                    this.setWordSpacing(state.wordSpacing);
                                }

                                TextDrawer.drawLine(this, lineText, lineX, lineY, align, box, state.leading, false);
                                if(firstLine) {
                                    boxWidth += 0f;
                                    firstLine = false;
                                }
                            }

                            wordCount = 0;
                            lastBreak = 0;
                            lineLength = 0;
                            if(!box.flag) {
                                lineX += 0f;
                                box.flag = true;
                            }

                            position++;
                            continue;
                        }

                        // Non-space characters are copied into the line buffer without measuring;
                        // widths are checked only at spaces and line ends.
                        if(chars[position] != ' ') {
                            line[lineLength++] = chars[position++];
                            continue;
                        }

                        // Word boundary: check whether the current line still fits
                        line[lineLength] = '\0';
                        // The state is written back before measuring so TextDecorator.measureText
                        // sees the current spacing values.
                        this.getGraphicsStack().setState(this.getGraphicsStack().top, state.copyState());
                        String candidate = StringUtil.newString(line, 0, lineLength);
                        float wordWidth = TextDecorator.measureText(this, candidate, state.fontIndex, state.fontSize);
                        if(wordWidth > boxWidth && wordWidth - state.wordSpacing <= boxWidth + 0.8f && wordWidth > 20f) {
                            wordWidth -= state.wordSpacing;
                        }

                        // If the line up to this space fits, the space becomes the new break point
                        // and the word count grows.
                        if(!(wordWidth > boxWidth + 0.8f)) {
                            wordCount++;
                            lastBreak = lineLength;
                            line[lineLength++] = chars[position++];
                            continue;
                        }

                        int spaceIndex;
                        // When the candidate's only space is its first character, one space is
                        // removed from text near position. The line buffer then shifts left by
                        // one, and chars and source are refilled from the shortened text.
                        if(boxWidth > TextDecorator.measureText(this, " ", state.fontIndex, state.fontSize) && StringUtil.indexOf(candidate, ' ') == 0 && StringUtil.lastIndexOf(candidate, ' ') == 0 && (spaceIndex = StringUtil.indexOf(text, ' ', position - 1, position)) >= 0) {
                            text = StringUtil.remove(text, spaceIndex, 1);
                            StringUtil.remove(candidate, 0, 1);
                            length--;
                            for(int i = 0; i < ArrayBase.wrap(line).getLength() - 1; i++) {
                                line[i] = line[i + 1];
                            }

                            line[ArrayBase.wrap(line).getLength() - 1] = '\0';
                            for(int i = 0; i < length; i++) {
                                chars[i] = text.charAt(i);
                                source[i] = text.charAt(i);
                            }

                            chars[length] = '\0';
                            source[length] = '\0';
                        }

                        // The advance is the leading times the absolute cosine of rotationAngle.
                        // At 0 degrees it is the full leading; at 90 or -90 the cosine is nearly
                        // 0, so lines barely move vertically.
                        lineY -= state.leading * CommonUtils.abs((float)Math.cos(this.rotationAngle / 180f * 3.141592653589793));
                        line[lastBreak] = '\0';
                        // Position returns to the character just after the last break, because the
                        // space at position has not been consumed yet.
                        position -= lineLength - lastBreak - 1;
                        String wrappedText = StringUtil.newString(line, 0, lastBreak);
                        // For justified modes, the characters removed by trimming are taken off
                        // the word count before the gaps are computed.
                        if(wordCount > 0 && (align == 3 || align == 4)) {
                            String trimmedText = StringUtil.trimChars(wrappedText, new char[]{});
                            wordCount -= wrappedText.length() - trimmedText.length();
                            wrappedText = trimmedText;
                        }

                        if(lastBreak == 0 && !blankText) {
                            position--;
                        }

                        // A wrapped line with at least one complete word is drawn. If no complete
                        // word fits, done is set and wrapping ends.
                        if(wordCount != 0) {
                            if(wordCount != 1 && (align == 3 || align == 4)) {
                                // Word spacing is zeroed first so the width is measured without
                                // spacing; the leftover is then spread over the gaps.
                                state.wordSpacing = 0f;
                                this.getGraphicsStack().setState(this.getGraphicsStack().top, state.copyState());
                                if((measuredWidth = TextDecorator.measureText(this, wrappedText, state.fontIndex, state.fontSize)) > boxWidth && measuredWidth - state.wordSpacing <= boxWidth + 0.8f && measuredWidth > 20f) {
                                    measuredWidth -= state.wordSpacing;
                                }

                                this.setWordSpacing((boxWidth - measuredWidth) / ((wordCount - 1) * state.horizontalScale * state.fillColor.value));
                            }

                            TextDrawer.drawLine(this, wrappedText, lineX, lineY, align, box, state.leading, false);
                            if(firstLine) {
                                boxWidth += 0f;
                                firstLine = false;
                            }

                            wordCount = 0;
                            lastBreak = 0;
                            lineLength = 0;
                            if(!box.flag) {
                                lineX += 0f;
                                box.flag = true;
                            }

                            continue;
                        }

                        done = true;
                    }
                }

                if(!done) {
                    // Remaining text after the last break
                    if(position >= length && lineLength != 0) {
                        // The last part of the text gets the same rotated line advance as a
                        // wrapped line.
                        lineY -= state.leading * CommonUtils.abs((float)Math.cos(this.rotationAngle / 180f * 3.141592653589793));
                        line[lineLength] = '\0';
                        this.getGraphicsStack().setState(this.getGraphicsStack().top, state.copyState());
                        String lastLine = StringUtil.newString(line, 0, lineLength);
                        if((measuredWidth = TextDecorator.measureText(this, lastLine, state.fontIndex, state.fontSize)) > boxWidth && measuredWidth - state.wordSpacing <= boxWidth + 0.8f && measuredWidth > 20f) {
                            measuredWidth -= state.wordSpacing;
                        }

                        boolean wrapped = false;
                        // If the final part is too wide, only the text up to lastBreak is drawn
                        // and position is rewound so the rest is handled on the next pass. If no
                        // break exists, the loop ends.
                        if(measuredWidth > boxWidth + 0.8f) {
                            if(wordCount == 0) {
                                break;
                            }

                            line[lastBreak] = '\0';
                            position -= lineLength - lastBreak - 1;
                            wrapped = true;
                            lastLine = StringUtil.newString(line, 0, lastBreak);
                            if((measuredWidth = TextDecorator.measureText(this, lastLine, state.fontIndex, state.fontSize)) > boxWidth && measuredWidth - state.wordSpacing <= boxWidth + 0.8f && measuredWidth > 20f) {
                                measuredWidth -= state.wordSpacing;
                            }

                            if(wordCount != 1 && (align == 3 || align == 4)) {
                                this.setWordSpacing((boxWidth - measuredWidth) / ((wordCount - 1) * state.horizontalScale * state.fillColor.value));
                            }
                        }
                        else if(align == 4 && lastLine.length() > 0) {
                            this.setCharSpacing((boxWidth - measuredWidth) / (lastLine.length() * state.horizontalScale * state.fillColor.value));
                        }
                        else {
                            this.setWordSpacing(state.wordSpacing);
                        }

                        TextDrawer.drawLine(this, lastLine, lineX, lineY, align, box, state.leading, false);
                        if(firstLine && wrapped) {
                            boxWidth += 0f;
                            firstLine = false;
                        }

                        if(!box.flag && !firstLine) {
                            lineX += 0f;
                            box.flag = true;
                        }
                    }

                    // Control returns to the outer loop, which ends once position reaches length
                    // or done is set.
                    continue lines;
                }

                break;
            }

            break;
        }

        // Restores the word spacing the state had on entry, undoing any justification spacing.
        this.setWordSpacing(savedWordSpacing);
        return box;
    }

    /** {@link #resolveFontPath} under the name the font loader calls. */
    public final String findFontFile(String fontName) {
        return resolveFontPath(fontName);
    }

    /** {@link #expandFontTable} under the name the font resolver calls. */
    public final void growFonts(boolean allocate) {
        expandFontTable(allocate);
    }

    /** {@link #updateFontFlags} under the name the font loader calls. */
    public final void computeFontFlags(int index) {
        updateFontFlags(index);
    }

    /** {@link #isRegisteredFontName} under the name the font resolver calls. */
    public final boolean isFailedFont(String name, CultureInfo culture) {
        return isRegisteredFontName(name, culture);
    }

    /**
     * Doubles the table capacity, for example from 16 to 32. The old entries are saved before
     * allocate runs and copied back into the first half afterwards.
     */
    final void expandFontTable(boolean allocate) {
        FontEntry[] oldEntries = new FontEntry[this.getFontTable().capacity];
        for(int i = 0; i < this.getFontTable().capacity; i++) {
            oldEntries[i] = this.getFontTable().entries[i];
        }

        this.getFontTable().capacity = this.getFontTable().capacity << 1;
        if(allocate) {
            this.getFontTable().allocate(this.getFontTable().capacity);
        }

        for(int i = 0; i < this.getFontTable().capacity / 2; i++) {
            this.getFontTable().entries[i] = oldEntries[i];
        }
    }

    /**
     * Returns false on an empty table; otherwise it compares the first registeredFontCount names
     * case-insensitively under the given culture.
     */
    final boolean isRegisteredFontName(String name, CultureInfo culture) {
        if(this.registeredFontCount <= 0) {
            return false;
        }

        for(int i = 0; i < this.registeredFontCount; i++) {
            if(StringUtil.compare(this.registeredFontNames[i], name, true, culture) == 0) {
                return true;
            }
        }

        return false;
    }

    // Sets the PDF font descriptor flags of a simple font
    final void updateFontFlags(int index) {
        CultureInfo culture = new CultureInfo("");
        FontTable table = this.getFontTable();
        FontEntry entry = table.entries[index];
        // Only font types 0, 1 and 2 get flags; any other type returns without change.
        if(entry.fontType != 0 && entry.fontType != 2 && entry.fontType != 1) {
            return;
        }

        // A non-zero fixedPitch sets bit 0x1.
        if(entry.fixedPitch != 0) {
            entry.flags |= 1;
        }

        // The encoding name is compared case-sensitively: AdobeStandardEncoding sets 0x20, and any
        // other name sets 4.
        if(StringUtil.compare(entry.encodingName, "AdobeStandardEncoding", false, culture) == 0) {
            entry.flags |= 0x20;
        }
        else {
            entry.flags |= 4;
        }

        // A negative italic angle sets bit 0x40.
        if(entry.italicAngle < 0f) {
            entry.flags |= 0x40;
        }

        MatchCollection capsMatches = new Regex("Caps").matches(entry.name);
        if(entry.name != null && (capsMatches.getCount() > 0 || StringUtil.compare(StringUtil.substring(entry.name, this.getFontTable().entries[index].name.length() - 2, 2), "", false, culture) == 0)) {
            entry.flags |= 0x20000;
        }

        // A name containing "Bold" or a stemV above 135 sets bit 0x40000.
        if(new Regex("Bold").matches(entry.name).getCount() > 0 || entry.stemV > 135) {
            entry.flags |= 0x40000;
        }

        this.getFontTable().entries[index] = entry;
    }

    /**
     * Returns true only when the font was added. A null info or name returns false, an existing
     * name returns false, and missing metric or outline files throw. Names are compared
     * case-sensitively while holding a lock on compareCulture.
     */
    private boolean addFontEntry(CustomFontInfo info) {
        if(info != null && info.name != null) {
            if(info.afmFile == null && info.pfmFile == null && info.outlineFile == null) {
                throw new IllegalStateException(StringUtil.concat(new String[]{"No font file information for custom font ", info.name, ". Please make sure FontAfmFile or FontPfmFile is set."}));
            }

            // An embedded custom font needs an outline file, because that file supplies the
            // embedded glyph data.
            if(info.embedded && info.outlineFile == null) {
                throw new IllegalStateException("FontOutlineFile property must be set for embeded custom postscript font.");
            }

            if(this.customFonts == null) {
                this.customFonts = new CustomFontList();
                this.customFonts.addFont(info);
                this.customFontsChanged = true;
                return true;
            }

            boolean exists = false;
            synchronized(this.compareCulture) {
                Iterator iterator = this.customFonts.iterator();
                while(iterator.hasNext()) {
                    if(StringUtil.compare(((CustomFontInfo)iterator.next()).name, info.name, false, this.compareCulture) == 0) {
                        exists = true;
                    }
                }
            }

            if(!exists) {
                this.customFonts.addFont(info);
                this.customFontsChanged = true;
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Builds a CustomFontInfo only if at least one of the AFM, PFM, outline, encoding or TrueType
     * file settings is present. A TrueType file name replaces the outline file. Validation errors
     * from addFontEntry propagate to the caller.
     */
    public final void addCustomFont(TextInfo info) {
        if(info.getFontAfmFile() != null || info.getFontPfmFile() != null || info.getFontOutlineFile() != null || info.getFontEncodingFile() != null || info.getTruetypeFontFileName() != null) {
            CustomFontInfo font = new CustomFontInfo();
            String value = info.getFontName();
            font.name = value;
            value = info.getFontAfmFile();
            font.afmFile = value;
            value = info.getFontPfmFile();
            font.pfmFile = value;
            value = info.getFontOutlineFile();
            font.outlineFile = value;
            value = info.getFontEncodingFile();
            font.encodingFile = value;
            boolean embedded = info.isFontEmbedded();
            font.embedded = embedded;
            value = info.getFontEncoding();
            font.encoding = value;
            if(info.getTruetypeFontFileName() != null) {
                value = info.getTruetypeFontFileName();
                font.outlineFile = value;
            }

            this.addFontEntry(font);
        }
    }
}
