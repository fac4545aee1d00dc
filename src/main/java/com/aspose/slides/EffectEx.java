package com.aspose.slides;

/**
 * An animation effect of a sequence: the effect's time node (int_, the p:par whose p:cTn holds
 * the preset and the node type click/with/after effect) and the shape its behaviors animate.
 */
public class EffectEx
{
	/**
	 * The effects this class can make anew (SequenceEx.addEffect): effect type, preset class,
	 * preset id and the effect's p:par, with SPID standing for the target shape's id.
	 */
	private static final Object[][] PRESETS = {
		{ EffectTypeEx.Appear, EffectPresetClassTypeEx.Entrance, 1,
			"<p:par xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:cTn presetID=\"1\" presetClass=\"entr\" presetSubtype=\"0\" fill=\"hold\" nodeType=\"clickEffect\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst>"
			+ "<p:set><p:cBhvr><p:cTn dur=\"1\" fill=\"hold\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst></p:cTn><p:tgtEl><p:spTgt spid=\"SPID\"/></p:tgtEl><p:attrNameLst><p:attrName>style.visibility</p:attrName></p:attrNameLst></p:cBhvr><p:to><p:strVal val=\"visible\"/></p:to></p:set>"
			+ "</p:childTnLst></p:cTn></p:par>" },
		{ EffectTypeEx.Fade, EffectPresetClassTypeEx.Entrance, 10,
			"<p:par xmlns:p=\"http://schemas.openxmlformats.org/presentationml/2006/main\"><p:cTn presetID=\"10\" presetClass=\"entr\" presetSubtype=\"0\" fill=\"hold\" nodeType=\"clickEffect\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst><p:childTnLst>"
			+ "<p:set><p:cBhvr><p:cTn dur=\"1\" fill=\"hold\"><p:stCondLst><p:cond delay=\"0\"/></p:stCondLst></p:cTn><p:tgtEl><p:spTgt spid=\"SPID\"/></p:tgtEl><p:attrNameLst><p:attrName>style.visibility</p:attrName></p:attrNameLst></p:cBhvr><p:to><p:strVal val=\"visible\"/></p:to></p:set>"
			+ "<p:animEffect transition=\"in\" filter=\"fade\"><p:cBhvr><p:cTn dur=\"500\"/><p:tgtEl><p:spTgt spid=\"SPID\"/></p:tgtEl></p:cBhvr></p:animEffect>"
			+ "</p:childTnLst></p:cTn></p:par>" },
	};

	/** The effect's time node (its p:par). */
	cbq int_;
	/** The shape the effect's behaviors target. */
	ShapeEx new_;
	/** The build group id (the p:cTn grpId). */
	long if__2;
	/** Whether the effect animates the shape's background. */
	boolean for_;
	TextAnimationEx char_;
	/** The effect's sequence (ctx: BehaviorEx.shape's name for it). */
	SequenceEx try_;
	SequenceEx ctx;
	/** The behaviors read from the effect's p:cTn children (p:animMotion, p:anim, p:cmd). */
	private final com.aspose.ms.System.Collections.ArrayList behaviors = new com.aspose.ms.System.Collections.ArrayList();

	/**
	 * An effect read from its time node; the target is the first behavior's shape target.
	 */
	EffectEx(SequenceEx sequence, cbq node)
	{
		try_ = ctx = sequence;
		int_ = node;
		if__2 = node.synchronized_;
		AnimationBehavior behavior = firstBehavior(node.native_);
		if (behavior != null && behavior.long_.do__2 == 2)
		{
			new_ = try_.findShape(behavior.long_.try_);
			for_ = behavior.long_.new_ == 1;
		}
		for (int i = 0; i < node.native_.size(); i++)
		{
			cbq child = node.native_.get(i);
			BehaviorEx made = child instanceof cav ? new MotionEffectEx()
				: child instanceof cak ? new PropertyEffectEx()
				: child instanceof cbn ? (BehaviorEx)new CommandEffectEx() : null;
			if (made == null)
				continue;
			made.int_ = made.shape = this;
			made.readXml((AnimationBehavior)child);
			behaviors.addItem(made);
		}
	}

	/**
	 * The effect's behaviors that the model reads (motion paths, property animations, commands);
	 * its other behavior nodes are kept as read.
	 */
	public com.aspose.ms.System.Collections.ArrayList getBehaviors()
	{
		return behaviors;
	}

	/**
	 * Writes each behavior as a new node in place of the one it was read from.
	 */
	void writeBehaviors()
	{
		for (int i = 0; i < behaviors.size(); i++)
		{
			BehaviorEx behavior = (BehaviorEx)behaviors.get_Item(i);
			AnimationBehavior[] made = new AnimationBehavior[1];
			behavior.writeXml(made);
			int_.native_.replace(behavior.node, made[0]);
			behavior.node = made[0];
		}
	}

	private static AnimationBehavior firstBehavior(cdc nodes)
	{
		for (int i = 0; i < nodes.size(); i++)
		{
			if (nodes.get(i) instanceof AnimationBehavior)
				return (AnimationBehavior)nodes.get(i);
			AnimationBehavior inner = firstBehavior(nodes.get(i).native_);
			if (inner != null)
				return inner;
		}
		return null;
	}

	/**
	 * The index of the preset this class makes for the effect type (and subtype), or -1 when it
	 * has none.
	 */
	static int do__8(int effectType, int effectSubtype)
	{
		for (int i = 0; i < PRESETS.length; i++)
		{
			if (((Integer)PRESETS[i][0]).intValue() == effectType)
				return i;
		}
		return -1;
	}

	/**
	 * The p:par of preset index for the shape.
	 */
	static String presetXml(int index, ShapeEx shape)
	{
		return ((String)PRESETS[index][3]).replace("SPID", com.aspose.ms.System.UInt32Extensions.toString(shape.public_()));
	}

	/**
	 * The effect type (EffectTypeEx), found from the preset class and id; -1 for a preset this
	 * class does not know.
	 */
	public int getType()
	{
		for (int i = 0; i < PRESETS.length; i++)
		{
			if (((Integer)PRESETS[i][1]).intValue() == int_.presetClass
				&& ((Integer)PRESETS[i][2]).intValue() == int_.presetId + Integer.MIN_VALUE)
				return ((Integer)PRESETS[i][0]).intValue();
		}
		return -1;
	}

	/**
	 * The preset class (EffectPresetClassTypeEx), -1 when not set.
	 */
	public int getPresetClassType()
	{
		return int_.presetClass;
	}

	/**
	 * How the effect starts: 0 on click, 1 with the previous effect, 2 after it.
	 */
	public int getTriggerType()
	{
		return int_.b;
	}

	public ShapeEx getTargetShape()
	{
		return new_;
	}

	/**
	 * The effect's length in seconds: the latest end among its behaviors (start delay plus
	 * duration).
	 */
	float length()
	{
		return length(int_.native_);
	}

	private static float length(cdc nodes)
	{
		float end = 0;
		for (int i = 0; i < nodes.size(); i++)
		{
			cbq node = nodes.get(i);
			float delay = node.startCondList.firstDelay();
			float dur = node.boolean_;
			float own = (Float.isNaN(delay) || Float.isInfinite(delay) ? 0 : delay)
				+ (Float.isNaN(dur) || Float.isInfinite(dur) ? 0 : dur);
			end = Math.max(end, Math.max(own, length(node.native_)));
		}
		return end;
	}
}
