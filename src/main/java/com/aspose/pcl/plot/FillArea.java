package com.aspose.pcl.plot;

import com.aspose.pcl.document.PclColor;
import com.aspose.pcl.page.AreaFill;

/**
 * The colour a rectangular area fill paints with: the foreground colour for solid black (0),
 * user-defined (4) and current pattern (5) fills, white for erase (1), the foreground lightened to
 * the shading percentage for shading (2), and the foreground at half strength for cross-hatch (3),
 * whose lines cover about half the area.
 */
public class FillArea
{
	private final AreaFill fill;
	private PclColor foreground = new PclColor((short) 0, (short) 0, (short) 0);

	public FillArea(AreaFill fill)
	{
		this.fill = fill;
	}

	/** The foreground colour of the fill. */
	public void a(PclColor foreground)
	{
		if (foreground != null)
			this.foreground = foreground;
	}

	/** The fill colour. */
	public PclColor a()
	{
		switch (fill.getFillType())
		{
			case 1:
				return new PclColor((short) 255, (short) 255, (short) 255);
			case 2:
				return lighten(Math.max(0, Math.min(100, fill.getPatternId())) / 100.0F);
			case 3:
				return lighten(0.5F);
			default:
				return foreground.clone();
		}
	}

	/** The foreground at a strength from 0 (white) to 1 (the colour itself). */
	private PclColor lighten(float strength)
	{
		PclColor color = foreground.clone();
		color.component1 = 255 - (255 - foreground.component1) * strength;
		color.component2 = 255 - (255 - foreground.component2) * strength;
		color.component3 = 255 - (255 - foreground.component3) * strength;
		return color;
	}
}
