package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.awt.geom.Point2D;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A motion path (p:animMotion's path and ptsTypes): its commands (MotionCommandPathTypeEx) with
 * their points, in fractions of the slide's size, and the types of its points
 * (MotionPathPointsTypeEx).
 */
public class MotionPathEx
{
	/** A command's letters by MotionCommandPathTypeEx (upper case absolute, lower case relative). */
	private static final String COMMANDS = "MLCZE";
	/**
	 * A point type's letters by MotionPathPointsTypeEx - 1 (lower case: the curve types). Which letter
	 * is which type is this build's reading (A auto, F corner, T straight, S smooth); no file here
	 * sets it out.
	 */
	private static final String POINT_TYPES = "AFTSafts";
	private static final Pattern TOKEN = Pattern.compile("[MLCZEmlcze]|[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?");

	private final ArrayList types = new ArrayList();
	private final ArrayList relative = new ArrayList();
	private final ArrayList points = new ArrayList();
	private final ArrayList pointTypes = new ArrayList();

	public int getCount()
	{
		return types.size();
	}

	/** The command's type (MotionCommandPathTypeEx). */
	public int getCommandType(int index)
	{
		return ((Integer)types.get_Item(index)).intValue();
	}

	public Point2D.Float[] getPoints(int index)
	{
		return (Point2D.Float[])points.get_Item(index);
	}

	/**
	 * The path of a p:animMotion's path and ptsTypes text; null when it has no path.
	 */
	static MotionPathEx create(String path, String pointsTypes)
	{
		if (path == null)
			return null;
		MotionPathEx result = new MotionPathEx();
		ArrayList numbers = new ArrayList();
		Matcher m = TOKEN.matcher(path);
		while (m.find())
		{
			String token = m.group();
			int type = COMMANDS.indexOf(Character.toUpperCase(token.charAt(0)));
			if (token.length() == 1 && type >= 0)
			{
				result.flush(numbers);
				result.types.addItem(Integer.valueOf(type));
				result.relative.addItem(Boolean.valueOf(Character.isLowerCase(token.charAt(0))));
				result.points.addItem(new Point2D.Float[0]);
			}
			else
				numbers.addItem(Float.valueOf(Float.parseFloat(token)));
		}
		result.flush(numbers);
		for (int i = 0; pointsTypes != null && i < pointsTypes.length(); i++)
			result.pointTypes.addItem(Integer.valueOf(POINT_TYPES.indexOf(pointsTypes.charAt(i)) + 1));
		return result;
	}

	/** The numbers read since the last command are that command's points (none before the first). */
	private void flush(ArrayList numbers)
	{
		Point2D.Float[] pts = new Point2D.Float[numbers.size() / 2];
		for (int i = 0; i < pts.length; i++)
			pts[i] = new Point2D.Float(((Float)numbers.get_Item(2 * i)).floatValue(), ((Float)numbers.get_Item(2 * i + 1)).floatValue());
		if (types.size() > 0)
			points.set_Item(types.size() - 1, pts);
		numbers.clear();
	}

	/** The path text of a path ("M 0 0 L 0.25 0 E"), null for none. */
	static String getPathType(MotionPathEx path)
	{
		if (path == null)
			return null;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < path.getCount(); i++)
		{
			char c = COMMANDS.charAt(path.getCommandType(i));
			text.append(i == 0 ? "" : " ").append(((Boolean)path.relative.get_Item(i)).booleanValue() ? Character.toLowerCase(c) : c);
			Point2D.Float[] pts = path.getPoints(i);
			for (int j = 0; j < pts.length; j++)
				text.append(' ').append(format(pts[j].x)).append(' ').append(format(pts[j].y));
		}
		return text.toString();
	}

	/** The ptsTypes text of a path, null for none. */
	static String getPathPointsType(MotionPathEx path)
	{
		if (path == null || path.pointTypes.size() == 0)
			return null;
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < path.pointTypes.size(); i++)
		{
			int type = ((Integer)path.pointTypes.get_Item(i)).intValue();
			if (type > 0)
				text.append(POINT_TYPES.charAt(type - 1));
		}
		return text.toString();
	}

	private static String format(float value)
	{
		return new java.math.BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}
}
