package com.aspose.slides;

/**
 * One path of a preset geometry: command codes (0 close, 1 move, 2 line, 3 arc ...) with their
 * operands in values, in order; the path size (width, height), its fill mode and the stroke and
 * extrusion-ok flags.
 */
class PathCommandList
{
	final byte[] commands;
	final long[] values;
	final long width;
	final long height;
	final byte fill;
	final boolean stroke;
	final boolean extrusionOk;

	PathCommandList(byte[] commands, long[] values, long width, long height, byte fill, boolean stroke, boolean extrusionOk)
	{
		this.commands = commands;
		this.values = values;
		this.width = width;
		this.height = height;
		this.fill = fill;
		this.stroke = stroke;
		this.extrusionOk = extrusionOk;
	}
}
