/*
 * Checks that when a review request fails, the RemoteConfigTaskRouter attached as its result
 * handler (mode 0, with the activity) opens the app's store details page through an ACTION_VIEW
 * intent naming the activity's package.
 */
package app.remoteconfig.tasks

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.ads.ai
import h3.n_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateUsFlowTest {
    @Test fun aFailedReviewRequestOpensTheStorePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = n_2()
        // Attached before the failure is set, so it runs when the exception arrives.
        request.addResultHandler(RemoteConfigTaskRouter(ai(), 0, activity))
        request.setException(IllegalStateException("no review service"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", opened.dataString)
    }
}
