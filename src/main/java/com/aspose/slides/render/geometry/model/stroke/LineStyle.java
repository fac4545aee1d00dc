/*
 * Describes a line and turns it into a StrokeStyle. createStyle first asks the context's
 * definition resolver for another definition; if that is a LineStyle, it supplies the transform
 * when this one has none and the weight when this one's is zero. The stroke is built from the
 * resolved path and width, then gets stops from cap, caps and join from lineJoin, and a compound
 * mode. The dash style, geometry and effect are applied after that, in that order. copy duplicates
 * the transform, geometry, effect and dash style through their own copy methods.
 */
package com.aspose.slides.render.geometry.model.stroke;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;
import com.aspose.ms.lang.Operators;
import com.aspose.slides.render.drawing.RenderedPath;
import com.aspose.slides.render.drawing.StrokeStyle;
import com.aspose.slides.colortransform.ColorChoice;
import com.aspose.slides.render.geometry.model.shape.IdentityTransform;
import com.aspose.slides.render.geometry.model.shape.ShapeContext;
import com.aspose.slides.render.geometry.model.shape.ShapeNode;
import com.aspose.slides.render.geometry.TransformBase;

public class LineStyle implements ShapeDefinition, ShapeNode
{
	private static final float[] STOPS_THIRDS = new float[] { 0, 0.33333334f, 0.6666667f, 1 };

	private static final float[] STOPS_PAIR = new float[] { 0, 1 };
	private static final float[] STOPS_SIXTY = new float[] { 0, 0.6f, 0.8f, 1 };
	private static final float[] STOPS_FIFTH = new float[] { 0, 0.2f, 0.4f, 1 };
	private static final float[] STOPS_SIX = new float[] { 0, 0.16666667f, 0.33333334f, 0.6666667f, 0.8333333f, 1 };

	/**
	 * Creates StrokeStyle with specified parameters.
	 *
	 * @param context ShapeContext to apply
	 * @return StrokeStyle which
	 * describes this instance content.
	 */
	public StrokeStyle createStyle(ShapeContext context)
	{
		ShapeDefinition newLnDef = context.getDefinitionResolver().resolve(context);

		// The LineStyle Class object is cached lazily in a static field, using an empty array's
		// component type.
		Class type = lineStyleType;
		if (type == null)
		{
			type = new LineStyle[0].getClass().getComponentType();
			lineStyleType = type;
		}

		// newLn can be null; resolvePath and resolveWidth both check for that before using it.
		LineStyle newLn = (LineStyle) Operators.asType(newLnDef, type);

		RenderedPath mainPath = resolvePath(context, newLn);

		double width = resolveWidth(newLn);

		StrokeStyle stroke = new StrokeStyle(mainPath, (float) width);

		// applyCap only sets stops; the start and end caps come from applyLineJoin.
		applyCap(stroke);
		applyLineJoin(stroke);
		applyCompound(stroke);

		// getDashStyle never returns null: on first use it creates a PresetDashStyle with style
		// index 0.
		getDashStyle().apply(stroke);

		if (getGeometry() != null)
		{
			getGeometry().apply(stroke);
		}

		if (getEffect() != null)
		{
			getEffect().apply(stroke);
		}

		return stroke;
	}

