/*
 * Builds the JsonNames annotation as an ordinary object that holds the alternative keys, so code
 * can make one at runtime; equality, hashing and text all go by the contents of the names array.
 */
package com.torsanix.innertube.models;

import java.lang.annotation.Annotation;
import java.util.Arrays;

public final class JsonNamesImpl implements kotlinx.serialization.json.JsonNames {
    private final String[] names;

    public JsonNamesImpl(String[] names) {
        this.names = names;
    }

    @Override
    public String[] names() {
        return names;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof kotlinx.serialization.json.JsonNames)) return false;

        // Any JsonNames with the same names in the same order is equal, whatever its class.
        return Arrays.equals(names, ((kotlinx.serialization.json.JsonNames) other).names());
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonNames(names=" + Arrays.toString(names) + ")";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return kotlinx.serialization.json.JsonNames.class;
    }

    @Override
    public int hashCode() {
        // The hash follows the array's contents, so equal names give equal hashes.
        return 0x17afccb8 ^ Arrays.hashCode(names);
    }
}
