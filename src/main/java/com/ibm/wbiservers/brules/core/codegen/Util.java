/*
 * Two static helpers: parenthesisBalance counts '(' minus ')' in a string, and resourceHasError
 * looks through the problem markers on a resource and all its descendants for one of error
 * severity.
 */
package com.ibm.wbiservers.brules.core.codegen;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class Util {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2005, 2006.";

	/**
	 * Every character is counted, including any inside string literals: "(a(b)" gives 1, and ")("
	 * gives 0 even though it is unbalanced.
	 */
	public static int parenthesisBalance(String s) {
		
		int balance = 0;
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == '(') {
				balance++;
			} else if (s.charAt(i) == ')') {
				balance--;
			}
		}
		return balance;
	}
	
	public static boolean resourceHasError(IResource resource) throws CoreException {
        
        boolean hasErr = false;
        
        IMarker[] markers = resource.findMarkers(IMarker.PROBLEM, true, IResource.DEPTH_INFINITE);
        
        IMarker marker;
        for (int i = 0; i < markers.length; i++) {
            marker = markers[i];
            Integer severity = (Integer) marker.getAttribute(IMarker.SEVERITY);
            // Markers without a severity attribute are skipped, and the loop stops at the first
            // error.
            if (severity != null && severity.intValue() == IMarker.SEVERITY_ERROR) {
            	hasErr = true;
            	break;
            }
        }
        
        return hasErr;
    }
	
	
}
