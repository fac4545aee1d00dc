package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.font.cff.CffFontData;
import com.aspose.font.cff.CffIndex;

import java.awt.Font;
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
 * Runs the Type 2 charstrings of a CFF-outline OpenType font of Debian's fonts-urw-base35 through the
 * charstring interpreter and checks the outlines against java.awt's outline of the same glyphs.
 */
class CharStringInterpreterTest
{
	private static final String OTF = "/usr/share/fonts/opentype/urw-base35/NimbusSans-Regular.otf";

	private static byte[] cffTable(byte[] font)
	{
		ByteBuffer b = ByteBuffer.wrap(font);
		for (int i = 0; i < (b.getShort(4) & 0xFFFF); i++)
		{
			int rec = 12 + 16 * i;
			if (new String(font, rec, 4, StandardCharsets.US_ASCII).equals("CFF "))
			{
				return Arrays.copyOfRange(font, b.getInt(rec + 8), b.getInt(rec + 8) + b.getInt(rec + 12));
			}
		}
		throw new AssertionError("no CFF table");
	}

	private static SubroutineIndex subroutines(byte[] cff, CffIndex index)
	{
		int[] offsets = new int[index.count + 1];
		int[] offset = new int[1];
		int[] length = new int[1];
		for (int i = 0; i < index.count; i++)
		{
			index.getRange(i, offset, length);
			offsets[i] = offset[0];
			offsets[i + 1] = offset[0] + length[0];
		}
		return index.count == 0 ? new SubroutineIndex() : new SubroutineIndex(cff, offsets);
	}

	/** Bounds of all points of the outline (end and control points). */
	private static Rectangle2D bounds(Outline outline)
	{
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (PathElement e : outline.elements)
		{
			double[] xy = e instanceof CurveTo
					? new double[] { ((CurveTo) e).x1, ((CurveTo) e).y1, ((CurveTo) e).x2, ((CurveTo) e).y2, ((CurveTo) e).x3, ((CurveTo) e).y3 }
					: e instanceof LineTo ? new double[] { ((LineTo) e).x, ((LineTo) e).y }
					: e instanceof MoveTo ? new double[] { ((MoveTo) e).x, ((MoveTo) e).y } : new double[0];
			for (int i = 0; i < xy.length; i += 2)
			{
				minX = Math.min(minX, xy[i]);
				maxX = Math.max(maxX, xy[i]);
				minY = Math.min(minY, xy[i + 1]);
				maxY = Math.max(maxY, xy[i + 1]);
			}
		}
		return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
	}

	@Test
	void outlinesAgreeWithJavaAwt() throws Exception
	{
		byte[] cff = cffTable(Files.readAllBytes(Paths.get(OTF)));
		CffFontData data = CffFontData.read(cff);
		FontData local = new FontData();
		local.subroutines = subroutines(cff, data.localSubrs);
		local.subroutineBias = SubroutineBias.of(data.localSubrs.count);
		FontData global = new FontData();
		global.subroutines = subroutines(cff, data.globalSubrs);
		global.globalSubroutineBias = SubroutineBias.of(data.globalSubrs.count);
		GlyphTable table = new GlyphTable(global);

		Font awt = Font.createFont(Font.TRUETYPE_FONT, new File(OTF)).deriveFont(1000f);
		String text = "AgQ&@8%";
		GlyphVector gv = awt.createGlyphVector(new FontRenderContext(null, false, false), text);
		for (int i = 0; i < text.length(); i++)
		{
			int[] offset = new int[1];
			int[] length = new int[1];
			data.charStrings.getRange(gv.getGlyphCode(i), offset, length);
			CharStringHolder glyph = new CharStringHolder();
			CharStringInterpreter interpreter = new CharStringInterpreter(new DecoderContext(), table, local, glyph);
			interpreter.decode(cff, offset[0], length[0]);

			assertTrue(interpreter.reporter().messages.isEmpty(), interpreter.reporter().messages.toString());
			assertTrue(glyph.contours.size() > 0);
			Rectangle2D ours = bounds(glyph.getOutline());
			Rectangle2D theirs = gv.getGlyphOutline(i).getBounds2D();
			double x0 = gv.getGlyphPosition(i).getX();
			String c = "glyph " + text.charAt(i);
			assertEquals(theirs.getMinX() - x0, ours.getMinX(), 1.0, c);
			assertEquals(theirs.getMaxX() - x0, ours.getMaxX(), 1.0, c);
			assertEquals(-theirs.getMaxY(), ours.getMinY(), 1.0, c);
			assertEquals(-theirs.getMinY(), ours.getMaxY(), 1.0, c);
		}
	}
}
