/*
 * Holds a target's position and size, a theme color choice and bounds, and turns the stored values
 * into a result rectangle for the target's helper and tracker. Setters record through xNotSet,
 * yNotSet and notModified which of x, y and size were given. computeResult copies inputRect into
 * resultRect and, for each given axis, replaces or offsets the position by the stored value scaled
 * by scaleX or scaleY over scaleBase, keeping it inside the context's limits. buildResultRect maps
 * the result back by the inverse ratio, and applyResult pushes it on unless width or height is not
 * positive.
 */
package com.aspose.slides;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s;

class LayoutState implements aif
{
	private apk tracker;
	private be helper;
	private iw context;
	private boolean useDefaultStyle;
	/**
	 * Passed to the theme's "dk1" entry in the constructor; else_ returns it only after do__3 has
	 * been called.
	 */
	private Color fallbackStyle = new Color();
	private int width;
	private int height;
	private int posX;
	private int posY;
	Rectangle resultRect = new Rectangle();
	Rectangle inputRect = new Rectangle();

	/**
	 * Each flag starts true and turns false when its setter or do__5 stores a value; computeResult
	 * moves only the axes whose flag is false.
	 */
	private boolean xNotSet = true;
	private boolean yNotSet = true;
	private boolean notModified = true;
	/**
	 * Kinds 8 and 12 take the offset path in computeResult only while this is false.
	 */
	private boolean fixed = true;

	private s bounds;
	private Object target = null;
	private int kind = 0;

	/**
	 * Used only for kinds outside the fixed lists in scaleX, scaleY and scaleBase; all start at 0.
	 */
	private int fallbackScaleX;
	private int fallbackScaleY;
	private int fallbackScaleBase;

	/**
	 * target and kind are stored last, so kind is still 0 while helper, tracker and bounds are
	 * created; both rectangles go through Rectangle.do__2.int__4 before any use.
	 */
	LayoutState(iw context, Object target, int kind, int shapeType)
	{
		this.context = context;

		posX = 0;
		posY = 0;
		width = 0;
		height = 0;

		helper = new be(context, target, kind);
		tracker = new apk(context, shapeType);
		adjustBounds(shapeType, context.h());
		useDefaultStyle = true;

		context.f().do__2().do__5("dk1").do__12(fallbackStyle);

		Rectangle.do__2.int__4(resultRect);
		Rectangle.do__2.int__4(inputRect);

		this.target = target;
		this.kind = kind;
	}

	private void adjustBounds(int shapeType, s bounds)
	{
		// Shape types 10 and 11 get a new s built from the given bounds' char_() and else_() plus
		// 1 and 3; any other type keeps the given reference itself.
		switch (shapeType)
		{
			case 10 :
			case 11 :
				this.bounds = new s(bounds.char_(), bounds.else_(), 1, 3);
				break;
			default :
				this.bounds = bounds;
		}
	}

	/**
	 * @return the context
	 */
	iw getContext()
	{
		return context;
	}

	/**
	 * @return the target
	 */
	Object getTarget()
	{
		return target;
	}

	/**
	 * @return the helper
	 */
	be getHelper()
	{
		return helper;
	}

	@Override
	public ahz try_()
	{
		return helper;
	}

	/**
	 * @return the tracker
	 */
	apk getTracker()
	{
		return tracker;
	}

	@Override
	public ajd case_()
	{
		return tracker;
	}

	/**
	 * @return the bounds
	 */
	@Override
	public s char_()
	{
		return bounds;
	}

	/**
	 * @param bounds the bounds to set
	 */
	@Override
	public void do__2(s bounds)
	{
		this.bounds = bounds;
	}

	/**
	 * @return the theme style while the default is in use, otherwise the fallback style
	 */
	@Override
	public Color else_()
	{
		Color result = null;

		if (useDefaultStyle)
		{
			// Looked up on every call: a context.transient_() of 41 picks "lt1", while 40 or less
			// picks "dk1".
			if (getContext().transient_() > 40)
				result = getContext().f().do__2().do__5("lt1");
			else
				result = getContext().f().do__2().do__5("dk1");
		}
		else
		{
			result = fallbackStyle;
		}

		return result;
	}

	/**
	 * @param defaultStyle copied into the fallback style, which is used from then on
	 */
	@Override
	public void do__3(Color defaultStyle)
	{
		// No method here sets useDefaultStyle back to true, so else_ returns fallbackStyle from
		// then on.
		this.useDefaultStyle = false;
		defaultStyle.do__12(this.fallbackStyle);
	}

