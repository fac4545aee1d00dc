package com.aspose.slides;

/**
 * The viewpoint of each ExtrusionDirection (TopLeft to Left, then None), in ThreeDFormat's raw
 * viewpoint offsets: the same order and signs as ThreeDFormat's lighting presets, so the default
 * viewpoint (1250000, -1250000) is TopRight, the direction of the first 3-D preset.
 */
final class ExtrusionDirectionTable
{
	private final int viewpointX;
	private final int viewpointY;

	private ExtrusionDirectionTable(int viewpointX, int viewpointY)
	{
		this.viewpointX = viewpointX;
		this.viewpointY = viewpointY;
	}

	static final ExtrusionDirectionTable[] ENTRIES = new ExtrusionDirectionTable[] {
		new ExtrusionDirectionTable(-1250000, -1250000),
		new ExtrusionDirectionTable(0, -1250000),
		new ExtrusionDirectionTable(1250000, -1250000),
		new ExtrusionDirectionTable(1250000, 0),
		new ExtrusionDirectionTable(1250000, 1250000),
		new ExtrusionDirectionTable(0, 1250000),
		new ExtrusionDirectionTable(-1250000, 1250000),
		new ExtrusionDirectionTable(-1250000, 0),
		new ExtrusionDirectionTable(0, 0),
	};

	boolean matches(ThreeDFormat format)
	{
		return format.getViewpointOffsetXRaw() == viewpointX && format.getViewpointOffsetYRaw() == viewpointY;
	}

	void applyTo(ThreeDFormat format)
	{
		format.setViewpointOffsetXRaw(viewpointX);
		format.setViewpointOffsetYRaw(viewpointY);
	}
}
