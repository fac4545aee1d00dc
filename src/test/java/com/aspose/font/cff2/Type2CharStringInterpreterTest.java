/*
 * Runs the Type 2 charstring interpreter on glyphs of a CFF-outline OpenType file and on a
 * hand-built charstring. For the file, the CFF table is sliced out through the sfnt directory and
 * parsed by CffFontData. Its global and local subroutine indexes and their biases are set on a
 * Font and a CharStrings before any glyph runs, since both are handed to each interpreter. Each
 * glyph's box, taken over every path point, is compared with java.awt's outline of the same glyph
 * id. The second test needs no subroutines and checks only the heights at which hflex and hflex1
 * curves end.
 */
package com.aspose.font.cff2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.Glyph;
import com.aspose.font.cff.CffFontData;
import com.aspose.font.cff.CffIndex;
import com.aspose.font.cff.Font;
import com.aspose.font.cff.tables.CharStrings;
import com.aspose.font.cff.tables.SubrIndex;
import com.aspose.font.outline.paths.PathSegment;
import com.aspose.font.postscript.interpreter.InterpreterContext;
import com.aspose.font.postscript.operators.CurveOp;
import com.aspose.font.postscript.operators.LineOp;
import com.aspose.font.postscript.operators.PathOp;

import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Runs the Type 2 charstrings of a CFF-outline OpenType font of Debian's fonts-urw-base35 and checks the
 * outlines' bounds against java.awt's outline of the same glyphs.
 */
class Type2CharStringInterpreterTest
{
	private static final String OTF = "/usr/share/fonts/opentype/urw-base35/NimbusSans-Regular.otf";

	private static SubrIndex subrs(byte[] cff, CffIndex index)
	{
		// o gets count + 1 offsets: each pass writes an item's start and end, and the next pass
		// overwrites o[i + 1] with the next start, so in a packed INDEX the last slot keeps the
		// end of the final item.
		int[] o = new int[index.count + 1];
		int[] off = new int[1];
		int[] len = new int[1];
		for (int i = 0; i < index.count; i++)
		{
			index.getRange(i, off, len);
			o[i] = off[0];
			o[i + 1] = off[0] + len[0];
		}
		// An empty INDEX gets a no-argument SubrIndex rather than a one-entry offset array.
		return index.count == 0 ? new SubrIndex() : new SubrIndex(cff, o);
	}

	/** The subroutine number bias of the Type 2 charstring format. */
	private static int bias(int count)
	{
		// For example, 1500 subroutines fall in the middle range, so the bias is 1131.
		return count < 1240 ? 107 : count < 33900 ? 1131 : 32768;
	}

	@Test
	void outlinesAgreeWithJavaAwt() throws Exception
	{
		byte[] font = Files.readAllBytes(Paths.get(OTF));
		ByteBuffer b = ByteBuffer.wrap(font);
		byte[] cff = null;
		for (int i = 0; i < (b.getShort(4) & 0xFFFF); i++)
		{
			int rec = 12 + 16 * i;
			// The loop does not stop on a match, so the last record tagged "CFF " is the one kept.
			if (new String(font, rec, 4, StandardCharsets.ISO_8859_1).equals("CFF "))
				cff = Arrays.copyOfRange(font, b.getInt(rec + 8), b.getInt(rec + 8) + b.getInt(rec + 12));
		}
		CffFontData d = CffFontData.read(cff);
		Font f = new Font();
		f.getEntry().subrs = subrs(cff, d.globalSubrs);
		f.getEntry().table.offset = bias(d.globalSubrs.count);
		CharStrings cs = new CharStrings();
		cs.subrs = subrs(cff, d.localSubrs);
		cs.header.offset = bias(d.localSubrs.count);

		java.awt.Font awt = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new File(OTF)).deriveFont(1000f);
		String text = "AgQ&@8%";
		GlyphVector gv = awt.createGlyphVector(new FontRenderContext(null, false, false), text);
		for (int i = 0; i < text.length(); i++)
		{
			int[] off = new int[1];
			int[] len = new int[1];
			// awt's glyph code is used directly as the charstring index, so CFF glyph ids and
			// charstring indexes must line up.
			d.charStrings.getRange(gv.getGlyphCode(i), off, len);
			Glyph g = new Glyph();
			Type2CharStringInterpreter in = new Type2CharStringInterpreter(new InterpreterContext(), f, cs, g);
			in.run(cff, off[0], len[0]);

			assertTrue(in.getLog().errors.isEmpty(), in.getLog().errors.toString());
			double minX = 1e9, minY = 1e9, maxX = -1e9, maxY = -1e9;
			for (PathSegment s : g.getPath().paths)
			{
				// Curves give both control points and their end point, so the box spans the
				// control hull; segment types not listed add nothing.
				double[] xy = s instanceof CurveOp
						? new double[] { ((CurveOp) s).x1, ((CurveOp) s).y1, ((CurveOp) s).x2, ((CurveOp) s).y2, ((CurveOp) s).x3, ((CurveOp) s).y3 }
						: s instanceof LineOp ? new double[] { ((LineOp) s).x, ((LineOp) s).y }
						: s instanceof PathOp ? new double[] { ((PathOp) s).x, ((PathOp) s).y } : new double[0];
				for (int k = 0; k < xy.length; k += 2)
				{
					minX = Math.min(minX, xy[k]);
					maxX = Math.max(maxX, xy[k]);
					minY = Math.min(minY, xy[k + 1]);
					maxY = Math.max(maxY, xy[k + 1]);
				}
			}
			Rectangle2D t = gv.getGlyphOutline(i).getBounds2D();
			double x0 = gv.getGlyphPosition(i).getX();
			String c = "glyph " + text.charAt(i);
			assertTrue(g.contours.size() > 0, c);
			// awt places the glyph at pen position x0 with its y axis pointing down, so x is
			// shifted by x0 and y is negated, which swaps min and max.
			assertEquals(t.getMinX() - x0, minX, 1.0, c);
			assertEquals(t.getMaxX() - x0, maxX, 1.0, c);
			assertEquals(-t.getMaxY(), minY, 1.0, c);
			assertEquals(-t.getMinY(), maxY, 1.0, c);
		}
	}

	@Test
	void hflexAndHflex1EndAtTheHeightTheyStart()
	{
		// 0 0 rmoveto; 10 20 30 10 10 20 10 hflex; 10 5 10 5 10 10 10 5 10 hflex1; endchar
		byte[] code = { (byte) 139, (byte) 139, 21, (byte) 149, (byte) 159, (byte) 169, (byte) 149, (byte) 149, (byte) 159,
				(byte) 149, 12, 34, (byte) 149, (byte) 144, (byte) 149, (byte) 144, (byte) 149, (byte) 149, (byte) 149, (byte) 144,
				(byte) 149, 12, 36, 14 };
		Font f = new Font();
		// The charstring calls no subroutine, so empty global and local indexes are enough.
		f.getEntry().subrs = new SubrIndex();
		CharStrings cs = new CharStrings();
		cs.subrs = new SubrIndex();
		Glyph g = new Glyph();
		new Type2CharStringInterpreter(new InterpreterContext(), f, cs, g).run(code, 0, code.length);
		// hflex here rises to y 30 and comes back to 0; hflex1 rises by 5 + 5 = 10 and returns to
		// 0, the height where it started.
		assertArrayEquals(new double[] { 30, 0, 10, 0 },
				g.getPath().paths.stream().filter(s -> s instanceof CurveOp).mapToDouble(s -> ((CurveOp) s).y3).toArray());
	}
}
