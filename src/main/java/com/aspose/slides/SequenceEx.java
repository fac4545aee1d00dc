package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A sequence of effects (the main sequence, or an interactive one started by a shape): read from
 * its p:seq time node and written back as one, its effects grouped by click.
 */
public class SequenceEx
{
	/** The sequence's timeline (part: BehaviorEx.shape's name for it). */
	final TimeLineEx if__2;
	final TimeLineEx part;
	/** The effects, in playing order. */
	ArrayList do__2 = new ArrayList();
	/** The sequence's node type: 3 the main sequence, 4 an interactive one. */
	byte goto_;
	private ShapeEx triggerShape;
	/** The p:seq read (its conditions and settings are written back); null for a new sequence. */
	private cbq seqNode;

	SequenceEx(TimeLineEx timeLine)
	{
		if__2 = part = timeLine;
	}

	public int getCount()
	{
		return do__2.size();
	}

	public EffectEx get_Item(int index)
	{
		return (EffectEx)do__2.get_Item(index);
	}

	public ShapeEx getTriggerShape()
	{
		return triggerShape;
	}

	public void setTriggerShape(ShapeEx shape)
	{
		triggerShape = shape;
	}

	/**
	 * The effects whose target is the shape.
	 */
	public ArrayList getEffectsByShape(ShapeEx shape)
	{
		ArrayList result = new ArrayList();
		for (int i = 0; i < do__2.size(); i++)
		{
			if (get_Item(i).new_ == shape)
				result.addItem(get_Item(i));
		}
		return result;
	}

	ArrayList getEffectsByShapeId(int shapeId)
	{
		ArrayList result = new ArrayList();
		for (int i = 0; i < do__2.size(); i++)
		{
			if (get_Item(i).new_ != null && get_Item(i).new_.public_() == (shapeId & 0xFFFFFFFFL))
				result.addItem(get_Item(i));
		}
		return result;
	}

	public void removeByShape(ShapeEx shape)
	{
		for (int i = do__2.size() - 1; i >= 0; i--)
		{
			if (get_Item(i).new_ == shape)
				do__2.removeAt(i);
		}
	}

	/**
	 * Adds an effect of the type for the shape at the end of the sequence, started on click (0),
	 * with the previous effect (1) or after it (2).
	 */
	public EffectEx addEffect(ShapeEx shape, int effectType, int effectSubtype, int triggerType)
	{
		EffectEx effect = do__2(shape, effectType, effectSubtype, EffectEx.do__8(effectType, effectSubtype), triggerType);
		do__2.addItem(effect);
		return effect;
	}

	/**
	 * Makes an effect from preset index (EffectEx.do__8) for the shape; it is not yet added.
	 */
	EffectEx do__2(ShapeEx shape, int effectType, int effectSubtype, int index, int triggerType)
	{
		if (index < 0)
			throw new com.aspose.ms.System.NotSupportedException("No preset definition for effect type " + effectType + ".");
		cch node = new cch();
		node.readElement(parse(EffectEx.presetXml(index, shape)));
		node.b = (byte)triggerType;
		return new EffectEx(this, node);
	}

	/** The slide's shape of the id, null when it has none. */
	ShapeEx do__5(int shapeId)
	{
		return findShape(com.aspose.ms.System.UInt32Extensions.toString(shapeId & 0xFFFFFFFFL));
	}

	ShapeEx findShape(String shapeId)
	{
		ShapeExCollection shapes = if__2.getSlide().getShapes();
		for (int i = 0; i < shapes.getCount(); i++)
		{
			if (com.aspose.ms.System.UInt32Extensions.toString(shapes.get_Item(i).public_()).equals(shapeId))
				return shapes.get_Item(i);
		}
		return null;
	}

	/**
	 * Reads the effects of a p:seq: its click groups (p:par), their with/after groups (p:par)
	 * and in them the effects' p:par nodes.
	 */
	void if__2(cbq node)
	{
		seqNode = node;
		do__2.clear();
		// An interactive sequence starts when its trigger shape is clicked.
		TimeTrigger start = node.startCondList.first();
		if (start != null && start.for_.do__2 == 2)
			triggerShape = findShape(start.for_.try_);
		for (int i = 0; i < node.native_.size(); i++)
		{
			cdc groups = node.native_.get(i).native_;
			for (int j = 0; j < groups.size(); j++)
			{
				cdc effects = groups.get(j).native_;
				for (int k = 0; k < effects.size(); k++)
					do__2.addItem(new EffectEx(this, effects.get(k)));
			}
		}
	}

