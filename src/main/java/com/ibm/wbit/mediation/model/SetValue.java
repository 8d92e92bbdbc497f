package com.ibm.wbit.mediation.model;



/** The SetValue element of an interface map (.ifm). */
public interface SetValue extends ParameterMediation {
}
