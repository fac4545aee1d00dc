package com.aspose.slides;

/**
 * One guide of a preset geometry: a named formula (its code in formula) over three operands, each
 * a literal or an encoded reference. shared marks the common guides (wd2, cd4 ...).
 */
class ShapeGuide
{
	final String name;
	final byte formula;
	final long x;
	final long y;
	final long z;
	final boolean shared;

	ShapeGuide(String name, byte formula, long x, long y, long z, boolean shared)
	{
		this.name = name;
		this.formula = formula;
		this.x = x;
		this.y = y;
		this.z = z;
		this.shared = shared;
	}
}
