package unnamed

import android.os.HandlerThread
import android.os.ProxyFileDescriptorCallback

import kotlin.jvm.internal.Ref

/**
 * Implementación de [ProxyFileDescriptorCallback] que delega todas las operaciones de lectura
 * a un array de bytes alojado en memoria.
 *
 * @property bytesRef Referencia al objeto que contiene los bytes del archivo (puede ser null).
 * @property thread El [HandlerThread] asociado; se detiene al liberar los recursos.
 */
class BytesProxyCallback(
    val bytesRef: Ref.ObjectRef<ByteArray?>,
    val thread: HandlerThread
) : ProxyFileDescriptorCallback() {

    /**
     * Devuelve el tamaño total de los bytes en memoria.
     * Si la referencia es nula, devuelve 0L.
     */
    override fun onGetSize(): Long {
        // A released or missing buffer reports a size of 0.
        return bytesRef.element?.size?.toLong() ?: 0L
    }

    /**
     * Lee una porción de los bytes del array en memoria.
     *
     * @param offset La posición de inicio en el "archivo" virtual.
     * @param size La cantidad de bytes a leer.
     * @param data El array de destino donde se copiarán los bytes leídos.
     * @return La cantidad de bytes leídos realmente.
     */
    override fun onRead(offset: Long, size: Int, data: ByteArray): Int {
        val start = offset.toInt()
        val originalBytes = bytesRef.element ?: return 0

        // Evitar error de índice si se pide más de lo que hay
        val availableBytes = originalBytes.size - start
        // A read past the end is shortened to the bytes that remain. For example, size 10 with
        // offset 95 of 100 reads 5.
        val toRead = if (start + size > originalBytes.size) availableBytes else size

        // A start at or beyond the end gives a non-positive count and returns 0, which marks end
        // of file.
        if (toRead > 0) {
            System.arraycopy(originalBytes, start, data, 0, toRead)
            return toRead
        }
        return 0
    }

    /**
     * Limpia los recursos utilizados por esta implementación.
     * Detiene el hilo auxiliar y anula la referencia a los bytes.
     */
    override fun onRelease() {
        // The handler thread is quit first, and then the bytes are dropped so they can be
        // collected. Later reads return 0.
        thread.quitSafely()
        bytesRef.element = null
    }
}
