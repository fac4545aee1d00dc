package com.aspose.hinting;

/**
 * Measures along a direction (project) and moves points along it (move), marking them touched.
 */
abstract class Projector
{
	/** The length of (x, y) along this direction. */
	abstract double project(double x, double y);

	/** Moves the point by distance along this direction. */
	abstract void move(GlyphOutline outline, int point, double distance);
}
