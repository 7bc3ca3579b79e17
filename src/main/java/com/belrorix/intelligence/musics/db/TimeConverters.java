/*
 * Converts between LocalDateTime and epoch milliseconds, treating the wall-clock value as UTC so a
 * round trip returns the same time.
 */
package com.belrorix.intelligence.musics.db;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Stores LocalDateTime as epoch milliseconds (UTC); null stays null.
 */
public final class TimeConverters {

    public static Long dateToTimestamp(LocalDateTime date) {
        return date == null ? null : date.toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    /**
     * An input of 0 becomes 1970-01-01T00:00.
     */
    public static LocalDateTime fromTimestamp(Long value) {
        return value == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(value), ZoneOffset.UTC);
    }
}
