/*
 * Links slots of the inherited entries array into chains: each slot holds its successor's index,
 * -2 ends a chain and -1 marks a free slot. initFromLayout sizes entries from the layout's
 * children. allocate appends a slot, found by a scan that only moves forward, after the last slot
 * of a parent chain. allocateChain builds a new chain from such calls.
 */
package com.aspose.slides;

class ChainAllocator extends PresetShapeDefinitions {
	private int scanIndex = 0;
	private int startIndex = 0;
	
	public ChainAllocator(int startIndex) {
		this.startIndex = startIndex;
	}
	public void initFromLayout(int startIndex, GradientLayout layout, GradientList shapes) {
		int[] childIndices = layout.getChildIndices(startIndex);
		entries = new int[childIndices.length * shapes.getGradient(0).getIndices().length];
		for (int i = 0; i < childIndices.length; i++) {
			GradientData gradient = shapes.getGradient(childIndices[i]);
			int[] indices = gradient.getIndices();
			addEntries(gradient, indices.length);
		}
	}
	public int allocate(int parentIndex) {
		
        int[] parentIndices = null;
        if (parentIndex >= 0)
                parentIndices = getChain(parentIndex);
        else
                parentIndices = new int[0];
        int allocated = findFreeIndex();
        // link the new entry after the last entry of the parent chain
        if ( parentIndices.length != 0)
        	entries[parentIndices[parentIndices.length - 1]] = allocated;
        // -2 marks the end of a chain
        entries[allocated] = -2;
        return allocated;
	}
	private int findFreeIndex() {
        if (scanIndex + 1 > entries.length-1)
                grow();
        // -1 marks a free entry
        while (entries[scanIndex] != -1)
                scanIndex++;
        return scanIndex;
	}
	
	/**
	 * For length 3, allocate(-5) opens an unlinked chain at slot a, then two calls append slots
	 * and a is returned; a length of 0 or 1 still yields one slot.
	 */
	public int allocateChain(int length) {
        int i = allocate(-5);
        int firstChainGradientIndex = i;
        for (int j = 1; j < length; j++) {
                i = allocate(i);
        }
        return firstChainGradientIndex;
	}
}
