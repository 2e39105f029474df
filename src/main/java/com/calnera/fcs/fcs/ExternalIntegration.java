package com.calnera.fcs.fcs;

/**
 * This interface is implemented by clients in order to
 * provide dynamic integration with external repositories
 */

public interface ExternalIntegration {

}
