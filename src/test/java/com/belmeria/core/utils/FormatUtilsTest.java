/*
 * Checks FormatUtils.FormatMediaDuration, which takes milliseconds, at the edges where it adds a
 * minutes field and then an hours field.
 */
package com.belmeria.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Media durations: seconds under a minute, then minutes, then hours.
 */
public class FormatUtilsTest {

    @Test
    public void durationChangesUnitAtTheFullMinuteAndHour() {
        assertEquals("0:59", FormatUtils.FormatMediaDuration(59000));
        assertEquals("1:00", FormatUtils.FormatMediaDuration(60000));
        assertEquals("59:59", FormatUtils.FormatMediaDuration(3599000));
        // 3600000 ms is one hour, the first value shown with three fields.
        assertEquals("1:00:00", FormatUtils.FormatMediaDuration(3600000));
    }
}
