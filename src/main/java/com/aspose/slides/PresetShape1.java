/*
 * Builds the geometry of one preset shape entirely from literal tables: four named adjust values
 * with defaults, thirty named shape guides, four connection sites, four PathDefinition entries,
 * one path given as command bytes plus coordinate values, and two points. All of them go straight
 * into a single PresetGeometry constructor call. The method is static, touches no fields and
 * allocates every array afresh on each call, so results share nothing and calls may come in any
 * order.
 */
package com.aspose.slides;

/**
 * Holds no state; the class exists only to host the static factory below.
 */
class PresetShape1
{
	/**
	 * Takes no input and returns a newly built PresetGeometry each time; nothing is cached between
	 * calls.
	 */
	public static PresetGeometry create0()
	{
		// adj1 to adj3 share the default 18515 while adj4 defaults to 48123; each entry pairs a
		// name with a long default.
		AdjustValueEx[] adjustValues =
		{
			new AdjustValueEx("adj1", 18515L),
			new AdjustValueEx("adj2", 18515L),
			new AdjustValueEx("adj3", 18515L),
			new AdjustValueEx("adj4", 48123L)
		};
		// Each guide gives a name, a byte code, three long operands and a flag. The guides a1 to
		// a4 use code 0x0b and take as second operand the constant ending 65 to 68 that matches
		// their digit, and the same four constants appear again, in that order, in the
		// PathDefinition entries. Only the last three guides, 3cd4, cd2 and cd4, set the flag,
		// with operand pairs 3 and 4, 1 and 2, 1 and 4. In decimal, 0xC350 is 50000, 0x186A0 is
		// 100000 and 0x30D40 is 200000.
		ShapeGuide[] g = {
				new ShapeGuide("a2", (byte)0x0b, 0x0L, 0x18CDFFFFCE66L, 0xC350L, false),
				new ShapeGuide("maxAdj1", (byte)0x00, -0x18CE0000000CL, 2L, 1L, false),
				new ShapeGuide("a1", (byte)0x0b, 0x0L, 0x18CDFFFFCE65L, -0x18CE0000000DL, false),
				new ShapeGuide("maxAdj3", (byte)0x01, 0xC350L, 0x0L, -0x18CE0000000CL, false),
				new ShapeGuide("a3", (byte)0x0b, 0x0L, 0x18CDFFFFCE67L, -0x18CE0000000FL, false),
				new ShapeGuide("q2", (byte)0x00, -0x18CE00000010L, 2L, 1L, false),
				new ShapeGuide("maxAdj4", (byte)0x01, 0x186A0L, 0x0L, -0x18CE00000011L, false),
				new ShapeGuide("a4", (byte)0x0b, -0x18CE0000000EL, 0x18CDFFFFCE68L, -0x18CE00000012L, false),
				new ShapeGuide("dx2", (byte)0x00, -0x18CE00000004L, -0x18CE0000000CL, 0x186A0L, false),
				new ShapeGuide("dx3", (byte)0x00, -0x18CE00000004L, -0x18CE0000000EL, 0x30D40L, false),
				new ShapeGuide("ah", (byte)0x00, -0x18CE00000004L, -0x18CE00000010L, 0x186A0L, false),
				new ShapeGuide("dx1", (byte)0x00, -0x18CE00000002L, -0x18CE00000013L, 0x30D40L, false),
				new ShapeGuide("dy1", (byte)0x00, -0x18CE00000003L, -0x18CE00000013L, 0x30D40L, false),
				new ShapeGuide("x8", (byte)0x01, -0x18CE0000000AL, 0x0L, -0x18CE00000016L, false),
				new ShapeGuide("x2", (byte)0x01, -0x18CE00000006L, 0x0L, -0x18CE00000017L, false),
				new ShapeGuide("x7", (byte)0x01, -0x18CE00000006L, -0x18CE00000017L, 0x0L, false),
				new ShapeGuide("x3", (byte)0x01, -0x18CE00000006L, 0x0L, -0x18CE00000014L, false),
				new ShapeGuide("x6", (byte)0x01, -0x18CE00000006L, -0x18CE00000014L, 0x0L, false),
				new ShapeGuide("x4", (byte)0x01, -0x18CE00000006L, 0x0L, -0x18CE00000015L, false),
				new ShapeGuide("x5", (byte)0x01, -0x18CE00000006L, -0x18CE00000015L, 0x0L, false),
				new ShapeGuide("y8", (byte)0x01, -0x18CE0000000BL, 0x0L, -0x18CE00000016L, false),
				new ShapeGuide("y2", (byte)0x01, -0x18CE00000007L, 0x0L, -0x18CE00000018L, false),
				new ShapeGuide("y7", (byte)0x01, -0x18CE00000007L, -0x18CE00000018L, 0x0L, false),
				new ShapeGuide("y3", (byte)0x01, -0x18CE00000007L, 0x0L, -0x18CE00000014L, false),
				new ShapeGuide("y6", (byte)0x01, -0x18CE00000007L, -0x18CE00000014L, 0x0L, false),
				new ShapeGuide("y4", (byte)0x01, -0x18CE00000007L, 0x0L, -0x18CE00000015L, false),
				new ShapeGuide("y5", (byte)0x01, -0x18CE00000007L, -0x18CE00000015L, 0x0L, false),
				new ShapeGuide("3cd4", (byte)0x00, -0x18CE00000001L, 3L, 4L, true),
				new ShapeGuide("cd2", (byte)0x00, -0x18CE00000001L, 1L, 2L, true),
				new ShapeGuide("cd4", (byte)0x00, -0x18CE00000001L, 1L, 4L, true)
			};
		// The first three connection sites take a third value; the fourth passes 0 there.
		GeometryPath[] cnx =
		{
				new GeometryPath(-0x18CE00000006L, -0x18CE00000009L, -0x18CE00000027L),
				new GeometryPath(-0x18CE00000008L, -0x18CE00000007L, -0x18CE00000028L),
				new GeometryPath(-0x18CE00000006L, -0x18CE0000000BL, -0x18CE00000029L),
				new GeometryPath(-0x18CE0000000AL, -0x18CE00000007L, 0x0L)
		};
		// Each handle fills one of its two three-value groups and sets every slot of the other to
		// Long.MAX_VALUE; the last two arguments of each handle differ.
		PathDefinition[] paths =
		{
			new PathDefinition(false, 0x18CDFFFFCE65L, 0L, -0x18CE0000000DL, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -0x18CE0000001EL, -0x18CE00000016L),
			new PathDefinition(false, 0x18CDFFFFCE66L, 0L, 0xC350L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -0x18CE0000001CL, -0x18CE00000009L),
			new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 0x18CDFFFFCE67L, 0L, -0x18CE0000000FL, -0x18CE0000000AL, -0x18CE00000016L),
			new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 0x18CDFFFFCE68L, -0x18CE0000000EL, -0x18CE00000012L, -0x18CE00000008L, -0x18CE00000021L)
		};
		// The byte array starts with 1, ends with 0 and holds 2 everywhere between. The 64 long
		// values fall into four runs of sixteen, each opening with a pair that is also one of the
		// connection sites, and both handle points appear as pairs inside these runs.
		PathCommandList[] pathData =
		{
			new PathCommandList(new byte[]
				{
					1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0
				}, new long[]
				{
					-0x18CE00000008L,-0x18CE00000007L,-0x18CE00000016L,-0x18CE00000023L,-0x18CE00000016L,-0x18CE00000025L,-0x18CE0000001AL,-0x18CE00000025L,
					-0x18CE0000001AL,-0x18CE00000021L,-0x18CE0000001EL,-0x18CE00000021L,-0x18CE0000001EL,-0x18CE00000016L,-0x18CE0000001CL,-0x18CE00000016L,
					-0x18CE00000006L,-0x18CE00000009L,-0x18CE0000001DL,-0x18CE00000016L,-0x18CE0000001FL,-0x18CE00000016L,-0x18CE0000001FL,-0x18CE00000021L,
					-0x18CE0000001BL,-0x18CE00000021L,-0x18CE0000001BL,-0x18CE00000025L,-0x18CE00000019L,-0x18CE00000025L,-0x18CE00000019L,-0x18CE00000023L,
					-0x18CE0000000AL,-0x18CE00000007L,-0x18CE00000019L,-0x18CE00000024L,-0x18CE00000019L,-0x18CE00000026L,-0x18CE0000001BL,-0x18CE00000026L,
					-0x18CE0000001BL,-0x18CE00000022L,-0x18CE0000001FL,-0x18CE00000022L,-0x18CE0000001FL,-0x18CE00000020L,-0x18CE0000001DL,-0x18CE00000020L,
					-0x18CE00000006L,-0x18CE0000000BL,-0x18CE0000001CL,-0x18CE00000020L,-0x18CE0000001EL,-0x18CE00000020L,-0x18CE0000001EL,-0x18CE00000022L,
					-0x18CE0000001AL,-0x18CE00000022L,-0x18CE0000001AL,-0x18CE00000026L,-0x18CE00000016L,-0x18CE00000026L,-0x18CE00000016L,-0x18CE00000024L
				},0L,0L,(byte)1,true,true)

		};
		// Only the first two entries are passed on, as separate arguments.
		GeometryPoint[] handles =
		{
			new GeometryPoint(-0x18CE0000001AL, -0x18CE00000021L),
			new GeometryPoint(-0x18CE0000001BL, -0x18CE00000022L)
		};
		// Argument order is fixed by the PresetGeometry constructor; the arrays are passed as built.
		return new PresetGeometry(adjustValues, g, cnx, paths, pathData, handles[0], handles[1]);
	}
}
