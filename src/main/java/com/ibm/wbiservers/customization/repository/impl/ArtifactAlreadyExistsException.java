package com.ibm.wbiservers.customization.repository.impl;

/**
 * This exception is thrown when a caller tries to add an artifact that
 * already exists in the database.
 */
public class ArtifactAlreadyExistsException extends Exception {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    public ArtifactAlreadyExistsException() {
        super();
    }

    public ArtifactAlreadyExistsException(String strMsg) {
        super( strMsg );
    }

}
