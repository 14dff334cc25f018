package app.device

import java.io.File

/** Physical memory of the device, from /proc/meminfo. */
object DeviceMemory {
    /** Total RAM in bytes ("MemTotal", given there in kB); 0 when it can't be read. */
    fun totalMemory(): Long = try {
        File("/proc/meminfo").useLines { lines ->
            lines.first { it.startsWith("MemTotal:") }.filter { it.isDigit() }.toLong() * 1024
        }
    } catch (e: Exception) {
        0L
    }
}
