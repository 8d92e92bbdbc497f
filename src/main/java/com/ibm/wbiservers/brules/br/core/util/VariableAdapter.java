/*
 * An EMF adapter holding a Variable in a package-visible field; isAdapterForType matches only the
 * VariableAdapter class itself, so lookups must pass that exact class.
 */
package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Adapter holding a <code>Variable</code>.
 */
public class VariableAdapter extends AdapterImpl {


    Variable variable;
    
    /* (non-Javadoc)
     * @see org.eclipse.emf.common.notify.impl.AdapterImpl#isAdapterForType(java.lang.Object)
     */
    public boolean isAdapterForType(Object type) {
        return type == VariableAdapter.class;
    }
    
}
