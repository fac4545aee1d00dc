package internal;

/**
 * Makes path elements from the relative moves of a charstring, in absolute coordinates from the
 * decoder's current point, and records them in its path state.
 */
public final class SegmentFactory
{
	private SegmentFactory()
	{
	}

	public static MoveTo moveTo(CharStringDecoderBase decoder, double dx, double dy)
	{
		PathState state = decoder.getContext().pathState;
		PointD p = state.currentPoint();
		p.x += dx;
		p.y += dy;
		MoveTo result = new MoveTo(p.x, p.y);
		state.lines.items.add(result);
		return result;
	}

	public static LineTo lineTo(CharStringDecoderBase decoder, double dx, double dy)
	{
		PathState state = decoder.getContext().pathState;
		PointD p = state.currentPoint();
		p.x += dx;
		p.y += dy;
		LineTo result = new LineTo(p.x, p.y);
		state.lines.items.add(result);
		return result;
	}

	public static CurveTo curveTo(CharStringDecoderBase decoder, double dx1, double dy1, double dx2, double dy2,
			double dx3, double dy3)
	{
		PathState state = decoder.getContext().pathState;
		PointD p = state.currentPoint();
		double x1 = p.x + dx1;
		double y1 = p.y + dy1;
		double x2 = x1 + dx2;
		double y2 = y1 + dy2;
		p.x = x2 + dx3;
		p.y = y2 + dy3;
		CurveTo result = new CurveTo(x1, y1, x2, y2, p.x, p.y);
		state.lines.items.add(result);
		return result;
	}
}
