package com.aspose.slides;

class ShapeGeometryFactoryC
{
	/**
	 * Builds a new PresetGeometry on each call, so callers never share an instance. "adj" starts at 18750.
	 * Guide "a" and the single PathDefinition use the same 0, 27273042316901L and 50000, so editing one range
	 * without the other lets them disagree.
	 */
	public static PresetGeometry create()
	{
		// Arguments and list entries are positional; keep the large negative constants exactly as
		// written. Only the last five ShapeGuide, wd2 through cd4, pass true as the final flag. The PathCommandList
		// gets 12 command bytes and 30 longs together, so an edit to one array must be matched in
		// the other. The two GeometryPoint pairs repeat the first two arguments of two GeometryPath entries.
		PresetGeometry g = new PresetGeometry(
				new AdjustValueEx[] { new AdjustValueEx("adj", 18750L) },
				new ShapeGuide[] { new ShapeGuide("a", (byte) 11, 0L, 27273042316901L, 50000L, false), new ShapeGuide("dr", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
						new ShapeGuide("iwd2", (byte) 1, -27273042329644L, 0L, -27273042329613L, false), new ShapeGuide("ihd2", (byte) 1, -27273042329645L, 0L, -27273042329613L, false), new ShapeGuide("ang", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
						new ShapeGuide("ct", (byte) 7, -27273042329615L, -27273042329616L, 0L, false), new ShapeGuide("st", (byte) 13, -27273042329614L, -27273042329616L, 0L, false), new ShapeGuide("m", (byte) 10, -27273042329617L, -27273042329618L, 0L, false),
						new ShapeGuide("n", (byte) 0, -27273042329614L, -27273042329615L, -27273042329619L, false), new ShapeGuide("drd2", (byte) 0, -27273042329613L, 1L, 2L, false), new ShapeGuide("dang", (byte) 5, -27273042329620L, -27273042329621L, 0L, false),
						new ShapeGuide("2dang", (byte) 0, -27273042329622L, 2L, 1L, false), new ShapeGuide("swAng", (byte) 1, -10800000L, -27273042329623L, 0L, false), new ShapeGuide("t3", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
						new ShapeGuide("stAng1", (byte) 1, -27273042329625L, 0L, -27273042329622L, false), new ShapeGuide("stAng2", (byte) 1, -27273042329626L, 0L, -27273042329646L, false), new ShapeGuide("ct1", (byte) 7, -27273042329615L, -27273042329626L, 0L, false),
						new ShapeGuide("st1", (byte) 13, -27273042329614L, -27273042329626L, 0L, false), new ShapeGuide("m1", (byte) 10, -27273042329628L, -27273042329629L, 0L, false), new ShapeGuide("n1", (byte) 0, -27273042329614L, -27273042329615L, -27273042329630L, false),
						new ShapeGuide("dx1", (byte) 7, -27273042329631L, -27273042329626L, 0L, false), new ShapeGuide("dy1", (byte) 13, -27273042329631L, -27273042329626L, 0L, false), new ShapeGuide("x1", (byte) 1, -27273042329606L, -27273042329632L, 0L, false),
						new ShapeGuide("y1", (byte) 1, -27273042329607L, -27273042329633L, 0L, false), new ShapeGuide("x2", (byte) 1, -27273042329606L, 0L, -27273042329632L, false), new ShapeGuide("y2", (byte) 1, -27273042329607L, 0L, -27273042329633L, false),
						new ShapeGuide("idx", (byte) 7, -27273042329644L, 2700000L, 0L, false), new ShapeGuide("idy", (byte) 13, -27273042329645L, 2700000L, 0L, false), new ShapeGuide("il", (byte) 1, -27273042329606L, 0L, -27273042329638L, false),
						new ShapeGuide("ir", (byte) 1, -27273042329606L, -27273042329638L, 0L, false), new ShapeGuide("it", (byte) 1, -27273042329607L, 0L, -27273042329639L, false), new ShapeGuide("ib", (byte) 1, -27273042329607L, -27273042329639L, 0L, false),
						new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), new ShapeGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
				new GeometryPath[] { new GeometryPath(-27273042329606L, -27273042329609L, -27273042329647L), new GeometryPath(-27273042329640L, -27273042329642L, -27273042329647L), new GeometryPath(-27273042329608L, -27273042329607L, -27273042329646L),
						new GeometryPath(-27273042329640L, -27273042329643L, -27273042329648L), new GeometryPath(-27273042329606L, -27273042329611L, -27273042329648L), new GeometryPath(-27273042329641L, -27273042329643L, -27273042329648L),
						new GeometryPath(-27273042329610L, -27273042329607L, 0L), new GeometryPath(-27273042329641L, -27273042329642L, -27273042329647L) },
				new PathDefinition[] { new PathDefinition(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L) },
				new PathCommandList[] { new PathCommandList(new byte[] { 1, 3, 3, 3, 3, 0, 1, 3, 0, 1, 3, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329644L, -27273042329645L, -27273042329646L,
						-27273042329648L, -27273042329644L, -27273042329645L, -27273042329647L, -27273042329648L, -27273042329644L, -27273042329645L, 0L, -27273042329648L, -27273042329644L,
						-27273042329645L, -27273042329648L, -27273042329648L, -27273042329634L, -27273042329635L, -27273042329614L, -27273042329615L, -27273042329626L, -27273042329624L,
						-27273042329636L, -27273042329637L, -27273042329614L, -27273042329615L, -27273042329627L, -27273042329624L }, 0L, 0L, (byte) 1, true, true) },
				new GeometryPoint(-27273042329640L, -27273042329642L), new GeometryPoint(-27273042329641L, -27273042329643L));
		return g;
	}
}
