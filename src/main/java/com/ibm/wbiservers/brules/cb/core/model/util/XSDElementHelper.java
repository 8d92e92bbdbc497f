package com.ibm.wbiservers.brules.cb.core.model.util;

import com.ibm.wbit.model.utils.xsd.XSDUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;

/**
 * Wraps XSD specific utility methods.
 *
 */
@SuppressWarnings("restriction")
public final class XSDElementHelper {
	
	/** 
	 * Find the maxOccurs value of an element. If the element itself occurs
	 * at most once, the maxOccurs of the enclosing model group's particle is used.
	 * @param element XSDElement or XSDParticle 
	 * @return maxOccurs value of element
	 */
	public static int getMaxOccurs(XSDComponent element) {
		int maxOccurs = XSDUtils.getMaxOccurs(element);
		
	   	// A negative value, such as unbounded, is returned as is, like any value above one.
	   	if (maxOccurs > 1 || maxOccurs < 0)
   		 {
   			 return maxOccurs;
   		 }
   	    else 
   	     {
   			 // For a single occurrence, walk element, particle, model group, enclosing particle;
   			 // if any link is missing the answer is one.
   			 EObject parent = element.eContainer();
   			 if (!(parent instanceof XSDParticle)) {
   				 return 1;
   			 }
   			 EObject group = parent.eContainer();
   			 if (!(group instanceof XSDModelGroup)) {
   				 return 1;
   			 }
   			 EObject grandParent = group.eContainer();
   			 if (!(grandParent instanceof XSDParticle)) {
   				 return 1;
   			 }
   			 XSDParticle sequenceParticle = (XSDParticle) grandParent;
   			 // The enclosing group's maxOccurs is returned even when it is one or less.
   			 maxOccurs = sequenceParticle.getMaxOccurs();
   			 return maxOccurs;
   		 } 
	}
}
