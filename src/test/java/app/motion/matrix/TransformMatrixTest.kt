/*
 * Checks under Robolectric that a newly constructed TransformMatrix maps a point onto itself, so a
 * fresh matrix acts as the identity: (3, 4) comes back as (3, 4).
 */
package app.motion.matrix

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransformMatrixTest {
    @Test
    fun aNewMatrixLeavesAPointWhereItIs() {
        assertEquals(Offset(3f, 4f), TransformMatrix().mapPoint(Offset(3f, 4f)))
    }
}