	private void applyCompound(StrokeStyle stroke)
	{
		// Only 0 and 1 are accepted. Any other value throws, and it does so when the style is
		// created, not when setCompound stores it.
		switch (getCompound())
		{
			case 0:
				stroke.setCompoundMode(0);
				break;
			case 1:
				stroke.setCompoundMode(1);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	private RenderedPath resolvePath(ShapeContext context, LineStyle newLn)
	{
		TransformBase mainTransform = getTransform();

		// Precedence: this instance's transform first, then the resolved LineStyle's, then an
		// identity transform.
		if (mainTransform == null && newLn != null)
		{
			mainTransform = newLn.getTransform();
		}

		if (mainTransform == null)
		{
			mainTransform = new IdentityTransform();
		}
		return mainTransform.createPath(context);
	}

	private double resolveWidth(LineStyle newLn)
	{
		double width = getWeight();

		// A weight of exactly 0 counts as unset. Example: weight 0 with a resolved weight of 2.5
		// gives 2.5; weight 0 with no resolved LineStyle stays 0.
		if (width == 0 && newLn != null)
		{
			width = newLn.getWeight();
		}
		return width;
	}

	public ShapeDefinition copy()
	{
		LineStyle copy = new LineStyle();

		if (getTransform() != null)
			copy.setTransform(getTransform().copy());
		copy.setWeight(getWeight());
		if (getGeometry() != null)
			copy.setGeometry((ShapeGeometry) (getGeometry().copy()));
		if (getEffect() != null)
			copy.setEffect((ShapeEffect) (getEffect().copy()));
		copy.setCompound(getCompound());
		copy.setLineJoin(getLineJoin());

		copy.setCap(getCap());

		// getDashStyle creates a default dash style if none is set, so the copy always receives
		// its own dash style.
		copy.setDashStyle(getDashStyle().copy());

		return copy;
	}

	private void applyLineJoin(StrokeStyle stroke)
	{
		// Example: the default lineJoin 1 gives caps 0 and join 0; lineJoin 0 gives caps 1 and
		// join 0; lineJoin 2 gives caps 2 and join 2. Any other value throws.
		switch (getLineJoin())
		{
			case 0:
				stroke.setStartCap(1);
				stroke.setEndCap(1);
				stroke.setLineJoin(0);
				break;
			case 1:
				stroke.setStartCap(0);
				stroke.setEndCap(0);
				stroke.setLineJoin(0);
				break;
			case 2:
				stroke.setStartCap(2);
				stroke.setEndCap(2);
				stroke.setLineJoin(2);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	private void applyCap(StrokeStyle stroke)
	{
		// Each cap value selects one stop array; e.g. cap 1 gives stops 0, 1/3, 2/3, 1. Values
		// outside 0 to 4 throw.
		switch (getCap())
		{
			case 4:
			{
				stroke.setStops(STOPS_SIX);
			}
			break;
			case 0:
			{
				stroke.setStops(STOPS_PAIR);
			}
			break;
			case 3:
			{
				stroke.setStops(STOPS_FIFTH);
			}
			break;
			case 1:
			{
				stroke.setStops(STOPS_THIRDS);
			}
			break;
			case 2:
			{
				stroke.setStops(STOPS_SIXTY);
			}
			break;
			default:
				throw new ArgumentOutOfRangeException();
		}
	}

	/**
	 * Applies the color choice.
	 *
	 * @param colorChoice ColorChoice to apply.
	 */
	public void applyColorChoice(ColorChoice colorChoice)
	{
		// Without a transform, the color choice has no effect.
		if (getTransform() != null)
		{
			getTransform().applyColorChoice(colorChoice);
		}
	}

	/**
	 * Gets or sets the transform.
	 */
	private TransformBase transform;

	public TransformBase getTransform()
	{
		return transform;
	}

	public void setTransform(TransformBase value)
	{
		transform = value;
	}

	/**
	 * Gets or sets the ln width.
	 */
	private double weight;

	public double getWeight()
	{
		return weight;
	}

	public void setWeight(double value)
	{
		weight = value;
	}

	/**
	 * Gets or sets the cap.
	 */
	private int cap = 0;

	public int getCap()
	{
		return cap;
	}

	public void setCap(int value)
	{
		cap = value;
	}

	/**
	 * Gets or sets the type of the line join.
	 */
	private int lineJoin = 1;

	public int getLineJoin()
	{
		return lineJoin;
	}

	public void setLineJoin(int value)
	{
		lineJoin = value;
	}

	/**
	 * Gets or sets the compound.
	 */
	private int compound = 0;

	public int getCompound()
	{
		return compound;
	}

	public void setCompound(int value)
	{
		compound = value;
	}

	/**
	 * Gets or sets the dash style.
	 */
	private DashStyle dashStyle;

	public DashStyle getDashStyle()
	{
		if (dashStyle == null)
			dashStyle = new PresetDashStyle();

		return dashStyle;
	}

	public void setDashStyle(DashStyle value)
	{
		dashStyle = value;
	}

	/**
	 * Gets or sets the geometry.
	 */
	private ShapeGeometry geometry;

	public ShapeGeometry getGeometry()
	{
		return geometry;
	}

	public void setGeometry(ShapeGeometry value)
	{
		geometry = value;
	}

	/**
	 * Gets or sets the effect.
	 */
	private ShapeEffect effect;

	public ShapeEffect getEffect()
	{
		return effect;
	}

	public void setEffect(ShapeEffect value)
	{
		effect = value;
	}
	/**
	 * Filled in lazily by createStyle.
	 */
	static Class lineStyleType;
}
