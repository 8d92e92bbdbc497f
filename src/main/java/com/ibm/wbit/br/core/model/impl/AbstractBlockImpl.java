/*
 * Abstract base with no features of its own; it only binds block objects to the ABSTRACT_BLOCK
 * class of ModelPackage through eStaticClass.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.AbstractBlock;
import com.ibm.wbit.br.core.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Abstract Block</b></em>'.
 */
public abstract class AbstractBlockImpl extends EObjectImpl implements AbstractBlock {
	protected AbstractBlockImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ABSTRACT_BLOCK;
	}

} //AbstractBlockImpl
