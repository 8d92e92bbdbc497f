package com.ibm.wbit.mediation.model;



/** The PassThru element of an interface map (.ifm). */
public interface PassThru extends ParameterMediation {
}
