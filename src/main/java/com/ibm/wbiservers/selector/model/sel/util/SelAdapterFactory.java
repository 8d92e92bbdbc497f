package com.ibm.wbiservers.selector.model.sel.util;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.ibm.wbiservers.selector.model.sel.SelPackage
 * 
 */
public class SelAdapterFactory extends AdapterFactoryImpl {
    /**
     * The package is held in a static field and shared by every instance of the factory.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected static SelPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * 
     */
    public SelAdapterFactory() {
        // The package is fetched lazily on the first construction and kept for all later
        // instances.
        if (modelPackage == null) {
            modelPackage = SelPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc --> This implementation returns <code>true</code> if
     * the object is either the model's package or is an instance object of the
     * model. <!-- end-user-doc -->
     * 
     * @return whether this factory is applicable for the type of the object.
     * 
     */
    public boolean isFactoryForType(Object object) {
        // The package object itself counts as a supported type, as well as any object whose class
        // belongs to it.
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            // Objects from other packages, including subclasses defined elsewhere, are rejected
            // even if they inherit from this model.
            return ((EObject) object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch the delegates to the <code>createXXX</code> methods. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * 
     */
    protected SelSwitch modelSwitch = new SelSwitch() {
        // The switch tries the most specific case first, so a selector definition reaches the
        // ComponentDef case only if this one returns null.
        public Object caseSelectorComponentDef(SelectorComponentDef object) {
            return createSelectorComponentDefAdapter();
        }

        // While the selector case returns null, the switch falls back to this case for selector
        // definitions as well.
        public Object caseComponentDef(ComponentDef object) {
            return createComponentDefAdapter();
        }

        public Object defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param target
     *            the object to adapt.
     * @return the adapter for the <code>target</code>.
     * 
     */
    public Adapter createAdapter(Notifier target) {
        // The cast assumes the target is an EObject; any other Notifier fails here with a
        // ClassCastException.
        return (Adapter) modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.selector.model.sel.SelectorComponentDef <em>Selector Component Def</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.wbiservers.selector.model.sel.SelectorComponentDef
     * 
     */
    public Adapter createSelectorComponentDefAdapter() {
        // Returning null lets the switch fall through to the ComponentDef case; subclasses
        // override this to supply a real adapter.
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link com.ibm.wbiservers.common.componentdef.ComponentDef <em>Component Def</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so
     * that we can easily ignore cases; it's useful to ignore a case when
     * inheritance will catch all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.wbiservers.common.componentdef.ComponentDef
     * 
     */
    public Adapter createComponentDefAdapter() {
        // Returning null lets the switch fall through to the default case.
        return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc -->
     * This default implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * 
     */
    public Adapter createEObjectAdapter() {
        // A null result means that no adapter is created for the object.
        return null;
    }

} // SelAdapterFactory
