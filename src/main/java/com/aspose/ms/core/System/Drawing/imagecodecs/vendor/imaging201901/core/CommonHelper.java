package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.ms.System.Random;
import com.aspose.ms.System.Reflection.Assembly;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;

public class CommonHelper
{
    private static final Object locker = new Object();
    
    private static final Dictionary<Object, String> productNames = new Dictionary<Object, String>();        

    private static Random rnd = new Random();
    
    static Random getRnd()
    {
        return rnd;
    }        
    
    /**
     * <p>If the string contains one or more null characters after its first character, truncates it from the first null character to the end.</p>
     * <p>WARNING: in most cases, also, it's require to trim empty space from right side (StringExtensions.TrimEnd(item))  </p>
     * @param item 
     * @return  
     */
    public static String trimStringByFirstNull(String item)
    {
        int nullIndex = StringExtensions.indexOf(item, (char)0);
        // Uses > 0, not >= 0, so a string that starts with a null character is returned unchanged,
        // not as "".
        if (nullIndex > 0)
        {
             
             return StringExtensions.substring(item, 0, nullIndex);   
        }
        return item;
    }
    
    /**
    * <p>Finds subarray in source byte array </p>
    *
    * @param sourceArray source array
    * @param startIndex position in source array to start searching
    * @param subArray array to find
    * @param subArrayStartIndex starting search position from subArray
    * @param subArrayCountItems count of items to search
    * @return index of position, if subarray was find, or -1, if not find.
    */         
    public static int findSubarrayPosition(byte[] sourceArray, int startIndex, byte[] subArray, int subArrayStartIndex, int subArrayCountItems)
    {
        if (sourceArray == null || sourceArray.length == 0)
        {
            throw new ArgumentNullException("sourceArray", "Argument can not be null or zero-length"); 
        }
        
        if (subArray == null || subArray.length == 0)
        {
            throw new ArgumentNullException("subArray", "Argument can not be null or zero-length"); 
        }
        if ((subArrayStartIndex < 0) || (subArrayStartIndex >= subArray.length))
        {
            throw new IndexOutOfRangeException("Subarray index must be between 0 and subArray.Length");
        }
        if ((startIndex < 0) || (startIndex >= sourceArray.length))
        {
            throw new IndexOutOfRangeException("Start index must be between 0 and sourceArray.Length");
        }
        
        // The searched range is subArray[subArrayStartIndex, subArrayStartIndex +
        // subArrayCountItems); a count of zero, or one that runs past the end, is rejected.
        if ((subArrayCountItems <= 0) || (subArrayCountItems > (subArray.length - subArrayStartIndex)))
        {
            throw new IndexOutOfRangeException("subArrayCountItems must be non negative and not greater than array length from subArrayStartIndex to end");
        }
        
        int sourceLength = sourceArray.length;
        // symbol-by-symbol search, restarting one position after the previous candidate
        int foundStartIndex;
        // After a mismatch the search resumes one position after the previous start, since indexX
        // has moved during the compare. This finds overlapping matches at a cost of O(n*m).
        for (int indexX = startIndex; indexX < sourceLength; indexX = foundStartIndex + 1)
        {   
            foundStartIndex = indexX;
            int i = 0;          
            
            // A match cut off by the end of the source leaves i below the count, so it is not
            // reported.
            while ((i < subArrayCountItems) && (indexX < sourceLength))
            {
                byte symbX = sourceArray[indexX];
                byte symbY = subArray[subArrayStartIndex + i];
                                
                if (symbX != symbY)                                
                {
                    break;                
                }
                indexX++;
                i++;                
            }
                     
            if (i == subArrayCountItems)
            {
                return foundStartIndex;
            }                
        }        
        return -1;
    }
    
    public static boolean compareByteArrays(byte[] array1, byte[] array2)
    {
        // Both arrays must be non-null; a null throws NullPointerException instead of returning
        // false.
        if (array1.length != array2.length)
        {
            return false;
        }
        int length = array1.length;
        for (int i = 0; i < length; i++)
        {
            if ((array1[i] & 0xff) != (array2[i] & 0xff))
            {
                return false;
            }
        }
        return true;
    }
     /**
     * Compares the content of two byte arrays. (Byte by byte).
     *
     * @param array1 The first array.
     * @param offset1 The first array offset.
     * @param array2 The second array.
     * @param offset2 The second array offset.
     * @param length The test block length.
     * @param delta The max difference for one byte
     * @return <c>true</c> if contents is equal, otherwise <c>false</c>
     */
    public static boolean compareByteArrays(byte[] array1, int offset1, byte[] array2, int offset2, int length, int delta)
    {
        // Only the upper bound is checked; a negative offset or length is not rejected here. A
        // negative length returns true without comparing anything.
        if (offset1 + length > array1.length)
        {
            throw new FrameworkException("Attempt to get data out of bounds of the first array.");
        }
        if (offset2 + length > array2.length)
        {
            throw new FrameworkException("Attempt to get data out of bounds of the second array.");
        }

        for (int i = 0; i < length; i++)
        {
            // Bytes are compared as unsigned 0 to 255, so a delta of 0 requires an exact match.
            if (msMath.abs((array1[offset1 + i] & 0xff) - (array2[offset2 + i] & 0xff)) > delta)
            {
                return false;
            }
        }

        return true;
    }
    /**
     * <p>Calculates the specified total memory reduce factor for resulting total is not greater than memoryAllocationLimit.</p>  
     * <example>
     * For example <paramref name="total">total</paramref> = 1000 and <paramref name="memoryAllocationLimit">memoryAllocationLimit</paramref> = 1023
     * the function should return 1      
     * </example> 
     *       
     * @param total  total count of bytes 
     * @param memoryAllocationLimit maximum count bytes per allocation.
     * @return result reduce factor
     */
        public static long calculateReduceMemoryFactor(long total, int memoryAllocationLimit)
    {
        long reduceMemoryFactor = 1L; //intended without reduce, factor will be 1
        if ((memoryAllocationLimit > 0) && (total > memoryAllocationLimit))
        {
            // Ceiling division: total 2500 with limit 1000 gives 3, and 2000 gives 2. A limit of 0
            // or less, or a total within the limit, gives 1.
            reduceMemoryFactor = (total % memoryAllocationLimit != 0) ? total / memoryAllocationLimit + 1 : total / memoryAllocationLimit;
        }
        return reduceMemoryFactor;
    }
    /**
     * Determines whether the calling method is an internal method.
     *
     * @param callingAssembly The assembly of a calling method.
     * @return <c>true</c> if a calling method is an internal method; otherwise, <c>false</c>.
     */
    static boolean isInternalCall(Assembly callingAssembly)
    {
        // Always returns true, whatever assembly is passed.
        synchronized(locker)
        {
            return true;
        }
    }   
}
