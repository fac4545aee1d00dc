/*
 * Holds a drawing point plus two float coordinates and supports copying, cloning and equality.
 * Every copy path, whether copy, clone, Clone or CloneTo, goes through copyTo, which passes the
 * point to do__7 with the destination's point and then copies x and y; equals leaves the field
 * checks to sameAs.
 */
package com.aspose.slides;

class PointFAlt
	extends com.aspose.slides.pa2137a2a.p6a2feef8.i {
	static final boolean assertionsDisabled;
	
	static Class ownerClass;
	
	static 
	{
		Class cls = ownerClass;
		if (cls == null) {
			cls = new PointFAlt[0].getClass().getComponentType();
			ownerClass = cls;
		}
		assertionsDisabled = !cls.desiredAssertionStatus();
	}
	
	com.aspose.ms.System.Drawing.PointF state = new com.aspose.ms.System.Drawing.PointF();
	float x = 0.0F;
	float y = 0.0F;
	
	public PointFAlt()
	{
	}
	
	PointFAlt(com.aspose.ms.System.Drawing.PointF imageAttributes, float x, float y)
	{
		imageAttributes.do__7(state);
		this.x = x;
		this.y = y;
	}
	
	public void copyTo(PointFAlt destination)
	{
		state.do__7(destination.state);
		destination.x = x;
		destination.y = y;
	}
	
	public PointFAlt copy()
	{
		PointFAlt retval = new PointFAlt();
		copyTo(retval);
		return retval;
	}
	
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameAs(PointFAlt o)
	{
		// The floats are compared with ==, so 0.0 and -0.0 match while a NaN never does.
		return com.aspose.ms.System.ObjectExtensions.equals(o.state, state) && (o.x == x && o.y == y);
	}
	
	public boolean equals(Object obj)
	{
		if (!assertionsDisabled && obj == null) {
			throw new AssertionError();
		}
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(null, obj)) {
			return false;
		}
		if (com.aspose.ms.System.ObjectExtensions.referenceEquals(this, obj)) {
			return true;
		}
		if (!(obj instanceof PointFAlt)) {
			return false;
		}
		return sameAs((PointFAlt)(obj));
	}
	
	public static boolean equal(PointFAlt lhs, PointFAlt rhs)
	{
		return lhs.equals(rhs);
	}
	
	public Object Clone()
	{
		return copy();
	}
	
	public void CloneTo(Object memberwiseClonedObject)
	{
		// Any argument that is not a PointFAlt throws ClassCastException.
		PointFAlt o = (PointFAlt)(memberwiseClonedObject);
		copyTo(o);
	}
}
