/*
 * Adds three levels to java.util.logging and keeps every level, ordered by value, in one table
 * with a matching table of integer values that is filled once when the class loads.
 */
package com.ibm.wbiserver.migration.ics.utils;

import java.util.logging.Level;

public class HAPILevel extends Level {

	private static final long serialVersionUID = -8795434113718441359L;
	
    public static final Level FATAL = new HAPILevel("FATAL",1100);
	public static final Level AUDIT = new HAPILevel("AUDIT",850);
	public static final Level DETAIL = new HAPILevel("DETAIL",625);

	public static Level[] LEVELS = {
			HAPILevel.ALL, 
			HAPILevel.FINEST,
            HAPILevel.FINER,
            HAPILevel.FINE, 
			HAPILevel.DETAIL, 
			HAPILevel.CONFIG, 
			HAPILevel.INFO, 
			HAPILevel.AUDIT, 
			HAPILevel.WARNING, 
			HAPILevel.SEVERE, 
			HAPILevel.FATAL, 
            HAPILevel.OFF
	};

	public static int[] LEVEL_VALUES = new int[LEVELS.length];

	static {
		for (int i = 0; i < LEVELS.length; i++) {
			// Index i of both tables refers to the same level, so DETAIL at index 4 gives 625,
			// which sits between FINE at 500 and CONFIG at 700.
			LEVEL_VALUES[i] = LEVELS[i].intValue();
		}
	}

	HAPILevel(String name, int value) {
		super(name, value, null);
	}
}