	/**
	 * @return the width
	 */
	@Override
	public int goto_()
	{
		int result = 0;
		switch (kind)
		{
			case 1 :
			case 10 :
			{
				// Once a size was stored (notModified false), kinds 1 and 10 cut the width so that
				// the clamped x plus width stays at 4000; e.g. width 1500 at x 3000 gives 1000.
				if (!const_())
				{
					if ((width + this_()) > 4000)
					{
						result = 4000 - this_();
					}
					else
					{
						result = width;
					}
				}
				else
				{
					result = width;
				}
				break;
			}
			default :
			{
				result = width;
			}
		}
		return result;
	}

	/**
	 * @param width the width to set
	 */
	@Override
	public void do__4(int width)
	{
		this.width = width;
		this.notModified = false;
	}

	/**
	 * @return the height
	 */
	@Override
	public int long_()
	{
		int result = 0;
		switch (kind)
		{
			case 1 :
			case 10 :
			{
				// Same cut for height against the clamped y: height 900 at y 3500 gives 500.
				if (!const_())
				{
					if ((height + void_()) > 4000)
					{
						result = 4000 - void_();
					}
					else
					{
						result = height;
					}
				}
				else
				{
					result = height;
				}
				break;
			}
			default :
			{
				result = height;
			}
		}
		return result;
	}

	/**
	 * @param height the height to set
	 */
	@Override
	public void if__2(int height)
	{
		this.height = height;
		this.notModified = false;
	}

	/**
	 * @return the posX
	 */
	@Override
	public int this_()
	{
		int result = 0;
		switch (kind)
		{
			case 1 :
			case 10 :
			{
				// Negative x reads as 0 for kinds 1 and 10, which scaledX inherits, but posX keeps
				// its sign and break_ still returns it raw.
				if (posX < 0)
				{
					result = 0;
				}
				else
				{
					result = posX;
				}
				break;
			}
			default :
			{
				result = posX;
			}
		}
		return result;
	}

	/**
	 * @param posX the posX to set
	 */
	@Override
	public void for_(int posX)
	{
		this.posX = posX;
		this.xNotSet = false;
	}

	/**
	 * @return the posY
	 */
	@Override
	public int void_()
	{
		int result = 0;
		switch (kind)
		{
			case 1 :
			case 10 :
			{
				if (posY < 0)
				{
					result = 0;
				}
				else
				{
					result = posY;
				}
				break;
			}
			default :
			{
				result = posY;
			}
		}
		return result;
	}

	/**
	 * @param posY the posY to set
	 */
	@Override
	public void int_(int posY)
	{
		this.posY = posY;
		this.yNotSet = false;
	}

	@Override
	public Rectangle break_()
	{
		return new Rectangle(posX, posY, width, height);
	}

	@Override
	public void do__5(Rectangle rect)
	{
		// Sets all three flags to false, so computeResult then applies x, y and, for kind 10, the
		// size.
		this.posX = rect.goto_();
		this.posY = rect.long_();
		this.width = rect.else_();
		this.height = rect.for__3();

		this.xNotSet = false;
		this.yNotSet = false;
		this.notModified = false;
	}

	@Override
	public boolean catch_()
	{
		return xNotSet;
	}

	@Override
	public void for__2(boolean xNotSet)
	{
		this.xNotSet = xNotSet;
	}

	@Override
	public boolean class_()
	{
		return yNotSet;
	}

	@Override
	public void int__2(boolean yNotSet)
	{
		this.yNotSet = yNotSet;
	}

	@Override
	public boolean const_()
	{
		return notModified;
	}

	@Override
	public void new_(boolean notModified)
	{
		this.notModified = notModified;
	}

	Size scaledSize()
	{
		// Integer math multiplies before dividing and truncates; e.g. width 2000 with scaleX 960
		// and base 4000 gives 480.
		int scaledWidth = ((goto_() * scaleX()) / scaleBase());
		int scaledHeight = ((long_() * scaleY()) / scaleBase());

		return new Size(scaledWidth, scaledHeight);
	}

	int scaledWidth()
	{
		return ((goto_() * scaleX()) / scaleBase());
	}

	int scaledHeight()
	{
		return ((long_() * scaleY()) / scaleBase());
	}

	int scaledX()
	{
		return ((this_() * scaleX()) / scaleBase());
	}

	int scaledY()
	{
		return ((void_() * scaleY()) / scaleBase());
	}

	@Override
	public boolean int__3()
	{
		return fixed;
	}

	@Override
	public void if__3(boolean fixed)
	{
		this.fixed = fixed;
	}

