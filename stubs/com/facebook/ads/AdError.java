/*
 * Carries only a message; the Audience Network AdError also has an error code.
 */
package com.facebook.ads;

/**
 * Stand-in for the ad service: the error an ad listener receives.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
