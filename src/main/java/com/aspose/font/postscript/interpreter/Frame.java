package com.aspose.font.postscript.interpreter;

import com.aspose.font.postscript.geometry.Point;

/**
 * The graphics state of a charstring: the current point and where the open subpath started.
 */
public class Frame
{
	public static final class State
	{
		public Point currentPoint = new Point(0.0, 0.0);
		/** Start of the open subpath, or null when none is open. */
		public Point subpathStart;
	}

	public final State state = new State();
}
