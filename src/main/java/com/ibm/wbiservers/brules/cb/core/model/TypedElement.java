package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * This is the base for Field and Method. Name, Description and Type are feature IDs 0 to 2 in all
 * of them, so subtypes number their own features from 3. Type is a plain reference, not
 * containment, so setting it does not detach the Type from its Context.
 */
public interface TypedElement extends EObject {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     */
    String getName();

    /**
     * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.TypedElement#getName <em>Name</em>}' attribute.
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Description</b></em>' attribute.
     * @return the value of the '<em>Description</em>' attribute.
     * @see #setDescription(String)
     */
    String getDescription();

    /**
     * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.TypedElement#getDescription <em>Description</em>}' attribute.
     * @param value the new value of the '<em>Description</em>' attribute.
     * @see #getDescription()
     */
    void setDescription(String value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' reference.
     * @return the value of the '<em>Type</em>' reference.
     * @see #setType(Type)
     */
    Type getType();

    /**
     * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.TypedElement#getType <em>Type</em>}' reference.
     * @param value the new value of the '<em>Type</em>' reference.
     * @see #getType()
     */
    void setType(Type value);
}
