/*
 * Checked exception of the shredder; BRulesArtifactInfo throws it for an unsupported artifact type
 * and for load failures, wrapping the cause, and the four constructors pass message and cause
 * straight to Exception.
 */
package com.ibm.wbiservers.brules.shredder;

/**
 * An exception thrown by the business rules shredder PI.
 */
public class BRulesArtifactShredderException extends Exception {
    public static final String COPYRIGHT =
        "Copyright Acme Software 2008."; //$NON-NLS-1$
    
    private static final long serialVersionUID = -5630602097338193796L;

    public BRulesArtifactShredderException() {
        super();
    }

    public BRulesArtifactShredderException(String message) {
        super(message);
    }

    public BRulesArtifactShredderException(String message, Throwable cause) {
        super(message, cause);
    }

    public BRulesArtifactShredderException(Throwable cause) {
        super(cause);
    }
}
