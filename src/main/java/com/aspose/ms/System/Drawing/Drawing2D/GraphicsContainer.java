package com.aspose.ms.System.Drawing.Drawing2D;

/**
 * Identifies a container opened by Graphics.beginContainer; it holds the state saved when the
 * container was opened.
 */
public final class GraphicsContainer
{
	private final GraphicsState _state;

	public GraphicsContainer(GraphicsState state)
	{
		_state = state;
	}

	public GraphicsState getStateObject()
	{
		return _state;
	}
}
