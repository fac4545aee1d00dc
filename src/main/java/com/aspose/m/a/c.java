package com.aspose.m.a;

import com.aspose.ms.System.Collections.Hashtable;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.util.Locale;

/**
 * A font whose glyphs are SVG path data: b maps a character (as a string) to its glyph (d), c is
 * the units per em. The outlines are taken from a font of the machine.
 */
public class c
{
    /** The glyphs, character to d. */
    public Hashtable b = new Hashtable();
    /** Units per em of the outlines. */
    public int c = 1000;

    /**
     * Fills b with the outlines of the printable Latin-1 characters of the first of the families
     * that the machine has (else of the last one, a logical font), scaled to c units per em.
     */
    protected Hashtable load(String... families)
    {
        Font font = null;
        for (String family : families)
        {
            Font f = new Font(family, Font.PLAIN, c);
            if (f.getFamily(Locale.ROOT).equalsIgnoreCase(family) || family == families[families.length - 1])
            {
                font = f;
                break;
            }
        }
        FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, true);
        for (char ch = 32; ch < 256; ch++)
        {
            if (ch >= 127 && ch < 160)
            {
                continue;
            }
            String code = String.valueOf(ch);
            if (b.containsKey(code) || !font.canDisplay(ch))
            {
                continue;
            }
            GlyphVector gv = font.createGlyphVector(frc, code);
            // java.awt's y points down; SVG fonts' y points up.
            PathIterator it = gv.getOutline().getPathIterator(AffineTransform.getScaleInstance(1, -1));
            b.addItem(code, new d(code, toPathData(it)));
        }
        return b;
    }

    private static String toPathData(PathIterator it)
    {
        StringBuilder sb = new StringBuilder();
        float[] p = new float[6];
        while (!it.isDone())
        {
            int type = it.currentSegment(p);
            switch (type)
            {
                case PathIterator.SEG_MOVETO:
                    sb.append('M').append(rounded(p[0])).append(' ').append(rounded(p[1])).append(' ');
                    break;
                case PathIterator.SEG_LINETO:
                    sb.append('L').append(rounded(p[0])).append(' ').append(rounded(p[1])).append(' ');
                    break;
                case PathIterator.SEG_QUADTO:
                    sb.append('Q').append(rounded(p[0])).append(' ').append(rounded(p[1])).append(' ')
                            .append(rounded(p[2])).append(' ').append(rounded(p[3])).append(' ');
                    break;
                case PathIterator.SEG_CUBICTO:
                    sb.append('C').append(rounded(p[0])).append(' ').append(rounded(p[1])).append(' ')
                            .append(rounded(p[2])).append(' ').append(rounded(p[3])).append(' ')
                            .append(rounded(p[4])).append(' ').append(rounded(p[5])).append(' ');
                    break;
                default:
                    sb.append("Z ");
                    break;
            }
            it.next();
        }
        return sb.toString().trim();
    }

    private static String rounded(float v)
    {
        return Integer.toString(Math.round(v));
    }
}
