package com.ibm.ws.lifecycle.shredder;

/**
 * Context of a shredder run for one application.
 */
public class ApplicationShredderContext implements ArtifactShredderContext {

    private final ShredderApplication application;

    public ApplicationShredderContext(ShredderApplication application) {
        this.application = application;
    }

    /**
     * Shredders handed this context reach the application and its repository entry through it.
     */
    public ShredderApplication getApplication() {
        return application;
    }
}
