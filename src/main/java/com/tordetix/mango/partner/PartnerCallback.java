package com.tordetix.mango.partner;

/**
 * Receives the result of PartnerInterface.invoke.
 */
public interface PartnerCallback {
}
