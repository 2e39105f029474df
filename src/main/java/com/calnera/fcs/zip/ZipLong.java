/*
 * Holds an unsigned 32-bit value and converts it to and from four bytes, lowest byte first.
 */
package com.calnera.fcs.zip;

public final class ZipLong implements Cloneable {

	private long value;

	public ZipLong(long value) {
		this.value = value;
	}

	public ZipLong(byte data[]) {
		this(data, 0);
	}

	/**
	 * Needs offset + 3 inside the array. For example, bytes 01 02 00 00 give 0x0201, which is 513.
	 * Masking each shifted byte keeps the result between 0 and 4294967295.
	 */
	public ZipLong(byte data[], int offset) {
		value = ((data[offset + 3] << 24) & 0xFF000000l);
		value += (long) ((data[offset + 2] << 16) & 0xFF0000);
		value += (long) ((data[offset + 1] << 8) & 0xFF00);
		value += (long) (data[offset] & 0xFF);
	}

	/**
	 * Reverses the byte constructor, so 513 gives 01 02 00 00; any bits above the low 32 are
	 * dropped.
	 */
	public byte[] getBytes() {
		byte result[] = new byte[4];
		result[0] = (byte) (value & 0xFF);
		result[1] = (byte) ((value & 0xFF00) >> 8);
		result[2] = (byte) ((value & 0xFF0000) >> 16);
		result[3] = (byte) ((value & 0xFF000000l) >> 24);
		return result;
	}

	public long getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if ((o != null) && (o instanceof ZipLong)) {
			return value == ((ZipLong) o).getValue();
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Keeps the low 32 bits, so equal values always give equal hashes.
		return (int) value;
	}
}
