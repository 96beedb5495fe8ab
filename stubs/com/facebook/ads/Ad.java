package com.facebook.ads;

/**
 * Stand-in for the ad service (no ad network here): an ad passed to the listeners.
 */
public interface Ad {
}
