package com.ibm.wbit.ae.sacl;

import org.eclipse.emf.ecore.EObject;

/** The root of a state machine definition (.sacl file). */
public interface SACLRoot extends EObject {
}
