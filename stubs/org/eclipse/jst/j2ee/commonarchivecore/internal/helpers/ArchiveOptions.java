// Stand-in for the host's archive model (common archive): how an archive is opened. The archives
// here are always read without loading classes, so the options are only kept.
package org.eclipse.jst.j2ee.commonarchivecore.internal.helpers;

public class ArchiveOptions {

    private boolean readOnly;
    private boolean useJavaReflection = true;

    public void setIsReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setUseJavaReflection(boolean useJavaReflection) {
        this.useJavaReflection = useJavaReflection;
    }

    public boolean useJavaReflection() {
        return useJavaReflection;
    }
}
