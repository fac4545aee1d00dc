package com.aspose.slides;

/**
 * One adjust handle of a preset geometry. polar selects a polar handle. Each group of three is an
 * adjust reference with its minimum and maximum (all Long.MAX_VALUE when unused): the x (or radius)
 * group, then the y (or angle) group; posX and posY give the handle position.
 */
class PathDefinition
{
	final boolean polar;
	final long refX;
	final long minX;
	final long maxX;
	final long refY;
	final long minY;
	final long maxY;
	final long posX;
	final long posY;

	PathDefinition(boolean polar, long refX, long minX, long maxX, long refY, long minY, long maxY, long posX, long posY)
	{
		this.polar = polar;
		this.refX = refX;
		this.minX = minX;
		this.maxX = maxX;
		this.refY = refY;
		this.minY = minY;
		this.maxY = maxY;
		this.posX = posX;
		this.posY = posY;
	}
}
