/*
 * Factory for the sel model; eINSTANCE is a SelFactoryImpl made when the interface initializes,
 * and it builds SelectorComponentDef objects.
 */
package com.ibm.wbiservers.selector.model.sel;

import com.ibm.wbiservers.selector.model.sel.impl.SelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface SelFactory extends EFactory {

	String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";
	
	SelFactory eINSTANCE = new SelFactoryImpl();
	
	SelectorComponentDef createSelectorComponentDef();

	SelPackage getSelPackage();
		
}
