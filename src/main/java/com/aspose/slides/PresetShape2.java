/*
 * Builds a second preset geometry from literal tables: three named adjust values, twenty-four
 * shape guides, four connection sites, three PathDefinition entries, one path of command bytes
 * with 48 values, and two points, passed together to one PresetGeometry constructor. Like the
 * first preset's factory it is static, reads no fields and creates new arrays on each call, so
 * there is no shared state or required call order.
 */
package com.aspose.slides;

/**
 * Stateless holder for the static factory below.
 */
class PresetShape2
{
	/**
	 * Compared with the four-value preset, maxAdj3 here uses code 0x00 with operands 1 and 2, the
	 * guide table includes q1, x1, il and ir, which that preset lacks, and a1 to a3 take the
	 * constants ending 65 to 67 that the PathDefinition entries repeat in order.
	 */
	public static PresetGeometry create0()
	{
		// All three adjust values share the default 22500.
		AdjustValueEx[] adjustValues =
		{
			new AdjustValueEx("adj1", 22500L),
			new AdjustValueEx("adj2", 22500L),
			new AdjustValueEx("adj3", 22500L)
		};
		// Same layout as the first preset, with three adjust values instead of four.
		ShapeGuide[] g = {
				new ShapeGuide("a2", (byte)0x0b, 0x0L, 0x18CDFFFFCE66L, 0xC350L, false),
				new ShapeGuide("maxAdj1", (byte)0x00, -0x18CE0000000CL, 2L, 1L, false),
				new ShapeGuide("a1", (byte)0x0b, 0x0L, 0x18CDFFFFCE65L, -0x18CE0000000DL, false),
				new ShapeGuide("q1", (byte)0x01, 0x186A0L, 0x0L, -0x18CE0000000DL, false),
				new ShapeGuide("maxAdj3", (byte)0x00, -0x18CE0000000FL, 1L, 2L, false),
				new ShapeGuide("a3", (byte)0x0b, 0x0L, 0x18CDFFFFCE67L, -0x18CE00000010L, false),
				new ShapeGuide("x1", (byte)0x00, -0x18CE00000004L, -0x18CE00000011L, 0x186A0L, false),
				new ShapeGuide("dx2", (byte)0x00, -0x18CE00000004L, -0x18CE0000000CL, 0x186A0L, false),
				new ShapeGuide("x2", (byte)0x01, -0x18CE00000006L, 0x0L, -0x18CE00000013L, false),
				new ShapeGuide("x5", (byte)0x01, -0x18CE00000006L, -0x18CE00000013L, 0x0L, false),
				new ShapeGuide("dx3", (byte)0x00, -0x18CE00000004L, -0x18CE0000000EL, 0x30D40L, false),
				new ShapeGuide("x3", (byte)0x01, -0x18CE00000006L, 0x0L, -0x18CE00000016L, false),
				new ShapeGuide("x4", (byte)0x01, -0x18CE00000006L, -0x18CE00000016L, 0x0L, false),
				new ShapeGuide("x6", (byte)0x01, -0x18CE0000000AL, 0x0L, -0x18CE00000012L, false),
				new ShapeGuide("y2", (byte)0x01, -0x18CE00000007L, 0x0L, -0x18CE00000013L, false),
				new ShapeGuide("y5", (byte)0x01, -0x18CE00000007L, -0x18CE00000013L, 0x0L, false),
				new ShapeGuide("y3", (byte)0x01, -0x18CE00000007L, 0x0L, -0x18CE00000016L, false),
				new ShapeGuide("y4", (byte)0x01, -0x18CE00000007L, -0x18CE00000016L, 0x0L, false),
				new ShapeGuide("y6", (byte)0x01, -0x18CE0000000BL, 0x0L, -0x18CE00000012L, false),
				new ShapeGuide("il", (byte)0x00, -0x18CE00000016L, -0x18CE00000012L, -0x18CE00000013L, false),
				new ShapeGuide("ir", (byte)0x01, -0x18CE0000000AL, 0x0L, -0x18CE0000001FL, false),
				new ShapeGuide("3cd4", (byte)0x00, -0x18CE00000001L, 3L, 4L, true),
				new ShapeGuide("cd2", (byte)0x00, -0x18CE00000001L, 1L, 2L, true),
				new ShapeGuide("cd4", (byte)0x00, -0x18CE00000001L, 1L, 4L, true)
			};
		// The first three connection sites take a third value; the fourth passes 0 there.
		GeometryPath[] cnx =
		{
				new GeometryPath(-0x18CE00000006L, -0x18CE00000009L, -0x18CE00000021L),
				new GeometryPath(-0x18CE00000008L, -0x18CE00000007L, -0x18CE00000022L),
				new GeometryPath(-0x18CE00000006L, -0x18CE0000000BL, -0x18CE00000023L),
				new GeometryPath(-0x18CE0000000AL, -0x18CE00000007L, 0x0L)
		};
		// Each handle fills one of its two three-value groups and sets the other to
		// Long.MAX_VALUE.
		PathDefinition[] paths =
		{
			new PathDefinition(false, 0x18CDFFFFCE65L, 0L, -0x18CE0000000DL, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -0x18CE00000017L, -0x18CE00000012L),
			new PathDefinition(false, 0x18CDFFFFCE66L, 0L, 0xC350L, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, -0x18CE00000014L, -0x18CE00000009L),
			new PathDefinition(false, Long.MAX_VALUE, Long.MAX_VALUE, Long.MAX_VALUE, 0x18CDFFFFCE67L, 0L, -0x18CE00000010L, -0x18CE0000000AL, -0x18CE00000012L)
		};
		// The byte array starts with 1, ends with 0 and holds 2 between; the 48 values fall into
		// four runs of twelve, each opening with a pair that is also one of the connection sites.
		PathCommandList[] pathData =
		{
			new PathCommandList(new byte[]
				{
					1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 0
				}, new long[]
				{
					-0x18CE00000008L,-0x18CE00000007L,-0x18CE00000012L,-0x18CE0000001AL,-0x18CE00000012L,-0x18CE0000001CL,-0x18CE00000017L,-0x18CE0000001CL,
					-0x18CE00000017L,-0x18CE00000012L,-0x18CE00000014L,-0x18CE00000012L,-0x18CE00000006L,-0x18CE00000009L,-0x18CE00000015L,-0x18CE00000012L,
					-0x18CE00000018L,-0x18CE00000012L,-0x18CE00000018L,-0x18CE0000001CL,-0x18CE00000019L,-0x18CE0000001CL,-0x18CE00000019L,-0x18CE0000001AL,
					-0x18CE0000000AL,-0x18CE00000007L,-0x18CE00000019L,-0x18CE0000001BL,-0x18CE00000019L,-0x18CE0000001DL,-0x18CE00000018L,-0x18CE0000001DL,
					-0x18CE00000018L,-0x18CE0000001EL,-0x18CE00000015L,-0x18CE0000001EL,-0x18CE00000006L,-0x18CE0000000BL,-0x18CE00000014L,-0x18CE0000001EL,
					-0x18CE00000017L,-0x18CE0000001EL,-0x18CE00000017L,-0x18CE0000001DL,-0x18CE00000012L,-0x18CE0000001DL,-0x18CE00000012L,-0x18CE0000001BL
				},0L,0L,(byte)1,true,true)

		};
		// Only the first two entries are passed on, as separate arguments.
		GeometryPoint[] handles =
		{
			new GeometryPoint(-0x18CE0000001FL, -0x18CE0000001CL),
			new GeometryPoint(-0x18CE00000020L, -0x18CE0000001DL)
		};
		// Argument order matches the first preset's constructor call: adjust values, guides,
		// connection sites, PathDefinition entries, path data, then the two points.
		return new PresetGeometry(adjustValues, g, cnx, paths, pathData, handles[0], handles[1]);
	}
}
