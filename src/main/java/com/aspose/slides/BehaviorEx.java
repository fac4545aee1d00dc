package com.aspose.slides;

/**
 * A behavior of an animation effect (p:anim, p:animMotion, p:cmd): read from its behavior node
 * and written as a new one, which takes the common part (p:cBhvr: timing, target, attribute
 * names) of the node read.
 */
public abstract class BehaviorEx
{
	/** The effect the behavior belongs to (its sequence finds shapes, its slide's document). */
	EffectEx int_;
	/** The same effect, by the name MotionEffectEx reaches the slide's document through. */
	EffectEx shape;
	/** The node read, or last written. */
	AnimationBehavior node;

	// the names MotionEffectEx calls these by
	void readXml(AnimationBehavior element) { do__3(element); }
	void writeXml(AnimationBehavior[] element) { do__2(element); }

	void do__3(AnimationBehavior source)
	{
		node = source;
	}

	/**
	 * Gives the node a subclass made (res[0]) the p:cBhvr of the node read; a shape target the
	 * subclass set stays.
	 */
	void do__2(AnimationBehavior[] res)
	{
		AnimationBehavior made = res[0];
		String spid = made.long_.try_;
		if (node != null)
		{
			XmlElement holder = (XmlElement)new PresentationEx.PartDocument().createElement("p", "anim", PresentationEx.PML_NS);
			node.write(holder, "cBhvr", PresentationEx.PML_NS);
			made.read(holder, "cBhvr", PresentationEx.PML_NS);
		}
		if (spid != null)
		{
			made.long_.do__2 = 2;
			made.long_.try_ = spid;
		}
	}
}
