package com.torterex.wsdk.domain.camera;

/**
 * How a legacy command's value is put in the URL.
 */
public enum ParameterFlag {
    /** The value goes into the query as given. */
    FLAG_NONE
}
