package com.aspose.slides;

/**
 * Represents an effect that modifies a single property.
 */
public class PropertyEffectEx extends BehaviorEx 
{
	/**
	 * From, to and by are kept as raw strings, and null means the value is absent.
	 */
	String from;
	String to;
	String by;
	/**
	 * Starts at -1, matching PropertyValueTypeEx.NotDefined; calcMode likewise starts at
	 * PropertyCalcModeTypeEx.NotDefined.
	 */
	int valueType = -1;
    /**
     * Starts as an empty collection; do__2 and do__3 call methods on it, so it must not be set to
     * null.
     */
    PointsEx points = new PointsEx();
	int calcMode = -1;

	/**
	 * The starting value of the specified property for this behavior.
	 * 
	 * @return Starting value of the the specified <see cref="PropertyEffectEx"/> property.
	 */
	public String getFrom() {
		return from;
	}

	public void setFrom(String value) {
		from = value;
	}
	
	/**
	 * The ending value of the specified property for this behavior.
	 * 
	 * @return Ending value of the specified <see cref="PropertyEffectEx"/> property.
	 */
	public String getTo() {
		return to;
	}


	public void setTo(String value) {
		to = value;
	}

	/**
	 * The amount of change to be applied to the specified property by this behavior.
	 * 
	 * @return The relative or offset value of the specified <see cref="PropertyEffectEx"/> property.
	 */
	public String getBy() {
		return by;
	}

	public void setBy(String value) {
		by = value;
	}
	
	/**
	 * The data type for the specified property.
	 * 
	 * @return Value type for the specified <see cref="PropertyEffectEx"/>.
	 */
	public int getValueType() {
		return valueType;
	}

	public void setValueType(int value) {
		valueType = value;
	}

	/**
	 * Specifies how the animation moves through its values over time.
	 * 
	 * @return The calculation mode of the animation behavior.
	 */
	public int getCalcMode() {
		return calcMode;
	}
	
	public void setCalcMode(int value) {
		calcMode = value;
	}
	

	public PointsEx getPoints() {
		return points;
	}

	/// <summary>
	/// Sets points to the animation.
	/// </summary>
	public void setPoints(PointsEx points) {
		this.points = points;
	}

	/**
	 * Returns true or throws PptxException; it never returns false.
	 */
	boolean validateValueType(Object value) 
	{
		if (com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(String.class)
				&& com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(ColorFormatEx.class)
				&& com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(int.class)
				&& com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(long.class)
				&& com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(float.class)
				&& com.aspose.ms.System.ObjectExtensions.getType(value) != com.aspose.ms.lang.Operators.typeOf(double.class)) 
		{
			throw new PptxException("PropertyEffectEx, invalid property value type");
		}
		return true;
	}

	/**
	 * Both from and to must be non-null; if either is null the result is false.
	 */
	boolean hasMatchingFromTo() 
	{
		if (from != null && to != null)
		{
			if (com.aspose.ms.System.ObjectExtensions.getType(from) == com.aspose.ms.System.ObjectExtensions.getType(getTo())) return true;
		}
		return false;
	}

	/**
	 * The node must be a cak, or the cast throws ClassCastException. Fields are read first, then
	 * the base class reads its own part of the same node.
	 */
	void do__3(AnimationBehavior node) 
	{
		cak propertyBehaviorNode = (cak) node;
		from = propertyBehaviorNode.from;
		to = propertyBehaviorNode.to;
		by = propertyBehaviorNode.by;
		valueType = propertyBehaviorNode.valueType;
		calcMode = propertyBehaviorNode.calcMode;
		// Loads into the existing points collection rather than replacing it.
		points.do__2(propertyBehaviorNode.tavList);
		super.do__3(node);
	}

	void do__2(AnimationBehavior[] nodes) 
	{
		// Writes a new node into slot 0 of the caller's array, so the array needs a length of at
		// least 1.
		nodes[0] = new cak();
		cak propertyBehaviorNode = (cak) nodes[0];
		propertyBehaviorNode.from = from;
		propertyBehaviorNode.to = to;
		propertyBehaviorNode.by = by;
        // Narrowed to byte: -1 stays -1, but a value above 127 would wrap, for example 200 becomes
        // -56.
        propertyBehaviorNode.valueType = (byte)valueType;
        propertyBehaviorNode.calcMode  = (byte)calcMode;

		// The tavLst element is only created when there are points; with none, do__4 is left unset
		// on the new node.
		if (points.getCount() != 0) 
		{
			bon doc = int_.try_.if__2.do__2().long_();
			// PresentationML main namespace. The prefix is looked up for this URI so the new
			// element uses the prefix already bound in the document.
			String uri = "http://schemas.openxmlformats.org/presentationml/2006/main";
			propertyBehaviorNode.tavList =  (XmlElement)doc.createElement(doc.else_().getPrefixOfNamespace(uri), "tavLst", uri);
			propertyBehaviorNode.tavList.v_();

			points.if__2(propertyBehaviorNode.tavList);
		}
		super.do__2(nodes);
	}

}
