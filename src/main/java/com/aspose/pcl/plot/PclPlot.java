package com.aspose.pcl.plot;

import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.PathElement;
import com.aspose.pcl.document.PclBlock;
import com.aspose.pcl.document.PclFont;
import com.aspose.pcl.text.TextMetrics;

import java.awt.Font;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The plot of the PCL 6 composer: the HP-GL/2 plot, whose lines it gives as PCL blocks, with a pen
 * the composer can move. Text plotted (in fonts that are not laid out as text blocks) advances the
 * pen by its width in the text font; its glyph outlines are not at hand, so it draws nothing.
 */
public class PclPlot extends DefaultPlot implements PlotAccess
{
	private static final TextMetrics METRICS = new TextMetrics();

	public boolean started;
	private Point2D.Float pen;
	private PclFont textFont;

	public PclPlot(Composer composer)
	{
		super(composer);
	}

	/** The installed face for a font name. */
	public static Font findDescriptor(String name)
	{
		return METRICS.resolveFont(name);
	}

	public void startPlot(int mode)
	{
		start(mode);
		started = true;
		pen = null;
	}

	public void moveTo(Point2D.Float position)
	{
		pen = position;
	}

	@Override
	public Point2D.Float getPenPosition()
	{
		return pen != null ? pen : super.getPenPosition();
	}

	public void setTextFont(PclFont font)
	{
		textFont = font;
	}

	public void plotText(char[] chars, int[] codes, int[] unicodes, boolean transparent)
	{
		if (textFont == null)
			return;
		Point2D.Float position = getPenPosition();
		float width = (float) METRICS.measureString(new String(chars), textFont).getWidth();
		pen = new Point2D.Float(position.x + width, position.y);
	}

	/** The plotted lines as one block over the picture frame, or none. */
	public List<PclBlock> getBlocks()
	{
		List<PclBlock> blocks = new ArrayList<PclBlock>();
		for (PathElement element : getElements())
		{
			PclBlock block = new PclBlock();
			block.a(element.a());
			block.b(element.b());
			block.c(element.c());
			block.d(element.d());
			block.paths.addAll(element.d);
			blocks.add(block);
		}
		return blocks;
	}
}
