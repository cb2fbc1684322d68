/*
 * The three classifications an entry can have; type strings in the JSON data must match these
 * names exactly.
 */
package com.daltevo.enumbershalalchecker;

public enum ENumberType {
    HALAL,
    MUSHBOOH,
    HARAAM
}
