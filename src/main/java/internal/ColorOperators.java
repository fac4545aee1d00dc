/*
 * Emits PDF color-setting operators for fill and stroke in gray, RGB, CMYK, spot and pattern
 * color, and records each choice in the graphics state held by the writer's stack. Each setter
 * checks its input, then takes the state at the stack's current level l and works on its fill
 * (field a) and stroke (field b) entries, as fillType selects "fill", "stroke" or "both". The
 * non-pattern setters write an operator through rw.c only when the requested color differs from
 * the stored one. Every setter hands the state back with a(l, ...). The kind codes kept in the
 * state are 0 gray, 1 RGB, 2 CMYK, 8 spot and 7 pattern.
 */
package internal;

import aspose.pdf.PatternColorSpace;
import aspose.pdf.TilingPattern;
import aspose.pdf.html.HtmlWeb;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;

/** 
 Collection of utility operators working with color.
 
*/
public final class ColorOperators
{
    /**
     * Number format for en-US, so the floats written into operators use a period as decimal
     * separator whatever the default locale is.
     */
    public static NumberFormatInfo invariantNumberFormat = new CultureInfo("en-US", false).getNumberFormat();
    
    /**
     * Sets a CMYK color for fill, stroke or both from the first four entries of _cmykColor, in the
     * order c, m, y, k, using the k and K operators. An array shorter than four entries fails on
     * indexing before any check runs.
     */
    static void setCmyk(PatternWriter rw, String fillType, float[] _cmykColor)
    {
        // Culture built from an empty name; the fillType comparisons below use it with case
        // ignored, so "Fill" or "BOTH" match too.
        CultureInfo culture = new CultureInfo("");
        
        // Check color values validity
        float c = _cmykColor[0];
        float m = _cmykColor[1];
        float y = _cmykColor[2];
        float k = _cmykColor[3];
        
        // Each component must lie in 0 to 1, with a small slack above 1. For example, 1.00001
        // passes, while 1.0001 or -0.01 throws before the state is touched.
        if (c < 0 || c > (float)1.000015 || m < 0 || m > (float)1.000015 || y < 0 || y > (float)1.000015 || k < 0 ||
                k > (float)1.000015)
            throw new ArgumentException("Bogus CMYK color value:",
                    StringExtensions.concat(new String[]{HtmlWeb.toString(c, invariantNumberFormat), ",", HtmlWeb.toString(m, invariantNumberFormat), ",", HtmlWeb.toString(y, invariantNumberFormat), ",", HtmlWeb.toString(k, invariantNumberFormat), "."}));
        
        // Works on the state at the current stack level l; later writes go to this same level.
        GraphicsStack gs = rw.d();
        int currentLevel = rw.d().l;
        GraphicsState2 newState = gs.k[currentLevel].b();

        if (StringExtensions.compare(fillType, "fill", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            // Writes only on a change of kind or of any component. For example, two fill calls
            // with (0, 0, 0, 1) write the k operator only on the first call, because the second
            // finds kind 2 with equal values.
            if (newState.a.a != 2 || newState.a.b.d.a != c ||
                    newState.a.b.d.b != m ||
                    newState.a.b.d.c != y ||
                    newState.a.b.d.d != k) {
                // Fill color has been changed.

                if (rw.i() != 2) {
                    // Not written when rw.i() returns 2. The state below is still updated in that
                    // case, so later calls treat this color as current.
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(c, invariantNumberFormat), " ", HtmlWeb.toString(m, invariantNumberFormat), " ", HtmlWeb.toString(y, invariantNumberFormat), " ", HtmlWeb.toString(k, invariantNumberFormat), " k\n"}));
                }

                // Kind 2 marks the fill as CMYK; the components are kept in a.b.d for the next
                // comparison.
                newState.a.a = 2;
                newState.a.b.d.a = c;
                newState.a.b.d.b = m;
                newState.a.b.d.c = y;
                newState.a.b.d.d = k;
            }
        }
        // Checked separately from fill, so "both" can write a k and a K line in one call. A
        // fillType matching none of the three words leaves both entries as they are.
        if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.b.a != 2 || newState.b.b.d.a != c ||
                    newState.b.b.d.b != m ||
                    newState.b.b.d.c != y ||
                    newState.b.b.d.d != k) {
                // Stroke color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(c, invariantNumberFormat), " ", HtmlWeb.toString(m, invariantNumberFormat), " ", HtmlWeb.toString(y, invariantNumberFormat), " ", HtmlWeb.toString(k, invariantNumberFormat), " K\n"}));
                }

                newState.b.a = 2;
                newState.b.b.d.a = c;
                newState.b.b.d.b = m;
                newState.b.b.d.c = y;
                newState.b.b.d.d = k;
            }
        }
        
        // Stores the state back at the current level, where the next setter reads it.
        rw.d().a(rw.d().l, newState.b());
    }
    
    /**
     * Sets a gray level for fill, stroke or both with the g and G operators. setRgb also calls it
     * when all three RGB components are equal.
     */
    static void setGray(PatternWriter rw, String fillType, float shade)
    {
        CultureInfo culture = new CultureInfo("");
        // Same 0 to 1 range with slack as the other setters; a negative shade throws.
        if (shade < 0 || shade > (float)1.000015) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"Bogus gray color value:", HtmlWeb.toString(shade, invariantNumberFormat)}));
        }

        GraphicsStack gs = rw.d();
        int currentLevel = rw.d().l;
        GraphicsState2 newState = gs.k[currentLevel].b();

        if (StringExtensions.compare(fillType, "fill", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            // A fill already gray (kind 0) with the same shade writes nothing.
            if (newState.a.a != 0 || newState.a.b.a != shade) {
                // Fill color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(shade, invariantNumberFormat), " g\n"}));
                }

                newState.a.a = 0;
                newState.a.b.a = shade;
            }
        }
        if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.b.a != 0 || newState.b.b.a != shade) {
                // Stroke color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(shade, invariantNumberFormat), " G\n"}));
                }

                newState.b.a = 0;
                newState.b.b.a = shade;
            }
        }
        
        rw.d().a(rw.d().l, newState.b());
    }
    
    /**
     * Sets an RGB color with the rg and RG operators, reading r, g and b from the first three
     * array entries.
     */
    static void setRgb(PatternWriter rw, String fillType, float[] _rgbColor)
    {
        float r = _rgbColor[0];
        float g = _rgbColor[1];
        float b = _rgbColor[2];
        CultureInfo culture = new CultureInfo("");

        if (r < 0 || r > (float)1.000015 ||
                g < 0 || g > (float)1.000015 ||
                b < 0 || b > (float)1.000015) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"Bogus RGB color value: (", HtmlWeb.toString(r, invariantNumberFormat), ",", HtmlWeb.toString(g, invariantNumberFormat), ",", HtmlWeb.toString(b, invariantNumberFormat), ")"}));
        }
        
        // Equal components are sent to setGray, so (0.5, 0.5, 0.5) writes a g or G operator and
        // stores kind 0, not kind 1. The range check above has already run, and setGray checks
        // again.
        if (r == g && g == b) {
            setGray(rw, fillType, r);
            return;
        }

        GraphicsStack gs = rw.d();
        int currentLevel = rw.d().l;

        GraphicsState2 newState = gs.k[currentLevel].b();

        if (StringExtensions.compare(fillType, "fill", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.a.a != 1 || newState.a.b.c.a != r ||
                    newState.a.b.c.b != g ||
                    newState.a.b.c.c != b) {
                // Fill color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(r, invariantNumberFormat), " ", HtmlWeb.toString(g, invariantNumberFormat), " ", HtmlWeb.toString(b, invariantNumberFormat), " rg\n"}));
                }

                newState.a.a = 1;
                newState.a.b.c.a = r;
                newState.a.b.c.b = g;
                newState.a.b.c.c = b;
            }
        }
        if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.b.a != 1 || newState.b.b.c.a != r ||
                    newState.b.b.c.b != g ||
                    newState.b.b.c.c != b) {
                // Stroke color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{HtmlWeb.toString(r, invariantNumberFormat), " ", HtmlWeb.toString(g, invariantNumberFormat), " ", HtmlWeb.toString(b, invariantNumberFormat), " RG\n"}));
                }

                newState.b.a = 1;
                newState.b.b.c.a = r;
                newState.b.b.c.b = g;
                newState.b.b.c.c = b;
            }
        }
        
        rw.d().a(rw.d().l, newState.b());
    }
    
    /**
     * Selects spot color spotIdx with tint inkAmount, selecting a color space and then setting its
     * tint with scn or SCN.
     */
    static void setSpot(PatternWriter rw, String fillType, int spotIdx, float inkAmount)
    {
        CultureInfo culture = new CultureInfo("");
        // spotIdx must be below rw.g().k; the index becomes part of the color space resource name.
        if (spotIdx < 0 ||
                spotIdx >= rw.g().k) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"Invalid spot color number : ", HexFormatter.format(null, spotIdx, invariantNumberFormat)}));
        }

        if (inkAmount < 0 || inkAmount > (float)1.000015)
            throw new ArgumentException(StringExtensions.concat(new String[]{"Bogus spot color tint value :", HtmlWeb.toString(inkAmount, invariantNumberFormat)}));
        
        GraphicsStack gs = rw.d();
        int currentLevel = rw.d().l;
        GraphicsState2 newState = gs.k[currentLevel].b();

        if (StringExtensions.compare(fillType, "fill", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.a.a != 8 || newState.a.b.e.b != spotIdx || newState.a.b.e.a != inkAmount) {
                // Fill color has been changed.

                if (rw.i() != 2) {
                    // Names the color space "/CS" followed by the formatted index, then sets the
                    // tint in that space.
                    rw.c(StringExtensions.concat(new String[]{"/CS", HexFormatter.format(null, spotIdx, invariantNumberFormat), " cs ", HtmlWeb.toString(inkAmount, invariantNumberFormat), " scn\n"}));
                }

                newState.a.a = 8;
                newState.a.b.e.b = spotIdx;
                newState.a.b.e.a = inkAmount;
            }
        }

        if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 ||
                StringExtensions.compare(fillType, "both", true, culture) == 0) {
            if (newState.b.a != 8 || newState.b.b.e.b != spotIdx || newState.b.b.e.a != inkAmount) {
                // Stroke color has been changed.

                if (rw.i() != 2) {
                    rw.c(StringExtensions.concat(new String[]{"/CS", HexFormatter.format(null, spotIdx, invariantNumberFormat), " CS ", HtmlWeb.toString(inkAmount, invariantNumberFormat), " SCN\n"}));
                }

                newState.b.a = 8;
                newState.b.b.e.b = spotIdx;
                newState.b.b.e.a = inkAmount;
            }
        }
        
        rw.d().a(rw.d().l, newState.b());
    }
    
    /**
     * Selects pattern patternIdx from rw.g().d for fill, stroke or both. Unlike the other setters,
     * it writes its operators on every call, without comparing against the stored color. It also
     * marks the pattern entry as used.
     */
    static void setPattern(PatternWriter rw, String fillType, int patternIdx)
    {
        CultureInfo culture = new CultureInfo("");
        
        // The pattern index must be below rw.g().patternCount.
        if (patternIdx < 0 || patternIdx >= rw.g().patternCount) {
            throw new ArgumentException(StringExtensions.concat(new String[]{"Invalid pattern number:", Int32Extensions.toString(patternIdx)}));
        }
        
        // When rw.i() returns 8, the newest pattern (index patternCount - 1) is refused; the
        // message treats this as using a pattern inside its own definition.
        if (rw.i() == 8 && patternIdx == rw.g().patternCount - 1) {
            throw new IllegalStateException("Can't use pattern within its own definition.");
        }

        // Entry whose pattern type decides the branch below and whose b flag is set at the end.
        PatternEntry pe = rw.g().d[patternIdx];
        GraphicsStack gs = rw.d();
        int currentLevel = rw.d().l;
        GraphicsState2 newState = gs.k[currentLevel].b();

        int ccRes;
        
        // Pattern type 0: tiling, 1: shading
        if (pe.pattern.getPatternType() == 0)
        {
            // Type 0 is tiling. Paint type 1 selects the Pattern color space directly. Paint type
            // 2 first writes an extra color space line. Any other paint type writes only the /P
            // scn line.
            TilingPattern tp = (TilingPattern) pe.pattern;
            
            if (StringExtensions.compare(fillType, "fill", true, culture) == 0 || StringExtensions.compare(fillType, "both", true, culture) == 0)
            {
                // Paint type 1: colored, 2: uncolored
                if (tp.getPaintType() == 1)
                {
                    rw.c("/Pattern cs\n");
                } 
                else if (tp.getPaintType() == 2)
                {
                    // A spot (kind 8) fill cannot be combined with an uncolored pattern and throws
                    // here, before any text is written for the fill.
                    if (newState.a.a == 8) {
                        throw new IllegalStateException("Separation NYI for patterns.");
                    }
                    PatternWriter writer = rw;
                    // Lowers the stack level by one so that the calls below run against the
                    // enclosing state. The level is raised again after them, so l is left as it
                    // was on entry.
                    writer.d().l = currentLevel = writer.d().l - 1;
                    // rw.a(7, null) returns the number that forms the "/CS" resource name written
                    // next.
                    ccRes = rw.a(7, null);
                    rw.c(StringExtensions.concat(new Object[]{"/CS", Integer.valueOf(ccRes), " cs\n"}));
                    rw.b(true);
                    rw.c(" ");
                    writer = rw;
                    // Restores the level; newState was taken before the change, so the final store
                    // still targets the original level.
                    writer.d().l = currentLevel = writer.d().l + 1;
                }

                // Select the pattern and store its index into new state
                rw.c(StringExtensions.concat(new String[]{"/P", HexFormatter.format(null, patternIdx, invariantNumberFormat), " scn\n"}));
                // Records kind 7 with the pattern index in a.b.b.
                newState.a.a = 7;
                newState.a.b.b = patternIdx;
            }
            
            // Mirrors the fill branch with CS and SCN; for "both" on an uncolored pattern, the
            // level is lowered and raised twice.
            if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 || StringExtensions.compare(fillType, "both", true, culture) == 0)
            {
                if (tp.getPaintType() == 1)
                {
                    rw.c("/Pattern CS\n");
                }
                else if (tp.getPaintType() == 2)
                {
                    if (newState.b.a == 8) {
                        throw new IllegalStateException("Separation NYI for patterns.");
                    }
                    PatternWriter writer = rw;
                    writer.d().l = currentLevel = writer.d().l - 1;
                    ccRes = rw.a(7, null);
                    rw.c(StringExtensions.concat(new Object[]{"/CS", Integer.valueOf(ccRes), " CS\n"}));
                    rw.b(true);
                    rw.c(" ");
                    writer = rw;
                    writer.d().l = currentLevel = writer.d().l + 1;
                }

                // Select the pattern and store its index into new state
                rw.c(StringExtensions.concat(new String[]{"/P", HexFormatter.format(null, patternIdx, invariantNumberFormat), " SCN\n"}));
                newState.b.a = 7;
                newState.b.b.b = patternIdx;
            }
        }
        else if (pe.pattern.getPatternType() == 1)
        {

            // Type 1 is shading. It always selects the Pattern color space and then the named
            // pattern, with no paint type check.
            PatternColorSpace scp = pe.pattern;
            Object cs = null;

            if (StringExtensions.compare(fillType, "fill", true, culture) == 0 ||
                    StringExtensions.compare(fillType, "both", true, culture) == 0)
            {
                rw.c("/Pattern cs\n");
                rw.c(StringExtensions.concat(new String[]{"/P", HexFormatter.format(null, patternIdx, invariantNumberFormat), " scn\n"}));
                
                // Store pattern index into new state
                newState.a.a = 7;
                newState.a.b.b = patternIdx;
            }
            
            if (StringExtensions.compare(fillType, "stroke", true, culture) == 0 || StringExtensions.compare(fillType, "both", true, culture) == 0)
            {
                rw.c("/Pattern CS\n");
                rw.c(StringExtensions.concat(new String[]{"/P", HexFormatter.format(null, patternIdx, invariantNumberFormat), " SCN\n"}));
                
                // Store pattern index into new state
                newState.b.a = 7;
                newState.b.b.b = patternIdx;
            }
        }
        else
        {
            // Pattern types other than 0 and 1 throw after the checks, with nothing written and
            // the entry not marked.
            throw new IllegalStateException("This Pattern type is not supported");
        }

        // If Pattern color is used then mark used pattern as used in content
        pe.b = true;
        // Sets the used flag and writes the entry back into the pattern table at the same index.
        rw.g().d[patternIdx] = pe;
        
        // Stores the pattern selection at the current level, which the level changes above have
        // left as it was on entry.
        rw.d().a(rw.d().l, newState.b());
    }
    
}
