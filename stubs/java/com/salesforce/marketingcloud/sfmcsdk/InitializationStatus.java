package com.salesforce.marketingcloud.sfmcsdk;

/** Stand-in (see SFMCSdk): how configuring the SDK ended, 1 for success (-1 would be a failure, which the stand-in never has). */
public class InitializationStatus {
    public static final int SUCCESS = 1;
    private final int status;

    public InitializationStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
