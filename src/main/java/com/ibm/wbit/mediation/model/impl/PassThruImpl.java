/*
 * A pass-through mediation; only the inherited bindings and fault types apply.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.PassThru;

public class PassThruImpl extends ParameterMediationImpl implements PassThru {
}
