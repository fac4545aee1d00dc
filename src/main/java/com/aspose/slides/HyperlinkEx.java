/*
 * HyperlinkEx models a slide hyperlink or click action: an action string, an optional external URL
 * or internal target, display options, and the relationship used to store it. Instances come from
 * public constructors, from an XML element, or from parse, which turns a binary record into one of
 * the shared static actions or a new link. resolve may later rewrite a numeric target into a slide
 * part name. writeTo then emits attributes and a relationship, and getActionInfo classifies the
 * action string for getActionType and getSlideId.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IDictionary;

public class HyperlinkEx
{
	/**
	 * Shared singletons that parse and the static getters hand out; their target is null, so
	 * resolve leaves them unchanged.
	 */
	final private static HyperlinkEx MEDIA = new HyperlinkEx(false, null, "ppaction://media");
	final private static HyperlinkEx NO_ACTION = new HyperlinkEx(false, null, "ppaction://noaction");
	final private static HyperlinkEx PREVIOUS_SLIDE = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=previousslide");
	final private static HyperlinkEx NEXT_SLIDE = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=nextslide");
	final private static HyperlinkEx FIRST_SLIDE = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=firstslide");
	final private static HyperlinkEx LAST_SLIDE = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=lastslide");
	final private static HyperlinkEx END_SHOW = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=endshow");
	final private static HyperlinkEx LAST_VIEWED_SLIDE = new HyperlinkEx(false, null, "ppaction://hlinkshowjump?jump=lastslideviewed");
	/**
	 * Indexed by the slide-action byte in parse; for example, a byte of 2 yields PREVIOUS_SLIDE,
	 * and any byte of 7 or more falls back to NO_ACTION.
	 */
	final private static HyperlinkEx[] SLIDE_ACTIONS = new HyperlinkEx[] 
	{
		NO_ACTION,
		NEXT_SLIDE,
		PREVIOUS_SLIDE,
		FIRST_SLIDE,
		LAST_SLIDE,
		LAST_VIEWED_SLIDE,
		END_SHOW
	};
	private ExtensionList extensionList;
	private String externalUrl = null;
	private String target = null;
	private String relationshipType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	private String invalidUrl = null;
	private String action = null;
	private String targetFrame = null;
	private String tooltip = null;
	private boolean history = true;
	private boolean highlightClick;
	private boolean endSound;
	/**
	 * Set to 1 for external links and 0 for internal ones by the three-argument constructor; the
	 * XML constructor takes it from the relationship.
	 */
	private byte targetMode = 1;
	/**
	 * Package part of the linked slide; getTargetSlide returns its model only when that model is a
	 * SlideEx.
	 */
	private bdp targetSlide = null;

	/**
	 * With action left null, getActionType reports 1 for such a link, and targetMode keeps its
	 * default of 1.
	 */
	public HyperlinkEx(String externalUrl)
	{
		this.externalUrl = externalUrl;
	}

	public HyperlinkEx(SlideEx slide)
	{
		// Takes targetMode 0 and the slide-jump action from the internal form of the
		// three-argument constructor.
		this(false, null, "ppaction://hlinksldjump");
		targetSlide = slide.this_().part;
		relationshipType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide";
	}

	/**
	 * Only the link fields and targetSlide are taken from tlink; extensionList is left null.
	 */
	public HyperlinkEx(HyperlinkEx tlink, String targetFrame, String screenTip, boolean history,
			boolean highlightClick, boolean endSound)
	{
		action = tlink.action;
		targetMode = tlink.targetMode;
		externalUrl = tlink.externalUrl;
		target = tlink.target;
		relationshipType = tlink.relationshipType;
		invalidUrl = tlink.invalidUrl;
		targetSlide = tlink.targetSlide;
		this.targetFrame = targetFrame;
		tooltip = screenTip;
		this.history = history;
		this.highlightClick = highlightClick;
		this.endSound = endSound;
	}

	/**
	 * An empty attribute is stored as null, the same as a missing one. A relationship with mode 1
	 * supplies externalUrl; any other mode supplies target, which is then looked up as a part of
	 * the package.
	 */
	HyperlinkEx(XmlElement reader)
	{
		XmlElement listReader = reader.byte__3("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main");
		if(listReader != null)
			extensionList = new ExtensionList(listReader);
		invalidUrl = reader.if__6("invalidUrl", "", null);
		if("".equals(invalidUrl))
			invalidUrl = null;
		action = reader.if__6("action", "", null);
		if("".equals(action))
			action = null;
		targetFrame = reader.if__6("tgtFrame", "", null);
		if("".equals(targetFrame))
			targetFrame = null;
		tooltip = reader.if__6("tooltip", "", null);
		if("".equals(tooltip))
			tooltip = null;
		history = reader.do__19("history", "", true);
		highlightClick = reader.do__19("highlightClick", "", false);
		endSound = reader.do__19("endSnd", "", false);
		String relationshipId = reader.getRelationshipId();
		if(relationshipId != null && relationshipId.length() > 0)
		{
			bia rel = reader.try_().byte_().do__8(relationshipId);
			relationshipType = rel.int_();
			targetMode = rel.new_();
			if (rel.new_() == 1)
				externalUrl = rel.do__2();
			else
				target = rel.do__2();
		}
		if(target != null && target.length() > 0)
			targetSlide = reader.try_().pkg.do__11(target);
	}

	/**
	 * Only the field matching isExternal receives uri; the other stays null.
	 */
	HyperlinkEx(boolean isExternal, String uri, String action)
	{
		if(isExternal)
		{
			externalUrl = uri;
			targetMode = 1;
		}
		else
		{
			target = uri;
			targetMode = 0;
		}
		this.action = action;
	}

	/**
	 * The switch reads the record's kind as an unsigned byte. Kind 4 looks for an entry in the id
	 * table whose id matches reader.int__3(). For goto_() values 8 to 10 it builds an external
	 * link named after child 2, plus "#" and child 3 when present, so "deck" and "4" give
	 * "deck#4". For value 7 it builds an internal jump whose target is child 2's text. Any miss
	 * yields NO_ACTION.
	 */
	static HyperlinkEx parse(akk reader, bem context)
	{
		sz levelResolver = context.byte_;
		switch(reader.new__3() & 0xff)
		{
			case 6:
				return MEDIA;
			case 3:
				if((reader.byte__3() & 0xff) >= 0 && (reader.byte__3() & 0xff) < SLIDE_ACTIONS.length)
					return SLIDE_ACTIONS[reader.byte__3() & 0xff];
				return NO_ACTION;
			case 4:
				{
					yw idTable = levelResolver.new__3();
					if(idTable != null)
					{
						for(int i = 0; i < idTable.children.size(); i++)
						{
							Object item = idTable.children.get_Item(i);
							yl slide = item instanceof yl ? (yl)item : null;
							if(slide != null && slide.for_() != null && slide.for_().for_() == reader.int__3())
							{
								if(reader.goto_() ==8 || reader.goto_() ==9 || reader.goto_() ==10)
								{
									if(slide != null && slide.children.size() > 2)
									{
										String targetName = "";
										Object nameItem = slide.children.get_Item(2);
										fy tname = nameItem instanceof fy ? (fy)nameItem : null;
										if (tname != null)
										{
											targetName = tname.for__3();
											if (slide.children.size() > 3)
											{
												Object numItem = slide.children.get_Item(3);
												fy slideNum = numItem instanceof fy ? (fy)numItem : null;
												if (slideNum != null)
													targetName = com.aspose.ms.System.StringExtensions.concat(new String[] {targetName, "#", slideNum.for__3()});
											}
											return new HyperlinkEx(targetName);
										}
									}
								}
								else if(reader.goto_() == 7)
								{
									if(slide != null && slide.children.size() > 2)
									{
										Object nameItem = slide.children.get_Item(2);
										fy tname = nameItem instanceof fy ? (fy)nameItem : null;
										if(tname != null)
										{
											HyperlinkEx lnk = new HyperlinkEx(false, tname.for__3(), "ppaction://hlinksldjump");
											// The new internal link is registered in context.this_
											// before it is returned, unlike the other results.
											context.this_.addItem(lnk);
											return lnk;
										}
									}
								}
							}
						}
					}
					return NO_ACTION;
				}
			default:
				return NO_ACTION;
		}
	}

	/**
	 * A target of all digits is looked up with context.if__2. Digits followed by '.' select a
	 * 1-based position in slides, so "3." picks item 2. Digits followed by anything else also go
	 * to context.if__2, so "5x" uses 5. When no slide is found, target becomes null.
	 */
	void resolve(bem context, SlideExCollection slides)
	{
		if(target != null)
		{
			// Leading digits select the slide; a following '.' means a 1-based position in the collection.
			int i = 0;
			while(i < target.length() && target.charAt(i) >= '0' && target.charAt(i) <= '9')
				++i;
			String value;
			if(i < target.length())
			{
				BaseSlideEx slide = null;
				value = com.aspose.ms.System.StringExtensions.substring(target, 0, i);
				if(target.charAt(i) == '.')
					slide = slides.get_Item(com.aspose.ms.System.Int32Extensions.parse(value) - 1);
				else
					slide = context.if__2(com.aspose.ms.System.UInt32Extensions.parse(value));
				target = slide != null ? slide.long_().part.name : null;
				relationshipType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide";
			}
			else
			{
				value = target;
				BaseSlideEx slide = context.if__2(com.aspose.ms.System.UInt32Extensions.parse(value));
				target = slide != null ? slide.long_().part.name : null;
				relationshipType = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slide";
			}
		}
	}

	public static HyperlinkEx getNoAction()
	{
		return NO_ACTION;
	}

	public static HyperlinkEx getMedia()
	{
		return MEDIA;
	}

	public static HyperlinkEx getNextSlide()
	{
		return NEXT_SLIDE;
	}

	public static HyperlinkEx getPreviousSlide()
	{
		return PREVIOUS_SLIDE;
	}

	public static HyperlinkEx getFirstSlide()
	{
		return FIRST_SLIDE;
	}

	public static HyperlinkEx getLastSlide()
	{
		return LAST_SLIDE;
	}

	public static HyperlinkEx getLastVievedSlide()
	{
		return LAST_VIEWED_SLIDE;
	}

	public static HyperlinkEx getEndShow()
	{
		return END_SHOW;
	}

	void writeTo(XmlElement writer, String tagName, String namespaceUri)
	{
		writeTo(writer.do__3(tagName, namespaceUri));
	}

	void writeTo(XmlElement writer)
	{
		// A target of "*" discards anything already written and leaves only a no-action attribute.
		if ("*".equals(target))
		{
			writer.removeAll();
			writer.for_("action", "", "ppaction://noaction");
			return;
		}

		if (extensionList != null)
			extensionList.do__2(writer);
		writer.for_("invalidUrl", "", invalidUrl);
		writer.for_("action", "", action);
		writer.for_("tgtFrame", "", targetFrame);
		writer.for_("tooltip", "", tooltip);
		writer.do__20("history", "", history, true);
		writer.do__20("highlightClick", "", highlightClick, false);
		writer.do__20("endSnd", "", endSound, false);
		// externalUrl takes precedence over targetSlide, which takes precedence over target; the
		// relationship id returned by the package is written on the element.
		if(externalUrl != null)
		{
			writer.for__11(writer.try_().byte_().do__5(RELATIONSHIP_TYPE, externalUrl, (byte) 1).for_());
		}
		else if(targetSlide != null)
		{
			// If looking up the part by its name in the writer's package no longer returns this
			// same part, the link is written as no action instead.
			if (writer.try_().pkg.do__11(targetSlide.name) != targetSlide)
			{
				writer.removeAll();
				writer.for_("action", "", "ppaction://noaction");
				return;
			}
			writer.for__11(writer.try_().byte_().do__5(relationshipType, targetSlide.name, targetMode).for_());
		}
		else if(target != null)
		{
			writer.for__11(writer.try_().byte_().do__5(relationshipType, target, targetMode).for_());
		}
	}

	public String getExternalUrl()
	{
		return externalUrl;
	}

	String getInvalidUrl()
	{
		return invalidUrl;
	}

	String getAction()
	{
		return action;
	}

	/**
	 * The one-element arrays are only out-parameters for getActionInfo; their contents are
	 * discarded here.
	 */
	public int getActionType()
	{
		String[] target = new String[1];
		String[] id = new String[1];
		return getActionInfo(target, id);
	}

	/**
	 * Returns -1 unless the action type is 9 and its id argument parses; a parse failure is passed
	 * to arq.logFailure before returning -1.
	 */
	long getSlideId()
	{
		String[] target = new String[1];
		String[] id = new String[1];
		int action = getActionInfo(target, id);
		if(action == 9)
		{
			String slidePath = target[0];
			if(slidePath != null)
			{
				try {
					return com.aspose.ms.System.UInt32Extensions.parse(slidePath);
				} catch (Exception e) {
					arq.logFailure(e);
				}
			}
		}

		return -1;
	}

	public SlideEx getTargetSlide()
	{
		return targetSlide != null ? (targetSlide.model instanceof SlideEx ? (SlideEx)targetSlide.model : null) : null;
	}

	private int getActionInfo(String[] target, String[] id)
	{
		id[0] = null;
		target[0] = null;
		if(action == null || "".equals(action))
			return 1;
		String actionStr = com.aspose.ms.System.StringExtensions.toLower(action);
		if(!com.aspose.ms.System.StringExtensions.startsWith(actionStr, "ppaction://"))
			return -1;
		int endOfSchemeIndex = com.aspose.ms.System.StringExtensions.indexOf(actionStr, '?');
		String scheme = com.aspose.ms.System.StringExtensions.substring(actionStr, "ppaction://".length(),
				(endOfSchemeIndex > 0 ? endOfSchemeIndex : actionStr.length()) - "ppaction://".length());
		IDictionary args = null;

		// Query arguments after '?' are collected as name/value pairs separated by '&'.
		if(endOfSchemeIndex > 0)
		{
			args = new Hashtable();
			int pos = endOfSchemeIndex;
			while(pos < actionStr.length())
			{
				int start = pos + 1;
				int end = com.aspose.ms.System.StringExtensions.indexOf(actionStr, '&', start);
				if(end < 0)
					end = actionStr.length();
				pos = end;
				int nameEnd = com.aspose.ms.System.StringExtensions.indexOf(actionStr, '=', start, end - start);
				// A segment without '=' is skipped; pos has already moved to its end, so the loop
				// still advances.
				if(nameEnd < 0)
					continue;
				String argName = com.aspose.ms.System.StringExtensions.substring(actionStr, start, nameEnd - start);
				String argValue = com.aspose.ms.System.StringExtensions.substring(actionStr, nameEnd + 1, end - nameEnd - 1);
				args.addItem(argName, argValue);
			}
		}

		String jump;
		switch(ACTION_NAMES.do__2(scheme))
		{
			case 0:
				return 0;
			case 4:
				if(args != null)
					target[0] = (String) args.get_Item("name");
				return 13;
			case 2:
				jump = null;
				if(args != null)
					jump = (String) args.get_Item("jump");
				// For the example above, "previousslide" matches case 12 and returns 3. A missing
				// or unknown jump, including "nextslide", returns 4.
				switch(ACTION_NAMES.do__2(jump))
				{
					case 11:
						return 5;
					case 14:
						return 6;
					case 12:
						return 3;
					case 13:
						return 7;
					case 10:
						return 2;
					default:
						return 4;
				}
			case 1:
				if(args != null)
					target[0] = (String) args.get_Item("id");
				return 9;
			case 6:
				target[0] = externalUrl;
				return 14;
			case 3:
				target[0] = this.target;
				return 8;
			case 7:
				target[0] = externalUrl;
				return 10;
			case 5:
				return 12;
			case 8:
				target[0] = externalUrl;
				if(args != null)
					id[0] = (String) args.get_Item("slideindex");
				return 11;
		}
		return -1;
	}

	public String getTargetFrame()
	{
		return targetFrame;
	}

	public String getTooltip()
	{
		return tooltip;
	}

	public boolean getHistory()
	{
		return history;
	}

	public boolean getHighlightClick()
	{
		return highlightClick;
	}

	/**
	 * Returns the same endSnd flag as getEndSounds.
	 */
	public boolean getStopSoundOnClick()
	{
		return endSound;
	}

	public boolean getEndSounds()
	{
		return endSound;
	}

	public boolean equals(Object obj)
	{
		HyperlinkEx link = obj instanceof HyperlinkEx ? (HyperlinkEx)obj : null;
		if(link == null)
			return false;
		return equalsFields(link);
	}

	public boolean equals(HyperlinkEx other)
	{
		return other != null && equalsFields(other);
	}

	/**
	 * extensionList and targetSlide are compared by reference. relationshipType and targetMode are
	 * left out, so links that differ only in those fields count as equal.
	 */
	private boolean equalsFields(HyperlinkEx other)
	{
		return com.aspose.ms.System.StringExtensions.equals(externalUrl, other.externalUrl) && com.aspose.ms.System.StringExtensions.equals(target, other.target) &&
				com.aspose.ms.System.StringExtensions.equals(invalidUrl, other.invalidUrl) && com.aspose.ms.System.StringExtensions.equals(action, other.action) &&
				com.aspose.ms.System.StringExtensions.equals(targetFrame, other.targetFrame) && com.aspose.ms.System.StringExtensions.equals(tooltip, other.tooltip) &&
				history == other.history && highlightClick == other.highlightClick &&
				endSound == other.endSound && extensionList == other.extensionList && targetSlide == other.targetSlide;
	}

	/**
	 * Both null gives true. A null left side with a non-null right side gives false. A null right
	 * side reaches equals(HyperlinkEx), which returns false.
	 */
	public static boolean op_Equality(HyperlinkEx a, HyperlinkEx b)
	{
		if(com.aspose.ms.System.ObjectExtensions.referenceEquals(a, b))
			return true;
		if(com.aspose.ms.System.ObjectExtensions.referenceEquals(a, null))
			return false;
		return a.equals(b);
	}

	public static boolean op_Inequality(HyperlinkEx a, HyperlinkEx b)
	{
		if(com.aspose.ms.System.ObjectExtensions.referenceEquals(a, b))
			return false;
		if(com.aspose.ms.System.ObjectExtensions.referenceEquals(a, null))
			return true;
		return !a.equals(b);
	}

	/**
	 * Uses only two of the fields that equals compares, so equal links always produce equal
	 * hashes.
	 */
	public int hashCode() {
		return (invalidUrl != null ? invalidUrl.hashCode() : 0) + (action != null ? action.hashCode() : 0);
	}

	private static final String RELATIONSHIP_TYPE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
	/**
	 * Positions 0 to 8 hold scheme names and 9 to 14 hold jump values; they match the case labels
	 * in getActionInfo, for example 2 for hlinkshowjump and 12 for previousslide.
	 */
	private static final AttributeNameList ACTION_NAMES = new AttributeNameList(new String[] {
			"noaction", "customshow", "hlinkshowjump", "hlinksldjump",
			"macro", "media", "program", "hlinkfile", "hlinkpres",
			"nextslide", "firstslide", "lastslide", "previousslide",
			"lastslideviewed", "endshow" });
}
