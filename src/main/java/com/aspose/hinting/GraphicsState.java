package com.aspose.hinting;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * The state that instructions read and change: the stack, the vectors and their projectors, the
 * reference points, the zones, rounding and the storage area. Distances are in pixels.
 */
final class GraphicsState
{
	OperandStack stack = new OperandStack();
	HintVector projectionVector = new HintVector(1.0, 0.0);
	HintVector dualProjectionVector = new HintVector(1.0, 0.0);
	HintVector freedomVector = new HintVector(1.0, 0.0);
	Projector projector = new XAxisProjector();
	Projector freedomProjector = new XAxisProjector();
	int referencePoint0;
	int referencePoint1;
	int referencePoint2;
	/** 1 rounds to the grid with the engine compensation, other values round plainly. */
	int roundState = 1;
	double controlValueCutIn = 17.0 / 16.0;
	double minimumDistance = 1.0;
	boolean autoFlip = true;
	int loopCount = 1;
	/** Compensation per distance type (gray, black, white, reserved). */
	double[] engineCompensation = new double[4];
	/** Zone pointers 0..2; a glyph program needs them set to the glyph's zone. */
	GlyphZone zone0;
	GlyphZone zone1;
	GlyphZone zone2;
	Hashtable storage = new Hashtable();
}
