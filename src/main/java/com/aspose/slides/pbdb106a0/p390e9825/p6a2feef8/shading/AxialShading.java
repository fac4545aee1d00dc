/*
 * Writes an axial (type 2) PDF shading whose color function is built once, in the constructor,
 * from a shading source. The source's explicit color stops, or else its start and end colors with
 * positions and blend fractions, become rows of one input and three RGB outputs that go to
 * FunctionBuilder. write emits the shading as its own object, taking the axis from the source
 * bounds, and writes the function object after it.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.shading;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfWriter;
import com.aspose.slides.rendering.drawing.Color;
import com.aspose.slides.rendering.drawing.ShadingSource;
import com.aspose.slides.rendering.drawing.TextureMap;

public class AxialShading extends LineStyle
{
	private final ShadingSource shadingSource;
	private final ThreeValueEnum function;
	private static final String SHADING_KEY = "/Shading";
	private static final String COORDS_KEY = "/Coords";
	private static final String COLOR_SPACE_KEY = "/ColorSpace";
	private static final String SHADING_TYPE_KEY = "/ShadingType";
	private static final String FUNCTION_KEY = "/Function";
	private static final String EXTEND_KEY = "/Extend";
	private boolean extendStart;
	private boolean extendEnd;
	private static final int SHADING_TYPE_AXIAL = 2;
	private static final float[] DEFAULT_DOMAIN = { 0f, 1f };
	private static final float[] DEFAULT_RANGE = { 0f, 1f };

	public AxialShading(PdfContext context, ShadingSource shadingSource)
	{
		super(context);
		this.shadingSource = shadingSource;
		// The source must be assigned first, since buildFunction reads it.
		this.function = buildFunction();
	}

	public void writeShading(PdfWriter createPdfWriter)
	{
		super.writeShading(createPdfWriter);
		createPdfWriter.writeKey(SHADING_KEY);
		createPdfWriter.beginDictionary();
		createPdfWriter.writeIntEntry(SHADING_TYPE_KEY, SHADING_TYPE_AXIAL);

		// Axial
		PathPoint[] arrayPoint = computeCoords();
		// computeCoords, called just above, sets both extend flags, so it must run before this
		// entry is written; both ends are always extended.
		createPdfWriter.writeBooleanArrayEntry(EXTEND_KEY, new boolean[] { extendStart, extendEnd });
		createPdfWriter.writeNameEntry(COLOR_SPACE_KEY,
				StringHelper.concat(new String[] { "/", PresetShapeDefinitions.getColorSpace().getName() }));
		// The axis runs from bounds corner (x1, y1) to (x2, y2), written as the four numbers x1 y1
		// x2 y2.
		createPdfWriter.writeFloatArrayEntry(
				COORDS_KEY,
				new float[] { arrayPoint[0].getX(), arrayPoint[0].getY(), arrayPoint[1].getX(),
						arrayPoint[1].getY() });
		createPdfWriter.writeNameEntry(FUNCTION_KEY, function.getValue());
		createPdfWriter.endDictionary();
		writeStops(createPdfWriter);
	}

	private PathPoint[] computeCoords()
	{
		float x1 = shadingSource.getBounds().getX1();
		float y1 = shadingSource.getBounds().getY1();
		float x2 = shadingSource.getBounds().getX2();
		float y2 = shadingSource.getBounds().getY2();
		extendEnd = true;
		extendStart = true;
		return new PathPoint[] { new PathPoint(x1, y1), new PathPoint(x2, y2) };
	}

	private ThreeValueEnum buildFunction()
	{
		float[][] samples;
		int inputCount = 1;
		int outputCount = 3;

		int numStops;

		// Without explicit stops, rows come from the positions and blend fractions, plus one final
		// row at input 1 that holds the start color.
		if (shadingSource.getStops() == null)
		{
			float[] stopPositions = shadingSource.getPositions();
			if (stopPositions == null)
			{
				stopPositions = DEFAULT_DOMAIN;
			}
			float[] blendFactors = shadingSource.getBlendFractions();
			if (blendFactors == null)
			{
				blendFactors = DEFAULT_RANGE;
			}

			// With the defaults, positions {0, 1} give three rows: row 0 at input 0 has blend 0
			// and so the end color, row 1 at input 1 has blend 1 and so the start color, and the
			// final row repeats the start color at 1.
			numStops = Array.wrap(stopPositions).getLength() + 1;
			samples = new float[numStops][];
			for (int i = 0; i < numStops; i++)
			{
				samples[i] = new float[inputCount + outputCount];
			}

			samples[numStops - 1][0] = 1;
			for (int i = 0; i < outputCount; i++)
			{
				samples[numStops - 1][i + 1] = channelValue(shadingSource.getStartColor(), i);
			}

			for (int i = 0; i < numStops - 1; i++)
			{
				float position = stopPositions[i];
				// A position above 1 is not copied, so that row keeps input 0.
				if (position <= 1)
				{
					samples[i][0] = position;
				}
				for (int j = 0; j < outputCount; j++)
				{
					// Each channel mixes start and end color by the row's blend fraction;
					// blendFractions needs at least as many entries as positions.
					samples[i][j + 1] = blendFactors[i] * channelValue(shadingSource.getStartColor(), j) +
							(1 - blendFactors[i]) * channelValue(shadingSource.getEndColor(), j);
				}
			}
		}
		else
		{
			// Explicit stops map one to one onto rows: the stop position is the input and its red,
			// green and blue are the outputs.
			numStops = Array.wrap(shadingSource.getStops()).getLength();
			samples = new float[numStops][];
			for (int i = 0; i < numStops; i++)
			{
				samples[i] = new float[inputCount + outputCount];
			}

			for (int i = 0; i < numStops; i++)
			{
				samples[i][0] = shadingSource.getStops()[i].getPosition();
				for (int j = 0; j < outputCount; j++)
				{
					Color color = shadingSource.getStops()[i].getColor();
					samples[i][j + 1] = channelValue(color, j);
				}
			}
		}

		return FunctionBuilder.build(domain, samples, numStops, inputCount, outputCount);
	}

	public void write(PdfWriter createPdfWriter)
	{
		createPdfWriter.beginObject(this);

		createPdfWriter.beginDictionary();
		writeShading(createPdfWriter);
		createPdfWriter.endDictionary();

		createPdfWriter.endObject();
		// The function goes out as a separate object after the shading object closes, not nested
		// inside it.
		function.write(createPdfWriter);
	}

	private static float channelValue(Color color, int channelNumber)
	{
		int c;
		switch (channelNumber)
		{
			case 0:
				c = color.getRed();
				break;
			case 1:
				c = color.getGreen();
				break;
			case 2:
				c = color.getBlue();
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		// Scales a 0 to 255 channel to 0..1, so 51 becomes 0.2; a channel number other than 0, 1
		// or 2 throws ArgumentOutOfRangeException.
		return (float)(c / 255d);
	}

	protected int shadingType()
	{
		return SHADING_TYPE_AXIAL;
	}

	protected TextureMap colorSpace()
	{
		return shadingSource.getTextureMap();
	}
}
