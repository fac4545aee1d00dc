/*
 * Keeps a chain of render contexts that resolve style values and collect drawable nodes into
 * pages. Each constructed context is pushed onto a stack held in ContextStorage and takes the
 * context then on top as its parent; dispose pops it again. Setters write integer-keyed properties
 * into the calling context, while getters walk up the parent chain, and an integer index map held
 * by the root can switch many getters to fixed defaults when its entry equals 1. A render pass
 * runs beginRender on the root, then renderNode or createPageCanvas to queue nodes and grow
 * pageBounds, then endRender, which builds a canvas, fits it with a transform and appends a
 * PageInfo that getFontArray reads back.
 */
package com.aspose.html.render;

import aspose.pdf.html.HtmlWeb;

import com.aspose.h.paint.BrushValue;
import com.aspose.graphics.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.graphics.paint.HatchBrushValue;
import com.aspose.h.paint.Matrix2;
import com.aspose.graphics.paint.PenValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.graphics.scene.CanvasInfo;
import com.aspose.h.scene.GlyphRun;
import com.aspose.graphics.scene.PageInfo;
import com.aspose.graphics.scene.PathFigure;
import com.aspose.graphics.scene.PathInfo;
import com.aspose.graphics.scene.RenderVisitor;
import com.aspose.html.Element;
import com.aspose.html.fonts.FontBuilder;
import com.aspose.html.paint.BrushStyle;
import com.aspose.html.render.text.TextCanvas;
import com.aspose.html.runtime.storage.ContextStorage;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.lang.as_operator;

/// <summary>
/// Represents contextual information about the render operation.
/// </summary>
public class RenderContext2 implements IDisposable
{
	/**
	 * Per-context values keyed by small integers; setProperty writes here only, while getProperty
	 * and hasProperty search this store and then each ancestor's.
	 */
	private PropertyStore properties = new PropertyStore();
	/**
	 * Parent given at construction, which the public constructor takes from the current context,
	 * or null for the root; every chain walk stops at the first context whose parent is null.
	 */
	RenderContext2 parent;
	private ElementList elements = new ElementList();
	/**
	 * Nodes queued by renderNode on the root until buildLayout moves them onto a canvas; no
	 * constructor sets it, so renderNode, applyPendingChanges and buildLayout need beginRender to
	 * have created it first.
	 */
	private ElementStack children;
	private LayoutState layoutState;
	/**
	 * Union of the bounds measured from queued nodes and the background rectangle; an empty
	 * rectangle means nothing has been measured yet. renderContent derives page size and origin
	 * offsets from it.
	 */
	private RectangleF pageBounds = new RectangleF();
	/**
	 * Set by the public constructor; selects the fit-to-containerSize branch in renderContent.
	 */
	private boolean hasFixedSize;
	private SizeF containerSize = new SizeF();
	private RenderWeb htmlWeb;
	/**
	 * PageInfo entries, one appended per renderContent call, copied out by getFontArray.
	 */
	private ArrayList styleSheet;
	/**
	 * Integer index map of the root, reached through getIndexMap; tryGetInt reads it to override
	 * getters.
	 */
	private HashTable attributes;
	/**
	 * Clip path applied by this context's renderNode to PathInfo nodes; child contexts do not
	 * inherit it.
	 */
	private PathInfo clipBounds;
	/**
	 * Source of dash patterns: negative dash keys are looked up in the root's registry.
	 */
	private FontRegistry fonts;
	/**
	 * Set by beginRender and cleared by endRender; renderNode refuses to run unless the root's
	 * flag is set.
	 */
	private boolean isRootContext;
	/**
	 * When non-null, buildLayout adds a rectangle filled with this color to the canvas before the
	 * queued nodes.
	 */
	private ColorValue background;
	/**
	 * Canvas that drawText appends to; set by createPageCanvas when keepCanvas is false.
	 */
	private TextCanvas currentPage;

	/**
	 * Pushes the new context, so any context created after it and before its disposal takes it as
	 * parent.
	 */
	protected RenderContext2(RenderContext2 parent)
	{
		this.parent = parent;
		getContexts().push(this);
	}

	/**
	 * Binds to the current context as parent, then seeds defaults: keys 0 and 6 get 1.0f, the
	 * width fallbacks of the text and image pens, and key 14 gets 3, returned by getFontSizeIndex
	 * unless index-map key 3 equals 1. The chain-walking getters read only the root's web, layout
	 * state, index map and font registry, so a nested context's own copies go unused by them.
	 */
	private RenderContext2(RenderWeb htmlWeb) {
		this(getCurrent());
		this.htmlWeb = htmlWeb;
		layoutState = new LayoutState();
		styleSheet = new ArrayList();
		setMarginTop(1);
		setPaddingLeft(1);
		attributes = new HashTable();
		fonts = new FontRegistry();
		setFontSizeIndex(3);
	}

	/**
	 * Marks the context as fixed size, so renderContent scales the page to fit this size.
	 */
	public RenderContext2(RenderWeb htmlWeb, SizeF size) {
		this(htmlWeb);
		hasFixedSize = true;
		size.copyTo(containerSize);
	}

	/**
	 * The stack is created lazily under ContextsKey, and dispose removes that key once the stack
	 * empties, so the next use starts from a fresh stack.
	 */
	private static Stack getContexts() {
		if(!ContextStorage.getInstance().containsKey("ContextsKey"))
			ContextStorage.getInstance().set("ContextsKey", new Stack());
		return (Stack)ContextStorage.getInstance().get("ContextsKey");
	}