	void computeResult()
	{
		// Starts from inputRect on every call, so results never build on an earlier computeResult.
		resultRect.for__4(inputRect.goto_());
		resultRect.int__3(inputRect.long_());
		resultRect.if__6(inputRect.else_());
		resultRect.do__10(inputRect.for__3());

		int axisType = 14;

		if (!xNotSet)
		{
			// Kind 16, or kind 8 or 12 when not fixed, offsets the input x by the scaled posX.
			// Other kinds except 1 replace x with the scaled posX, and kind 1 keeps the input x.
			if (((kind == 12) && (!fixed))
				|| (kind == 16)
				|| ((kind == 8) && (!fixed)))
			{
				int newX;

				if (resultRect.goto_() >= 0)
				{
					newX = resultRect.goto_();
				}
				else
				{
					newX = 0;
				}

				// When resultRect.byte_() exceeds context.do__3(), x is pulled back to do__3()
				// minus the rectangle's width else_().
				if (resultRect.byte_() > context.do__3())
				{
					newX = (context.do__3() - resultRect.else_());
				}

				// Axis type 6 offsets x by the scaled y position
				if (axisType == 6)
				{
					int tmp = posX;
					posX = posY;
					newX -= scaledX();
					posX = tmp;
				}
				else
				{
					newX += scaledX();
				}

				// Clamped again because the offset can push x below 0 or past the limit; e.g. base
				// 100 plus offset -150 gives 0.
				if (newX >= 0)
				{
					resultRect.for__4(newX);
				}
				else
				{
					resultRect.for__4(0);
				}
				if (resultRect.byte_() > context.do__3())
				{
					resultRect.for__4(context.do__3() - resultRect.else_());
				}

				// Only the x branch marks the state as unmodified again; the y branch below leaves
				// notModified as it is.
				notModified = true;
			}
			else
			{
				if (kind != 1)
				{
					int scaledX = scaledX();
					if (scaledX >= 0)
					{
						resultRect.for__4(scaledX);
					}
					else
					{
						resultRect.for__4(0);
					}
					if (resultRect.byte_() > context.do__3())
					{
						resultRect.for__4(context.do__3() - resultRect.else_());
					}
				}
			}
		}

		if (!yNotSet)
		{
			// Mirrors the x logic, using posY, the limit context.if__2() and the height for__3().
			if (((kind == 12) && (!fixed))
				|| (kind == 16)
				|| ((kind == 8) && (!fixed)))
			{
				int newY;
				if (resultRect.long_() >= 0)
				{
					newY = resultRect.long_();
				}
				else
				{
					newY = 0;
				}

				if (resultRect.if__4() > context.if__2())
				{
					newY = context.if__2() - resultRect.for__3();
				}

				// Axis type 6 offsets y by the scaled x position
				if (axisType == 6)
				{
					int tmp = posY;
					posY = posX;
					newY -= scaledY();
					posY = tmp;
				}
				else
				{
					newY += scaledY();
				}

				if (newY >= 0)
				{
					resultRect.int__3(newY);
				}
				else
				{
					resultRect.int__3(0);
				}
				if (resultRect.if__4() > context.if__2())
				{
					resultRect.int__3(context.if__2() - resultRect.for__3());
				}
			}
			else
			{
				if (kind != 1)
				{
					int scaledY = scaledY();
					if (scaledY >= 0)
					{
						resultRect.int__3(scaledY);
					}
					else
					{
						resultRect.int__3(0);
					}
					if (resultRect.if__4() > context.if__2())
					{
						resultRect.int__3(context.if__2() - resultRect.for__3());
					}
				}
			}
		}

		// Only kind 10 with a stored size also replaces width and height with the scaled size
		// after new__2().
		if ((!notModified) && (kind == 10))
		{
			Size scaledSize = scaledSize().new__2();
			resultRect.if__6(scaledSize.if__5());
			resultRect.do__10(scaledSize.for__3());
		}
	}

	void setFallbackScaleX(int fallbackScaleX)
	{
		this.fallbackScaleX = fallbackScaleX;
	}

	void setFallbackScaleY(int fallbackScaleY)
	{
		this.fallbackScaleY = fallbackScaleY;
	}

	void setFallbackScaleBase(int fallbackScaleBase)
	{
		this.fallbackScaleBase = fallbackScaleBase;
	}

