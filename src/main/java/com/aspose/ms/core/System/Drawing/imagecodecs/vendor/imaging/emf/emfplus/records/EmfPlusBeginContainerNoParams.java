package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records;

/*
 The BeginContainerNoParams record marks the beginning of a state saved by a call to the Graphics.BeginContainer method without parameters of the
 Microsoft® .NET Framework.
  
 Flags = is undefined
  
 Container’s graphics state information:
 TransformStackIndex = StackIndex (4 bytes)
 No more data in the header structure
 */
public class EmfPlusBeginContainerNoParams extends EmfPlusStateRecordType
{
    /**
     * Builds on the generic record; this record carries only the stack index, with no rectangles
     * or page unit.
     */
    public EmfPlusBeginContainerNoParams(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     Gets Stack data array for saving the state of the metafile. This Field Identifies the StackIndex when we obtained the GraphicsContainer object,
     and that index value should match this value for data to be read appropriately on the stack.
     */
    private int stackIndex;

    public final int getStackIndex()
    {
        // This value has to match the index seen when the container was opened for the saved state
        // to be read back correctly.
        return stackIndex;
    }

    public final void setStackIndex(int value)
    {
        stackIndex = value;
    }
}
