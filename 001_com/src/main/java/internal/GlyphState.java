package internal;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * The graphics state of TrueType instructions: the stack, the vectors with the projector and mover
 * they give, reference points, zone pointers, rounding, distances and the storage area.
 */
public class GlyphState
{
	public GlyphStack stack = new GlyphStack();
	public HintVector projectionVector = new HintVector(1, 0);
	public HintVector dualProjectionVector = new HintVector(1, 0);
	public HintVector freedomVector = new HintVector(1, 0);
	public PointTransform projector = new SwapTransform();
	public PointTransform mover = new SwapTransform();
	public int referencePoint0;
	public int referencePoint1;
	public int referencePoint2;
	public HintZone zone0;
	public HintZone zone1;
	public HintZone zone2;
	/** 1 rounds to the grid; other values round plainly too (round to grid is the default). */
	public int roundMode = 1;
	public double controlValueCutIn = 17.0 / 16.0;
	public double minimumDistance = 1.0;
	public boolean autoFlip = true;
	public int loop = 1;
	/** Engine compensation per distance type. */
	public double[] compensations = new double[4];
	public Hashtable storage = new Hashtable();

	/** The state for a glyph: all three zone pointers on the glyph's points. */
	public void setGlyphZone(HintZone zone)
	{
		zone0 = zone;
		zone1 = zone;
		zone2 = zone;
	}
}