	/**
	 * Returns the top of the context stack, or null when it is empty.
	 */
	public static RenderContext2 getCurrent() {
		Stack contexts;
		if ((contexts = getContexts()).size() == 0)
            return null;
		return (RenderContext2)contexts.peek();
	}

	/**
	 * Walks to the root, so only the root's web is ever returned.
	 */
	public final RenderWeb getWeb()
	{
		for (var current = this; ; current = current.parent) {
			if (current.isRoot()) return current.htmlWeb;
		}
	}

	/**
	 * Uses the web bounds size when the web reports a specified size, otherwise the measured page
	 * size.
	 */
	private SizeF getContainerSize() {
		if (getWeb().isSizeSpecified())
			return getWeb().getBounds().getSize();
		return pageBounds.getSize();
	}

    private boolean isRoot()
    {
        return parent == null;
    }

	/**
	 * Returns the value from the nearest context, starting with this one, whose store contains the
	 * key, or null when no context in the chain has it. Integer getters that cast this result
	 * unbox it, so they throw NullPointerException for a key that was never set.
	 */
	private Object getProperty(int key) {
		for (var current = this; ; current = current.parent) {
			if (current.properties.contains(key))
			{
				Object result = null;
				PropertyStore store1 = current.properties;
				int key1 = key;

				PropertyStore store = store1;
				// The value is read only if the values map also holds the key; otherwise null is
				// returned even though contains matched.
				if (store.values.containsKey(key1)) {
					result = store1.values.get_Item(key1);
					return result;
				}

				return result;
			}

			if (current.isRoot())
				return null;
		}
	}

	/**
	 * Writes only to this context's store; descendants see the value through getProperty until
	 * they set their own, and ancestors never see it.
	 */
	public void setProperty(int key, Object value) {
		Object value1 = value;
		int key1 = key;

		PropertyStore store = this.properties;

		store.values.set_Item(key1, value1);
	}


	private boolean hasProperty(int key) {
		for (var current = this; ; current = current.parent) {
			if (current.properties.contains(key))
				return true;
			if (current.isRoot())
				return false;
		}
	}

	/**
	 * Key 0 is the text pen's width fallback in createTextBrush when index-map key 1 is absent.
	 */
	public final void setMarginTop(float value) {
		setProperty(0, value);
	}

	/**
	 * Resolves the text pen color: with index-map key 2 equal to 1 it returns black; with any
	 * other key 2 value it uses the default palette at strokeColorIndex; without key 2 it uses
	 * strokeColor when colorMode is 1, else the layout palette entry.
	 */
	private ColorValue getBorderColor() {
		boolean hasValue;
		int[] rv = new int[]{0};
		hasValue = tryGetInt(2, rv);
		int mode = rv[0];
		if (hasValue) {
			switch (mode) {
				case 1:
					getLineSpacing();
					return ColorValue.BLACK;
			}

			return DefaultPalette.getColor(getLayoutState().strokeColorIndex);
		}

		LayoutState layout = getLayoutState();

		if (1 == layout.colorMode)
			return layout.strokeColor;

		return layout.palette.getColor(layout.strokeColorIndex);
	}

	/**
	 * Property key 1 also sets the text pen's dash: a nonnegative value is a dash style, a
	 * negative one indexes the font registry.
	 */
	private int getBorderWidth() {
		return (int)getProperty(1);
	}

	public final void setBorderWidth(int value) {
		setProperty(1, value);
	}

	private int getBorderStyle() {
		return (int)getProperty(2);
	}

	/**
	 * Key 2 is read back by getBorderStyle as the text pen's start and end cap.
	 */
	public final void setPaddingTop(int value) {
		setProperty(2, value);
	}

	/**
	 * Key 6 holds a float that createImageBrush reads as the image pen width.
	 */
	public final void setPaddingLeft(float value) {
		setProperty(6, value);
	}

	/**
	 * Key 3 becomes the text pen's line join.
	 */
	public final void setPaddingRight(int value) {
		setProperty(3, value);
	}

	/**
	 * Returns key 4, or 1 when no context in the chain has it; used as the text pen width when
	 * index-map key 1 is present but not 1.
	 */
	private int getLineSpacing() {
		if (hasProperty(4))
			return (int)getProperty(4);
		return 1;
	}

	public final void setPaddingBottom(int value) {
		setProperty(4, value);
	}

	/**
	 * Key 5 is the pen alignment; unboxing throws when it is unset.
	 */
	private int getTextAlign() {
		return (int)getProperty(5);
	}

	public final void setTextAlign(int value) {
		setProperty(5, value);
	}

	/**
	 * Key 21 holds the float that getFontSizeScale returns when index-map key 9 does not equal 1.
	 */
	public final void setLineHeight(float value) {
		setProperty(21, value);
	}

	/**
	 * Image pen color: black when index-map key 17 equals 1, otherwise the root layout state's
	 * outline color.
	 */
	private ColorValue getForeground() {
		boolean hasValue;
		 int[] rv = new int[]{0};

		hasValue = tryGetInt(17, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getZIndex();
					return ColorValue.BLACK;
			}
		}

