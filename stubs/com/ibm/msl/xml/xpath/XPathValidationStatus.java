// Stand-in for the tooling's XPath model: the result of validating an expression (code 0 = valid).
package com.ibm.msl.xml.xpath;

public class XPathValidationStatus {
    private final int severity;
    private final int code;
    private final String message;

    public static final int OK = 0;
    public static final int WARNING = 1;
    public static final int ERROR = 2;

    public XPathValidationStatus(int severity, int code, String message) {
        this.severity = severity;
        this.code = code;
        this.message = message;
    }

    public boolean isError() {
        return severity == ERROR;
    }

    public boolean isWarning() {
        return severity == WARNING;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
