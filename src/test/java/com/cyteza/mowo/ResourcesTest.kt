package com.cyteza.mowo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun appNameReadsThroughHandKeptR() {
        assertEquals("Mowo", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
