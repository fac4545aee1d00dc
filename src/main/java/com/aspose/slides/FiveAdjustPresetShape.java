/*
 * Builds a preset geometry description from literal tables: five adjust values with defaults, 35
 * named shape guides, five geometry paths, five path definitions, one path command list and two
 * geometry points. Every table is passed by position to the PresetGeometry constructor; nothing
 * here computes with the values, so the meaning of each entry rests on that constructor and the
 * types it receives.
 */
package com.aspose.slides;

/**
 * Has no state; the static factory below is its only member.
 */
class FiveAdjustPresetShape
{
	/**
	 * Each call allocates new arrays and objects rather than returning a shared instance. The
	 * guide array lists a2 before maxAdj1 and a1, so guide order differs from the adjust order and
	 * is kept as written, because entries reach PresetGeometry in array order.
	 */
	public static PresetGeometry create()
	{
		// Adj1 to adj3 default to 25000, adj4 to 43750 and adj5 to 75000. Only the last three
		// guides, cd4, 3cd4 and cd2, have a final flag of true, and they carry the same arguments
		// as the guides with those names in TwoAdjustPresetShape. The first, second and fourth
		// path definitions set their second to fourth arguments and fill the fifth to seventh with
		// Long.MAX_VALUE; the third and fifth do the reverse. The command list pairs 16 byte codes
		// ending in 0 with 38 long values in one PathCommandList, so change both arrays in step.
		return new PresetGeometry
		(
			new AdjustValueEx[]
			{
				new AdjustValueEx("adj1", 25000L), new AdjustValueEx("adj2", 25000L), new AdjustValueEx("adj3", 25000L), new AdjustValueEx("adj4", 43750L), new AdjustValueEx("adj5", 75000L)
			},
			new ShapeGuide[]
			{
				new ShapeGuide("a2", (byte)11, 0L, 27273042316902L, 25000L, false), new ShapeGuide("maxAdj1", (byte)0, -27273042329612L, 2L, 1L, false), new ShapeGuide("a1", (byte)11, 0L, 27273042316901L, -27273042329613L, false), new ShapeGuide("q2", (byte)0, -27273042329614L, -27273042329604L, -27273042329603L, false), new ShapeGuide("q3", (byte)1, 100000L, 0L, -27273042329615L, false), new ShapeGuide("maxAdj3", (byte)0, -27273042329616L, -27273042329603L, -27273042329604L, false), new ShapeGuide("a3", (byte)11, 0L, 27273042316903L, -27273042329617L, false), new ShapeGuide("q1", (byte)1, -27273042329618L, -27273042329614L, 0L, false), new ShapeGuide("minAdj5", (byte)0, -27273042329619L, -27273042329604L, -27273042329603L, false), new ShapeGuide("a5", (byte)11, -27273042329620L, 27273042316905L, 100000L, false), new ShapeGuide("th", (byte)0, -27273042329604L, -27273042329614L, 100000L, false), new ShapeGuide("aw2", (byte)0, -27273042329604L, -27273042329612L, 100000L, false), new ShapeGuide("th2", (byte)0, -27273042329622L, 1L, 2L, false), new ShapeGuide("dh2", (byte)1, -27273042329623L, 0L, -27273042329624L, false), new ShapeGuide("y5", (byte)0, -27273042329603L, -27273042329621L, 100000L, false), new ShapeGuide("ah", (byte)0, -27273042329604L, -27273042329618L, 100000L, false), new ShapeGuide("y4", (byte)1, -27273042329626L, 0L, -27273042329627L, false), new ShapeGuide("x9", (byte)1, -27273042329610L, 0L, -27273042329625L, false), new ShapeGuide("bw", (byte)0, -27273042329629L, 1L, 2L, false), new ShapeGuide("bs", (byte)9, -27273042329630L, -27273042329628L, 0L, false), new ShapeGuide("maxAdj4", (byte)0, -27273042329631L, 100000L, -27273042329604L, false), new ShapeGuide("a4", (byte)11, 0L, 27273042316904L, -27273042329632L, false), new ShapeGuide("bd", (byte)0, -27273042329604L, -27273042329633L, 100000L, false), new ShapeGuide("bd3", (byte)1, -27273042329634L, 0L, -27273042329622L, false), new ShapeGuide("bd2", (byte)8, -27273042329635L, 0L, 0L, false), new ShapeGuide("x3", (byte)1, -27273042329622L, -27273042329636L, 0L, false), new ShapeGuide("x8", (byte)1, -27273042329610L, 0L, -27273042329623L, false), new ShapeGuide("x6", (byte)1, -27273042329638L, 0L, -27273042329623L, false), new ShapeGuide("x7", (byte)1, -27273042329639L, -27273042329625L, 0L, false), new ShapeGuide("x4", (byte)1, -27273042329629L, 0L, -27273042329634L, false), new ShapeGuide("x5", (byte)1, -27273042329640L, 0L, -27273042329636L, false), new ShapeGuide("cx", (byte)2, -27273042329622L, -27273042329640L, 2L, false), new ShapeGuide("cd4", (byte)0, -27273042329601L, 1L, 4L, true), new ShapeGuide("3cd4", (byte)0, -27273042329601L, 3L, 4L, true), new ShapeGuide("cd2", (byte)0, -27273042329601L, 1L, 2L, true)
			},
			new GeometryPath[]
			{

				new GeometryPath(-27273042329639L, -27273042329628L, -27273042329644L), new GeometryPath(-27273042329638L, -27273042329626L, -27273042329644L), new GeometryPath(-27273042329610L, -27273042329628L, 0L), new GeometryPath(-27273042329643L, -27273042329609L, -27273042329645L), new GeometryPath(-27273042329624L, -27273042329611L, -27273042329644L)
			},
			new PathDefinition[]
			{
				new PathDefinition(false, 27273042316901L, 0L, -27273042329613L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329622L, -27273042329611L), new PathDefinition(false, 27273042316902L, 0L, 25000L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329639L, -27273042329611L), new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316903L, 0L, -27273042329617L, -27273042329639L, -27273042329628L), new PathDefinition(false, 27273042316904L, 0L, -27273042329632L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -27273042329634L, -27273042329609L), new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 27273042316905L, -27273042329620L, 100000L, -27273042329610L, -27273042329626L)
			},
			new PathCommandList[]
			{
				new PathCommandList(new byte[]
				{
					1, 2, 3, 2, 3, 2, 2, 2, 2, 2, 2, 3, 2, 3, 2, 0

				}, new long[]
				{
					-27273042329608L, -27273042329611L, -27273042329608L, -27273042329634L, -27273042329634L, -27273042329634L, -27273042329646L, -27273042329644L, -27273042329641L, -27273042329609L, -27273042329634L, -27273042329634L, -27273042329645L, -27273042329644L, -27273042329629L, -27273042329628L, -27273042329610L, -27273042329628L, -27273042329638L, -27273042329626L, -27273042329639L, -27273042329628L, -27273042329640L, -27273042329628L, -27273042329640L, -27273042329637L, -27273042329636L, -27273042329636L, 0L, -5400000L, -27273042329637L, -27273042329622L, -27273042329636L, -27273042329636L, -27273042329645L, -5400000L, -27273042329622L, -27273042329611L

				}, 0L, 0L, (byte)1, true, true)
			}, new GeometryPoint(-27273042329608L, -27273042329609L),
			new GeometryPoint(-27273042329610L, -27273042329611L));
	}
}
