package com.fenriria.nepalpolice.retrofit

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

/**
 * A file request body that reports upload progress to callbacks while OkHttp writes it, on
 * OkHttp's thread: IN_PROGRESS after each chunk, FINISHED once the whole file is written, and
 * ERROR when reading or writing fails. Sizes are in MB (1,048,576 bytes). A write into an
 * in-memory okio Buffer, as the body-level logging interceptor makes before the real send, reports
 * nothing.
 */
class ProgressRequestBody(
    private val file: File,
    private val contentType: String?,
    private val callbacks: UploadCallbacks?
) : RequestBody() {

    enum class ProgressStatus {
        IN_PROGRESS, FINISHED, ERROR
    }

    interface UploadCallbacks {
        fun onProgressUpdate(
            individualUploadPercent: Double,
            individualFileUploadedInMb: Double?,
            individualFileTotalSizeInMb: Double?,
            status: ProgressStatus?
        )
    }

    override fun contentType(): MediaType? = contentType?.let { MediaType.parse(it) }

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val callbacks = if (sink is Buffer) null else callbacks
        val total = file.length()
        val totalInMb = total.toDouble() / BYTES_IN_MB
        var uploaded = 0L
        try {
            FileInputStream(file).use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var read = input.read(buffer)
                while (read != -1) {
                    sink.write(buffer, 0, read)
                    uploaded += read
                    callbacks?.onProgressUpdate(
                        percentOf(uploaded, total),
                        uploaded.toDouble() / BYTES_IN_MB,
                        totalInMb,
                        ProgressStatus.IN_PROGRESS
                    )
                    read = input.read(buffer)
                }
            }
        } catch (e: IOException) {
            callbacks?.onProgressUpdate(
                percentOf(uploaded, total),
                uploaded.toDouble() / BYTES_IN_MB,
                totalInMb,
                ProgressStatus.ERROR
            )
            throw e
        }
        callbacks?.onProgressUpdate(100.0, totalInMb, totalInMb, ProgressStatus.FINISHED)
    }

    private fun percentOf(uploaded: Long, total: Long): Double =
        if (total == 0L) 100.0 else uploaded * 100.0 / total

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
        private const val BYTES_IN_MB = 1048576.0
    }
}
