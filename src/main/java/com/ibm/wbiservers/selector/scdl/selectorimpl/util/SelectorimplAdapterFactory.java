/*
 * Creates EMF adapters for selector model objects by sending each target through a model switch.
 * isFactoryForType accepts the package itself or any object whose class belongs to it.
 * createAdapter passes the target to the switch, whose cases call the create method matching
 * SelectorImplementation, Describable, Implementation, or any other object. Every create method
 * shown returns null, meaning no adapter.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.util;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wsspi.sca.scdl.Describable;
import com.ibm.wsspi.sca.scdl.Implementation;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class SelectorimplAdapterFactory extends AdapterFactoryImpl {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	/**
	 * Static and shared by all instances; the first constructor call fills it.
	 */
	protected static SelectorimplPackage modelPackage; // cache
	
	public SelectorimplAdapterFactory() {
		if (modelPackage == null)
			modelPackage = SelectorimplPackage.eINSTANCE;
		}
	
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage)
			return true;

		if (object instanceof EObject) 
			{
			// Compares package identity, so objects of other packages are rejected even if their
			// classes share names.
			if (((EObject)object).eClass().getEPackage() == modelPackage) return true;
				else return false;
			}
			else return false;
		}
	
	protected SelectorimplSwitch modelSwitch =
	new SelectorimplSwitch() {
		public Object caseSelectorImplementation(SelectorImplementation object) {
			return createSelectorImplementationAdapter();
			}
		public Object caseDescribable(Describable object) {
			return createDescribableAdapter();
			}
		public Object caseImplementation(Implementation object) {
			return createImplementationAdapter();
			}
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
			}
		};

	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject; any other Notifier raises ClassCastException.
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}
	
	public Adapter createSelectorImplementationAdapter() {
		return null;
	}	
	public Adapter createDescribableAdapter() {
		return null;
	}	
	public Adapter createImplementationAdapter() {
		return null;
	}
	public Adapter createEObjectAdapter() {
		return null;
	}	
}
