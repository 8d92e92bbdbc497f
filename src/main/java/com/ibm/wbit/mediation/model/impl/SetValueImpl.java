/*
 * A set-value mediation with no features beyond those it inherits.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.SetValue;

public class SetValueImpl extends ParameterMediationImpl implements SetValue {
}
