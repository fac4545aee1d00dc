package com.aspose.slides.core.callout.pdf;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.export.pdf.writer.fonts.FontProgram;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.TextureMap;

import java.util.ArrayDeque;

/**
 * The graphics state of the content stream being written: the current transform (q/Q save and
 * restore it), the colours, the line width and the text state. Operators whose value is already
 * current are not written again.
 */
public class GraphicsState
{
	private final PdfContext context;
	private final ArrayDeque<State> saved = new ArrayDeque<State>();
	private State current = new State();

	public GraphicsState(PdfContext context)
	{
		this.context = context;
	}

	/** Starts a new page: the default state, nothing saved. */
	public void reset()
	{
		saved.clear();
		current = new State();
	}

	public void saveState(PdfStream stream)
	{
		stream.writeSingleName("q");
		saved.push(current.copy());
	}

	public void restoreState(PdfStream stream)
	{
		stream.writeSingleName("Q");
		if (!saved.isEmpty())
		{
			current = saved.pop();
		}
	}

	/** Concatenates the matrix to the current transform ("cm"). */
	public void writeMatrix(TextureMap matrix, PdfStream stream)
	{
		stream.writeFontAndName(matrix, "cm");
		current.matrix.combine(matrix, 0);
	}

	/**
	 * The point in default page space (the space of destinations): the point after the current
	 * transform.
	 */
	public PathPoint getFontResource(PathPoint point)
	{
		TextureMap m = current.matrix;
		return new PathPoint(m.getScaleX() * point.getX() + m.getShearX() * point.getY() + m.getTranslateX(),
				m.getShearY() * point.getX() + m.getScaleY() * point.getY() + m.getTranslateY());
	}

	/**
	 * The rectangle in default page space (the space of annotation rectangles): the bounds of the
	 * rectangle after the current transform.
	 */
	public PageRect writeFontResource(Rect rect)
	{
		return new PageRect(current.matrix.transform(rect));
	}

	/** A rectangle in default page space. */
	public static final class PageRect
	{
		private final Rect rect;

		PageRect(Rect rect)
		{
			this.rect = rect;
		}

		/** The PDF rectangle, "[left bottom right top]". */
		public String getName()
		{
			return "[" + ContentStreamWriter.formatFloat(rect.getLeft()) + " " + ContentStreamWriter.formatFloat(Math.min(rect.getTop(), rect.getBottom()))
					+ " " + ContentStreamWriter.formatFloat(rect.getRight()) + " "
					+ ContentStreamWriter.formatFloat(Math.max(rect.getTop(), rect.getBottom())) + "]";
		}
	}

	/** Selects the font program at the size ("Tf"), naming it by its resource key. */
	public void writeFont(FontProgram font, float size, PdfStream stream)
	{
		if (font != current.text.font || size != current.text.size)
		{
			stream.writeOperatorWithOperands("/{0} {1} Tf", font.getKey(), ContentStreamWriter.formatFloat(size));
			current.text.font = font;
			current.text.size = size;
		}
	}

	/** The line width ("w") that outlined text is stroked with. */
	public void writeOutlineWidth(float width, PdfStream stream)
	{
		if (width != 0.0F)
		{
			writeLineWidth(width, stream);
		}
	}

	/** The line width ("w") of strokes. */
	public void writeLineWidth(float width, PdfStream stream)
	{
		if (width != current.lineWidth)
		{
			stream.writeOperatorWithOperand("{0} w", ContentStreamWriter.formatFloat(width));
			current.lineWidth = width;
		}
	}

	/**
	 * The fill ("rg") or stroke ("RG") colour. A colour that is not opaque also sets the constant
	 * alpha through an ExtGState ("gs").
	 */
	public void writeColor(Color color, boolean stroke, PdfStream stream)
	{
		int argb = color.toArgb();
		if (stroke ? argb == current.strokeColor : argb == current.fillColor)
		{
			return;
		}
		stream.writeOperatorWithOperand(stroke ? "{0} RG" : "{0} rg", ContentStreamWriter.formatColor(color));
		int alpha = color.getA();
		int currentAlpha = stroke ? current.strokeAlpha : current.fillAlpha;
		if (alpha != currentAlpha && !context.isPdfAConformance())
		{
			com.aspose.slides.engine.export.pdf.shading.ExtGState state = context.getResources().createExtGState();
			if (stroke)
			{
				state.setStrokeAlpha(alpha / 255.0F);
			}
			else
			{
				state.setFillAlpha(alpha / 255.0F);
			}
			stream.writeOperatorWithOperand("/{0} gs", state.getKey());
		}
		if (stroke)
		{
			current.strokeColor = argb;
			current.strokeAlpha = alpha;
		}
		else
		{
			current.fillColor = argb;
			current.fillAlpha = alpha;
		}
	}

	public TextState getTextState()
	{
		return current.text;
	}

	public void writeLeading(float leading, PdfStream stream)
	{
		stream.writeOperatorWithOperand("{0} TL", ContentStreamWriter.formatFloat(leading));
		current.text.setLeading(leading);
	}

	/** The text rendering mode ("Tr": 0 fill, 1 stroke, 2 fill then stroke). */
	public void writeRenderMode(int mode, PdfStream stream)
	{
		if (mode != current.text.renderMode)
		{
			stream.writeOperatorWithOperand("{0} Tr", Integer.toString(mode));
			current.text.renderMode = mode;
		}
	}

	/** The text state parameters that outlive a text object. */
	public static class TextState
	{
		private FontProgram font;
		private float size;
		private float leading;
		private int renderMode;

		public float getLeading()
		{
			return leading;
		}

		public void setLeading(float value)
		{
			leading = value;
		}

		TextState copy()
		{
			TextState copy = new TextState();
			copy.font = font;
			copy.size = size;
			copy.leading = leading;
			copy.renderMode = renderMode;
			return copy;
		}
	}

	private static final class State
	{
		TextureMap matrix = new TextureMap();
		TextState text = new TextState();
		// The PDF defaults: black fill and stroke, opaque, line width 1.
		int fillColor = 0xFF000000;
		int strokeColor = 0xFF000000;
		int fillAlpha = 255;
		int strokeAlpha = 255;
		float lineWidth = 1.0F;

		State copy()
		{
			State copy = new State();
			copy.matrix = matrix.copy();
			copy.text = text.copy();
			copy.fillColor = fillColor;
			copy.strokeColor = strokeColor;
			copy.fillAlpha = fillAlpha;
			copy.strokeAlpha = strokeAlpha;
			copy.lineWidth = lineWidth;
			return copy;
		}
	}
}
