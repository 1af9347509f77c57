// Stand-in for Adobe AIR's runtime; a wrong type read throws.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}
	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}
	public static FREObject newObject(int value) throws FREWrongThreadException {
		return new FREObject(value);
	}
	public static FREObject newObject(boolean value) throws FREWrongThreadException {
		return new FREObject(value);
	}
	/**
	 * A wrong type throws ClassCastException here, where AIR throws FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}
	public int getAsInt() {
		return (Integer) value;
	}
	public boolean getAsBool() {
		return (Boolean) value;
	}
	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
