package com.aspose.imaging.internal.metafile2;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.WmfPlayer;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRecord;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of one playback on a Graphics2D: the initial mapping (dc), device size and scale set
 * by the image, and the WMF player that draws the records. The player is made when the first
 * record plays, from the values set before.
 */
final class RenderState
{
    /** The initial device context mapping. */
    static final class DeviceContext
    {
        int mapMode = 1;
        Rectangle window = new Rectangle(0, 0, 1, 1);
        Rectangle viewport = new Rectangle(0, 0, 1, 1);
    }

    private final Graphics2D target;
    final DeviceContext dc = new DeviceContext();
    /** GDI object table. */
    final ArrayList<Object> objects = new ArrayList<Object>();
    /** False to parse records without drawing them. */
    boolean enabled;
    Dimension deviceSize = new Dimension(1024, 768);
    Dimension deviceSizeMm = new Dimension(270, 203);
    /** Logical units per device pixel. */
    float scale = 1f;
    /** The current path of path records. */
    Shape path;

    private WmfPlayer player;
    private MetafileImage2 image;

    RenderState(Graphics2D target)
    {
        this.target = target;
    }

    Graphics2D graphics()
    {
        return target;
    }

    void setPath(Shape path)
    {
        this.path = path;
    }

    /** A family for a font without face name: Symbol for the symbol charset, else by pitch. */
    String resolveFamily(int charSet, int pitch)
    {
        if (charSet == 2)
        {
            return "Symbol";
        }
        if (pitch == 1)
        {
            return "Monospaced";
        }
        return "";
    }

    /** Plays a WMF record of the source metafile. */
    void play(WmfRecord record, MetafileImage source, MetafileImage2 image, int index) throws MetafileException
    {
        this.image = image;
        if (!enabled)
        {
            return;
        }
        try
        {
            record.render(getPlayer(), source, index);
        }
        catch (MetafilesException e)
        {
            throw new MetafileException("Error playing record " + record.getId(), e);
        }
    }

    private WmfPlayer getPlayer()
    {
        if (player == null)
        {
            Graphics graphics = Graphics.__create_metafile_bounds_evaluator(target);
            player = new WmfPlayer(graphics, Matrix.fromJava(target.getTransform()));
            player.setWmfMode(true);
            player.setDeviceSize(new Dimension(deviceSize));
            player.setDeviceSizeMM(new Dimension(deviceSizeMm));
            player.setDpmmX(deviceSize.getWidth() / Math.max(1, deviceSizeMm.width));
            player.setDpmmY(deviceSize.getHeight() / Math.max(1, deviceSizeMm.height));
            player.setBrushScale(scale);
            player.setMapMode(dc.mapMode);
            player.setWindowOrg(dc.window.getLocation());
            player.setWindowSize(dc.window.getSize());
            player.setViewportOrg(dc.viewport.getLocation());
            player.setViewportSize(dc.viewport.getSize());
        }
        return player;
    }

    /** Ends the playback: the Graphics2D gets its state back; text drawn for a bounds collector becomes the image entries. */
    void finish()
    {
        if (player == null)
        {
            return;
        }
        if (image != null && player.m_textOutOps != null)
        {
            List<TextOutOperation> ops = player.m_textOutOps;
            TextItem[] items = new TextItem[ops.size()];
            for (int i = 0; i < items.length; i++)
            {
                TextOutOperation op = ops.get(i);
                items[i] = new TextItem(op.getPos().x, op.getPos().y, op.getText(), op.getFont(), op.getColor(), op.getTransform());
            }
            image.entries = items;
        }
        player.restoreGraphicsState();
        player = null;
    }
}
