/*
 * Maps each string of a fixed key array to its position, using an open-addressing table with
 * linear probing. The table is built once in the constructor and only read afterwards. Lookups
 * hash the key, then step through consecutive slots, wrapping with mask, until they meet the key
 * or an empty slot.
 */
package com.aspose.slides.chars.util;

import com.aspose.slides.impl.impl.console.console.console.util.impl.IntFormat;

public final class PerfectHashIndex {

	private final String[] keys;
	private final KeyEntry[] buckets;  // open addressing hash table
	/**
	 * mask is the table size minus one, which selects a slot from the low bits only while the size
	 * is a power of two.
	 */
	private final int mask;

	private static final int maxSize     = 1 << 30;
	private static final int halfMaxSize = 1 << 29;

	public PerfectHashIndex(String[] keys){
		this.keys = keys;
		int sz = tableSizeFor(this.keys.length);
		buckets = new KeyEntry[sz];
		mask = sz - 1;

		// i advances only when a key is placed, so each key keeps probing until it finds a free
		// slot. An equal key already present throws IllegalArgumentException.
		for( int i = 0; i < this.keys.length; ){
			String key = this.keys[i];
			assert key != null : "The map doesn't accept null keys.";
			int j = hash( key.hashCode() );
			for( ; ; j++ ){
				final KeyEntry bucket = buckets[j & mask];
				if( bucket == null ){
					buckets[j & mask] = new KeyEntry( key, i++ );
					break;
				}
				if( bucket.key.equals( key ) ){
					throw new IllegalArgumentException( "duplicate key: " + key );
				}
			}
		}
	}

	public int indexOf(String key){
		if( key == null )
			return -1;
		int j = hash( key.hashCode() );
		for( ; ; j++ ){
			final KeyEntry bucket = buckets[j & mask];
			if( bucket == null )
				return -1;
			if( bucket.key.equals( key ) )
				return bucket.index;
		}
	}

	private static int hash(int h){
		// Mixes the higher bits of the hash code into the lower ones used by the mask.
		h ^= (h >>> 20) ^ (h >>> 12);
		return h ^ (h >>> 7) ^ (h >>> 4);
	}

	private static int tableSizeFor(int cap){
		if( cap < halfMaxSize ){
			return IntFormat.nextPowerOfTwo( cap ) << 2;
		}
		assert cap < maxSize : "collection too large";
		return maxSize;
	}

	public String toString(){
		final StringBuffer sb = new StringBuffer( keys.length * 16 );
		sb.append( '{' );
		for( String key : keys ){
			sb.append( key ).append( " : " ).append( indexOf( key ) ).append( "\r\n" );
		}
		sb.append( '}' );
		return sb.toString();
	}
}
