package app.monitor

/** Hands one reading to the monitor's callback on the handler's thread. */
class MemoryUpdateTask(
    val m: MemoryMonitor,
    val total: Long,
    val available: Long,
    val usage: Float,
) : Runnable {
    override fun run() {
        m.callback?.invoke(total, available, usage)
    }
}
