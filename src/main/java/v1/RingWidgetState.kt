package v1

import androidx.lifecycle.MutableLiveData

/** Data-binding state of the battery ring widget: the theme colour its texts and rings take. */
class RingWidgetState {
    val color = MutableLiveData<Int>()
}
