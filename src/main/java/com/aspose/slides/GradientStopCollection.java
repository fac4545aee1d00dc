/*
 * Keeps an ordered list of GradientStop objects in the inner list of CollectionBase. addStop
 * builds a stop and appends it, the index getters cast items back to the stop type, and
 * equalsStops compares two collections position by position.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CollectionBase;
import com.aspose.slides.imaging.bitmap.Color2;

class GradientStopCollection extends CollectionBase implements GradientStopList
{
    public GradientStopItem getStop(int stopIndex)
    {
        return (GradientStopItem)getInnerList().get_Item(stopIndex);
    }

    public void addStop(Color2 stopColor, float pos)
    {
        GradientStop stop = new GradientStop();
        stop.copyColorTo(stopColor.copy());
        stop.setPosition(pos);
        getInnerList().addItem(stop);
    }

    GradientStop getStopAt(int stopIndex)
    {
        return (GradientStop)getInnerList().get_Item(stopIndex);
    }

    /**
     * Returns false at once if the sizes differ; otherwise each pair at the same index must pass
     * isSameAs. Stops that are equal but in a different order therefore count as different, and
     * two empty collections are equal.
     */
    boolean equalsStops(GradientStopCollection coll)
    {
        if (this.size() != coll.size())
            return false;
        for (int i = 0; i < getInnerList().size(); i++)
        {
            GradientStop curStop = this.getStopAt(i);
            if (!curStop.isSameAs(coll.getStopAt(i)))
                return false;
        }

        return true;
    }

    public Object get_Item(int index)
    {
        return getStop(index);
    }
}
