package unnamed

/**
 * Lifecycle observer whose [kind] selects what happens when the owner is destroyed:
 * 0 cancels the job held in [payload], any other value detaches [payload] from the
 * controller of [target].
 */
class RequestLifecycleObserver(
    private val target: Any?,
    private val payload: Any?,
    private val kind: Byte,
) : h35, l21 {

    /**
     * These overrides cast target to a43, so any other target type throws ClassCastException.
     */
    override suspend fun c() {
        coil3.util.a.a(target as a43)
    }

    override fun d() {
        (target as a43).b(this)
    }

    override fun onDestroy(owner: i43) {
        when (kind.toInt()) {
            0 -> (payload as kq2).j(null)
            else -> {
                val controller = (target as ControllerHolder).controller
                // Nothing happens when the holder has no controller.
                controller?.p0(payload as po4)
            }
        }
    }

    override fun start() {
        (target as a43).a(this)
    }
}
