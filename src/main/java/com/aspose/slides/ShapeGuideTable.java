/*
 * Builds a single preset geometry entirely from literal tables passed to constructors. The tables
 * are two adjust values (adj1 -20833, adj2 62500), forty-eight shape guides, five geometry paths,
 * one path definition, five path command lists and two geometry points. Nothing is computed or
 * cached here; the tables go straight to PresetGeometry in one expression. Each array keeps the
 * order written, so reordering entries changes what the receiving constructors see at each
 * position.
 */
package com.aspose.slides;

/**
 * Holds no fields. createGeometry builds everything anew on each call, so results never share
 * arrays and no initialisation order matters.
 */
class ShapeGuideTable
{
	/**
	 * Each ShapeGuide passes a name, a byte selector, three long operands and a flag; only the
	 * last five, hd2, wd2, cd2, cd4 and 3cd4, pass true. Operands mix small literals, such as 6600
	 * and 21600 in g9 or 1 and 2 in hd2, with large negative constants that recur across the
	 * guides, the GeometryPath entries and both GeometryPoints. The PathDefinition reuses
	 * 27273042316901 and 27273042316902, the second operands of dxPos and dyPos. Each of these is
	 * followed there by -2147483647 and 2147483647, which are minus and plus Integer.MAX_VALUE.
	 */
	public static PresetGeometry createGeometry()
	{
		// The first command list has thirteen command bytes (one 1, eleven 3s, a closing 0) and 46
		// values. These split as 2 + 11×4 when a 1 takes two values, a 3 takes four and a 0 takes
		// none. The three middle lists fit the same split with 6 = 2 + 4, and the last, with
		// eleven 1-3 pairs, fits it with 66 = 11×6. Any added command byte needs its values added
		// in step to keep this split. The first and last lists pass 43200 twice and the middle
		// ones pass 0 twice; only the last passes byte 0 and false as its final flag.
		return new PresetGeometry(new AdjustValueEx[] { 
				new AdjustValueEx("adj1", -20833L), 
				new AdjustValueEx("adj2", 62500L)},
			new ShapeGuide[]
			{
				new ShapeGuide("dxPos", (byte) 0, -27273042329602L, 27273042316901L, 100000L, false),
				new ShapeGuide("dyPos", (byte) 0, -27273042329603L, 27273042316902L, 100000L, false),
				new ShapeGuide("xPos", (byte) 1, -27273042329606L, -27273042329612L, 0L, false),
				new ShapeGuide("yPos", (byte) 1, -27273042329607L, -27273042329613L, 0L, false),
				new ShapeGuide("ht", (byte) 6, -27273042329655L, -27273042329612L, -27273042329613L, false),
				new ShapeGuide("wt", (byte) 12, -27273042329656L, -27273042329612L, -27273042329613L, false),
				new ShapeGuide("g2", (byte) 6, -27273042329656L, -27273042329616L, -27273042329617L, false),
				new ShapeGuide("g3", (byte) 12, -27273042329655L, -27273042329616L, -27273042329617L, false),
				new ShapeGuide("g4", (byte) 1, -27273042329606L, -27273042329618L, 0L, false),
				new ShapeGuide("g5", (byte) 1, -27273042329607L, -27273042329619L, 0L, false),
				new ShapeGuide("g6", (byte) 1, -27273042329620L, 0L, -27273042329614L, false),
				new ShapeGuide("g7", (byte) 1, -27273042329621L, 0L, -27273042329615L, false),
				new ShapeGuide("g8", (byte) 10, -27273042329622L, -27273042329623L, 0L, false),
				new ShapeGuide("g9", (byte) 0, -27273042329604L, 6600L, 21600L, false),
				new ShapeGuide("g10", (byte) 1, -27273042329624L, 0L, -27273042329625L, false),
				new ShapeGuide("g11", (byte) 0, -27273042329626L, 1L, 3L, false),
				new ShapeGuide("g12", (byte) 0, -27273042329604L, 1800L, 21600L, false),
				new ShapeGuide("g13", (byte) 1, -27273042329627L, -27273042329628L, 0L, false),
				new ShapeGuide("g14", (byte) 0, -27273042329629L, -27273042329622L, -27273042329624L, false),
				new ShapeGuide("g15", (byte) 0, -27273042329629L, -27273042329623L, -27273042329624L, false),
				new ShapeGuide("g16", (byte) 1, -27273042329630L, -27273042329614L, 0L, false),
				new ShapeGuide("g17", (byte) 1, -27273042329631L, -27273042329615L, 0L, false),
				new ShapeGuide("g18", (byte) 0, -27273042329604L, 4800L, 21600L, false),
				new ShapeGuide("g19", (byte) 0, -27273042329627L, 2L, 1L, false),
				new ShapeGuide("g20", (byte) 1, -27273042329634L, -27273042329635L, 0L, false),
				new ShapeGuide("g21", (byte) 0, -27273042329636L, -27273042329622L, -27273042329624L, false),
				new ShapeGuide("g22", (byte) 0, -27273042329636L, -27273042329623L, -27273042329624L, false),
				new ShapeGuide("g23", (byte) 1, -27273042329637L, -27273042329614L, 0L, false),
				new ShapeGuide("g24", (byte) 1, -27273042329638L, -27273042329615L, 0L, false),
				new ShapeGuide("g25", (byte) 0, -27273042329604L, 1200L, 21600L, false),
				new ShapeGuide("g26", (byte) 0, -27273042329604L, 600L, 21600L, false),
				new ShapeGuide("x23", (byte) 1, -27273042329614L, -27273042329642L, 0L, false),
				new ShapeGuide("x24", (byte) 1, -27273042329632L, -27273042329641L, 0L, false),
				new ShapeGuide("x25", (byte) 1, -27273042329639L, -27273042329628L, 0L, false),
				new ShapeGuide("il", (byte) 0, -27273042329602L, 2977L, 21600L, false),
				new ShapeGuide("it", (byte) 0, -27273042329603L, 3262L, 21600L, false),
				new ShapeGuide("ir", (byte) 0, -27273042329602L, 17087L, 21600L, false),
				new ShapeGuide("ib", (byte) 0, -27273042329603L, 17337L, 21600L, false),
				new ShapeGuide("g27", (byte) 0, -27273042329602L, 67L, 21600L, false),
				new ShapeGuide("g28", (byte) 0, -27273042329603L, 21577L, 21600L, false),
				new ShapeGuide("g29", (byte) 0, -27273042329602L, 21582L, 21600L, false),
				new ShapeGuide("g30", (byte) 0, -27273042329603L, 1235L, 21600L, false),
				new ShapeGuide("pang", (byte) 5, -27273042329612L, -27273042329613L, 0L, false),
				new ShapeGuide("hd2", (byte) 0, -27273042329603L, 1L, 2L, true),
				new ShapeGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true),
				new ShapeGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true),
				new ShapeGuide("cd4", (byte) 0, -27273042329601L, 1L, 4L, true),
				new ShapeGuide("3cd4", (byte) 0, -27273042329601L, 3L, 4L, true)
			}, new GeometryPath[]
			{
				new GeometryPath(-27273042329650L, -27273042329607L, -27273042329657L),
				new GeometryPath(-27273042329606L, -27273042329651L, -27273042329658L),
				new GeometryPath(-27273042329652L, -27273042329607L, 0L),
				new GeometryPath(-27273042329606L, -27273042329653L, -27273042329659L),
				new GeometryPath(-27273042329614L, -27273042329615L, -27273042329654L)
			}, new PathDefinition[]
			{
				new PathDefinition(false, 27273042316901L, -2147483647L, 2147483647L, 27273042316902L, -2147483647L, 2147483647L, -27273042329614L, -27273042329615L)
			}, 
			new PathCommandList[]
			{
				new PathCommandList(new byte[]
				{
					1, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					3, 
					0
				}, new long[]
				{
					3900L,
					14370L,
					6753L,
					9190L,
					-11429249L,
					7426832L,
					5333L,
					7267L,
					-8646143L,
					5396714L,
					4365L,
					5945L,
					-8748475L,
					5983381L,
					4857L,
					6595L,
					-7859164L,
					7034504L,
					5333L,
					7273L,
					-4722533L,
					6541615L,
					6775L,
					9220L,
					-2776035L,
					7816140L,
					5785L,
					7867L,
					37501L,
					6842000L,
					6752L,
					9215L,
					1347096L,
					6910353L,
					7720L,
					10543L,
					3974558L,
					4542661L,
					4360L,
					5918L,
					-16496525L,
					8804134L,
					4345L,
					5945L,
					-14809710L,
					9151131L
				}, 43200L, 43200L, (byte) 1, true, true),
				new PathCommandList(new byte[]
				{
					1, 
					3, 
					0
				}, new long[]
				{
					-27273042329643L,
					-27273042329615L,
					-27273042329642L,
					-27273042329642L,
					0L,
					21600000L
				}, 0L, 0L, (byte) 1, true, true),
				new PathCommandList(new byte[]
				{
					1, 
					3, 
					0
				}, new long[]
				{
					-27273042329644L,
					-27273042329633L,
					-27273042329641L,
					-27273042329641L,
					0L,
					21600000L
				}, 0L, 0L, (byte) 1, true, true),
				new PathCommandList(new byte[]
				{
					1, 
					3, 
					0
				}, new long[]
				{
					-27273042329645L,
					-27273042329640L,
					-27273042329628L,
					-27273042329628L,
					0L,
					21600000L
				}, 0L, 0L, (byte) 1, true, true),
				new PathCommandList(new byte[]
				{
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3, 
					1, 
					3
				}, new long[]
				{
					4693L,
					26177L,
					4345L,
					5945L,
					5204520L,
					1585770L,
					6928L,
					34899L,
					4360L,
					5918L,
					4416628L,
					686848L,
					16478L,
					39090L,
					6752L,
					9215L,
					8257449L,
					844866L,
					28827L,
					34751L,
					6752L,
					9215L,
					387196L,
					959901L,
					34129L,
					22954L,
					5785L,
					7867L,
					-4217541L,
					4255042L,
					41798L,
					15354L,
					5333L,
					7273L,
					1819082L,
					1665090L,
					38324L,
					5426L,
					4857L,
					6595L,
					-824660L,
					891534L,
					29078L,
					3952L,
					4857L,
					6595L,
					-8950887L,
					1091722L,
					22141L,
					4720L,
					4365L,
					5945L,
					-9809656L,
					1061181L,
					14000L,
					5192L,
					6753L,
					9190L,
					-4002417L,
					739161L,
					4127L,
					15789L,
					6753L,
					9190L,
					9459261L,
					711490L
				}, 43200L, 43200L, (byte) 0, true, false)
			}, new GeometryPoint(-27273042329646L, -27273042329647L), 
			new GeometryPoint(-27273042329648L, -27273042329649L));
	}
}