	/**
	 * Writes the sequence into the timing's root node: a p:seq whose click groups start on the
	 * next click (the main sequence) or when the sequence begins; effects started after the
	 * previous one get a group of their own, delayed by the length of the group before.
	 */
	void do__8(cag timing)
	{
		cbq seq = seqNode;
		// A sequence neither read nor given effects is not written.
		if (seq == null && do__2.size() == 0)
			return;
		if (seq == null)
		{
			seq = newSequence();
			seqNode = seq;
		}
		seq.b = goto_;
		seq.native_.clear();
		cbq clickGroup = null;
		cbq group = null;
		float groupStart = 0;
		float groupLength = 0;
		for (int i = 0; i < do__2.size(); i++)
		{
			EffectEx effect = get_Item(i);
			int trigger = effect.int_.b;
			if (clickGroup == null || trigger == 0)
			{
				clickGroup = newGroup(goto_ == 3 ? Float.POSITIVE_INFINITY : 0);
				seq.native_.add(clickGroup);
				groupStart = 0;
				groupLength = 0;
				group = newGroup(groupStart);
				clickGroup.native_.add(group);
			}
			else if (trigger == 2)
			{
				groupStart += groupLength;
				groupLength = 0;
				group = newGroup(groupStart);
				clickGroup.native_.add(group);
			}
			effect.writeBehaviors();
			group.native_.add(effect.int_);
			groupLength = Math.max(groupLength, effect.length());
		}
		timing.do__2().do__6(0).do__2().if__5(seq);
	}

	private static final String MAIN_SEQUENCE = "<p:seq xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\" concurrent=\"1\" nextAc=\"seek\"><p:cTn dur=\"indefinite\" nodeType=\"mainSeq\"/>"
		+ "<p:prevCondLst><p:cond evt=\"onPrev\" delay=\"0\"><p:tgtEl><p:sldTgt/></p:tgtEl></p:cond></p:prevCondLst>"
		+ "<p:nextCondLst><p:cond evt=\"onNext\" delay=\"0\"><p:tgtEl><p:sldTgt/></p:tgtEl></p:cond></p:nextCondLst></p:seq>";

	/** An interactive sequence starts (and goes on) when its trigger shape (SPID) is clicked. */
	private static final String INTERACTIVE_SEQUENCE = "<p:seq xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\" concurrent=\"1\" nextAc=\"seek\">"
		+ "<p:cTn fill=\"hold\" evtFilter=\"cancelBubble\" nodeType=\"interactiveSeq\"><p:stCondLst><p:cond evt=\"onClick\" delay=\"0\"><p:tgtEl><p:spTgt spid=\"SPID\"/></p:tgtEl></p:cond></p:stCondLst>"
		+ "<p:endSync evt=\"end\" delay=\"0\"><p:rtn val=\"all\"/></p:endSync></p:cTn>"
		+ "<p:nextCondLst><p:cond evt=\"onClick\" delay=\"0\"><p:tgtEl><p:spTgt spid=\"SPID\"/></p:tgtEl></p:cond></p:nextCondLst></p:seq>";

	/**
	 * The p:seq of a sequence not read from a file: the main sequence goes on with the next and
	 * previous slide-show steps, an interactive one with clicks on its trigger shape.
	 */
	private cbq newSequence()
	{
		String xml = goto_ == 4 && triggerShape != null
			? INTERACTIVE_SEQUENCE.replace("SPID", com.aspose.ms.System.UInt32Extensions.toString(triggerShape.public_()))
			: MAIN_SEQUENCE;
		cbq seq = new cco();
		seq.readElement(parse(xml));
		return seq;
	}

	/**
	 * An element of the slide's part (what the nodes keep as read is written back into it),
	 * made from its XML.
	 */
	private XmlElement parse(String xml)
	{
		bon document = if__2.getSlide().long_();
		if (document == null)
		{
			PresentationEx.PartDocument own = new PresentationEx.PartDocument();
			own.loadXml(xml);
			return (XmlElement)own.getDocumentElement();
		}
		XmlElement holder = (XmlElement)document.createElement("p", "timing", "http://schemas.openxmlformats.org/presentationml/2006/main");
		holder.setInnerXml(xml);
		return (XmlElement)holder.getFirstChild();
	}

	private static cbq newGroup(float delay)
	{
		cbq par = new cch();
		defaults(par);
		par.fill = 2; // hold
		TimeTrigger start = new TimeTrigger();
		start.for_.do__2 = -1;
		start.delay = delay;
		par.startCondList.do__6(start);
		return par;
	}

	/**
	 * A new node takes the values a read node has when its element gives none.
	 */
	private static void defaults(cbq node)
	{
		node.finally_ = 1;
		node.double_ = 0;
		node.package_ = 0;
	}
}
