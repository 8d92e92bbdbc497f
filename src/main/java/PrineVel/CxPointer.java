/*
 * Holds one changeable object reference in a public field, starting null unless given.
 */
package PrineVel;

public class CxPointer {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = CxPointer.class.getName();

	public Object value;
	
	public CxPointer() {
		value = null;
	}

	public CxPointer(Object newVal) {
		value = newVal;
	}

}
