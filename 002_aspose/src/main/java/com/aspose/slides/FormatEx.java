/*
 * Gathers a shape element's fill, line, effect and 3D settings. With a shape, each part is read
 * from it, and the line from its "ln" child. isSet reports whether any part holds a value, with -1
 * marking an unset fill type or line style. write emits the parts in that same order.
 */
package com.aspose.slides;

public class FormatEx {
	
	private FillFormatEx fill = new FillFormatEx(null);
	private LineFormatEx line = new LineFormatEx(null);
	private EffectFormatEx effect = new EffectFormatEx(null);
	private ThreeDFormatEx effect3D = new ThreeDFormatEx(null);
	
	FormatEx(bfj shape, ChartEx ctx) {
		// Only fill is rebuilt with the chart context; line, effect and effect3D keep the null
		// context from their initializers.
		fill = new FillFormatEx(ctx);
		if (shape != null) {
			fill.do__3(shape);
			line.do__3(shape.byte__3("ln", "http://schemas.openxmlformats.org/drawingml/2006/main"));
			effect.do__2(shape);
			effect3D.do__3(shape);
		}
		else {
			// With no shape, only the line's solid fill color type is set, to 0.
			line.getFillFormat().getSolidFillColor().setColorType(0);
		}
	}
	
	FormatEx() {}

	boolean isSet() {
		if (fill.getFillType() != -1 || line.getStyle() != -1 || line.getFillFormat().getFillType() != -1 || effect.do__3() || effect3D.do__4(true))
			return true;
		else
			return false;
	}
	
	void write(bfj shape) {
		fill.for_(shape);
		line.do__8(shape, "ln");
		effect.if__2(shape);
		effect3D.do__5(shape, true);
	}
	
	public FillFormatEx getFill() {
		return fill;
	}

	public LineFormatEx getLine() {
		return line;
	}

	public EffectFormatEx getEffect() {
		return effect;
	}
	
	public ThreeDFormatEx getEffect3D() {
		return effect3D;
	}
}
