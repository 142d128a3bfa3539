package com.altedex.cft;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

public class AppTest extends JobBase {
    @Test
    public void startsUnderRobolectric() {
        assertSame(app, App.getContext());
        assertNotNull(App.getContext());
    }
}
