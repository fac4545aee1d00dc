package com.aspose.pcl.commands.escapes.color;

import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.commands.Command;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.document.ColorSpaceType;

/**
 * Configure image data ("*v#W"): a new palette of the colour space (byte 0) with 2^(bits per
 * index) entries (byte 2).
 */
public class ConfigureImageData extends Command
{
	@Override
	protected boolean carriesData()
	{
		return true;
	}

	@Override
	public void execute(Composer composer)
	{
		if (data == null || data.length < 3)
			return;
		int space = data[0] & 0xFF;
		ColorSpaceType[] spaces = ColorSpaceType.values();
		composer.setCurrentColorState(new ColorState(space < spaces.length ? spaces[space] : ColorSpaceType.RGB, data[2] & 0xFF));
	}
}
