/*
 * Turns styled text runs into PDF text-object operators on a PdfStream, tracking state so the
 * output stays short. writeText opens a BT block if needed, picks font flags and a font that
 * covers every char, and writes the font, render mode, colors and a position change before showing
 * the text. end closes the block with ET. Between runs the writer remembers the last text matrix,
 * the line origin and the show operator, so a move to the next line can use Td, TD or ' instead of
 * a full Tm. PdfContext supplies resources, font programs and the shared graphics state.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.export.pdf.writer.fonts.PdfTextField;
import com.aspose.slides.export.pdf.writer.fonts.TrueTypeFont;
import com.aspose.slides.util.BitUtils;
import com.aspose.slides.util.StringHelper;
import com.aspose.slides.util.fonts.FontFactory;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.drawing.TextureMap;

public class PdfTextWriter
{
	private final PdfContext state;
	private final PdfStream writer;
	/**
	 * True between BT and ET, so repeated begin or end calls write their operator only once.
	 */
	private boolean inText;
	private float lineX;
	private float lineY;
	/**
	 * Matrix of the previous run; begin resets it to a new TextureMap.
	 */
	private TextureMap lastMatrix;
	/**
	 * Either "Tj", or "'" after moveTextPosition chooses a next-line move; it is reset to "Tj"
	 * after each show.
	 */
	private String showOperator;

	/**
	 * Shear placed in the text matrix for italic font programs.
	 */
	private static final float ITALIC_ANGLE = 0.34906584F;
	private static final float HALF = 0.5F;

	public PdfTextWriter(PdfContext state, PdfStream writer)
	{
		this.state = state;
		this.writer = writer;
	}

	public void writeText(StyledTextRun run)
	{
		begin();
		int flags;
		if (this.state.getResources().getFontFlagMap().containsKey(run.getFont().getName()))
		{
			flags = this.state.getResources().getFontFlagMap().get(run.getFont().getName());
		}
		else
		{
			flags = this.state.getResources().getDefaultFontFlags();
		}

		boolean useUnicode = true;
		// Flag bit 1 lets pure-ASCII text take the single-byte path. For non-ASCII text, bit 2 is
		// added unless bit 4 or 2 is already set, so flags 1 with the text "é" become 3.
		if (BitUtils.isSet(flags, 1))
		{
			useUnicode = !StringHelper.isAscii(run.getText());
			if (useUnicode && !BitUtils.isSet(flags, 4) && !BitUtils.isSet(flags, 2))
			{
				flags |= 2;
			}
		}

		Font font = run.getFont();
		// If any char maps to the font's notdef glyph, selectFallbackFont supplies another font.
		if (!canEncodeAll(font, run.getText()))
		{
			font = selectFallbackFont(font, run.getText());
		}

		FontProgram fontProgram = this.state.getFontPrograms().getFontProgram(font, useUnicode, flags);
		this.state.getGraphicsState().writeFont(fontProgram, font.getSize(), this.writer);
		this.state.getGraphicsState().writeOutlineWidth(run.getOutlineWidth(), this.writer);
		this.moveTextPosition(fontProgram, run);
		// stroke is false only when an outline color is set and the font program cannot outline;
		// every other case, including no outline color, takes the stroke branch.
		boolean stroke = !Color.isEqual(run.getOutlineColor(), Color.EMPTY) && !fontProgram.supportsOutline() ? false : true;
		if (!stroke)
		{
			this.writeTextMode(0);
			this.state.getGraphicsState().writeColor(run.getFillColor(), false, this.writer);
		}
		else
		{
			// With a fill color the mode is 2, fill and stroke; without one it is 1, stroke only.
			if (!Color.isEqual(run.getFillColor(), Color.EMPTY))
			{
				this.writeTextMode(2);
				this.state.getGraphicsState().writeColor(run.getFillColor(), false, this.writer);
			}
			else
			{
				this.writeTextMode(1);
			}

			if (fontProgram.supportsOutline())
			{
				// The width comes from the run's original font size, not a fallback's, so size 15
				// gives 0.5.
				float lineWidth = run.getFont().getSize() / 30.0F;
				this.writer.writeOperatorWithOperand("{0} w", ContentStreamWriter.formatFloat(lineWidth));
				Color strokeColor = run.getOutlineColor();
				this.state.getGraphicsState().writeColor(strokeColor, true, this.writer);
			}
			else
			{
				this.writer.writeOperatorWithOperand("{0} w", ContentStreamWriter.formatFloat(0.5F));
				this.state.getGraphicsState().writeColor(run.getOutlineColor(), true, this.writer);
			}
		}

		// The ASCII path casts to TrueTypeFont and the Unicode path to PdfTextField, so
		// getFontProgram must return the matching kind for useUnicode.
		if (useUnicode)
		{
			boolean written = this.writeEncodedRun(run, (PdfTextField)fontProgram);
			boolean hasOutline = run.getOutlineWidth() != 0.0F;
			// If nothing was written and there is no outline, lineX is advanced by the run width.
			if (!written && !hasOutline)
			{
				this.lineX += run.getSize().getWidth();
			}
		}
		else
		{
			this.writeLiteralRun(run, (TrueTypeFont)fontProgram);
		}

	}

	public void begin()
	{
		if (this.inText)
		{
			;
		}
		else
		{
			this.writer.writeSingleName("BT");
			this.inText = true;
			this.showOperator = "Tj";
			this.lastMatrix = new TextureMap();
		}
	}

	public void end()
	{
		if (!this.inText)
		{
			;
		}
		else
		{
			this.writer.writeSingleName("ET");
			this.inText = false;
		}
	}

	private void moveTextPosition(FontProgram fontProgram, StyledTextRun run)
	{
		TextureMap matrix = createTextMatrix(fontProgram, run);
		// A full Tm is written whenever this or the previous matrix differs from the plain flipped
		// one, for example because of italic shear; otherwise the move is written relative to the
		// last matrix.
		if (!isIdentityMatrix(matrix) || !isIdentityMatrix(this.lastMatrix))
		{
			this.writeTextMatrix(matrix);
			this.updateLinePosition(matrix);
			this.lastMatrix = matrix;
		}
		else if (matrix.getTranslateX() == this.lineX && matrix.getTranslateY() == this.lineY)
		{
			;
		}
		else
		{
			float dx = matrix.getTranslateX() - this.lastMatrix.getTranslateX();
			float dy = matrix.getTranslateY() - this.lastMatrix.getTranslateY();
			// For a purely vertical move, the ' operator moves down by the leading and then shows
			// the text, so the leading is first set to dy if it differs. For example, dy 14 with
			// leading 12 writes leading 14.
			if (dx == 0.0F)
			{
				if (dy != this.state.getGraphicsState().getTextState().getLeading())
				{
					this.state.getGraphicsState().writeLeading(dy, this.writer);
				}

				this.showOperator = "'";
			}
			else if (dy == this.state.getGraphicsState().getTextState().getLeading())
			{
				// Y is negated because the text matrix flips the Y axis. TD also sets the leading
				// to dy, which is mirrored in the text state.
				this.writer.writeOperatorWithOperands("{0} {1} Td", ContentStreamWriter.formatFloat(dx), ContentStreamWriter.formatFloat(-dy));
			}
			else
			{
				this.writer.writeOperatorWithOperands("{0} {1} TD", ContentStreamWriter.formatFloat(dx), ContentStreamWriter.formatFloat(-dy));
				this.state.getGraphicsState().getTextState().setLeading(dy);
			}

			this.updateLinePosition(matrix);
			this.lastMatrix = matrix;
		}
	}

	private void writeTextMatrix(TextureMap matrix)
	{
		this.writer.writeFontAndName(matrix, "Tm");
	}

	// Unscaled, unskewed matrix with a flipped Y axis
	private static boolean isIdentityMatrix(TextureMap matrix)
	{
		return matrix.getScaleX() == 1.0F && matrix.getShearY() == 0.0F && matrix.getShearX() == 0.0F && matrix.getScaleY() == -1.0F;
	}

	private static TextureMap createTextMatrix(FontProgram fontProgram, StyledTextRun run)
	{
		// Builds [1 0 shear -1 x y]: the shear is ITALIC_ANGLE for italic programs, the Y axis is
		// flipped, and the origin is the run position.
		return new TextureMap(1.0F, 0.0F, fontProgram.isItalic() ? 0.34906584F : 0.0F, -1.0F, run.getPosition().getX(), run.getPosition().getY());
	}

	private void updateLinePosition(TextureMap matrix)
	{
		this.lineX = matrix.getTranslateX();
		this.lineY = matrix.getTranslateY();
	}

	private void writeTextMode(int mode)
	{
		this.state.getGraphicsState().writeRenderMode(mode, this.writer);
	}

	private boolean writeEncodedRun(StyledTextRun run, PdfTextField field)
	{
		this.writer.writeToken("(");
		// The encoded bytes go straight to the underlying ContentStreamWriter, between the
		// PdfStream-written delimiters.
		boolean written = field.writeEncodedText(run.getText(), this.writer.getWriter());
		this.writer.writeSingleName(")");
		this.writer.writeSingleName(this.showOperator);
		// Reset so that a ' applies to one run only.
		this.showOperator = "Tj";
		return written;
	}

	public static boolean canEncodeAll(Font font, String text)
	{
		// Returns false at the first char that maps to the notdef glyph; empty text returns true.
		for (int i = 0; i < text.length(); ++i)
		{
			char ch = text.charAt(i);
			if (font.getFontData().getCharMap().getGlyph(ch).equals(font.getFontData().getCharMap().getNotDefGlyph()))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Three candidate fonts are built at the run's size and style, and the first is used only if
	 * findFont locates it. A run whose font is named "Arial" tries only that first candidate;
	 * other runs try the serif candidate first, then the first candidate. The second candidate is
	 * the last resort and is returned without a coverage check.
	 */
	public static Font selectFallbackFont(Font font, String text)
	{
		Font unicodeFont = null;
		if (FontFactory.getInstance().findFont("Arial Unicode MS", font.getStyle()) != null)
		{
			unicodeFont = FontFactory.getInstance().getFont("Arial Unicode MS", font.getSize(), font.getStyle());
		}

		Font gothicFont = FontFactory.getInstance().getFont("MS Gothic", font.getSize(), font.getStyle());
		Font timesFont = FontFactory.getInstance().getFont("Times New Roman", font.getSize(), font.getStyle());
		if ("Arial".equals(font.getName()))
		{
			if (unicodeFont != null && canEncodeAll(unicodeFont, text))
			{
				return unicodeFont;
			}
			else
			{
				return gothicFont;
			}
		}
		else if (canEncodeAll(timesFont, text))
		{
			return timesFont;
		}
		else if (unicodeFont != null && canEncodeAll(unicodeFont, text))
		{
			return unicodeFont;
		}
		else
		{
			return gothicFont;
		}
	}

	private void writeLiteralRun(StyledTextRun run, PdfFontBase font)
	{
		this.writer.writeToken("(");
		font.showText(run.getText());
		this.writer.writeLiteral(run.getText());
		this.writer.writeSingleName(")");
		this.writer.writeSingleName(this.showOperator);
		this.showOperator = "Tj";
	}
}
