package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;

public class JpegScan {
    /**
     Биты аппроксимации: старшие 4 бита Ah, младшие 4 бита Al.
    */
    public byte ApproxBit;
    /**
     Массив идентификаторов компонентов, в которых нуждается сканирование
    */
    public int[] Components;
    public byte SpectralSelectorEnd;
    public byte SpectralSelectorStart;
    
    public JpegScan()
    {
        // The default scan covers the full spectral range 0..63, which is what a sequential scan
        // uses; start, approximation bits and components stay zero or null.
        SpectralSelectorEnd =(byte) 63;
    }
    
    public JpegScan(byte ss,  byte se,  int ah,  int al,  int ncomps)
    {
        // Only the component array length is fixed here; every entry starts as 0 until the caller
        // fills it.
        this(ss,se,ah,al, new int[ncomps]);
    }
    
    public JpegScan(byte ss,  byte se,  int ah,  int al,  int[] components)
    {
        setApproxBitPosHigh(ah);
        setApproxBitPosLow(al);
        SpectralSelectorStart = ss;
        SpectralSelectorEnd = se;
        Components = components;
    }
    
    /**
     Первый бит низкой точности в текущем scan. Верхние 4 бита Ah. Требуется для последовательных JPG для
     объединения нескольких scans в один массив. Значение должно совпадать со значением утверждения
     последовательного процесса.
    
     @value Лучшие 4 битные точности бит.
    */
    public final int getApproxBitPosHigh()
    {
        return (byte) ((ApproxBit & 0xFF) >> 4) & 0xFF;
    }
    public final void setApproxBitPosHigh(int value)
    {
        // The old high nibble is not cleared first, so this only gives the intended value when the
        // high nibble is still zero, as it is in the constructor. Values above 15 spill past the
        // byte and are lost by the cast.
        ApproxBit = (byte) (ApproxBit & 0xFF | value << 4);
    }
    
    /**
     Первый бит низкоточности в текущем scan; Must be the same in consequential scans for the same components. Require for successive JPG to merge multiple scans into single array. Low 4 bits of Al.
     */
    public final int getApproxBitPosLow()
    {
        return (byte) (ApproxBit & 0xFF & 0xF) & 0xFF;
    }
    public final void setApproxBitPosLow(int value)
    {
        // The high nibble is kept and the low nibble replaced, but value is not masked, so a value
        // above 15 also sets bits in the high nibble.
        ApproxBit = (byte) (ApproxBit & 0xFF & 0xF0 | value);
    }
    
    // A variable to track which components are members of the current MCU
    private int[] MCUmembership = new int[10];
 
    public final int[] getMCUMembership()
    {
        return MCUmembership;
    }
    public final void setMCUMembership(int[] value)
    {
        MCUmembership = value;
    }
    
    private int maxH;
    private int maxV;
    
    public final int getMaxH()
    {
        return maxH;
    }
    public final void setMaxH(int value)
    {
        maxH = value;
    }
    
    public final int getMaxV()
    {
        return maxV;
    }
    public final void setMaxV(int value)
    {
        maxV = value;
    }
    
    private int blocksInMcu;
    public final int getBlocksInMcu()
    {
        return blocksInMcu;
    }
    public final void setBlocksInMcu(int value)
    {
        blocksInMcu = value;
    }
    
   
    public static JpegScan read(JpegRawDataReader stream, JpegFrame frame)
    {
        JpegScan result = new JpegScan();

        // To skip the length of segment 2 bytes in fact. 
        stream.skipInputData(2);
        // The number of components, who take place in the scan
        int ns = 0;
        { int[] nsRef = {ns}; stream.getByte(nsRef); ns = nsRef[0]; };
        // Ns comes from one byte, so it ranges from 0 to 255; with 0 the loop below is skipped and
        // the scan has no components.
        result.Components = new int[ns];

        for (int i = 0; i < ns; i++)
        {
            // Read component identifier
            int cid = 0;
            { int[] cidRef = {cid}; stream.getByte(cidRef); cid = cidRef[0]; };
            boolean found = false;
            int ci = 0;
            for (int j = 0; j < frame.getComponentInfos().length; j++)
            {
                // Ids are compared as unsigned bytes, so an id of 0xC8 matches cid 200 and not
                // -56.
                if ((frame.getComponentInfos()[j].getId() & 0xFF) == cid)
                {
                    found = true;
                    ci = j;
                    break;
                }
            }
            if (!found)
            {
                throw new FrameworkException(
                    StringExtensions.Empty,
                    new ImageLoadException(
                        "Corrupted Jpeg scan component id definition. Cannot load image."));
            }

            // This stores the component id as read from the stream, not the frame index ci, while
            // write uses Components[i] as an index into the frame's component array.
            result.Components[i] = cid;

            // Read the entropy selector
            int entropy = 0;
            { int[] entropyRef = {entropy}; stream.getByte(entropyRef); entropy = entropyRef[0]; };

            // The selector byte is stored unsplit, with DC in the high nibble and AC in the low
            // nibble, on the frame's component and not on the scan.
            frame.getComponentInfos()[ci].setEntropySelector((byte)entropy & 0xFF);
        }

        // Read spectral start
        int ss = 0;
        int se = 0;
        int abit = 0;
        { int[] ssRef = {ss}; stream.getByte(ssRef); ss = ssRef[0]; };
        { int[] seRef = {se}; stream.getByte(seRef); se = seRef[0]; };
        { int[] abitRef = {abit}; stream.getByte(abitRef); abit = abitRef[0]; };

        result.SpectralSelectorStart = (byte)ss;
        result.SpectralSelectorEnd = (byte)se;
        result.ApproxBit = (byte)abit;
        
        return result;
    }

    public static void write(JpegStream stream, JpegFrame frame, JpegScan scan)
    {
        stream.writeByte((byte)0xFF);
        stream.writeByte((byte)0xDA);

        // The SOS length counts itself (2), Ns (1), Ss, Se and Ah/Al (3), plus 2 bytes per
        // component. For 3 components that gives 6 + 6 = 12.
        stream.writeShort((6 + 2 * scan.Components.length) & 0xFFFF);
        stream.writeByte((byte)scan.Components.length);

        for (int i = 0; i < scan.Components.length; i++)
        {
            // Components[i] is used here as an index into the frame's component array, not as a
            // component id.
            JpegComponentInfo info = frame.getComponentInfos()[scan.Components[i]];
            // Packs the DC table selector into the high nibble and the AC table selector into the
            // low nibble; for example, DC 1 and AC 1 give 0x11.
            byte selector = (byte)(((int)info.getDCSelector() & 0xFF) << 4 | 
                    info.getACSelector() & 0xFF);
            stream.writeByte(info.getId());
            stream.writeByte(selector);
        }

        stream.writeByte(scan.SpectralSelectorStart);
        stream.writeByte(scan.SpectralSelectorEnd);
        stream.writeByte(scan.ApproxBit);
    }
}