		return getLayoutState().getOutlineColor();
	}

	private int getIndent() {
		return (int)getProperty(7);
	}

	public final void setIndent(int value) {
		setProperty(7, value);
	}

	/**
	 * Key 8 absent everywhere in the chain counts as visible.
	 */
	public final boolean isVisible() {
		Object visible = getProperty(8);
		if (visible == null) {
			return true;
		}
		return (boolean)visible;
	}

	public final void setVisible(boolean value) {
		setProperty(8, value);
	}

	private int getFontWeight() {
		return (int)getProperty(9);
	}

	public final void setFontWeight(int value) {
		setProperty(9, value);
	}

	public final void setFontStyle(int value) {
		setProperty(10, value);
	}

	/**
	 * Marks key 12, then closes the first figure of the most recently queued node when it is a
	 * PathInfo with figures. Reads this context's queue, so beginRender must have run on this
	 * context.
	 */
	public final void applyPendingChanges() {
		setProperty(12, true);
		if (children.size() == 0) {
			return;
		}

		PathInfo path = as_operator.as(children.get_Item(children.size() - 1), PathInfo.class);
		if (path != null && path.getFigureCount() != 0) {
			PathFigure child = as_operator.as(path.getFigure(0), PathFigure.class);
			child.setClosed(true);
		}
	}

	/**
	 * Returns key 13, or 1 when it is unset.
	 */
	private int getZIndex() {
		if (hasProperty(13))
			return (int)getProperty(13);
		return 1;
	}

	public final void setZIndex(int value) {
		setProperty(13, value);
	}

	/**
	 * Text color for page canvases: black when index-map key 10 equals 1; otherwise textColor when
	 * colorMode is 1 or textColorIndex is -1, else the palette entry at textColorIndex. Unlike
	 * getBorderColor, a key 10 value other than 1 falls through to the layout state.
	 */
	private ColorValue getBackgroundColor() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(10, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getFontSizeKey();
					return ColorValue.BLACK;
			}
		}

		LayoutState layout = getLayoutState();

		if (1 == layout.colorMode)
			return layout.textColor;

		if (-1 == layout.textColorIndex)
			return layout.textColor;

		return layout.palette.getColor(layout.textColorIndex);
	}

	/**
	 * Zero or negative input becomes 10, e.g. setOpacity(-3) stores 10 under key 20, which
	 * getFontDescriptor reads as the font size.
	 */
	public final void setOpacity(int value) {
		if (value <= 0) value = 10;

		setProperty(20, value);
	}

	/**
	 * With index-map key 9 equal to 1, maps font size keys 1 to 5 onto 1, 0.8, 0.7, 0.65 and 0.5,
	 * e.g. key 17 set to 4 gives 0.65, and any other key gives 1. Otherwise returns key 21 as a
	 * float, or 1.
	 */
	private float getFontSizeScale() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(9, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:

					switch (getFontSizeKey()) {
						case 1:
							return 1;
						case 2:
							return 0.8f;
						case 3:
							return 0.7f;
						case 4:
							return 0.65f;
						case 5:
							return 0.5f;
						default:
							return 1;
					}
			}
		}

		if (hasProperty(21))
			return (float)(getProperty(21));
		return 1;
	}

	public final void setBackgroundBrush(BrushStyle brush) {
		setProperty(22, brush);
	}

	private String[] getFontFamilies() {
		return (String[])getProperty(18);
	}

	public final void setFontFamilies(String[] families) {
		setProperty(18, families);
	}

	/**
	 * Clamps into the families array, e.g. 5 with three families stores 2 and -1 stores 0.
	 * Families must already be reachable through key 18, since their length is read.
	 */
	public final void setFontFamilyIndex(int index) {
		if (index < 0) index = 0;
		if (index >= getFontFamilies().length) index = getFontFamilies().length - 1;

		setProperty(19, index);
	}

	public final void setTextDecoration(int value) {
		setProperty(23, value);
	}

	public final void setTextTransform(int value) {
		setProperty(24, value);
	}

	public final void setWordSpacing(int value) {
		setProperty(25, value);
	}

	public final void setLetterSpacing(float value) {
		setProperty(26, value);
	}

	public final void setTextIndent(float value) {
		setProperty(27, value);
	}

	/**
	 * Returns key 17, or 1; feeds the font scale table and the 17-minus-key font size.
	 */
	private int getFontSizeKey() {
		if (hasProperty(17))
			return (int)getProperty(17);
		return 1;
	}

	public final void setFontSizeKey(int value) {
		setProperty(17, value);
	}

	/**
	 * Fill mode used by createBorderBrush and renderElement: 3 when index-map key 11 equals 1,
	 * else key 28, else 0.
	 */
	private int getListStyle() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(11, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getFontSizeLevel();
					return 3;
			}
		}

		if (hasProperty(28))
			return (int)getProperty(28);

		return 0;
	}

	public final void setListStyle(int value) {
		setProperty(28, value);
	}

	/**
	 * Fill color: black when index-map key 12 equals 1, the default palette at fillColorIndex for
	 * any other key 12 value, and without key 12 either fillColor (colorMode 1) or the layout
	 * palette entry. Callers substitute black when this is null.
	 */
	public final ColorValue getForegroundColor() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(12, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getFontSizeLevel();
					return ColorValue.BLACK;
			}

			LayoutState layout;
			layout = getLayoutState();

			return DefaultPalette.getColor(layout.fillColorIndex);
		}

		LayoutState layout = getLayoutState();

		if (1 == layout.colorMode)
			return layout.fillColor;

		return layout.palette.getColor(layout.fillColorIndex);
	}

	/**
	 * Hatch style. Shares index-map key 12 with getForegroundColor: when it equals 1, font size
	 * levels 1 to 5 map to 0, 1, 3, 2, 4, e.g. level 3 gives 3, and other levels give 0. Otherwise
	 * key 31, else 0.
	 */
	private int getBorderRadius() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(12, rv);
		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:

					switch (getFontSizeLevel()) {
						case 1:
							return 0;
						case 2:
							return 1;
						case 3:
							return 3;
						case 4:
							return 2;
						case 5:
							return 4;
						default:
							return 0;
					}
			}
		}

		if (hasProperty(31))
			return (int)getProperty(31);
		return 0;
	}

	public final void setBorderRadius(int value) {
		setProperty(31, value);
	}

	/**
	 * Returns key 29, or 1.
	 */
	private int getFontSizeLevel() {
		if (hasProperty(29))
			return (int)getProperty(29);
		return 1;
	}

	public final void setFontSizeLevel(int value) {
		setProperty(29, value);
	}

	/**
	 * Same shape as getBackgroundColor, but driven by index-map key 5 and the secondary color
	 * fields.
	 */
	public final ColorValue getFontStyleColor() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(5, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getDefaultFontSize();
					return ColorValue.BLACK;
			}
		}

		LayoutState layout;
		layout = getLayoutState();

		if (1 == layout.colorMode)
			return layout.secondaryColor;

		if (-1 == layout.secondaryColorIndex)
			return layout.secondaryColor;

		return layout.palette.getColor(layout.secondaryColorIndex);
	}

	/**
	 * With index-map key 3 equal to 1, returns the default font size (key 15, else 1); otherwise
	 * key 14, which the constructor seeds with 3, else 1.
	 */
	public final int getFontSizeIndex() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(3, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					int sizeIndex;
					sizeIndex = getDefaultFontSize();
					return sizeIndex;
			}
		}

		if (hasProperty(14))
			return (int)getProperty(14);
		return 1;
	}

	public final void setFontSizeIndex(int value) {
		setProperty(14, value);
	}

	/**
	 * Index-map key 4 equal to 1 gives 5.0; any other key 4 value gives five times the default
	 * font size, e.g. key 15 set to 2 gives 10; without key 4 it returns key 16 as a double, else
	 * 5.0.
	 */
	public final double getLineWidth() {
		boolean hasValue;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(4, rv);

		int mode = rv[0];

		if (hasValue) {
			switch (mode) {
				case 1:
					getDefaultFontSize();
					return 5.0;
			}
			return getDefaultFontSize() * 5;
		}

		if (hasProperty(16))
			return (double)getProperty(16);
		return 5.0;
	}

	public final void setLineWidth(double value) {
		setProperty(16, value);
	}

	/**
	 * Returns key 15, or 1.
	 */
	private int getDefaultFontSize() {
		if (hasProperty(15))
			return (int)getProperty(15);
		return 1;
	}

	public final void setDefaultFontSize(int value) {
		setProperty(15, value);
	}

	/**
	 * Only constructs a LogEntry; the object is not kept.
	 */
	public static void logMessage(String message) {
		new LogEntry(message);
	}

	/**
	 * Disposes the top context; getCurrent returns null on an empty stack, so this throws then.
	 */
	public static void disposeCurrent() {
		getCurrent().dispose();
	}

	/**
	 * Returns the root's element list.
	 */
	public final ElementList getElements() {
		for (var current = this; ; current = current.parent) {
			if (current.isRoot())
				return current.elements;
		}
	}

	public final void setPageNumber(int value) {
		setProperty(32, value);
	}

	/**
	 * Only constructs a RenderOptions and discards it.
	 */
	public static void createCounter() {
		new RenderOptions();
	}

	public static void disposeCurrentCounter() {
		getCurrent().dispose();
	}

	/**
	 * Picks a fill from getListStyle: 0 and 1 give a solid brush in the fill color (black when
	 * null), 2 a hatch in the fill color, 3 a hatch in the text pen color from getBorderColor, 4 a
	 * transparent solid brush, and any other value null. Hatch style comes from getBorderRadius,
	 * and the hatch background is transparent.
	 */
	public final BrushValue createBorderBrush() {
		BrushValue brush = null;

		if (3 == getListStyle()) {
			brush = new HatchBrushValue(getBorderRadius(), getBorderColor(), ColorValue.TRANSPARENT);
		} else if (1 == getListStyle()) {
			brush = new SolidBrushValue((getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK);

		} else if (0 == getListStyle()) {
			brush = new SolidBrushValue((getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK);

		} else if (2 == getListStyle()) {
			brush = new HatchBrushValue(getBorderRadius(), (getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK,
					ColorValue.TRANSPARENT);

		} else if (4 == getListStyle()) {
			brush = new SolidBrushValue(ColorValue.TRANSPARENT);

		}

		return brush;
	}

	/**
	 * Builds the image pen when getForeground is non-null, otherwise returns null. Width is 1.0
	 * when index-map key 16 equals 1, else key 6 as a float, else 1.0; the constructor seeds key 6
	 * with 1.0f. Further property keys refine the pen: 7 for dash, 9 for both caps, 10 for line
	 * join.
	 */
	public final PenValue createImageBrush() {
		PenValue pen = null;

		if (getForeground() != null) {
			float width;
			ColorValue color = getForeground();
			RenderContext2 context = this;
			boolean hasValue;
			 boolean hasValue1;
			int[] rv = new int[]{0};
			hasValue = context.tryGetInt(16, rv);
			 int mode = rv[0];
			if (hasValue) {
				switch (mode) {
					case 1:
						context.getZIndex();
						width = 1.0f;
						break;
					default:
						if (context.hasProperty(6))
							width = (float)context.getProperty(6);
						else
							width = 1.0f;
				}
			} else {
				if (context.hasProperty(6))
					width = (float)context.getProperty(6);
				else
					width = 1.0f;

			}
			pen = new PenValue(color, width);

			int[] rv2 = new int[]{0};
			hasValue1 = tryGetInt(15, rv2);

			// A nonnegative key 7 is a dash style; a negative one is a font registry index whose
			// pattern is applied only if that entry exists.
			if (hasProperty(7)) {
				if (getIndent() >= 0) {
					pen.setDashStyle(getIndent());
				} else {
					int index = getIndent();
					if (getFontRegistry().hasEntry(index)) {
						pen.setDashPattern(getFontRegistry().getEntry(index));
					}
				}
			}
			if (hasProperty(9))
				pen.setStartCap(getFontWeight());

			if (hasProperty(9))
				pen.setEndCap(getFontWeight());

			if (hasProperty(10))
				pen.setLineJoin((int)getProperty(10));

			if (hasProperty(11))
				pen.setAlignment(getTextAlign());
		} else {
			pen = null;
		}
		return pen;
	}

	/**
	 * Text pen counterpart of createImageBrush, built when getBorderColor is non-null. Width:
	 * index-map key 1 equal to 1 gives 1.0, another key 1 value gives getLineSpacing, and without
	 * it property key 0 as a float, else 1.0. Dash comes from property key 1, both caps from key
	 * 2, line join from key 3 and alignment from key 5.
	 */
	public final PenValue createTextBrush() {
		PenValue pen = null;

		if (getBorderColor() != null) {
			float width;
			ColorValue color = getBorderColor();

			boolean hasValue;
			RenderContext2 context = this;
			 int[] rv = new int[]{0};

			{
				hasValue = context.tryGetInt(1, rv);

				int mode = rv[0];

				if (hasValue) {
					switch (mode) {
						case 1:
							context.getLineSpacing();
							width = 1.0f;
							break;
						default:
							width = context.getLineSpacing();
							break;
					}
				} else {
					if (context.hasProperty(0))
						width = (float)context.getProperty(0);
					else
						width = 1.0f;
				}

			}
			pen = new PenValue(color, width);

			boolean hasValue1;

			int[] rv2 = new int[]{0};
			hasValue1 = tryGetInt(0, rv2);

			if (hasProperty(1)) {
				if (getBorderWidth() >= 0) {
					pen.setDashStyle(getBorderWidth());
				} else {
					int index = getBorderWidth();

					if (getFontRegistry().hasEntry(index)) {
						pen.setDashPattern(getFontRegistry().getEntry(index));
					}
				}
			}
			if (hasProperty(2))
				pen.setStartCap(getBorderStyle());

			if (hasProperty(2))
				pen.setEndCap(getBorderStyle());
			if (hasProperty(3))
				pen.setLineJoin((int)getProperty(3));

			if (hasProperty(5))
				pen.setAlignment(getTextAlign());
		} else {
			pen = null;
		}
		return pen;
	}

	/**
	 * Font name: Times New Roman when index-map key 6 equals 1; otherwise families[key 19, else
	 * 0], or Times New Roman when no families are set. Size: with index-map key 8 equal to 1 it is
	 * 17 minus getFontSizeKey, e.g. key 17 set to 3 gives 14 and the default gives 16; otherwise
	 * key 20, else 1.
	 */
	private FontDescriptor getFontDescriptor() {
		FontBuilder builder = new FontBuilder();
		boolean hasValue;
		boolean hasValue1;
		String fontName;
		int[] rv = new int[]{0};

		hasValue = tryGetInt(6, rv);

		int nameMode = rv[0];

		if (hasValue) {
			switch (nameMode) {
				case 1:
					getFontSizeKey();
					fontName = "Times New Roman";
					break;
				default:
					fontName =
							getFontFamilies() != null ? getFontFamilies()[
									(hasProperty(19)) ? (int)getProperty(19) : 0] : "Times New Roman";
					break;
			}
		} else {
			fontName = getFontFamilies() != null ? getFontFamilies()[
					(hasProperty(19)) ? (int)getProperty(19) : 0] : "Times New Roman";
		}

		int fontSize;

		int[] rv2 = new int[]{0};

		hasValue1 = tryGetInt(8, rv2);

		int sizeMode = rv2[0];

		if (hasValue1) {
			switch (sizeMode) {
				case 1:
					fontSize = 17 - getFontSizeKey();
					break;
				default:
					fontSize = hasProperty(20) ? (int)getProperty(20) : 1;
					break;
			}
		} else {
			fontSize = hasProperty(20) ? (int)getProperty(20) : 1;
		}

		return builder.build(fontName, fontSize);
	}

	public static boolean isEnabled() {
		return true;
	}

	public boolean acceptsElement(Element element)
	{
		return false;
	}

	/**
	 * Returns the root's index map, shared by every context in the chain.
	 */
	private HashTable getIndexMap() {
		for (var current = this; ; current = current.parent) {
			if (current.isRoot())
				return current.attributes;
		}
	}

	/**
	 * Returns the root's layout state, which every color getter reads.
	 */
	public final LayoutState getLayoutState() {
		for (var current = this; ; current = current.parent) {
			if (current.isRoot())
				return current.layoutState;
		}
	}

	public final FontRegistry getFontRegistry()
	{
		for (var current = this; ; current = current.parent)
		{
			if (current.isRoot())
				return current.fonts;
		}
	}

	/**
	 * Reports the root's isRootContext flag, which beginRender on the root sets.
	 */
	public final boolean isRootNode()
	{
		for (var current = this; ; current = current.parent)
		{
			if (current.isRoot())
				return current.isRootContext;
		}
	}

	/**
	 * Copies this context's pages into a new array, one entry per completed endRender.
	 */
	public final PageInfo[] getFontArray()
	{
		PageInfo[] pages = new PageInfo[styleSheet.size()];
		styleSheet.copyTo(ArrayBase.wrap((Object) pages));

		return pages;
	}

	public final void setRendering(boolean value)
	{
	}

	/**
	 * Starts a pass by resetting the queue and the measured bounds; on the root this also enables
	 * renderNode.
	 */
	public final void beginRender()
	{
		isRootContext = true;
		children = new ElementStack();
		pageBounds = new RectangleF();
	}

	/**
	 * Builds the page before clearing the flag, since renderContent uses the queue and bounds
	 * collected since beginRender.
	 */
	public final void endRender()
	{
		renderContent();
		isRootContext = false;
	}

	/**
	 * Turns the queued nodes into one page: builds the canvas, sets an axis-flip transform, places
	 * or fits the measured content, and appends a PageInfo to the sheet.
	 */
	protected void renderContent()
	{
		CanvasInfo canvas = buildLayout();
		ArrayList sheet = styleSheet;
		RenderContext2 self = this;

		// Both axis flags stay true when the web has no specified size, giving a transform that
		// flips y and keeps x.
		boolean xIncreasingRight = true;
		boolean yIncreasingUp = true;

		if (self.getWeb().isSizeSpecified()) {
			xIncreasingRight = self.getWeb().getXIncreasingRight();
			yIncreasingUp = self.getWeb().getYIncreasingUp();
		}

		// -1 goes into the first entry when x does not increase rightward and into the fourth when
		// y increases upward.
		canvas.setTransform(new Matrix2(
				xIncreasingRight ? 1f : -1f, 0, 0,
				yIncreasingUp ? -1f : 1f, 0, 0));

		SizeF size = new SizeF();

		// Page size is at least the web bounds when the web size is specified, e.g. bounds 100x50
		// with measured 80x120 gives 100x120; otherwise the measured size.
		if (self.getWeb().isSizeSpecified()) {
			float containerWidth = self.getContainerSize().getWidth();
			float width = Math.max(containerWidth, self.pageBounds.getWidth());

			float containerHeight = self.getContainerSize().getHeight();
			float height = Math.max(containerHeight, self.pageBounds.getHeight());

			size = new SizeF(width, height);
		} else {
			self.pageBounds.getSize().copyTo(size);
		}

		SizeF pageSize = size.copy();

		// Unscaled placement; the public constructor always sets hasFixedSize, so only contexts
		// created otherwise take this branch.
		if (!self.hasFixedSize) {
			float offsetY = 0;
			float offsetX = 0;

			// The flips move content into negative coordinates, so it is shifted back by the
			// height or width, and then the measured origin is cancelled, e.g. y up with height
			// 100 and pageBounds.Y 20 gives offsetY -100 + 20 = -80.
			if (yIncreasingUp) {
				offsetY = ((- 1) * size.getHeight());
			}

			if (!xIncreasingRight) {
				offsetX = (- 1) * size.getWidth();
			}

			if (self.pageBounds.getX() != 0) {
				if (xIncreasingRight) {
					offsetX += (- 1) * self.pageBounds.getX();
				} else {
					offsetX += self.pageBounds.getX();
				}
			}

			if (self.pageBounds.getY() != 0) {

				if (yIncreasingUp) {
					offsetY += self.pageBounds.getY();
				} else {
					offsetY += (- 1) * self.pageBounds.getY();
				}
			}

			canvas.getTransform().translate(offsetX, offsetY, 0);
		} else {

			// Fits the page into containerSize keeping its aspect ratio: for a 200x100 page in a
			// 100x100 container the ratios are 0.5 and 1, so the last branch yields 100x50. A zero
			// page dimension makes a ratio infinite or NaN rather than throwing.
			float widthRatio = self.containerSize.getWidth() / size.getWidth();
			float heightRatio = self.containerSize.getHeight() / size.getHeight();

			if (widthRatio == heightRatio) {
				float containerWidth = self.containerSize.getWidth();

				size = new SizeF(containerWidth, self.containerSize.getHeight());
			} else if (widthRatio > heightRatio) {
				float fittedWidth = size.getWidth() * heightRatio;
				float containerHeight = self.containerSize.getHeight();

				size = new SizeF(fittedWidth, containerHeight);
			} else {
				float fittedHeight = size.getHeight() * widthRatio;

				size = new SizeF(self.containerSize.getWidth(), fittedHeight);
			}

			// Scale from measured to fitted size, e.g. 100/200 and 50/100 both give 0.5.
			float scaleX = size.getWidth() * 100 / pageSize.getWidth() / 100;
			float scaleY = size.getHeight() * 100 / pageSize.getHeight() / 100;

			float offsetY = 0;
			float offsetX = 0;

			if (yIncreasingUp) {
				offsetY = (- 1) * size.getHeight();
			}

			if (!xIncreasingRight) {
				offsetX = (- 1) * size.getWidth();
			}

			// Same offsets as the unscaled branch, but the measured origin is multiplied by the
			// scale, e.g. pageBounds.X 40 at scale 0.5 shifts x by -20.
			if (self.pageBounds.getX() != 0) {
				if (xIncreasingRight) {
					offsetX += ((- 1) * self.pageBounds.getX() * scaleX);
				} else {
					offsetX += (self.pageBounds.getX() * scaleX);
				}
			}

			if (self.pageBounds.getY() != 0) {
				if (yIncreasingUp) {
					offsetY += (self.pageBounds.getY() * scaleY);
				} else {
					offsetY += ((- 1) * self.pageBounds.getY() * scaleY);
				}
			}

			canvas.getTransform().translate(offsetX, offsetY, 0);
			canvas.getTransform().scale(scaleX, scaleY, 0);
		}

		PageInfo page;

		// The page carries the fitted size; pageSize keeps the measured size and serves only for
		// the scale.
		page = new PageInfo(size.getWidth(), size.getHeight());

		page.setCanvas(canvas);
		sheet.addItem(page);
	}

	/**
	 * Canvas factory used by buildLayout; overriding it changes the root node of every page.
	 */
	protected CanvasInfo createLayoutRoot() {
		return new CanvasInfo();
	}

	/**
	 * Assembles the canvas: an optional background rectangle first, then every queued node, after
	 * which the queue is emptied so the next pass starts empty.
	 */
	protected final CanvasInfo buildLayout() {
		CanvasInfo canvas = createLayoutRoot();

		if (background != null) {

			SizeF size = new SizeF();
			RectangleF pathSize;
			PointF fillPathSize = new PointF();
			float originX = 0;
			float originY = 0;

			PathInfo path;

			RenderContext2 self;

			// Same size rule as renderContent.
			if (getWeb().isSizeSpecified()) {
				float containerWidth = getContainerSize().getWidth();
				self = this;
				float width = Math.max(containerWidth, self.pageBounds.getWidth());

				float containerHeight = getContainerSize().getHeight();

				self = this;
				float height = Math.max(containerHeight, self.pageBounds.getHeight());

				size = new SizeF(width, height);
			} else {
				self = this;
				self.pageBounds.getSize().copyTo(size);
			}

			// Origin is the smaller corner of the web bounds and the measured bounds, so the
			// rectangle covers both.
			if (getWeb().isSizeSpecified()) {

				float webX = getWeb().getBounds().getX();
				self = this;
				originX = Math.min(webX, self.pageBounds.getX());

				float webY = getWeb().getBounds().getY();
				self = this;
				originY = Math.min(webY, self.pageBounds.getY());

				fillPathSize = new PointF(originX, originY);
			} else {
				self = this;
				self.pageBounds.getLocation().copyTo(fillPathSize);
			}

			pathSize = new RectangleF(fillPathSize.copy(), size.copy());

			path = PathInfo.fromRectangle(pathSize);
			path.setBrush(new SolidBrushValue(this.background));

			canvas.addChild((RenderVisitor) path);
			// Measures the background path so its bounds extend pageBounds; renderContent calls
			// this before sizing, so the page includes them.
			EmfArcRecord boundsRec = new EmfArcRecord();
			path.accept(boundsRec);

			// Bounds with a NaN coordinate or size, as judged by HtmlWeb.equals, are not merged.
			if (
					!(HtmlWeb.equals(boundsRec.getBounds().getLocation().getX(), Float.NaN) ||
							HtmlWeb.equals(boundsRec.getBounds().getLocation().getY(), Float.NaN) ||
							HtmlWeb.equals(boundsRec.getBounds().getSize().getWidth(), Float.NaN) ||
							HtmlWeb.equals(boundsRec.getBounds().getSize().getHeight(), Float.NaN))) {
				// An empty pageBounds is replaced rather than unioned, so the first measured node
				// alone defines the bounds.
				if (pageBounds.isEmpty()) {
					pageBounds = boundsRec.getBounds();
				} else {
					RectangleF.union(pageBounds.copy(), boundsRec.getBounds().copy()).copyTo(pageBounds);
				}
			}
		}

		canvas.addChildren(children.toArray());
		children.clear();
		return canvas;
	}

	/**
	 * Applies pen and brush by getListStyle. Style 0 sets only the pen: the image pen when
	 * visible, else a plain pen in the fill color. Other styles set both: 1 a solid fill plus the
	 * image pen only when key 8 is explicitly set and true, 2 a hatch without pen, 3 a hatch plus
	 * pen when visible, 4 no fill plus pen when visible; any other style clears both.
	 */
	public final void renderElement(PathInfo path) {

		if (0 == getListStyle()) {

			if (isVisible()) {
				path.setPen(createImageBrush());
			} else {
				path.setPen(new PenValue((getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK));
			}
		} else {
			BrushValue brush = null;
			PenValue pen = null;

			if (3 == getListStyle()) {
				brush = new HatchBrushValue(getBorderRadius(),
						(getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK, ColorValue.TRANSPARENT);

				if (isVisible()) {
					pen = createImageBrush();
				}

			} else if (1 == getListStyle()) {
				brush = new SolidBrushValue((getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK);

				if (hasProperty(8)) {
					if (isVisible()) {
						pen = createImageBrush();
					}
				}
			} else if (2 == getListStyle()) {
				brush = new HatchBrushValue(getBorderRadius(),
						(getForegroundColor() != null) ? getForegroundColor() : ColorValue.BLACK, ColorValue.TRANSPARENT);
			} else if (4 == getListStyle()) {
				brush = null;
				if (isVisible()) {
					pen = createImageBrush();
				}
			}

			path.setBrush(brush);
			path.setPen(pen);
		}
	}

	/**
	 * Queues a node on the root and grows the root's pageBounds by its measured bounds; throws
	 * unless beginRender ran on the root.
	 */
	public void renderNode(RenderVisitor visitor)
	{
		if (!isRootNode())
		{
			throw new UnsupportedOperationException("");
		}

		// The clip comes from this context only and is applied only to PathInfo nodes.
		if (this.clipBounds != null) {
			PathInfo path;

			if ((path = as_operator.as(visitor, PathInfo.class)) != null)
			{

				path.setClip(this.clipBounds);
			}

			as_operator.as(visitor, GlyphRun.class);
		}

		RenderContext2 root = this;
		while (!root.isRoot())
			root = root.parent;
		root.children.add(visitor);
		EmfArcRecord boundsRec = new EmfArcRecord();
		visitor.accept(boundsRec);

		if (
				!(HtmlWeb.equals(boundsRec.getBounds().getLocation().getX(), Float.NaN) ||
						HtmlWeb.equals(boundsRec.getBounds().getLocation().getY(), Float.NaN) ||
						HtmlWeb.equals(boundsRec.getBounds().getSize().getWidth(), Float.NaN) ||
						HtmlWeb.equals(boundsRec.getBounds().getSize().getHeight(), Float.NaN))) {
			if (root.pageBounds.isEmpty()) {
				root.pageBounds = boundsRec.getBounds();
			} else {
				RectangleF.union(root.pageBounds.copy(), boundsRec.getBounds().copy()).copyTo(root.pageBounds);
			}
		}
	}

	/**
	 * Delegates with an empty page size.
	 */
	public final TextCanvas createPageCanvas(String fontFamily, PointF fontSize, boolean keepCanvas)
	{
		 return createPageCanvas(fontFamily, fontSize.copy(), SizeF.EMPTY.copy(), keepCanvas);
	}

	/**
	 * Creates a text canvas with the text properties from keys 23 to 27, each defaulting to 0,
	 * adds fontFamily as its text with the current font, color and scale, and queues it through
	 * renderNode. When the web size is specified, the canvas gets the page's axis flip and is
	 * translated by the fontSize point, negated along flipped axes, e.g. (10, 20) with both flags
	 * true gives (10, -20).
	 */
	public final TextCanvas createPageCanvas(String fontFamily, PointF fontSize, SizeF pageSize,
			boolean keepCanvas)
	{
		boolean xIncreasingRight;
		boolean yIncreasingUp;

		TextCanvas canvas = new TextCanvas(pageSize.copy());

		canvas
				.setTextDecoration((hasProperty(23))
						? (int)getProperty(23)
						: 0);


		canvas.setTextTransform((hasProperty(24))
				? (int)getProperty(24)
				: 0);
		canvas.setWordSpacing((hasProperty(25))
				? (int)getProperty(25)
				: 0);

		canvas.setLetterSpacing((hasProperty(26))
				? (float)getProperty(26)
				: 0);
		canvas.setTextIndent((hasProperty(27))
				? (float)getProperty(27)
				: 0);

		if (getWeb().isSizeSpecified()) {
			xIncreasingRight = getWeb().getXIncreasingRight();
			yIncreasingUp = getWeb().getYIncreasingUp();

			canvas.setTransform(new Matrix2(xIncreasingRight ? 1f : -1f, 0, 0,
					yIncreasingUp ? -1f : 1f, 0, 0));

			canvas.getTransform().translate(xIncreasingRight ? (fontSize.getX()) : (- 1) * (fontSize.getX()),
					yIncreasingUp ? ((- 1) * fontSize.getY()) : (fontSize.getY()));

		}

		canvas.addText(fontFamily, getFontDescriptor(), getBackgroundColor(), getFontSizeScale());

		this.renderNode(canvas);

		// Only a canvas created with keepCanvas false becomes the target of drawText.
		if (!keepCanvas) {
			currentPage = canvas;
		}

		return canvas;
	}

	/**
	 * Appends to the canvas from the last createPageCanvas call with keepCanvas false, so
	 * currentPage must be set. Passing true clears it afterwards, so a further drawText needs a
	 * new canvas.
	 */
	public final void drawText(String text, boolean keepCanvas)
	{
		currentPage.addText(text, getFontDescriptor(), getBackgroundColor(), getFontSizeScale());

		if(keepCanvas)
			currentPage = null;
	}

	/**
	 * Stored as a path; only renderNode calls on this context apply it.
	 */
	public final void setClipBounds(RectangleF bounds)
	{
		clipBounds = PathInfo.fromRectangle(bounds.copy());
	}

	public final void setBackgroundColor(ColorValue color)
	{
		this.background = color;
	}

	/**
	 * Inserts or replaces in the root's index map, so the override reaches every context in the
	 * chain; a value of 1 switches the matching getters to their fixed defaults.
	 */
	public final void setValueInt(int key, int value)
	{
		if (getIndexMap().containsKey((key)))
		{
			getIndexMap().set_Item((key), (value));
		}
		else
		{
			getIndexMap().addItem((key), (value));
		}
	}

	public final boolean hasKey(int key)
	{
		return getIndexMap().containsKey((key));
	}

	/**
	 * Writes the entry, or 0, into value[0] and returns whether the key exists, so a missing key
	 * and a stored 0 give the same value but different results.
	 */
	public final boolean tryGetInt(int key, int[] value)
	{
		boolean hasKey = getIndexMap().containsKey((key));
		value[0] = hasKey ? (int)getIndexMap().get_Item(( key)):0;

		return hasKey;
	}

	/**
	 * Pops entries down to and including this context, so disposing an outer context also discards
	 * inner ones still above it; if this context is not on the stack, the stack is emptied. Once
	 * the stack is empty, its storage key is removed.
	 */
	@Override
	public void dispose()
	{
		RenderContext2 current = this;
		// pops contexts until this one has been removed
		while (getContexts().size() != 0 && current != (RenderContext2)getContexts().pop())
		{
		}
		if (getContexts().size() == 0)
			ContextStorage.getInstance().remove("ContextsKey");
	}
}