	private int scaleX()
	{
		int result = 0;

		// Kinds 1, 8, 9, 10, 12 and 13 use the context's r().else_(); all others use
		// fallbackScaleX, which is 0 until setFallbackScaleX is called.
		switch (kind)
		{
			case 1 :
			case 8 :
			case 9 :
			case 10 :
			case 12 :
			case 13 :
			{
				result = context.r().else_();
				break;
			}
			default :
			{
				result = fallbackScaleX;
			}
		}

		return result;
	}

	private int scaleY()
	{
		int result = 0;

		switch (kind)
		{
			case 1 :
			case 8 :
			case 9 :
			case 10 :
			case 12 :
			case 13 :
			{
				result = context.r().for__3();
				break;
			}
			default :
			{
				result = fallbackScaleY;
			}
		}

		return result;
	}

	private int scaleBase()
	{
		int result = 0;

		// 4000 for those kinds plus 16; any other kind divides by fallbackScaleBase, so it must be
		// set non-zero first or the integer scaled getters throw ArithmeticException.
		switch (kind)
		{
			case 1 :
			case 8 :
			case 9 :
			case 10 :
			case 12 :
			case 13 :
			case 16 :
			{
				result = 4000;
				break;
			}
			default :
			{
				result = fallbackScaleBase;
			}
		}

		return result;
	}

	void updateAll()
	{
		computeResult();

		helper.goto_();
		tracker.long_();
	}

	Rectangle buildResultRect()
	{
		Rectangle result = null;

		// The result is converted back only while layout is pending or for kind 1, in double math
		// through cga.for_. For example, x 480 with scaleX 960 and base 4000 gives 4000*480/960 =
		// 2000 before cga.for_. Otherwise the raw stored rectangle is returned.
		boolean byValue = for__3() || (kind == 1);
		if (byValue)
		{
			computeResult();

			result = new Rectangle(resultRect.goto_(), resultRect.long_(), resultRect.else_(),
				resultRect.for__3());

			int axisType = 14;
			if (kind == 12)
			{
				// A target that is neither blw nor CellDataPoint throws ClassCastException here,
				// and a CellDataPoint without a formula throws NullPointerException.
				if (target instanceof blw)
				{
					axisType = ((blw) target).j();
				}
				else
				{
					axisType = ((CellDataPoint) target).getFormula().do__5().j();
				}
			}

			// Kept because x is overwritten before y is set, and axis type 6 derives y from the
			// old x.
			int origX = result.goto_();

			// Horizontal
			if ((kind == 12))
			{
				// Axis type 6 swaps the axes: x is rebuilt from y over scaleY, and y from the old
				// x over scaleX.
				if (axisType == 6)
				{
					result.for__4(cga.for_(
						((double) scaleBase() * result.long_()) / scaleY()));
				}
				else
				{
					result
						.for__4(
							cga.for_(((double) scaleBase() * result.goto_()) / scaleX()));
				}
			}
			else
			{
				result.for__4(
					cga.for_(((double) scaleBase() * result.goto_()) / scaleX()));
			}

			// Vertical
			if ((kind == 12))
			{
				if (axisType == 6)
				{
					result.int__3(
						cga.for_(((double) scaleBase() * origX) / scaleX()));
				}
				else
				{
					result.int__3(
						cga.for_(((double) scaleBase() * result.long_()) / scaleY()));
				}
			}
			else
			{
				result.int__3(
					cga.for_(((double) scaleBase() * result.long_()) / scaleY()));
			}

			result.if__6(
				cga.for_(((double) scaleBase() * result.else_()) / scaleX()));
			result.do__10(
				cga.for_(((double) scaleBase() * result.for__3()) / scaleY()));
		}
		else
		{
			result = break_();
		}
		return result;
	}

	@Override
	public boolean for__3()
	{
		return layoutPending;
	}

	@Override
	public void do__6(boolean layoutPending)
	{
		this.layoutPending = layoutPending;
	}

	/**
	 * Starts true, so buildResultRect converts through the scale until do__6(false) is called.
	 */
	private boolean layoutPending = true;

	float measureWidth()
	{
		return cga.do__7(getContext().p().do__3().do__6(this.char_()));
	}

	boolean isDegenerate()
	{
		// Recomputes first, so the test uses the current state: a width or height of 0 or less
		// counts as degenerate.
		computeResult();
		return (resultRect.else_() <= 0 || resultRect.for__3() <= 0);
	}

	void applyResult()
	{
		// When the result is degenerate, nothing is passed to the helper or the tracker.
		if (isDegenerate())
			return;

		// Apply the result rect position & size to shape
		getHelper().do__7(resultRect.this_());
		getTracker().do__12(resultRect.this_());
	}

}
