package com.aspose.slides;

class ShapeGeometryFactory
{
	/**
	 * Builds a new aeq on each call, so callers never share an instance. "adj" starts at 18750.
	 * Guide "a" and the single aer use the same 0, 27273042316901L and 50000, so editing one range
	 * without the other lets them disagree.
	 */
	public static aeq create()
	{
		// Arguments and list entries are positional; keep the large negative constants exactly as
		// written. Only the last five aey, wd2 through cd4, pass true as the final flag. The awg
		// gets 12 command bytes and 30 longs together, so an edit to one array must be matched in
		// the other. The two aes pairs repeat the first two arguments of two aev entries.
		aeq g = new aeq(
				new AdjustValueEx[] { new AdjustValueEx("adj", 18750L) },
				new aey[] { new aey("a", (byte) 11, 0L, 27273042316901L, 50000L, false), new aey("dr", (byte) 0, -27273042329604L, -27273042329612L, 100000L, false),
						new aey("iwd2", (byte) 1, -27273042329644L, 0L, -27273042329613L, false), new aey("ihd2", (byte) 1, -27273042329645L, 0L, -27273042329613L, false), new aey("ang", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
						new aey("ct", (byte) 7, -27273042329615L, -27273042329616L, 0L, false), new aey("st", (byte) 13, -27273042329614L, -27273042329616L, 0L, false), new aey("m", (byte) 10, -27273042329617L, -27273042329618L, 0L, false),
						new aey("n", (byte) 0, -27273042329614L, -27273042329615L, -27273042329619L, false), new aey("drd2", (byte) 0, -27273042329613L, 1L, 2L, false), new aey("dang", (byte) 5, -27273042329620L, -27273042329621L, 0L, false),
						new aey("2dang", (byte) 0, -27273042329622L, 2L, 1L, false), new aey("swAng", (byte) 1, -10800000L, -27273042329623L, 0L, false), new aey("t3", (byte) 5, -27273042329602L, -27273042329603L, 0L, false),
						new aey("stAng1", (byte) 1, -27273042329625L, 0L, -27273042329622L, false), new aey("stAng2", (byte) 1, -27273042329626L, 0L, -27273042329646L, false), new aey("ct1", (byte) 7, -27273042329615L, -27273042329626L, 0L, false),
						new aey("st1", (byte) 13, -27273042329614L, -27273042329626L, 0L, false), new aey("m1", (byte) 10, -27273042329628L, -27273042329629L, 0L, false), new aey("n1", (byte) 0, -27273042329614L, -27273042329615L, -27273042329630L, false),
						new aey("dx1", (byte) 7, -27273042329631L, -27273042329626L, 0L, false), new aey("dy1", (byte) 13, -27273042329631L, -27273042329626L, 0L, false), new aey("x1", (byte) 1, -27273042329606L, -27273042329632L, 0L, false),
						new aey("y1", (byte) 1, -27273042329607L, -27273042329633L, 0L, false), new aey("x2", (byte) 1, -27273042329606L, 0L, -27273042329632L, false), new aey("y2", (byte) 1, -27273042329607L, 0L, -27273042329633L, false),
						new aey("idx", (byte) 7, -27273042329644L, 2700000L, 0L, false), new aey("idy", (byte) 13, -27273042329645L, 2700000L, 0L, false), new aey("il", (byte) 1, -27273042329606L, 0L, -27273042329638L, false),
						new aey("ir", (byte) 1, -27273042329606L, -27273042329638L, 0L, false), new aey("it", (byte) 1, -27273042329607L, 0L, -27273042329639L, false), new aey("ib", (byte) 1, -27273042329607L, -27273042329639L, 0L, false),
						new aey("wd2", (byte) 0, -27273042329602L, 1L, 2L, true), new aey("hd2", (byte) 0, -27273042329603L, 1L, 2L, true), new aey("cd2", (byte) 0, -27273042329601L, 1L, 2L, true), new aey("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true),
						new aey("cd4", (byte) 0, -27273042329601L, 1L, 4L, true) },
				new aev[] { new aev(-27273042329606L, -27273042329609L, -27273042329647L), new aev(-27273042329640L, -27273042329642L, -27273042329647L), new aev(-27273042329608L, -27273042329607L, -27273042329646L),
						new aev(-27273042329640L, -27273042329643L, -27273042329648L), new aev(-27273042329606L, -27273042329611L, -27273042329648L), new aev(-27273042329641L, -27273042329643L, -27273042329648L),
						new aev(-27273042329610L, -27273042329607L, 0L), new aev(-27273042329641L, -27273042329642L, -27273042329647L) },
				new aer[] { new aer(true, 27273042316901L, 0L, 50000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329613L, -27273042329607L) },
				new awg[] { new awg(new byte[] { 1, 3, 3, 3, 3, 0, 1, 3, 0, 1, 3, 0 }, new long[] { -27273042329608L, -27273042329607L, -27273042329644L, -27273042329645L, -27273042329646L,
						-27273042329648L, -27273042329644L, -27273042329645L, -27273042329647L, -27273042329648L, -27273042329644L, -27273042329645L, 0L, -27273042329648L, -27273042329644L,
						-27273042329645L, -27273042329648L, -27273042329648L, -27273042329634L, -27273042329635L, -27273042329614L, -27273042329615L, -27273042329626L, -27273042329624L,
						-27273042329636L, -27273042329637L, -27273042329614L, -27273042329615L, -27273042329627L, -27273042329624L }, 0L, 0L, (byte) 1, true, true) },
				new aes(-27273042329640L, -27273042329642L), new aes(-27273042329641L, -27273042329643L));
		return g;
	}
}
